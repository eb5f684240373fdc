/*
 * Rotates bitmaps and writes them as PNG files into the app's external files area. Each saved file
 * is named after the current time in milliseconds. The caller gets back the file's path, or null
 * if writing fails.
 */
package com.mw.airlabel.main.view.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private final static String TAG = "BitmapUtils";

    /**
     * 按指定角度旋转Bitmap
     */
    public static Bitmap getRotateBitmap(Bitmap bitmap, float angle) {
        // A zero angle returns the same instance rather than a copy.
        if (angle == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With a rotation matrix the output takes the rotated bounds, so a 100x50 bitmap turned by
        // 90 degrees becomes 50x100; filtering is off.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return rotatedBitmap;
    }

    /**
     * 保存在本地SDCard
     */
    public static String saveToLocalPNG(Activity context, Bitmap bitmap) {
        File file = FileUtils.getExternalFilePath(App.getInstance(), System.currentTimeMillis() + ".png");
        Log.e("TAG", "UpdateManager>>>[downloadFile]: " + file.getPath());
        String url = file.getPath();
        // Both branches write the same PNG to the same path. An existing file is deleted first and
        // then recreated by the stream.
        if (!file.exists()) {
            FileOutputStream out = null;
            try {
                file.createNewFile();
                LogUtil.d(TAG, "保存的图片url:" + url);
                out = new FileOutputStream(url);
                // Quality 100 is passed, but PNG is lossless, so the value does not change the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    // A return from finally replaces the pending return url, so a flush or close
                    // failure yields null even after compress ran.
                    return null;
                }
            }
            return url;

        } else {
            file.delete();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(url);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    return null;
                }
            }
            return url;
        }


    }

}
