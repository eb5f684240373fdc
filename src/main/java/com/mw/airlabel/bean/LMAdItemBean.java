/*
 * Stores one advertisement in the Realm database under its id, with its title, type, image path,
 * jump settings and a display window given by start and end time strings. isNeedShow decides
 * whether the ad should appear now: it needs the enabled flag set and both time strings present,
 * then parses them and checks that the current time lies inside the window.
 */
package com.mw.airlabel.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LMAdItemBean extends RealmObject {
    private String endTime;//广告结束时间
    private String functionPage;//跳转界面
    @PrimaryKey
    private int id;//广告ID
    private boolean isEnabled;
    private String pageContent;//打开页面
    private String picturePath;//图片地址
    private String startTime;//开始时间
    private String jumpType;//跳转类型
    private String title;//广告标题
    private String type;//广告类型

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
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

    public String getFunctionPage() {
        return functionPage;
    }

    public void setFunctionPage(String functionPage) {
        this.functionPage = functionPage;
    }

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isNeedShow() {
        if (!isEnabled) {
            return false;
        }
        if (endTime == null || endTime.isEmpty() || startTime == null || startTime.isEmpty()) {
            return false;
        }
        // Expects each time string in a form like yyyy-MM-ddTHH:mm:ss.SSS+offset: the part before
        // T gives the date, and the part after it loses everything from '+' and then from '.',
        // leaving HH:mm:ss. A string without T throws ArrayIndexOutOfBoundsException here, which
        // the catch below does not take.
        String endTimeStr = endTime.split("T")[0];
        String startTimeStr = startTime.split("T")[0];
        String endTimeStr1 = endTime.split("T")[1].split("\\+")[0].split("\\.")[0];
        String startTimeStr1 = startTime.split("T")[1].split("\\+")[0].split("\\.")[0];
        String startTimeStrAll = startTimeStr + " " + startTimeStr1;
        String endTimeStrAll = endTimeStr + " " + endTimeStr1;
        try {
            // A fresh formatter is built on each call and uses the device's default time zone, so
            // the dropped offset plays no part and the wall time is read as local time.
            Date startDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimeStrAll);
            Date endDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimeStrAll);
            Date date = new Date();
            // Both bounds are inclusive: a current time equal to the start or the end still
            // returns true.
            if (date.compareTo(startDateTime) < 0) {
                //日期显示不做
                return false;
            }
            if (date.compareTo(endDateTime) > 0) {
                //日期显示不做
                return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
