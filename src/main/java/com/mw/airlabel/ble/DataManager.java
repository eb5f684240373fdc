/*
 * Holds in-memory state shared across screens: edit mode, text and text-background color settings,
 * timed power on and off, rhythm and microphone modes, and which device kinds are present. It is a
 * singleton created on first use, with plain getters and setters. No method here checks or stores
 * a value beyond the field, and nothing here sends to a device, so values last only as long as the
 * process.
 */
package com.mw.airlabel.ble;

import android.graphics.Color;

public class DataManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DataManager instance;

    private boolean clickImageListFlag;

    private boolean editModeEnable = false; //是否是编辑模式

    //文字颜色界面模式
    private boolean textColorEnable = false; //文字颜色界面是否可用
    private boolean textColorBgEnable = false; //文字背景颜色界面是否可用
    /**
     * Mode values are plain ints with no range check; both start at 0.
     */
    private int textColorMode = 0; //文字颜色界面模式
    private int textColorBgMode = 0;//文字背景颜色界面模式
    /**
     * Text progress starts at 3 and background progress at -1; nothing here links the two values
     * or limits their range.
     */
    private float textColorProgress = 3;
    private float textColorBgProgress = -1;

    /**
     * Starts at 0 and is read and written only through its accessors.
     */
    private int curSelectRhythmMode = 0;

    private boolean timerOnEnable;//定时开机是否打开
    /**
     * Hours and minutes are bytes (-128..127), which covers 0..23 and 0..59; the setters store any
     * byte unchecked.
     */
    private byte timerOnHour;//定时开机 小时
    private byte timerOnMin; //定时开机 分钟

    private boolean timerOffEnable;//定时关机是否打开
    /**
     * Same layout as the timed power-on fields: a flag plus an hour byte and a minute byte, all
     * unchecked.
     */
    private byte timerOffHour;//定时关机 小时
    private byte timerOffMin; //定时关机 分钟

    /**
     * 显示文字的模式
     */
    private int curTextMode;

    //文字颜色
    private int textColor = 0xD0FFFFFC;
    //背景气泡文字颜色
    private int textBgColor = Color.rgb(127, 127, 127);

    /**
     * Both angles start at 0 and their setters store any float as given.
     */
    private float textColorAngle = 0;
    private float textColorBgAngle = 0;
    /**
     * 是否有树灯
     */
    private boolean isExistTreeDevice = false;

    /**
     * 是否有幕帘灯
     */
    private boolean isExistCurtainLightDevice = false;

    /**
     * 是否有图片墙
     */
    private boolean isExistPhotoWallDevice = false;

    /**
     * 产品类型
     */
    private int productType;

    /**
     * 图片墙的反转状态
     */
    private int inverStatus;
    /**
     * 是否显示反转按钮
     */
    private boolean inverVisible;

    /**
     * 树灯是否开启
     */
    private boolean ledEnableTree;
    /**
     * 幕帘灯是否开启
     */
    private boolean ledEnableCurtain;

    /**
     * 树灯麦克风敏感度
     */
    private int sensitivity = 100;

    /**
     * 树灯麦克风模式
     */
    private int curMicrophoneMode = 1;
    /**
     * Every call after the first returns the same object, so all screens share one set of values.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public boolean isClickImageListFlag() {
        return clickImageListFlag;
    }

    public void setClickImageListFlag(boolean clickImageListFlag) {
        this.clickImageListFlag = clickImageListFlag;
    }

    public boolean isEditModeEnable() {
        return editModeEnable;
    }

    public void setEditModeEnable(boolean editModeEnable) {
        this.editModeEnable = editModeEnable;
    }

    public boolean isTextColorEnable() {
        return textColorEnable;
    }

    public void setTextColorEnable(boolean textColorEnable) {
        this.textColorEnable = textColorEnable;
    }

    public boolean isTextColorBgEnable() {
        return textColorBgEnable;
    }

    public void setTextColorBgEnable(boolean textColorBgEnable) {
        this.textColorBgEnable = textColorBgEnable;
    }

    public int getTextColorMode() {
        return textColorMode;
    }

    public void setTextColorMode(int textColorMode) {
        this.textColorMode = textColorMode;
    }

    public int getTextColorBgMode() {
        return textColorBgMode;
    }

    public void setTextColorBgMode(int textColorBgMode) {
        this.textColorBgMode = textColorBgMode;
    }

    public float getTextColorProgress() {
        return textColorProgress;
    }

    public void setTextColorProgress(float textColorProgress) {
        this.textColorProgress = textColorProgress;
    }

    public float getTextColorBgProgress() {
        return textColorBgProgress;
    }

    public void setTextColorBgProgress(float textColorBgProgress) {
        this.textColorBgProgress = textColorBgProgress;
    }

    /**
     * The timer flags use a get prefix, unlike the is prefix on the other boolean accessors.
     */
    public boolean getTimerOnEnable() {
        return timerOnEnable;
    }

    public void setTimerOnEnable(boolean timerOnEnable) {
        this.timerOnEnable = timerOnEnable;
    }

    /**
     * Returns the stored byte unchanged; a caller that needs 0..255 must widen it with & 0xFF.
     */
    public byte getTimerOnHour() {
        return timerOnHour;
    }

    public void setTimerOnHour(byte timerOnHour) {
        this.timerOnHour = timerOnHour;
    }

    public byte getTimerOnMin() {
        return timerOnMin;
    }

    public void setTimerOnMin(byte timerOnMin) {
        this.timerOnMin = timerOnMin;
    }

    public boolean getTimerOffEnable() {
        return timerOffEnable;
    }

    public void setTimerOffEnable(boolean timerOffEnable) {
        this.timerOffEnable = timerOffEnable;
    }

    public byte getTimerOffHour() {
        return timerOffHour;
    }

    public void setTimerOffHour(byte timerOffHour) {
        this.timerOffHour = timerOffHour;
    }

    public byte getTimerOffMin() {
        return timerOffMin;
    }

    public void setTimerOffMin(byte timerOffMin) {
        this.timerOffMin = timerOffMin;
    }

    public int getCurSelectRhythmMode() {
        return curSelectRhythmMode;
    }

    public void setCurSelectRhythmMode(int curSelectRhythmMode) {
        this.curSelectRhythmMode = curSelectRhythmMode;
    }

    public int getCurTextMode() {
        return curTextMode;
    }

    public void setCurTextMode(int curTextMode) {
        this.curTextMode = curTextMode;
    }

    /**
     * Defaults to 0xD0FFFFFC, an ARGB color int with alpha 0xD0 (208 of 255) over near-white.
     */
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Defaults to Color.rgb(127, 127, 127), an opaque mid grey, 0xFF7F7F7F.
     */
    public int getTextBgColor() {
        return textBgColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
    }

    public float getTextColorAngle() {
        return textColorAngle;
    }

    public void setTextColorAngle(float textColorAngle) {
        this.textColorAngle = textColorAngle;
    }

    public float getTextColorBgAngle() {
        return textColorBgAngle;
    }

    public void setTextColorBgAngle(float textColorBgAngle) {
        this.textColorBgAngle = textColorBgAngle;
    }

    /**
     * The three presence flags start false and change only through their setters; nothing here
     * derives them from connected devices.
     */
    public boolean isExistTreeDevice() {
        return isExistTreeDevice;
    }

    public void setExistTreeDevice(boolean existTreeDevice) {
        isExistTreeDevice = existTreeDevice;
    }

    public boolean isExistCurtainLightDevice() {
        return isExistCurtainLightDevice;
    }

    public void setExistCurtainLightDevice(boolean existCurtainLightDevice) {
        isExistCurtainLightDevice = existCurtainLightDevice;
    }

    public boolean isExistPhotoWallDevice() {
        return isExistPhotoWallDevice;
    }

    public void setExistPhotoWallDevice(boolean existPhotoWallDevice) {
        isExistPhotoWallDevice = existPhotoWallDevice;
    }

    public int getProductType() {
        return productType;
    }

    /**
     * Starts at 0; any int is accepted.
     */
    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean isInverVisible() {
        return inverVisible;
    }

    public void setInverVisible(boolean inverVisible) {
        this.inverVisible = inverVisible;
    }

    /**
     * The status is an int starting at 0, and its visibility flag starts false; the two are set
     * separately.
     */
    public int getInverStatus() {
        return inverStatus;
    }

    public void setInverStatus(int inverStatus) {
        this.inverStatus = inverStatus;
    }

    /**
     * Both LED flags start false and are independent of the presence flags.
     */
    public boolean isLedEnableTree() {
        return ledEnableTree;
    }

    public void setLedEnableTree(boolean ledEnableTree) {
        this.ledEnableTree = ledEnableTree;
    }

    public boolean isLedEnableCurtain() {
        return ledEnableCurtain;
    }

    public void setLedEnableCurtain(boolean ledEnableCurtain) {
        this.ledEnableCurtain = ledEnableCurtain;
    }

    /**
     * Starts at 100; the setter stores any int with no range check.
     */
    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * Starts at 1, unlike the rhythm and text modes, which start at 0.
     */
    public int getCurMicrophoneMode() {
        return curMicrophoneMode;
    }

    public void setCurMicrophoneMode(int curMicrophoneMode) {
        this.curMicrophoneMode = curMicrophoneMode;
    }
}
