package com.mw.airlabel.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single values in the app's "share_data" SharedPreferences file, stored and read by the type of
 * the value (or of the default).
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /** Stores a String, Integer, Boolean, Float or Long; any other value as its toString(). */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value is stored as the string "null", not removed.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply();
    }

    /** The stored value of the default's type, or the default when the key is unset. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Object value;
        // The default's type picks the getter. A key stored as another type throws
        // ClassCastException; for example, put 5, then get with default "".
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            // A null default reads the key as a String and returns null when the key is unset.
            value = sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        // This cast is unchecked, so the caller's T must be the default's type; for example, an
        // Integer default returns an Integer.
        return (T) value;
    }
}
