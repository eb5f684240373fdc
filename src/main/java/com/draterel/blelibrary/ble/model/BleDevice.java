package com.draterel.blelibrary.ble.model;

/**
 * A BLE device as the app sees it: advertised name and address, connection state, the usable payload
 * per write once the MTU is agreed, the firmware version the app read from it and the device type
 * byte of its advertisement.
 */
public class BleDevice {
    /**
     * Distinct from BtManager's SPP state values, so the two are not to be mixed.
     */
    public static final int DISCONNECTED = 2503;
    public static final int CONNECTING = 2504;
    public static final int CONNECTED = 2505;

    private String bleName;
    private String bleAddress;
    /**
     * Volatile because GATT callback threads write it and other threads read it.
     */
    private volatile int connectionState = DISCONNECTED;
    /**
     * Bytes one write may carry (agreed MTU less the ATT header); 0 until an MTU is agreed.
     */
    private volatile int mtuStatus;
    private int version;
    private int shoeType;

    /**
     * Leaves the address null; the library's own code uses the two-argument form.
     */
    public BleDevice() {
    }

    public BleDevice(String bleAddress, String bleName) {
        this.bleAddress = bleAddress;
        this.bleName = bleName;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnectting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }

    /**
     * Returns the payload size, not a flag. An agreed MTU of 247 less the 3-byte ATT header gives
     * 244.
     */
    public int isMtuStatus() {
        return mtuStatus;
    }

    public void setMtuStatus(int mtuStatus) {
        this.mtuStatus = mtuStatus;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getShoeType() {
        return shoeType;
    }

    public void setShoeType(int shoeType) {
        this.shoeType = shoeType;
    }

    @Override
    public String toString() {
        return "BleDevice{" + bleName + ", " + bleAddress + ", state " + connectionState + ", mtu " + mtuStatus + "}";
    }
}
