/*
 * Shows long toasts from a string resource or plain text on the application context from UIUtils,
 * so no activity is needed.
 */
package com.mw.airlabel.common.utils;

import android.widget.Toast;

/**
 * Long toasts on the application context.
 */
public class ToastUtils {

    public static void showLongToast(int resId) {
        Toast.makeText(UIUtils.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(UIUtils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
