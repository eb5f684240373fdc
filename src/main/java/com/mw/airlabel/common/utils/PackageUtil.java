/*
 * Launches three chat apps by package name through the shared startApp helper, which shows a toast
 * naming the app when it cannot be launched. It also opens the SMS composer with prefilled text.
 */
package com.mw.airlabel.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the chat apps a label share code is pasted into.
 */
public class PackageUtil {

    public static void startQQApp(Context context) {
        startApp(context, "com.tencent.mobileqq", "QQ");
    }

    public static void startWeiXinApp(Context context) {
        startApp(context, "com.tencent.mm", "微信");
    }

    public static void startDDApp(Context context) {
        startApp(context, "com.alibaba.android.rimet", "钉钉");
    }

    /** Opens the SMS composer with the text filled in. */
    public static void startSMSApp(Context context, String body) {
        // An smsto: URI with no number lets the user choose the recipient, and the text travels in
        // the sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        // NEW_TASK lets a context that is not an Activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到短信应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static void startApp(Context context, String packageName, String appName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is absent or has no launcher activity.
        if (intent == null) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
