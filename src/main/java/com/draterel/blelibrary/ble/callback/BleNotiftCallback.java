package com.draterel.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notifications of a device: each changed characteristic, and the moment notifications are on.
 */
public abstract class BleNotiftCallback<T> {
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    /**
     * Called once after the last descriptor write, and only if one was started.
     */
    public void onNotifySuccess(T device) {
    }
}
