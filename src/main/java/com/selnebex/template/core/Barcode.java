/*
 * Holds the settings of a code element: whether it is drawn as a linear or a two-dimensional code,
 * and where its readable text goes. Item.copyOne uses copy to duplicate these settings.
 */
package com.selnebex.template.core;

public class Barcode {
    private Long id;//自增的ID,同时和item表里的typeId是同一个值
    public int codeType;//1是条形码，0是二维码
    public int textLocation = 0;//0是底部，1是顶部，2是不
    /**
     * The values are stored as given, and neither codeType nor textLocation is range-checked.
     */
    public Barcode(Long id, int codeType, int textLocation) {
        this.id = id;
        this.codeType = codeType;
        this.textLocation = textLocation;
    }

    public Barcode(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getTextLocation() {
        return textLocation;
    }

    public void setTextLocation(int textLocation) {
        this.textLocation = textLocation;
    }

    /**
     * Copies only the two display settings and leaves id null, so the copy is not tied to the
     * source's identifier.
     */
    public Barcode copy(){
        Barcode barcode = new Barcode();
        barcode.codeType = codeType;
        barcode.textLocation = textLocation;
        return barcode;
    }

    @Override
    public String toString() {
        return "Barcode{" +
                "id=" + id +
                ", codeType=" + codeType +
                ", textLocation=" + textLocation +
                '}';
    }
}
