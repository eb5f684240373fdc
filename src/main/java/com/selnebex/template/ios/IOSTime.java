/*
 * Holds the public fields of an element carrying timeStr and dataStr with the int codes TimeFormat
 * and dataFormat, plus autoSwap and the same position, font and spacing fields as IOSText. It has
 * no viewID or importID field, viewType starts at 7 and fontName at "SimHei". toString prints
 * every field.
 */
package com.selnebex.template.ios;

public class IOSTime {

    public int angle;
    public boolean autoSwap;
    public String fontName = "SimHei";
    public String timeStr;
    public String dataStr;
    public int TimeFormat;
    public int dataFormat;
    public float height;
    public int lbAlignment;
    public float lbColumSpace;
    public float lbRowSpace;
    public float lbFontSize;
    public boolean lbIsHeigWeight;
    public boolean lbIsLine;
    public boolean lbIsQinxie;
    public String lbText;
    public int lbTextDirection;
    public float width;
    public float y;
    public float x;
    public int viewType = 7;
    public String viewTag;

    @Override
    public String toString() {
        // dataFormat and TimeFormat are ints but are printed inside quotes, so a dataFormat of 3
        // shows as dataFormat='3'.
        return "IOSTime{" +
                "angle=" + angle +
                ", autoSwap=" + autoSwap +
                ", fontName='" + fontName + '\'' +
                ", height=" + height +
                ", lbAlignment=" + lbAlignment +
                ", lbColumSpace=" + lbColumSpace +
                ", lbRowSpace=" + lbRowSpace +
                ", lbFontSize=" + lbFontSize +
                ", lbIsHeigWeight=" + lbIsHeigWeight +
                ", lbIsLine=" + lbIsLine +
                ", lbIsQinxie=" + lbIsQinxie +
                ", lbText='" + lbText + '\'' +
                ", lbTextDirection=" + lbTextDirection +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", dataFormat='" + dataFormat + '\'' +
                ", dataStr='" + dataStr + '\'' +
                ", timeStr='" + timeStr + '\'' +
                ", TimeFormat='" + TimeFormat + '\'' +
                '}';
    }
}
