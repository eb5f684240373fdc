/*
 * Logging wrappers that forward to Log only when the constant ISDEBUG is true; with it false, both
 * methods do nothing.
 */
package com.selnebex.template.util;

import android.util.Log;

/**
 * 控制是否打印Log
 */
public class TLog {
    private static final boolean ISDEBUG = false;

    public static void d(String tag, String txt) {
        if (ISDEBUG) {
            Log.d(tag, txt);
        }
    }

    public static void e(String tag, String txt) {
        if (ISDEBUG) {
            Log.e(tag, txt);
        }
    }
}
