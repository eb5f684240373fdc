package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.syrovia.printer.IDzPrinter;

/**
 * Closes a gatt that disconnect() has let go of, on the main thread, and reports its device as
 * disconnected.
 */
final class CloseGattTask implements Runnable {

    private final BluetoothBlePrinter printer;
    private final BluetoothGatt gatt;
    private final BluetoothDevice device;

    CloseGattTask(BluetoothBlePrinter printer, BluetoothGatt gatt, BluetoothDevice device) {
        this.printer = printer;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public final void run() {
        // Each call has its own try, so a failing disconnect still lets close run. Disconnected is
        // reported even if both throw.
        try {
            gatt.disconnect();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            gatt.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        printer.onConnectionChanged(device, IDzPrinter.PrinterState.Disconnected);
    }
}
