package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 查找蓝牙服务回调
 */
final class ServicesDiscoveredTask implements Runnable {

    /**
     * Forwards the discovery status only while this gatt is still current.
     */
    private BluetoothBlePrinter.GattCallback outer;
    private final BluetoothGatt gatt;
    private final int status;

    ServicesDiscoveredTask(BluetoothBlePrinter.GattCallback outer, BluetoothGatt gatt, int status) {
        this.outer = outer;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final void run() {
        if (outer.outer.isCurrentGatt(gatt)) {
            outer.outer.postMessage(BluetoothBlePrinter.MSG_SERVICES_DISCOVERED, status);
        }
    }
}
