/*
 * Stores one half-input text element as a Realm object: two text strings, bold, italic and
 * underline flags, an alignment mode, a display mode, a text size and the pixel bounds of the
 * rendered text image. Every property is a plain getter/setter pair with no validation, so callers
 * must keep the int modes within their listed constants.
 */
package com.mw.airlabel.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 联膜纸 半输入
 */
public class LmHalfEditBean  extends RealmObject {

    /**
     * Realm enforces uniqueness on this key, so copying in a second object whose id is already
     * stored fails unless an update-style copy is used.
     */
    @PrimaryKey
    private int id;//主键标识 默认0 需插入数据库时 需要重新获取其值

    private boolean B;//加粗 false no  true yes
    private boolean I;//斜体 false no  true yes
    private boolean U;//下划线 false no  true yes

    /**
     * Codes for centantMode; the field starts at CRZhongJian, and setCentantMode stores any int
     * without checking it against these three.
     */
    public static final int CRZhongJian  = 0x00;
    public static final int CRLeft       = 0x01;
    public static final int CRRight      = 0x02;

    private int centantMode = CRZhongJian;//居中方式


    /**
     * Codes for showMode; apart from the constructor's use of showMode_ZH, nothing here ties
     * showMode to them.
     */
    public static final int showMode_ZH    = 0x00;
    public static final int showMode_SHH    = 0x01;
    public static final int showMode_SHSH    = 0x02;
    private int showMode = 0 ;//0 中英  1 上下输入，2 上下拼接
    private int textSize = 18 ;//文字大小 px



    private String text1;//文字1
    private String text2;//文字2

    /**
     * Both stay 0 until set, because neither the initializers nor the constructor assign them.
     */
    private int sizeW;//文字图片 范围 W
    private int sizeH;//文字图片 范围 H

    /**
     * Realm needs this public no-argument constructor to build instances; it re-applies the
     * initializer defaults and leaves centantMode at CRZhongJian.
     */
    public LmHalfEditBean(){
        B = false;
        I = false;
        U = false;
        showMode = showMode_ZH;
        textSize = 18;

    }

    /**
     * 获取加粗
     */
    public boolean isB() {
        return B;
    }

    /**
     * 设置加粗
     */
    public void setB(boolean bold) {
        this.B = bold;
    }
    /**
     * 获取斜体
     */
    public boolean isI() {
        return I;
    }
    /**
     * 设置斜体
     */
    public void setI(boolean italic) {
        this.I = italic;
    }

    /**
     * 获取下划线
     */
    public boolean isU() {
        return U;
    }

    /**
     * 设置下划线
     */
    public void setU(boolean underline) {
        this.U = underline;
    }

    public int getCentantMode() {
        return centantMode;
    }

    public void setCentantMode(int centantMode) {
        this.centantMode = centantMode;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }


    public int getSizeW() {
        return sizeW;
    }

    public void setSizeW(int sizeW) {
        this.sizeW = sizeW;
    }

    public int getSizeH() {
        return sizeH;
    }

    public void setSizeH(int sizeH) {
        this.sizeH = sizeH;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
