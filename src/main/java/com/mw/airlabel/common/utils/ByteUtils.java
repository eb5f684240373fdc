package com.mw.airlabel.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Printer bytes as text: hex for logs and printer ids, ASCII for barcodes the printer reads.
 */
public class ByteUtils {

    /**
     * One byte as two upper-case hex digits: (byte) 0xAB gives "AB".
     */
    public static String byteToHex(byte b) {
        // The mask gives 0..255, so (byte) 0xAB, which is -85, becomes 171 and prints "AB".
        return String.format("%02X", b & 0xFF);
    }

    /**
     * Hex pairs separated by spaces: {0x1D, 0x49} gives "1D 49".
     */
    public static String BinaryToHexString(byte[] bytes) {
        // null and an empty array both give "".
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(byteToHex(b));
        }
        return builder.toString();
    }

    /**
     * Hex pairs run together: {0x1D, 0x49} gives "1D49".
     */
    public static String byteArrayToHexStr(byte[] bytes) {
        return BinaryToHexString(bytes).replace(" ", "");
    }

    /**
     * The bytes read as ASCII text, e.g. the digits of a scanned barcode.
     */
    public static String BinaryToHexStringASCII(byte[] bytes) {
        // US-ASCII: bytes above 0x7F decode to the replacement character, not to any other
        // charset's letters.
        return bytes == null ? "" : new String(bytes, StandardCharsets.US_ASCII);
    }
}
