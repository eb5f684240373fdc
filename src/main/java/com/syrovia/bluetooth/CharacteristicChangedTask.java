/*
 * Carries a notification's bytes to the state machine: run() rechecks that the gatt is still
 * current and delivers the value as MSG_DATA_RECEIVED, which STATE_CONNECTED feeds to the
 * receiver.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 蓝牙服务特征值发生改变回调
 */
final class CharacteristicChangedTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final byte[] value;

    CharacteristicChangedTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, byte[] value) {
        this.callback = callback;
        this.gatt = gatt;
        this.value = value;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.sendMessage(BluetoothBlePrinter.MSG_DATA_RECEIVED, 0, value);
        }
    }
}
