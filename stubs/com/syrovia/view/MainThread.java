// Small replacement of the printer vendor's SDK (com.syrovia.view.MainThread): the main thread's Handler.
package com.syrovia.view;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private static Handler handler;

    private MainThread() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
