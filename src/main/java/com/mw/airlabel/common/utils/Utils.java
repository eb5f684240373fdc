/*
 * Holds the application context in a static field. init stores it, and getContext hands it to
 * UIUtils and the other helpers.
 */
package com.mw.airlabel.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context, set once from App.onCreate.
 */
public class Utils {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        // Fails fast before init rather than returning null.
        if (sContext == null) {
            throw new IllegalStateException("Utils.init was not called");
        }
        return sContext;
    }
}
