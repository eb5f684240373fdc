/*
 * Delivers an RSSI result as MSG_RSSI_READ, with the status as arg and the reading boxed as the
 * object that STATE_READING_RSSI checks with instanceof Integer.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 读取信号强度回调
 */
final class RssiReadTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;
    private final int rssi;

    RssiReadTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int rssi) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
        this.rssi = rssi;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.sendMessage(BluetoothBlePrinter.MSG_RSSI_READ, status, rssi);
        }
    }
}
