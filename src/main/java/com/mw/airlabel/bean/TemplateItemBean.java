/*
 * Carries one change to a cloud print label: a name, a width and height, a value and a picture
 * path, passed through plain getters and setters.
 */
package com.mw.airlabel.bean;

/**
 * Body of a cloud print label change.
 */
public class TemplateItemBean {
    private String name;
    /**
     * width and height are ints that read 0 when never set; this class enforces no unit or range.
     */
    private int width;
    private int height;
    private String value;
    private String picturePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
