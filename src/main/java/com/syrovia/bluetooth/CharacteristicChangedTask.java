package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 蓝牙服务特征值发生改变回调
 */
final class CharacteristicChangedTask implements Runnable {

    /**
     * Passes the notified bytes as obj, and only while this gatt is still current.
     */
    private BluetoothBlePrinter.GattCallback outer;
    private final BluetoothGatt gatt;
    private final byte[] value;

    CharacteristicChangedTask(BluetoothBlePrinter.GattCallback outer, BluetoothGatt gatt, byte[] value) {
        this.outer = outer;
        this.gatt = gatt;
        this.value = value;
    }

    @Override
    public final void run() {
        if (outer.outer.isCurrentGatt(gatt)) {
            outer.outer.sendMessage(BluetoothBlePrinter.MSG_DATA_RECEIVED, 0, value);
        }
    }
}
