package com.mw.airlabel.common.utils;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null, empty or blank text and for the literal "null" a server may send. */
    public static boolean isNull(String str) {
        // "null" matches in any case and with spaces around it, e.g. " NULL ".
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }
}
