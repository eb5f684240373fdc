/*
 * Routes log calls to Android's Log at five levels. Each call tags the entry with the calling
 * class's simple name, and prefixes the message with the current thread id and the calling
 * method's name. Both values come from a fresh stack trace, so this is only done when ISLOG is
 * true.
 */
package com.mw.airlabel.main.view.tools;

import android.util.Log;

import java.util.Locale;

public class BLogUtil {
    /**
     * Gates every logging method below; while it is false no stack trace is captured and nothing
     * is written.
     */
    private static boolean ISLOG;

    //获取最后被调用的类，用作日志标签
    private static String getTag() {
        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();
        // Frame 0 is this method and frame 1 the public logging method, so frame 2 is the caller;
        // for example com.a.MainActivity yields the tag MainActivity.
        for (int i = 2; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            if (!element.getClass().equals(BLogUtil.class)) {
                String className = element.getClassName();
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        // Reached only when the stack is shorter than three frames.
        return "";
    }


    //获取最后被调用的方法，用作函数的名称
    private static String buildMessage(String message) {
        StackTraceElement[] caller = new Throwable().fillInStackTrace().getStackTrace();

        String caller2 = "";

        // Starts at frame 2 for the same reason as getTag: frames 0 and 1 are this method and the
        // logging method.
        int i = 2;
        for (; i < caller.length; i++) {
            if (caller[i].getClass().equals(BLogUtil.class)) {
                continue;
            }
            caller2 = caller[i].getMethodName();
            break;
        }

        long threadId = Thread.currentThread().getId();
        // Locale.US keeps the thread id in ASCII digits; for example thread 1 calling from
        // onCreate gives "[1] onCreate: hello".
        return String.format(Locale.US, "[%d] %s: %s", threadId, caller2, message);
    }


    public static void v(String message) {
        if (ISLOG) {
            Log.v(getTag(), buildMessage(message));
        }
    }

    public static void d(String message) {
        if (ISLOG) {
            Log.d(getTag(), buildMessage(message));
        }
    }

    public static void i(String message) {
        if (ISLOG) {
            Log.i(getTag(), buildMessage(message));
        }
    }

    public static void w(String message) {
        if (ISLOG) {
            Log.w(getTag(), buildMessage(message));
        }
    }

    public static void e(String message) {
        if (ISLOG) {
            Log.e(getTag(), buildMessage(message));
        }
    }
}
