// Small replacement of the printer vendor's SDK (com.syrovia.common.BooleanValue): a boxed boolean and the
// parser the barcode writers call.
package com.syrovia.common;

public class BooleanValue {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    /** "true"/"yes"/"on" or a non-zero number is true, "false"/"no"/"off" or zero is false, else defValue. */
    public static boolean parse(String text, boolean defValue) {
        if (text == null) return defValue;
        String t = text.trim().toLowerCase(java.util.Locale.ROOT);
        if (t.equals("true") || t.equals("yes") || t.equals("on")) return true;
        if (t.equals("false") || t.equals("no") || t.equals("off")) return false;
        try {
            return Long.parseLong(t) != 0;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
