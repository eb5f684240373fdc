package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 蓝牙描述写入回调
 */
final class DescriptorWriteTask implements Runnable {

    /**
     * Forwards the descriptor write status only while this gatt is still current.
     */
    private BluetoothBlePrinter.GattCallback outer;
    private final BluetoothGatt gatt;
    private final int status;

    DescriptorWriteTask(BluetoothBlePrinter.GattCallback outer, BluetoothGatt gatt, int status) {
        this.outer = outer;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (outer.outer.isCurrentGatt(gatt)) {
            outer.outer.postMessage(BluetoothBlePrinter.MSG_DESCRIPTOR_WRITE, status);
        }

    }
}
