/*
 * Holds the public fields of a text element that also carries number_start, number_margin,
 * str_prex and str_suffix, alongside position, size, font and spacing settings. Defaults are
 * fontName "SimHei", lbFontSize 30, both spacings 0 and viewType 5; every other field starts at
 * zero, false or null. toString prints every field except lbFontType and fontURL.
 */
package com.selnebex.template.ios;

public class IOSSerial {

    public int angle;
    public String fontName = "SimHei";
    public float lbRowSpace = 0;
    public int lbAlignment;
    public float lbColumSpace = 0;
    public boolean lbIsHeigWeight;
    public boolean lbIsQinxie;
    public boolean lbIsLine;
    public int number_margin;
    public int number_start;
    public String str_prex;
    public String str_suffix;
    public String lbText;
    public int lbTextDirection;
    public float height;
    public float width;
    public float lbFontSize = 30;
    /**
     * The viewType default differs by element class: 5 here, 6 in IOSImage, 7 in IOSTime and 9 in
     * IOSShape.
     */
    public int viewType = 5;
    public String viewTag;
    public float x;
    public float y;
    public String viewID;
    public String lbFontType;
    public String fontURL;

    @Override
    public String toString() {
        return "IOSSerial{" +
                "angle=" + angle +
                ", fontName='" + fontName + '\'' +
                ", lbRowSpace=" + lbRowSpace +
                ", lbAlignment=" + lbAlignment +
                ", lbColumSpace=" + lbColumSpace +
                ", lbFontSize=" + lbFontSize +
                ", lbIsHeigWeight=" + lbIsHeigWeight +
                ", lbIsLine=" + lbIsLine +
                ", lbIsQinxie=" + lbIsQinxie +
                ", number_margin=" + number_margin +
                ", number_start=" + number_start +
                ", str_prex='" + str_prex + '\'' +
                ", str_suffix='" + str_suffix + '\'' +
                ", lbText='" + lbText + '\'' +
                ", lbTextDirection=" + lbTextDirection +
                ", viewID='" + viewID + '\'' +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", width=" + width +
                ", height=" + height +
                ", x=" + x +
                ", y=" + y +
                '}';
    }
}
