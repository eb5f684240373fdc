// Small replacement of the printer vendor's SDK (com.syrovia.common.AppContext): the running application's
// context, found through the platform's ActivityThread.
package com.syrovia.common;

import android.content.Context;

public final class AppContext {

    private AppContext() {
    }

    /** Returns null when no application is running. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
