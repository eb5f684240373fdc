/*
 * Holds the public fields of one barcode element with no checks on any value, and prints most of
 * them through toString.
 */
package com.selnebex.template.ios;

public class IOSBarcodeOne {

    public int angle;
    public int encodingType = 0;
    public String lbText;
    public float lbFontSize;
    public int style = 0;
    public float height;
    public float x;
    public float y;
    public String importID;
    public int viewType;
    public String viewTag;
    public float width;
    /**
     * This is a primitive boolean, so it reads false when unset, unlike IOSImage.isBatch, which is
     * a Boolean and can be null.
     */
    public boolean isBatch;
    public String viewID;
    public String datas;


    @Override
    public String toString() {
        // importID and datas are not included, so two objects can print the same yet differ in
        // those fields.
        return "IOSBarcodeOne{" +
                "angle=" + angle +
                ", encodingType=" + encodingType +
                ", lbText='" + lbText + '\'' +
                ", lbFontSize=" + lbFontSize +
                ", style=" + style +
                ", viewID='" + viewID + '\'' +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", width=" + width +
                ", height=" + height +
                ", x=" + x +
                ", y=" + y +
                ", isBatch=" + isBatch +
                '}';
    }
}
