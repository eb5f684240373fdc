/*
 * Relays a descriptor-write status as MSG_DESCRIPTOR_WRITE after rechecking the gatt;
 * STATE_ENABLING_NOTIFICATION takes it as the cue to write the next descriptor.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 蓝牙描述写入回调
 */
final class DescriptorWriteTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;

    DescriptorWriteTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.postMessage(BluetoothBlePrinter.MSG_DESCRIPTOR_WRITE, status);
        }

    }
}
