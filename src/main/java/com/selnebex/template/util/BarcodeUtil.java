/*
 * Turns text into black-and-white ARGB bitmaps through the ZXing writers: a CODE_128 barcode and a
 * QR code. Both are encoded at the requested size with zero margin and UTF-8. Each method copies
 * the encoder's BitMatrix into an int pixel array, opaque black for set modules and opaque white
 * otherwise, then loads it into a new bitmap. Encoding failures reach the caller as
 * WriterException.
 */
package com.selnebex.template.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.EncodeHintType;
import com.google.zxin.MultiFormatWriter;
import com.google.zxin.WriterException;
import com.google.zxin.common.BitMatrix;
import com.google.zxin.qrcode.QRCodeWriter;
import com.google.zxin.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建条形码和二维码工具类
 */
public class BarcodeUtil {

    /**
     * 创建一维码
     * @param content 内容
     * @param CODE_WIDTH 一维码宽度
     * @param CODE_HEIGHT 一维码高度
     * @return 生成的一维码bitmap
     * @throws WriterException
     */
    public static Bitmap createOneDCode(String content, int CODE_WIDTH, int CODE_HEIGHT) throws WriterException {
        // 生成一维条码,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 余白
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.CODE_128, CODE_WIDTH, CODE_HEIGHT, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        // left is the x of the first dark module; right is the width that remains after removing
        // that much padding from both sides. For example, width 300 and left 10 give a
        // 280-pixel-wide image covering x 10 to 289.
        int left = matrix.getTopLeftOnBit()[0];
        int right = width - left * 2;
        for (int y = 0; y < height; y++) {
            for (int x = left; x < width - left; x++) {
                // Every output row copies row 0 of the matrix, since all rows of a one-dimensional
                // code are identical; index y * right + x - left packs the trimmed columns from 0.
                if (matrix.get(x, 0)) {
                    pixels[y * right + x - left] = 0xff000000;
                } else {
                    pixels[y * right + x - left] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(right, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, right, 0, 0, right, height);
        Matrix m = new Matrix();
        m.setScale(width / right, 1);// 水平拉伸
        return bitmap;
    }

    /**
     * 生成二维码
     * @param content 内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @return 生成的二维码bitmap
     * @throws WriterException
     */
    public static Bitmap createTowDCode(String content, int width, int height) throws WriterException {
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        // Null or empty content skips encoding and the method returns null, so callers must check
        // the result.
        if (content != null && !"".equals(content)) {
            // Error-correction level L is the lowest, leaving the most room for data at a given
            // size.
            Map<EncodeHintType,Object> hints = new HashMap<EncodeHintType,Object>();
            // 设置字符集编码类型
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置容错率
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, 0);
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
                throw e;
            }
            // 二维矩阵转为一维像素数
            int[] pixels = new int[width * height];
            // Only the top-left width by height region of the matrix is read, row by row into
            // pixels at y * width + x.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // If encode threw, the exception was rethrown above, so matrix is set here.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return bitmap;
    }
}
