package com.mw.airlabel.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App and phone facts sent with device and version reports.
 */
public class AppUtils {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** Version name of this app, or "" when the package can't be read. */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Never returns null. Callers may send the result without checking it.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code of this app, or 0 when the package can't be read. */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing package gives 0, never a negative or an exception.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for basic info only. NameNotFoundException becomes null, which the
            // callers turn into defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
