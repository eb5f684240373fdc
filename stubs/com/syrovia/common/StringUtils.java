// Small replacement of the printer vendor's SDK (com.syrovia.common.StringUtils): the members the Bluetooth
// parts call.
package com.syrovia.common;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /** A list of names separated by commas, semicolons or line breaks; empty for null. */
    public static String[] split(String text) {
        return text == null ? new String[0] : text.split("[,;\\r\\n]+");
    }

    /** The UTF-8 text of the bytes, or null when they are not valid UTF-8. */
    public static String fromBytes(byte[] data, int offset, int length) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data, offset, length)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    /** A Bluetooth address trimmed and in upper case; null stays null. */
    public static String normalize(String address) {
        return address == null ? null : address.trim().toUpperCase(Locale.ROOT);
    }
}
