package com.syrovia.bluetooth;

import com.syrovia.data.DataPackage;

/**
 * Assembles the notified bytes of a connected printer: binary packages go to onDataReceived, ASCII lines
 * to onLog.
 */
final class ReceiveHandler extends PackageReader implements DataReceiver {

    private final BluetoothBlePrinter printer;

    ReceiveHandler(BluetoothBlePrinter printer) {
        this.printer = printer;
    }

    /**
     * PackageReader splits the stream. This class only routes each package or text line to the
     * printer.
     */
    @Override
    protected void onPackage(DataPackage p) {
        printer.onDataReceived(p);
    }

    @Override
    protected void onCommand(String cmd) {
        printer.onLog(cmd);
    }
}
