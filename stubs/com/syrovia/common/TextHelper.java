// Small replacement of the printer vendor's SDK (com.syrovia.common.TextHelper): null-safe text helpers.
package com.syrovia.common;

import java.util.Locale;

public final class TextHelper {

    private TextHelper() {
    }

    public static String toUpperCase(String text) {
        return text == null ? null : text.toUpperCase(Locale.ROOT);
    }

    /** text[start..end) clamped to the text; "" when nothing is left, null for null. */
    public static String substring(String text, int start, int end) {
        if (text == null) return null;
        int from = Math.max(0, Math.min(start, text.length()));
        return from >= Math.min(end, text.length()) ? "" : text.substring(from, Math.min(end, text.length()));
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
