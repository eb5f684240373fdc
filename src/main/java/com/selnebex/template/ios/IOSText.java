/*
 * Holds the public fields of a text element: position, size and angle, the text with its font,
 * alignment and spacing settings, and importID and datas. lbIsHeigWeight is set to false and
 * fontName to "SimHei", while viewType has no default and stays 0 unless set, unlike in IOSImage,
 * IOSSerial, IOSShape and IOSTime. toString leaves out importID, fontURL, datas and lbFontType.
 */
package com.selnebex.template.ios;

public class IOSText {

    public int angle;
    public float lbRowSpace;
    public float lbColumSpace;
    public float lbFontSize;
    public boolean lbIsHeigWeight = false;
    public String lbText;
    public float height;
    public float width;
    public int lbTextDirection;
    public String viewID;
    public String viewTag;
    public int viewType;
    public float x;
    public float y;
    public String importID;
    public String fontName = "SimHei";
    public int lbAlignment;
    public boolean lbIsLine;
    public boolean lbIsQinxie;
    public String fontURL;
    public String datas; //数据库表Id;
    /**
     * lbFontType sits beside fontName and fontURL as a third font field, and only fontName gets a
     * default.
     */
    public String lbFontType;

    @Override
    public String toString() {
        return "IOSText{" +
                "angle=" + angle +
                ", lbRowSpace=" + lbRowSpace +
                ", lbColumSpace=" + lbColumSpace +
                ", lbFontSize=" + lbFontSize +
                ", lbIsHeigWeight=" + lbIsHeigWeight +
                ", lbText='" + lbText + '\'' +
                ", lbTextDirection=" + lbTextDirection +
                ", viewID='" + viewID + '\'' +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", width=" + width +
                ", height=" + height +
                ", x=" + x +
                ", y=" + y +
                ", fontName='" + fontName + '\'' +
                ", lbAlignment=" + lbAlignment +
                ", lbIsLine=" + lbIsLine +
                ", lbIsQinxie=" + lbIsQinxie +
                '}';
    }
}
