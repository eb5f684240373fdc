package com.draterel.blelibrary.utils;

import com.draterel.blelibrary.ble.utils.TaskExecutor;
import com.draterel.blelibrary.utils.callback.CallBack;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the UI thread or on background threads, now or after a delay.
 */
public class ThreadUtils {
    /**
     * Daemon threads, so pending work never keeps the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "BleLibrary worker");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Hands the runnable to TaskExecutor.mainThread, which decides when it runs.
     */
    public static void ui(Runnable runnable) {
        TaskExecutor.mainThread(runnable);
    }

    public static void async(CallBack callBack) {
        // The pool has two threads, so at most two callbacks run at once and the rest wait in the
        // queue. An exception thrown by a callback is held in the discarded future and is never
        // reported.
        EXECUTOR.execute(callBack::execute);
    }

    public static void asyncDelay(long delayMillis, CallBack callBack) {
        // The delay counts from this call. A zero or negative delay runs the callback as soon as a
        // thread is free.
        EXECUTOR.schedule(callBack::execute, delayMillis, TimeUnit.MILLISECONDS);
    }
}
