package com.draterel.blelibrary.utils;

import android.util.Log;

/**
 * Log output of the Bluetooth library, under one tag.
 */
public class LogUtil {
    /**
     * Every message goes under this one tag, so a single logcat filter shows the whole library's
     * output.
     */
    private static final String TAG = "BleLibrary";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
