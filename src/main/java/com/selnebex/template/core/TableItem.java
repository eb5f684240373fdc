/*
 * Holds one table cell in public fields, with a getter and setter for each, and two ways to clone
 * it: copy duplicates the whole cell without its ids, while copyTextInfo moves only the text style
 * onto an existing cell. Field initializers give the no-argument constructor a one-by-one,
 * unmerged, opaque black cell; the full constructor replaces every one of these values. The
 * minimum cell size is fixed and read through two static getters.
 */
package com.selnebex.template.core;

/**
 * One cell of a table item (table TABLE_ITEM): its box in the table (pixels from the table's
 * top-left), its grid position, its text and text style. tableItemId holds the id of the TableDB
 * row the cell belongs to. Cells of one merged area share a mergeId (-1: not merged); colNum and
 * rowNum are the columns and rows a merged area spans.
 */
public class TableItem {
    /** Smallest cell size, in pixels, that resizing a table leaves a cell. */
    private static final int MIN_WIDTH = 30;
    /**
     * Reached only through getMinHeight, as MIN_WIDTH is through getMinWidth.
     */
    private static final int MIN_HEIGHT = 20;

    private Long id;
    /**
     * Private like id, so it is set only through setTableItemId or the full constructor; copy
     * leaves it null, so a copied cell belongs to no table until it is set.
     */
    private Long tableItemId;
    public int top;
    public int left;
    public int right;
    public int bottom;
    /**
     * Kept apart from the edges: nothing in this class recomputes width from right minus left or
     * height from bottom minus top, so a change to an edge leaves these as they were.
     */
    public int width;
    public int height;
    /**
     * Grid position of the cell, column then row; the full constructor also takes col before row.
     */
    public int col;
    public int row;
    /**
     * Spans of one column and one row, the values for a cell that is not part of a merged area.
     */
    public int colNum = 1;
    public int rowNum = 1;
    public String content;
    public boolean isSelected;
    public boolean isMerge;
    public boolean isMulti;
    /**
     * -1 marks a cell outside any merged area; copy keeps the value, so a copied cell carries the
     * same merge group number as its source.
     */
    public int mergeId = -1;
    /**
     * The default text size is taken from ItemView.defTextSize when the cell object is created.
     */
    public float size = ItemView.defTextSize;
    public String fontType;
    /**
     * ARGB int: 0xff000000 has full alpha and zero red, green and blue, giving opaque black.
     */
    public int color = 0xff000000;
    public float spacing;
    public int sort = 1;
    public float hang;
    public boolean B;
    public boolean U;
    public boolean I;
    public int location;

    /**
     * The argument order matches the field order exactly, so the long list is positional; swapping
     * two arguments of the same type, such as top and left, still compiles.
     */
    public TableItem(Long id, Long tableItemId, int top, int left, int right, int bottom, int width, int height, int col, int row, int colNum, int rowNum, String content, boolean isSelected, boolean isMerge, boolean isMulti, int mergeId, float size, String fontType, int color, float spacing, int sort, float hang, boolean B, boolean U, boolean I, int location) {
        this.id = id;
        this.tableItemId = tableItemId;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.col = col;
        this.row = row;
        this.colNum = colNum;
        this.rowNum = rowNum;
        this.content = content;
        this.isSelected = isSelected;
        this.isMerge = isMerge;
        this.isMulti = isMulti;
        this.mergeId = mergeId;
        this.size = size;
        this.fontType = fontType;
        this.color = color;
        this.spacing = spacing;
        this.sort = sort;
        this.hang = hang;
        this.B = B;
        this.U = U;
        this.I = I;
        this.location = location;
    }

    public TableItem() {
    }

    /**
     * Static, so a caller can check a size against the limit without a cell object.
     */
    public static int getMinWidth() {
        return MIN_WIDTH;
    }

    public static int getMinHeight() {
        return MIN_HEIGHT;
    }

    /** Copies every field but the ids, so the copy is stored as a new cell. */
    public TableItem copy() {
        // isSelected is carried over too, and content and fontType are shared String references.
        return new TableItem(null, null, top, left, right, bottom, width, height, col, row, colNum, rowNum, content, isSelected, isMerge, isMulti, mergeId, size, fontType, color, spacing, sort, hang, B, U, I, location);
    }

    /** Takes the text style (not the content) of another cell. */
    public void copyTextInfo(TableItem other) {
        // Copies the ten style fields only; content, box, grid position, spans, merge and
        // selection flags stay as they were. A null other throws NullPointerException at the first
        // read.
        size = other.size;
        fontType = other.fontType;
        color = other.color;
        spacing = other.spacing;
        sort = other.sort;
        hang = other.hang;
        B = other.B;
        U = other.U;
        I = other.I;
        location = other.location;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTableItemId() {
        return tableItemId;
    }

    public void setTableItemId(Long tableItemId) {
        this.tableItemId = tableItemId;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsMerge() {
        return isMerge;
    }

    public void setIsMerge(boolean isMerge) {
        this.isMerge = isMerge;
    }

    public boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public int getMergeId() {
        return mergeId;
    }

    public void setMergeId(int mergeId) {
        this.mergeId = mergeId;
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

    public boolean getB() {
        return B;
    }

    public void setB(boolean B) {
        this.B = B;
    }

    public boolean getU() {
        return U;
    }

    public void setU(boolean U) {
        this.U = U;
    }

    public boolean getI() {
        return I;
    }

    public void setI(boolean I) {
        this.I = I;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Prints every field, both ids included, in field order.
        return "TableItem{" + "id=" + id + ", tableItemId=" + tableItemId + ", top=" + top + ", left=" + left + ", right=" + right + ", bottom=" + bottom + ", width=" + width + ", height=" + height + ", col=" + col + ", row=" + row + ", colNum=" + colNum + ", rowNum=" + rowNum + ", content=" + content + ", isSelected=" + isSelected + ", isMerge=" + isMerge + ", isMulti=" + isMulti + ", mergeId=" + mergeId + ", size=" + size + ", fontType=" + fontType + ", color=" + color + ", spacing=" + spacing + ", sort=" + sort + ", hang=" + hang + ", B=" + B + ", U=" + U + ", I=" + I + ", location=" + location + '}';
    }
}
