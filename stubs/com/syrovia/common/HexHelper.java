// Small replacement of the printer vendor's SDK (com.syrovia.common.HexHelper): two hex digits of a byte.
package com.syrovia.common;

public final class HexHelper {

    private HexHelper() {
    }

    public static String toHex(byte b, boolean withPrefix) {
        return (withPrefix ? "0x" : "") + String.format("%02X", b & 0xff);
    }
}
