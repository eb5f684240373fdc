/*
 * Describes a label for upload: its category, device type, name, width and length, paper type and
 * direction, rotation angle, a nested cable-label object and a picture. It only holds values; each
 * property is a plain getter/setter pair with no checks or derived fields.
 */
package com.mw.airlabel.bean;

public class UploadLabelBean {


    /**
     * categoryId : 1
     * categoryName : 类名
     * deviceType : 3
     * labelName : 1
     * labelWidth : 1
     * labelLength : 1
     * paperType : 1
     * paperDirection : 1
     * rotationAngle : 1
     * cableLabel : {"bTKEN":"1","bTKENLEN":"2","bTKENLINE":"1","cLW":"1","wRITE":"0","lINESPAD":"1"}
     */

    private Long categoryId;
    private String categoryName;
    /**
     * The sample gives deviceType, paperType and paperDirection numeric values, but they are held
     * as strings, so a value such as 1 must be passed as the text "1".
     */
    private String deviceType;
    private String labelName;
    private int labelWidth;
    private int labelLength;
    private String paperType;
    private String paperDirection;
    private int rotationAngle;
    /**
     * In the sample, this appears as a nested object of string-valued flags rather than as flat
     * fields.
     */
    private CableLabel cableLabel;
    private String picture;

    /**
     * categoryId is a boxed Long, so this returns null until setCategoryId is called, unlike the
     * int fields, which start at 0; unboxing that null throws NullPointerException.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public int getLabelLength() {
        return labelLength;
    }

    public void setLabelLength(int labelLength) {
        this.labelLength = labelLength;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperDirection() {
        return paperDirection;
    }

    public void setPaperDirection(String paperDirection) {
        this.paperDirection = paperDirection;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public CableLabel getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(CableLabel cableLabel) {
        this.cableLabel = cableLabel;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
