package com.mw.airlabel.main.view.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Paths in the app's own storage.
 */
public class FileUtils {

    /**
     * The file or folder of that name in the app's external files folder (the folder itself for
     * ""); the internal files folder when no external storage is usable.
     */
    public static File getExternalFilePath(Context context, String name) {
        File dir = null;
        // getExternalFilesDir can return null even when storage is mounted, which is why the
        // fallback below exists.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Only builds the path; nothing is created on disk.
        return new File(dir, name);
    }
}
