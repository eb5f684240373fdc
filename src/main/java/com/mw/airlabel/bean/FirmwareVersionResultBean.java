/*
 * Adds the firmware data to BaseBean's code and msg.
 */
package com.mw.airlabel.bean;

/**
 * Reply of getfirmware.
 */
public class FirmwareVersionResultBean extends BaseBean {
    private FirmwareVersionBean data;

    public FirmwareVersionBean getData() {
        return data;
    }

    public void setData(FirmwareVersionBean data) {
        this.data = data;
    }
}
