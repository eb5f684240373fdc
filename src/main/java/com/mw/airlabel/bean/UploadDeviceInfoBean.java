/*
 * Adds nothing to UploadDevice but a toString that lists all thirteen inherited values. It goes
 * through the getters because the fields are private to the parent.
 */
package com.mw.airlabel.bean;

/**
 * The device information the connect screen fills in and uploads as an UploadDevice body.
 */
public class UploadDeviceInfoBean extends UploadDevice {

    @Override
    public String toString() {
        // Text values are wrapped in single quotes and the id is not, so an unset name prints as
        // deviceName='null' and an unset id as organizationId=0.
        return "UploadDeviceInfoBean{" +
                "deviceName='" + getDeviceName() + '\'' +
                ", organizationId=" + getOrganizationId() +
                ", organizationName='" + getOrganizationName() + '\'' +
                ", phoneModel='" + getPhoneModel() + '\'' +
                ", systemVersion='" + getSystemVersion() + '\'' +
                ", systemType='" + getSystemType() + '\'' +
                ", mac='" + getMac() + '\'' +
                ", appVersion='" + getAppVersion() + '\'' +
                ", appPacket='" + getAppPacket() + '\'' +
                ", appChanel='" + getAppChanel() + '\'' +
                ", printerid='" + getPrinterid() + '\'' +
                ", firmware='" + getFirmware() + '\'' +
                ", manufacturer='" + getManufacturer() + '\'' +
                '}';
    }
}
