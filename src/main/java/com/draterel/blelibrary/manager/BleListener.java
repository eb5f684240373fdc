/*
 * Callback base for BLE events in which every method except onChanged has an empty default, so
 * subclasses override only what they need.
 */
package com.draterel.blelibrary.manager;

import com.draterel.blelibrary.ble.model.BleDevice;

/**
 * 蓝牙通信回调监听
 */
public abstract class BleListener {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onBluetoothEnableChanged(boolean enable) {
    }

    /**
     * Defaults to false for every device.
     */
    public boolean filterDevice(BleDevice bleDevice, int rssi, byte[] scanRecord) {
        return false;
    }

    public void onConnectionChanged(BleDevice bleDevice) {
    }

    public void onRead(BleDevice bleDevice, byte[] data) {
    }

    public abstract void onChanged(BleDevice bleDevice, byte[] data);

    public void onReady(BleDevice bleDevice) {
    }
}
