/*
 * Reports and clears the app's external cache folder. getCacheSize adds up bytes by walking a file
 * tree and formats the total in 1024-based units. cleanExternalCache empties the external cache
 * folder only while external storage is mounted.
 */
package com.mw.airlabel.main.view.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's external cache.
 */
public class FileCacheUtils {

    /** Total size of a file or folder as text, e.g. "0KB", "1.25MB". */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /** Deletes what is in the external cache folder. */
    public static void cleanExternalCache(Context context) {
        // Without mounted storage, nothing is deleted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A missing file counts as 0 bytes, and so does a folder that can't be listed (listFiles gives
     * null).
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subfolders are emptied first because File.delete fails on a non-empty folder. Failed
        // deletes are ignored, and the top folder itself is kept.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Steps by 1024, so anything under 1024 bytes shows "0KB". E.g. 1310720 bytes is 1280 KB, then
     * 1.25 MB, giving "1.25MB"; values are rounded half up to two decimals.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
