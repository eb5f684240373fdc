package com.mw.airlabel;

/**
 * App-wide state of the printer connection.
 */
public class AppData {

    private static final AppData INSTANCE = new AppData();

    /**
     * It is volatile so a value set on one thread is seen at once on others. Until it is set it is
     * 0, which means BLE.
     */
    private volatile int deviceType;

    private AppData() {
    }

    public static AppData getInstance() {
        return INSTANCE;
    }

    /** How print data is sent: 1 through classic Bluetooth (SPP), 0 through BLE. */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
