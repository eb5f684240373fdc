/*
 * Tagged Android logging behind one static switch. Each public level method checks ISLOG and then
 * logs under a tag made from the calling class's simple name. The message is prefixed with the
 * thread id and the calling method. Both helpers read a fresh stack on each call, so they must be
 * called directly from the level methods for the frame offsets to land on the caller.
 */
package com.selnebex.template.util;

import android.util.Log;

import java.util.Locale;

/**
 * 日志打印工具类，打印出来的日志输出文件行数及当前线程id号
 */
public class BLogUtil {

    /**
     * 控制是否打印日志
     */
    private static boolean ISLOG = false;

    /**
     * Frame 0 is this method and frame 1 the level method, so scanning from index 2 reaches the
     * caller. Its class name is cut after the last dot, e.g. com.a.MainActivity becomes
     * MainActivity. A stack shorter than three frames yields an empty tag.
     */
    private static String getTag() {
        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();
        String tag = "";
        for (int i = 2; i < elements.length; i++) {
            if (!elements[i].getClass().equals(BLogUtil.class)) {
                tag = elements[i].getClassName();
                tag = tag.substring(tag.lastIndexOf('.') + 1);
                return tag;
            }
        }
        return tag;
    }

    private static String buildMessage(String msg) {
        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "";
        for (int i = 2; i < elements.length; i++) {
            if (!elements[i].getClass().equals(BLogUtil.class)) {
                caller = elements[i].getMethodName();
                break;
            }
        }

        // For thread 12, method onCreate and message ready, this yields [12] onCreate: ready.
        return String.format(Locale.US, "[%d] %s: %s",
                Thread.currentThread().getId(),
                caller,
                msg);
    }

    /**
     * Log.v日志
     *
     * @param msg 输出信息
     */
    public static void v(String msg) {
        // While ISLOG is false nothing is built, so no stack walk happens.
        if (ISLOG) {
            Log.v(getTag(), buildMessage(msg));
        }
    }

    /**
     * Log.d日志
     *
     * @param msg 输出信息
     */
    public static void d(String msg) {
        if (ISLOG) {
            Log.d(getTag(), buildMessage(msg));
        }
    }

    /**
     * Log.i日志
     *
     * @param msg 输出信息
     */
    public static void i(String msg) {
        if (ISLOG) {
            Log.i(getTag(), buildMessage(msg));
        }
    }

    /**
     * Log.w日志
     *
     * @param msg 输出信息
     */
    public static void w(String msg) {
        if (ISLOG) {
            Log.w(getTag(), buildMessage(msg));
        }
    }

    /**
     * Log.e日志
     *
     * @param msg 输出信息
     */
    public static void e(String msg) {
        if (ISLOG) {
            Log.e(getTag(), buildMessage(msg));
        }
    }
}
