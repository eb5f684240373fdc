package com.mw.airlabel.common.utils;

import android.content.Context;
import android.os.Environment;

import java.text.DecimalFormat;

/**
 * App folders, the saved login token and readable file sizes.
 */
public class FileUtil {

    /** Root of the app's own folders on shared storage. */
    public static String getRootFileDir() {
        // This is the shared storage root itself, not an app-specific folder under it.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The login token kept by PreferenceUtil.saveToken (file "token_preferences", key
     * "token_key"), read through the given context; null when nobody is logged in.
     */
    public static String readToken(Context context) {
        // File name and key have to stay in step with PreferenceUtil.saveToken; a mismatch reads
        // null, as if logged out.
        return context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
                .getString("token_key", null);
    }

    /** A byte count as text: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Steps are powers of 1024: 1536 gives "1.50KB" and 1048576 gives "1.00MB". DecimalFormat
        // follows the default locale, so the separator may be a comma.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
