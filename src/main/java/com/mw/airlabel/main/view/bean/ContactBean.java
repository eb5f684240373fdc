/*
 * Mutable holder for one list entry: an icon resource id, a text resource id and an Intent, plus
 * an optional message and an optional sub-row described by three more resource ids and two flags.
 */
package com.mw.airlabel.main.view.bean;

import android.content.Intent;

public class ContactBean {

    private int iconResId;
    private int textResId;
    private Intent intent;
    private String msg;
    private boolean expandAble;
    /**
     * No constructor sets this flag, so it starts false until setSubLayoutVisiable is called.
     */
    private boolean subLayoutVisiable;
    /**
     * The three sub ids stay at -1 unless the seven-argument constructor or a setter supplies
     * them.
     */
    private int subIcon = -1;
    private int subText = -1;
    private int subTool = -1;

    public ContactBean() {
    }

    /**
     * Leaves msg null, expandAble false and all three sub ids at -1.
     */
    public ContactBean(int iconResId, int textResId, Intent intent) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.intent = intent;
    }

    /**
     * The last argument, named maping, is stored in expandAble.
     */
    public ContactBean(int iconResId, int textResId, Intent intent, int subIcon, int subText, int subTool, boolean maping) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.intent = intent;
        this.subIcon = subIcon;
        this.subText = subText;
        this.subTool = subTool;
        this.expandAble = maping;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isExpandAble() {
        return expandAble;
    }

    public void setExpandAble(boolean mapping) {
        this.expandAble = mapping;
    }

    public int getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(int subIcon) {
        this.subIcon = subIcon;
    }

    public int getSubText() {
        return subText;
    }

    public void setSubText(int subText) {
        this.subText = subText;
    }

    public int getSubTool() {
        return subTool;
    }

    public void setSubTool(int subTool) {
        this.subTool = subTool;
    }

    public boolean isSubLayoutVisiable() {
        return subLayoutVisiable;
    }

    public void setSubLayoutVisiable(boolean subLayoutVisiable) {
        this.subLayoutVisiable = subLayoutVisiable;
    }
}
