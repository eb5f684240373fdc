/*
 * Relays connection-state changes. A success status forwards newState as
 * MSG_CONNECTION_STATE_CHANGED, and a failed status or a disconnected state also tears the link
 * down through disconnect().
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

/**
 * 蓝牙连接状态发生改变回调
 */
final class ConnectionStateTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;
    private final int newState;

    ConnectionStateTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int newState) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
        this.newState = newState;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.printer.postMessage(BluetoothBlePrinter.MSG_CONNECTION_STATE_CHANGED, newState);
                // A successful disconnect both forwards the message and falls through to
                // disconnect(), so the gatt is released either way.
                if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                    return;
                }
            }

            callback.printer.disconnect();

        }
    }
}
