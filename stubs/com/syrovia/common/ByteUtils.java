// Small replacement of the printer vendor's SDK (com.syrovia.common.ByteUtils): bytes shown in hex.
package com.syrovia.common;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** "1F 02 A0" for length bytes from offset. */
    public static String toHexString(byte[] data, int offset, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            if (i > offset) text.append(' ');
            text.append(HexHelper.toHex(data[i], false));
        }
        return text.toString();
    }
}
