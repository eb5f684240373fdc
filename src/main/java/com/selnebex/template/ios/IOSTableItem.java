/*
 * Holds the public fields of one grid cell: curRow and curCol, crossRow and crossColum, size,
 * isMerger and mergeId, and the text with its font and spacing settings.
 */
package com.selnebex.template.ios;

public class IOSTableItem {
    public int curRow;
    public int curCol;
    public int crossRow;
    public int crossColum;
    public float itemHeight; //列表的Item高度
    public float itemWidth; //列表的Item宽度

    public float originHeight; //设置高度之前的高度，用于还原
    public float originWidth; //设置宽度之前的宽度，用于还原

    public boolean isMerger; //是否是合并的标签网格

    public float lbFontSize;
    public float lbColumSpace;
    public float lbRowSpace;
    public int lbTextDirection;//0横向 1竖向

    public int lbTextalignment;
    public boolean lbIsBold;
    public boolean lbIsUnderline;
    public boolean lbIsItalic;
    /**
     * fontName and viewTag start non-null, while lbFontType and lbText start null.
     */
    public String fontName = "SimHei";
    public String lbFontType;
    public String lbText;
    public int mergeId;
    public String viewTag = "";

}
