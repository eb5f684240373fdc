// Small replacement of the printer vendor's SDK (com.syrovia.printer.IDzPrinter): the nested types the
// Bluetooth parts use.
package com.syrovia.printer;

import android.bluetooth.BluetoothDevice;

import com.syrovia.bluetooth.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;

public interface IDzPrinter {

    enum AddressType { SPP, BLE, DUAL }

    enum PrinterState { Disconnected, Connecting, Connected2, Connected }

    final class PrinterAddress {
        public final String shownName;
        public final String macAddress;

        public PrinterAddress(String shownName, String macAddress) {
            this.shownName = shownName;
            this.macAddress = macAddress;
        }
    }

    final class Factory {

        private Factory() {
        }

        /** The bonded Bluetooth devices whose names mark them as printers. */
        public static List<PrinterAddress> getAllPrinters() {
            List<PrinterAddress> printers = new ArrayList<>();
            for (BluetoothDevice device : BluetoothUtils.getPrinterDevices()) {
                printers.add(new PrinterAddress(device.getName(), BluetoothUtils.formatAddress(device)));
            }
            return printers;
        }
    }
}
