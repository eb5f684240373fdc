/*
 * Gathers a feedback message: its type, a phone number, the text, the joined upload results and
 * the sender's user id, each stored as given.
 */
package com.mw.airlabel.bean;

/**
 * Body of suggestion (feedback): fileKeys and picturePaths are comma-joined upload results.
 */
public class SuggestionBean {
    private String type;
    private String telephone;
    private String content;
    /**
     * Kept as one String, not a list; the joining happens before setFileKeys, and nothing here
     * splits the value again.
     */
    private String fileKeys;
    private String picturePaths;
    /**
     * A primitive long, so an unset sender reads 0.
     */
    private long userId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileKeys() {
        return fileKeys;
    }

    public void setFileKeys(String fileKeys) {
        this.fileKeys = fileKeys;
    }

    public String getPicturePaths() {
        return picturePaths;
    }

    public void setPicturePaths(String picturePaths) {
        this.picturePaths = picturePaths;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
