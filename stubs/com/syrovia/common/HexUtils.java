// Small replacement of the printer vendor's SDK (com.syrovia.common.HexUtils): two hex digits of a byte.
package com.syrovia.common;

public final class HexUtils {

    private HexUtils() {
    }

    public static String toHex(byte b, boolean withPrefix) {
        return HexHelper.toHex(b, withPrefix);
    }
}
