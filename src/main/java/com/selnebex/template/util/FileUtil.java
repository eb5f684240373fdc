/*
 * Bitmap and file helpers for image handling. They threshold an image to black and white while
 * keeping each dark pixel's alpha, write a bitmap to a temporary PNG, choose or build a storage
 * folder and file name, desaturate to grayscale, and decode files or bytes with a sampling factor.
 * getimage and compressScale both shrink by sampling first and then pass the result to
 * compressImage, which lowers JPEG quality until the data is about 100 KB. No state is kept apart
 * from the public prefix used for temporary file names.
 */
package com.selnebex.template.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;

import com.selnebex.template.PicItemTwoValueData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Name prefix for files made by saveToCache; it is public and mutable, so changing it affects
     * later calls.
     */
    public static String prefix = "tempBitmap";

    /**
     * 将bitmap转为二值图
     */
    public static PicItemTwoValueData gray2Binary(Bitmap bitmap,int min_value) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Both arrays are indexed [x][y], matching the loop order below, and are handed to
        // PicItemTwoValueData as filled here.
        int[][] lightness=new int[width][height];
        int[][] alpha= new int[width][height];
        // A mutable copy is needed because setPixel is called on it; the source bitmap is only
        // read.
        Bitmap md=bitmap.copy(Bitmap.Config.ARGB_8888,true);
        int pixel,lightness1;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pixel = bitmap.getPixel(i, j);
                // Alpha stays in its high-byte position, e.g. 0x80000000 for half transparency, so
                // it can serve directly as a pixel value of black at that alpha.
                alpha[i][j]=pixel&0xff000000;
                // Lightness is the integer mean of red, green and blue, 0 to 255; for 0xff808080
                // the sum 384 divided by 3 gives 128.
                lightness[i][j]=((pixel&0x00ff0000)>>16)+((pixel&0x0000ff00)>>8)+(pixel&0x000000ff);
                lightness[i][j]/=3;

                final int a= lightness[i][j];
                // Values at or above min_value turn white. With min_value 128 the grey above is
                // white; with 129 it would be black. The stored lightness stays the unthresholded
                // mean.
                lightness1 = a >= min_value ? 255 : 0;
                // 黑色保留原透明度，白色为不透明白色
                pixel = lightness1 == 0 ? alpha[i][j] : 0xffffffff;

                md.setPixel(i,j,pixel);
            }
        }
        return new PicItemTwoValueData(width, height, md, alpha, lightness);
    }

    /**
     * 保存bitmap到临时文件
     * @param context Context
     * @param wallpaper 要保存的bitmap
     * @throws IOException
     */
    public static String saveToCache(Context context, Bitmap wallpaper) throws IOException {
        // With a null suffix the file is created in the default temporary directory with the .tmp
        // suffix, named from prefix plus generated characters.
        File f = File.createTempFile(prefix, null);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        FileOutputStream fos = new FileOutputStream(f);
        // 将Bitmap压缩成PNG编码,质量为100%存储
        wallpaper.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();

        return f.getAbsolutePath();
    }

    /**
     * 获取图片保存路径
     * @param context
     * @return
     */
    public static String getCachePath(Context context) {
        // Only a path is built, not a file. The name is the current time in milliseconds plus
        // .png, so two calls within one millisecond give the same path.
        String url = FileUtil.getExternalFilePath(context, "image").getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        BLogUtil.d("====111=保存的图片url:" + url);
        return url;
    }

    /**
     * 判断当前存储区是否可用，返回对应的文件夹
     *
     * @param context
     * @param type    文件夹
     * @return
     */
    public static File getExternalFilePath(Context context, String type) {
        // App-specific external storage is used when it is mounted or built in; otherwise a
        // subfolder of internal storage is created on demand.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalFilesDir(type);
        }
        File file = new File(context.getFilesDir() + File.separator + type);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 将彩色图转为灰度图
     * 参数为需要转化的Bitmap
     * 返回灰度图
     * @param mBitmap
     * @return
     */
    public static Bitmap bitmap2Gray(Bitmap mBitmap) {
        //得到图像的宽度和长度
        int width = (int) mBitmap.getWidth();
        int height = (int) mBitmap.getHeight();
        //建立一个空位图以供提取像素点
        Bitmap bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        //用画布来拉起位图样本
        Canvas canvas = new Canvas(bmpGray);
        // The RGB_565 target has no alpha channel, so transparent source areas come out opaque.
        // The zero-saturation colour matrix turns each pixel into its grey equivalent.
        Paint paint = new Paint();
        //已知颜色矩阵
        ColorMatrix mColorMatrix = new ColorMatrix();
        //饱和度设置为0，就是灰度图。
        mColorMatrix.setSaturation(0);
        //设置颜色过滤
        ColorMatrixColorFilter mColorMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
        paint.setColorFilter(mColorMatrixColorFilter);
        //画布画出位图
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        return bmpGray;
    }

    /**
     * 通过分辨率压缩
     *
     * @param filePath
     * @param w
     * @param h
     * @return
     */
    public static Bitmap compressByResolution(String filePath, int w, int h) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills in the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        //通过分辨率压缩
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int ws = outWidth / w;
        int hs = outHeight / h;
        // The smaller of the two integer ratios is used so neither side drops below the target.
        // For example, 4000x3000 into 1000x1000 gives 4 and 3, so 3. Values under 1 become 1, and
        // the decoder may round the factor down to a power of two.
        int size = ws < hs ? ws : hs;
        int mSize = size < 1 ? 1 : size;
        Log.e("liu", "图片分辨率压缩比例：" + mSize);
        options.inSampleSize = mSize;
        options.inJustDecodeBounds = false;
        //创建Bitmap
        return BitmapFactory.decodeFile(filePath, options);

    }


    public static Bitmap getimage(String srcPath, float ww, float hh) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        //缩放比，直到宽和高都不超过指定大小
        int be = 1;//be=1表示不缩放
        // be grows by one until both sides fit. For example, 3000x2000 into 1000x1000 stops at 3,
        // giving 1000x666 before the decoder's own rounding.
        while (true) {
            if ((w / be) > ww || (h / be) > hh) {
                be++;
            } else {
                break;
            }
        }
        Log.e("liu", "be=" + be);
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }


    // 比例压缩
    public static Bitmap compressScale(Bitmap bm) {
        //压缩参数
        int q = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A first JPEG pass at quality 100 measures the size; above 1024 KB the image is
        // re-encoded at 80.
        bm.compress(Bitmap.CompressFormat.JPEG, q, baos);
        //如果超过1M
        if (baos.toByteArray().length / 1024 > 1024) {
            q = 80;
            // 重置baos即清空baos
            baos.reset();
            // 压缩后存放到baos中 参数一：图片格式 参数二：图片质量 参数三：图片输出流
            bm.compress(Bitmap.CompressFormat.JPEG, q, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        //原始宽和高
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        Log.i("liu", w + "---------------" + h);

        float hh = 512f;
        float ww = 512f;
        // be is the integer ratio of the longer side to 512, e.g. 2000x1000 gives 3; images with
        // both sides at most 512 keep 1.
        int be = 1;
        // Square images are sampled by width, since the first comparison also accepts w equal to
        // h.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        //设置采样率
        newOpts.inSampleSize = be;

        // A second stream over the same bytes is needed because the bounds-only decode consumed
        // the first.
        ByteArrayInputStream isBm2 = new ByteArrayInputStream(baos.toByteArray());
        //此时返回bm为原比例压缩
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm2, null, newOpts);
        return compressImage(newBitmap);//质量压缩
    }

    public static Bitmap compressImage(Bitmap image) {

        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This quality-100 baseline is kept if it is at most 100 by integer kilobytes, i.e. under
        // 103424 bytes.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //循环判断压缩后图片是否超过100kb,不超过100kb不再进行压缩
        int options = 90;
        // Quality drops by 10 each pass; the loop stops once it falls below 0.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options% 把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //每次循环长度减10
            options -= 10;
        }
        //把压缩后的数据存放到baos中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is a new bitmap decoded from the last encoding; if even quality 0 exceeds the
        // limit, that encoding is used anyway.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }
}
