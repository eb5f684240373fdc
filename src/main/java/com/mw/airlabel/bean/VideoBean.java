/*
 * Public-field record pairing a video path with a user and an organization.
 */
package com.mw.airlabel.bean;

public class VideoBean {
    public String videoPath;
    public int userId;
    public String userName;
    public long organizationId;
    public String organizationName;
}
