/*
 * Rotates bitmaps for Glide by a fixed angle and gives Glide an identity, so each angle is cached
 * apart. equals, hashCode and updateDiskCacheKey all depend on the same angle and class id, and
 * must stay in agreement.
 */
package com.mw.airlabel.main.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that turns the picture by the given degrees (clockwise), e.g. to preview a
 * label in its print direction.
 */
public class RotateTransform extends BitmapTransformation {

    private static final String ID = "com.mw.airlabel.main.view.RotateTransform";
    private final float rotateRotationAngle;

    public RotateTransform(float rotateRotationAngle) {
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Any whole turn, such as 0, 360 or -720, leaves the picture unchanged, so the input
        // bitmap is returned as it is.
        if (rotateRotationAngle % 360 == 0) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // The new bitmap is sized to the rotated bounds, so at 90 degrees a 200x100 source becomes
        // 100x200. The true argument turns on filtering.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransform && ((RotateTransform) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.hashCode(rotateRotationAngle);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The angle's four float bytes follow the id, so 90 and 180 give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array());
    }
}
