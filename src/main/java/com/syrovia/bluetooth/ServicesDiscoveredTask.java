/*
 * Relays the service-discovery status as MSG_SERVICES_DISCOVERED after rechecking the gatt;
 * STATE_DISCOVERING_SERVICES then picks a service on success or disconnects.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 查找蓝牙服务回调
 */
final class ServicesDiscoveredTask implements Runnable {

    private BluetoothBlePrinter.GattCallback callback;
    private final BluetoothGatt gatt;
    private final int status;

    ServicesDiscoveredTask(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (callback.printer.isCurrentGatt(gatt)) {
            callback.printer.postMessage(BluetoothBlePrinter.MSG_SERVICES_DISCOVERED, status);
        }
    }
}
