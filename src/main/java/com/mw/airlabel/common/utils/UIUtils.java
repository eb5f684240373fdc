package com.mw.airlabel.common.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * Application context access and a double-tap guard.
 */
public class UIUtils {

    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long sLastClickTime;

    public static Context getContext() {
        return Utils.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** True when the previous call was less than 500 ms ago. */
    public static synchronized boolean isFastDoubleClick() {
        // elapsedRealtime ignores wall-clock changes. The time is stored on every call, so taps
        // 400 ms apart keep returning true.
        long now = SystemClock.elapsedRealtime();
        // One timestamp for the whole app: a tap on another button within 500 ms counts too.
        boolean fast = now - sLastClickTime < DOUBLE_CLICK_INTERVAL;
        sLastClickTime = now;
        return fast;
    }
}
