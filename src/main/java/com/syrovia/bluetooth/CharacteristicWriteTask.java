package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * BLE写蓝牙服务回调
 */
final class CharacteristicWriteTask implements Runnable {

    /**
     * Forwards the chunk write status only while this gatt is still current.
     */
    private BluetoothBlePrinter.GattCallback outer;
    private final BluetoothGatt gatt;
    private final int status;

    CharacteristicWriteTask(BluetoothBlePrinter.GattCallback outer, BluetoothGatt gatt, int status) {
        this.outer = outer;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (outer.outer.isCurrentGatt(gatt)) {
            outer.outer.postMessage(BluetoothBlePrinter.MSG_CHARACTERISTIC_WRITE, status);
        }
    }
}
