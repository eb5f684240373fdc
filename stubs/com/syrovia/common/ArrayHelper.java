// Small replacement of the printer vendor's SDK (com.syrovia.common.ArrayHelper): the member BluetoothBlePrinter
// calls.
package com.syrovia.common;

public final class ArrayHelper {

    private ArrayHelper() {
    }

    /** Copies src[srcStart..srcEnd) to dest from destOffset. */
    public static void copy(byte[] dest, int destOffset, byte[] src, int srcStart, int srcEnd) {
        System.arraycopy(src, srcStart, dest, destOffset, srcEnd - srcStart);
    }
}
