// Small replacement of the printer vendor's SDK (com.syrovia.common.Logger): the members the SDK parts call,
// written on android.util.Log.
package com.syrovia.common;

import android.util.Log;

public final class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public boolean isVerboseEnabled() {
        return Log.isLoggable(tag, Log.VERBOSE);
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public boolean isInfoEnabled() {
        return Log.isLoggable(tag, Log.INFO);
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    /** The message is a String.format pattern when arguments follow. */
    public void warn(String message, Object... args) {
        Log.w(tag, args.length == 0 ? message : String.format(message, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
