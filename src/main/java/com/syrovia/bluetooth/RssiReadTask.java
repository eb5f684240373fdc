package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 读取信号强度回调
 */
final class RssiReadTask implements Runnable {

    /**
     * Passes status as arg and the boxed RSSI as obj, and only while this gatt is current.
     */
    private BluetoothBlePrinter.GattCallback outer;
    private final BluetoothGatt gatt;
    private final int status;
    private final int rssi;

    RssiReadTask(BluetoothBlePrinter.GattCallback outer, BluetoothGatt gatt, int status, int rssi) {
        this.outer = outer;
        this.gatt = gatt;
        this.status = status;
        this.rssi = rssi;
    }

    @Override
    public final void run() {
        if (outer.outer.isCurrentGatt(gatt)) {
            outer.outer.sendMessage(BluetoothBlePrinter.MSG_RSSI_READ, status, Integer.valueOf(rssi));
        }
    }
}
