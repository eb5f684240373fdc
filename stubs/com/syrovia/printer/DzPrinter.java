// Small replacement of the printer vendor's SDK (com.syrovia.printer.DzPrinter): the member BluetoothUtils calls.
package com.syrovia.printer;

public final class DzPrinter {

    private DzPrinter() {
    }

    /** Off: this replacement does not carry the vendor's list of LSPP printer names. */
    public static boolean isLsppEnabled() {
        return false;
    }
}
