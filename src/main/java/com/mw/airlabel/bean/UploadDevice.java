/*
 * Gathers thirteen values describing the phone, the app and the printer for one device upload,
 * each set and read as given without checks. It is a plain value holder. UploadDeviceInfoBean
 * extends it only to add a readable toString, so a subclass instance can go wherever this body is
 * expected.
 */
package com.mw.airlabel.bean;

/**
 * Body of upload_deviceInfo: the phone, app and printer in use.
 */
public class UploadDevice {
    private String deviceName;
    /**
     * The only field that is not text: a primitive long that reads 0 when no organization was set,
     * while every String field reads null.
     */
    private long organizationId;
    private String organizationName;
    private String phoneModel;
    private String systemVersion;
    private String systemType;
    /**
     * Stored in whatever format the caller supplies; nothing here normalises it.
     */
    private String mac;
    private String appVersion;
    private String appPacket;
    private String appChanel;
    private String printerid;
    private String firmware;
    private String manufacturer;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    /**
     * Accepts any long, including 0 or a negative value.
     */
    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppPacket() {
        return appPacket;
    }

    public void setAppPacket(String appPacket) {
        this.appPacket = appPacket;
    }

    public String getAppChanel() {
        return appChanel;
    }

    public void setAppChanel(String appChanel) {
        this.appChanel = appChanel;
    }

    public String getPrinterid() {
        return printerid;
    }

    public void setPrinterid(String printerid) {
        this.printerid = printerid;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
