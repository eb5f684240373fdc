/*
 * Relays a characteristic-write status as MSG_CHARACTERISTIC_WRITE after rechecking the gatt;
 * STATE_WAIT_WRITE uses a success to shorten the pause before the next chunk.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * BLE写蓝牙服务回调
 */
final class CharacteristicWriteTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;

    CharacteristicWriteTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.postMessage(BluetoothBlePrinter.MSG_CHARACTERISTIC_WRITE, status);
        }
    }
}
