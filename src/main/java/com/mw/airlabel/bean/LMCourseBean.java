/*
 * Data for one help course. It implements Serializable so a whole course can be passed between
 * screens in an Intent or Bundle extra, and every field it holds must stay serializable for that
 * to keep working. id is an int, and the other fields are Strings read from the reply.
 */
package com.mw.airlabel.bean;

import java.io.Serializable;

/**
 * A help course: type is "app" or a device kind, videoPath its video.
 */
public class LMCourseBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape.
     */
    private int id;
    private String title;
    private String type;
    private String videoPath;
    private String picturePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
