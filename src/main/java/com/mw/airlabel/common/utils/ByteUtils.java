package com.mw.airlabel.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex and ASCII views of printer data.
 */
public class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Two upper-case hex digits, e.g. 0x0A gives "0A". */
    public static String byteToHex(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /** Hex digits of every byte, without separators, e.g. "0A1B". */
    public static String byteArrayToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    /** Hex of every byte separated by spaces, for logs, e.g. "0A 1B". */
    public static String BinaryToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    /** The bytes read as ASCII text, e.g. the digits of a scanned barcode. */
    public static String BinaryToHexStringASCII(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.US_ASCII);
    }
}
