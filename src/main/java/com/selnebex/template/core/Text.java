/*
 * Describes the text style of one text item: size, font name, URL and file, colour, letter and
 * line spacing, bold, underline and italic flags, alignment, and an excelTitle string. copy()
 * makes a detached style copy without id, filePath or fileName, and toString prints only the style
 * values.
 */
package com.selnebex.template.core;

/**
 * 文字实体类
 */
public class Text {
    private Long id;
    /**
     * Read from ItemView.defTextSize when each object is created; the full constructor and setSize
     * replace it.
     */
    public float size = ItemView.defTextSize;

    public String fontType; // 字体格式

    public String fontURL; // 字体路径

    public int color;
    public float spacing;//字间距
    public int sort;//1 排序
    public float hang;//2 行间距
    public boolean B;//3 b
    public boolean U; //4 u
    public boolean I;//5 i
    public int location; // 1：左对齐 2：中间对齐 3 右对齐

    public String filePath; // /dslfjdsf/adfsdf/sdfa.ttc
    public String fileName; // 字体名称
    public String excelTitle;

    /**
     * Leaves out fontURL, filePath, fileName and excelTitle, so two objects that print the same
     * can still differ in those fields.
     */
    @Override
    public String toString() {
        return "Text{" +
                "id=" + id +
                ", size=" + size +
                ", fontType=" + fontType +
                ", color=" + color +
                ", spacing=" + spacing +
                ", sort=" + sort +
                ", hang=" + hang +
                ", B=" + B +
                ", U=" + U +
                ", I=" + I +
                ", location=" + location +
                '}';
    }

    /**
     * Only size gets a non-default value here, from ItemView.defTextSize; colour, spacing, sort
     * and location start at 0.
     */
    public Text() {
    }

    /**
     * The bold, underline and italic parameters fill the fields B, U and I.
     */
    public Text(Long id, float size, String fontType, String fontURL, int color, float spacing, int sort,
            float hang, boolean bold, boolean underline, boolean italic, int location, String filePath,
            String fileName, String excelTitle) {
        this.id = id;
        this.size = size;
        this.fontType = fontType;
        this.fontURL = fontURL;
        this.color = color;
        this.spacing = spacing;
        this.sort = sort;
        this.hang = hang;
        this.B = bold;
        this.U = underline;
        this.I = italic;
        this.location = location;
        this.filePath = filePath;
        this.fileName = fileName;
        this.excelTitle = excelTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public float getHang() {
        return hang;
    }

    public void setHang(float hang) {
        this.hang = hang;
    }

    /**
     * Returns the bold flag; getU and getI return underline and italic in the same way.
     */
    public boolean getB() {
        return B;
    }

    public void setB(boolean bold) {
        this.B = bold;
    }

    public boolean getU() {
        return U;
    }

    public void setU(boolean underline) {
        this.U = underline;
    }

    public boolean getI() {
        return I;
    }

    public void setI(boolean italic) {
        this.I = italic;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * Copies the style fields, fontURL and excelTitle, but leaves id, filePath and fileName null,
     * so the copy has no id of its own and no font file. For example, copying a 12-size bold style
     * yields size 12 and B true, with id null.
     */
    public Text copy() {
        Text text = new Text();
        text.size = this.size;
        text.color = this.color;
        text.B = this.B;
        text.fontType = this.fontType;
        text.fontURL = this.fontURL;
        text.I = this.I;
        text.U = this.U;
        text.sort = this.sort;
        text.location = this.location;
        text.spacing = this.spacing;
        text.hang = this.hang;
        text.excelTitle = this.excelTitle;
        return text;
    }


    public String getFontURL() {
        return fontURL;
    }

    public void setFontURL(String fontURL) {
        this.fontURL = fontURL;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExcelTitle() {
        return excelTitle;
    }

    public void setExcelTitle(String excelTitle) {
        this.excelTitle = excelTitle;
    }
}
