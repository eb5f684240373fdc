/*
 * Holds the public fields of a second barcode element, shaped like IOSBarcodeOne but without
 * lbFontSize, style or isBatch, and prints them through toString.
 */
package com.selnebex.template.ios;

public class IOSBarcodeTwo {

    public int angle;
    public int encodingType = 0;
    public String importID;
    public String lbText;
    public float height;
    public String viewID;
    public float x;
    public float y;
    public int viewType;
    public String viewTag;
    public float width;
    public String datas;

    @Override
    public String toString() {
        // Every field except datas appears in this string.
        return "IOSBarcodeTwo{" +
                "angle=" + angle +
                ", encodingType=" + encodingType +
                ", importID='" + importID + '\'' +
                ", lbText='" + lbText + '\'' +
                ", viewID='" + viewID + '\'' +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                '}';
    }
}
