package com.draterel.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of one device: every state change, a connect that timed out, and the moment its
 * services are known and it can be used.
 */
public abstract class BleConnectCallback<T> {
    /**
     * Called after the device already holds its new state.
     */
    public abstract void onConnectionChanged(T device);

    /**
     * The link did not come up within the configured connect timeout; the attempt has been dropped.
     */
    public void onConnectTimeOut(T device) {
    }

    /**
     * Only after discovery succeeded and the write characteristic was found.
     */
    public void onReady(T device, BluetoothGatt gatt) {
    }
}
