package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

/**
 * Opens the GATT link on the main thread.
 */
final class ConnectTask implements Runnable {

    private final BluetoothBlePrinter printer;
    private final BluetoothDevice device;

    ConnectTask(BluetoothBlePrinter printer, BluetoothDevice device) {
        this.printer = printer;
        this.device = device;
    }

    @Override
    public final void run() {
        // The new gatt is stored under the printer's lock, so a callback that arrives on a binder
        // thread before connectGatt returns waits for it and then passes isCurrentGatt().
        synchronized (printer) {
            BluetoothBlePrinter.GattCallback callback = printer.new GattCallback();
            // The four-argument connectGatt with TRANSPORT_LE exists from API 23 (M). Older
            // systems use the three-argument form. autoConnect false makes a direct connection
            // attempt.
            BluetoothGatt gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? device.connectGatt(printer.context, false, callback, BluetoothDevice.TRANSPORT_LE)
                    : device.connectGatt(printer.context, false, callback);
            printer.device = device;
            printer.gatt = gatt;
        }
    }
}
