/*
 * Holds one slot for each kind of label element: text, barCode, QRCode, image, shape, textLiushui,
 * textTime and girdView, each with a plain getter and setter over a public field. Nothing in the
 * class ties the slots together, so any number of them may be set or left null. toString prints
 * all eight slots by calling each element's own toString.
 */
package com.selnebex.template.ios;

public class IOSLabel {

    public IOSText text;
    public IOSBarcodeOne barCode;
    public IOSBarcodeTwo QRCode;
    public IOSImage image;
    public IOSShape shape;
    public IOSSerial textLiushui;
    public IOSTime textTime;
    public IOSTable girdView;


    public IOSText getText() {
        return text;
    }

    public void setText(IOSText text) {
        this.text = text;
    }

    public IOSBarcodeOne getBarCode() {
        return barCode;
    }

    public void setBarCode(IOSBarcodeOne barCode) {
        this.barCode = barCode;
    }

    public IOSBarcodeTwo getQRCode() {
        return QRCode;
    }

    public void setQRCode(IOSBarcodeTwo QRCode) {
        this.QRCode = QRCode;
    }

    public IOSImage getImage() {
        return image;
    }

    public void setImage(IOSImage image) {
        this.image = image;
    }

    public IOSShape getShape() {
        return shape;
    }

    public void setShape(IOSShape shape) {
        this.shape = shape;
    }

    public IOSSerial getTextLiushui() {
        return textLiushui;
    }

    public void setTextLiushui(IOSSerial textLiushui) {
        this.textLiushui = textLiushui;
    }

    public IOSTime getTextTime() {
        return textTime;
    }

    public void setTextTime(IOSTime textTime) {
        this.textTime = textTime;
    }


    public IOSTable getGirdView() {
        return girdView;
    }

    public void setGirdView(IOSTable girdView) {
        this.girdView = girdView;
    }

    @Override
    public String toString() {
        // IOSTable has no toString of its own, so girdView prints as its class name and hash code,
        // while a null slot prints as null.
        return "IOSLabel{" +
                "text=" + text +
                ", barCode=" + barCode +
                ", QRCode=" + QRCode +
                ", image=" + image +
                ", shape=" + shape +
                ", textLiushui=" + textLiushui +
                ", textTime=" + textTime +
                ", girdView=" + girdView +
                '}';
    }
}
