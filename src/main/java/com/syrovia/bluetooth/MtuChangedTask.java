package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * MTU协商回调
 */
final class MtuChangedTask implements Runnable {

    /**
     * Passes status as arg and the boxed MTU as obj, and only while this gatt is current.
     */
    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;
    private final int mtu;

    MtuChangedTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int mtu) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
        this.mtu = mtu;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.sendMessage(BluetoothBlePrinter.MSG_MTU_CHANGED, status, mtu);
        }
    }
}
