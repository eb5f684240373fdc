package com.draterel.blelibrary.ble.utils;

/**
 * Byte arrays as text for the logs.
 */
public class ByteUtils {

    /**
     * Upper-case hex, one byte per pair, separated by spaces: {0x1D, 0x49, 0x02} gives "1D 49 02".
     */
    public static String BinaryToHexString(byte[] bytes) {
        // Null gives an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            // The & 0xFF turns negative bytes into 0 to 255, so -1 prints FF rather than FFFFFFFF.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
