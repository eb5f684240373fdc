package com.draterel.blelibrary.ble.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class TaskExecutor {

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void mainThread(Runnable runnable) {
        // On the main thread the work runs inline, before the caller continues. From any other
        // thread it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
