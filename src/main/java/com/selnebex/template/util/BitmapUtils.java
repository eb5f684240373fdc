package com.selnebex.template.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap工具类
 */
public class BitmapUtils {
    /**
     * 对bitmap进行旋转矫正
     * @param bitmap 需要进行矫正的bitmap
     * @param degree 顺时针旋转角度
     * @return 旋转后的bitmap
     */
    public static Bitmap adjustPhotoRotation(Bitmap bitmap, final int degree) {
        // A zero angle returns the input bitmap itself rather than a copy.
        if(degree == 0) return bitmap;

        Matrix matrix = new Matrix();
        // Width and height swap in the output for quarter turns and stay for a half turn.
        matrix.setRotate(degree, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2); // 围绕着中心进行旋转

        float translateX;
        float translateY;

        // Any angle other than 90 or 180 takes the last branch, which places the image as for 270.
        if (degree == 90) {
            translateX = bitmap.getHeight();
            translateY = 0;
        } else if (degree == 180) {
            translateX = bitmap.getWidth();
            translateY = bitmap.getHeight();
        } else {
            translateX = 0;
            translateY = bitmap.getWidth();
        }

        final float[] values = new float[9];
        matrix.getValues(values); //获取matrix的9个值,索引0-8

        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];

        // Moves the rotated image so its corner lands on the chosen point and stays on the canvas.
        matrix.postTranslate(translateX - x1, translateY - y1); //设置位移的最终距离

        Bitmap canvasBitmap = Bitmap.createBitmap(degree == 180 ? bitmap.getWidth() : bitmap.getHeight(), degree == 180 ? bitmap.getHeight() : bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        return canvasBitmap;
    }
}
