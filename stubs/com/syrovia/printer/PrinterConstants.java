// Small replacement of the printer vendor's SDK (com.syrovia.printer.PrinterConstants): the member
// BluetoothUtils reads.
package com.syrovia.printer;

public final class PrinterConstants {

    private PrinterConstants() {
    }

    /** Resource id of the vendor's encoded LSPP names; 0 (no resource) here, which reads as no names. */
    public static final int encodedLsppNames = 0;
}
