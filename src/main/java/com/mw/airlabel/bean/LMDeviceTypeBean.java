/*
 * Holds one printer device model as a Realm record keyed by an integer id. The record carries
 * series, model name, serial text, width, dpi text, paper type, an enabled flag, a picture path
 * and an owning organization. Every public getter and setter forwards to a matching realmGet$ or
 * realmSet$ method, and only those methods touch the fields. When Realm supplies a managed proxy
 * subclass that overrides them, reads and writes therefore go to the database instead of the plain
 * fields. isHalfDevice classifies the model by its stored width alone.
 */
package com.mw.airlabel.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mw_airlabel_bean_LMDeviceTypeBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("ALL")
public class LMDeviceTypeBean extends RealmObject implements com_mw_airlabel_bean_LMDeviceTypeBeanRealmProxyInterface {

    /**
     * Realm builds its managed proxy through this constructor, and the instanceof check makes only
     * such a proxy bind its object context; an instance made with new stays unmanaged and keeps
     * its values in its own fields.
     */
    public LMDeviceTypeBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True when the width is under 20: width 15 gives true, while 20 or more gives false. A width
     * that was never set is 0, so such a record also counts as half.
     */
    public boolean isHalfDevice() {
        return 20 > getWidth();
    }

    /**
     * The primary key makes id unique in the Realm table, so copyToRealm with an id that is
     * already stored fails, while copyToRealmOrUpdate replaces the stored record.
     */
    @PrimaryKey
    private int id;
    private int deviceSeriesId;
    private String deviceSeriesName;
    private String name;// 型号
    private String sn;// 设备唯一标识

    private int width;//宽度
    private String dpi;
    private String paperType;

    /**
     * The field is named isEnable, so the public pair is isEnable and setEnable, while the Realm
     * pair is realmGet$isEnable and realmSet$isEnable.
     */
    private boolean isEnable;

    private String picturePath;
    private long organizationId;
    private String organizationName;

    public int getId() {
        return realmGet$id();
    }

    /**
     * Once the object is managed this is its primary key, and Realm refuses to change it, so set
     * the id before copying the object into Realm.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public int getDeviceSeriesId() {
        return realmGet$deviceSeriesId();
    }

    public void setDeviceSeriesId(int deviceSeriesId) {
        realmSet$deviceSeriesId(deviceSeriesId);
    }

    public String getDeviceSeriesName() {
        return realmGet$deviceSeriesName();
    }

    public void setDeviceSeriesName(String deviceSeriesName) {
        realmSet$deviceSeriesName(deviceSeriesName);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSn() {
        return realmGet$sn();
    }

    public void setSn(String sn) {
        realmSet$sn(sn);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public String getDpi() {
        return realmGet$dpi();
    }

    public void setDpi(String dpi) {
        realmSet$dpi(dpi);
    }

    public String getPaperType() {
        return realmGet$paperType();
    }

    public void setPaperType(String paperType) {
        realmSet$paperType(paperType);
    }

    public boolean isEnable() {
        return realmGet$isEnable();
    }

    /**
     * Like every setter here, on a managed instance this must run inside a Realm write
     * transaction, or Realm throws IllegalStateException.
     */
    public void setEnable(boolean enable) {
        realmSet$isEnable(enable);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    public long getOrganizationId() {
        return realmGet$organizationId();
    }

    public void setOrganizationId(long organizationId) {
        realmSet$organizationId(organizationId);
    }

    public String getOrganizationName() {
        return realmGet$organizationName();
    }

    public void setOrganizationName(String organizationName) {
        realmSet$organizationName(organizationName);
    }

    @Override
    public String toString() {
        // Reads through the realmGet$ methods rather than the fields, so a managed proxy prints
        // whatever its overrides return.
        return "LMDeviceTypeBean{" +
                "id=" + realmGet$id() +
                ", deviceSeriesId=" + realmGet$deviceSeriesId() +
                ", deviceSeriesName='" + realmGet$deviceSeriesName() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", sn='" + realmGet$sn() + '\'' +
                ", width=" + realmGet$width() +
                ", dpi='" + realmGet$dpi() + '\'' +
                ", paperType='" + realmGet$paperType() + '\'' +
                ", isEnable=" + realmGet$isEnable() +
                ", picturePath='" + realmGet$picturePath() + '\'' +
                ", organizationId=" + realmGet$organizationId() +
                ", organizationName='" + realmGet$organizationName() + '\'' +
                '}';
    }

    /**
     * Each realmGet$ and realmSet$ method below reads or writes its field directly on an unmanaged
     * instance; a managed proxy overrides each one to use the stored record instead.
     */
    @Override
    public int realmGet$deviceSeriesId() {
        return deviceSeriesId;
    }

    @Override
    public String realmGet$deviceSeriesName() {
        return deviceSeriesName;
    }

    @Override
    public String realmGet$dpi() {
        return dpi;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isEnable() {
        return isEnable;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$organizationId() {
        return organizationId;
    }

    @Override
    public String realmGet$organizationName() {
        return organizationName;
    }

    @Override
    public String realmGet$paperType() {
        return paperType;
    }

    @Override
    public String realmGet$picturePath() {
        return picturePath;
    }

    @Override
    public String realmGet$sn() {
        return sn;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$deviceSeriesId(int deviceSeriesId) {
        this.deviceSeriesId = deviceSeriesId;
    }

    @Override
    public void realmSet$deviceSeriesName(String deviceSeriesName) {
        this.deviceSeriesName = deviceSeriesName;
    }

    @Override
    public void realmSet$dpi(String dpi) {
        this.dpi = dpi;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$organizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public void realmSet$organizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public void realmSet$paperType(String paperType) {
        this.paperType = paperType;
    }

    @Override
    public void realmSet$picturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    @Override
    public void realmSet$sn(String sn) {
        this.sn = sn;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}
