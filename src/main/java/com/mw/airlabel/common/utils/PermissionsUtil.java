package com.mw.airlabel.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the runtime permission prompts the app needs; missing groups are requested together in one
 * prompt, under the request code of the first missing group.
 */
public class PermissionsUtil {
    // 检测权限的状态吗，storage_permission
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    // camera_permission
    private static final int REQUEST_CAMERA = 2;
    // record_audio_permission
    private static final int REQUEST_RECORD = 3;

    /**
     * Location has no shared array; its one-element array is built inline when requested.
     */
    private static final int REQUEST_LOCATION = 4;
    // 需要申请的权限
    private static String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // camera_permission
    private static String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.CAMERA};
    // record_audio_permission
    private static String[] PERMISSIONS_RECORD = new String[]{Manifest.permission.RECORD_AUDIO};


    /**
     * Checks if the app has the storage, camera, audio recording and location permissions
     * <p>
     * For each one that is missing the user will be prompted to grant it
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        // 权限判断
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // All four states are read up front, before any prompt is raised, so the checks reflect
        // the state at entry.
        int permission_camera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int permission_record = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int permission_lo = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only WRITE_EXTERNAL_STORAGE is checked, but when it is missing both read and write
        // storage permissions are requested together.
        List<String> missing = new ArrayList<>();
        int requestCode = REQUEST_EXTERNAL_STORAGE;
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            // 该方法是请求权限的方法，默认有弹窗效果
            Collections.addAll(missing, PERMISSIONS_STORAGE);
        }
        // Missing groups are gathered into one combined array, since only one request may be
        // pending at a time.
        if (permission_camera != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            // 该方法是请求权限的方法，默认有弹窗效果
            if (missing.isEmpty()) requestCode = REQUEST_CAMERA;
            Collections.addAll(missing, PERMISSIONS_CAMERA);
        }
        if (permission_record != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            // 该方法是请求权限的方法，默认有弹窗效果
            if (missing.isEmpty()) requestCode = REQUEST_RECORD;
            Collections.addAll(missing, PERMISSIONS_RECORD);
        }

        // Unlike the storage, camera and audio requests, the location request is made only on API
        // 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission_lo != PackageManager.PERMISSION_GRANTED) {
                if (missing.isEmpty()) requestCode = REQUEST_LOCATION;
                missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
