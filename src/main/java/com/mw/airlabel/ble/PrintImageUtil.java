/*
 * Renders a template view into print-ready bitmaps. drawBitmap asks the view for its page images
 * and repeats them by the template's print count. It then passes each image through printImage,
 * which resizes it to printer dots at 8 per millimetre of label width, turns it grey and rotates
 * it by the template direction. The returned list holds one entry per physical label, in print
 * order, and PrintManager converts it to bytes.
 */
package com.mw.airlabel.ble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;

import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.tools.BitmapUtils;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Templet;

import java.util.ArrayList;
import java.util.List;

public class PrintImageUtil {
    private static final String TAG = "PrintImageUtil";

    public  String path1 = "";

    /**
     * Returns null for a null view or when the multi-page render gives null. With more than one
     * page, each page bitmap is repeated getPrintNum times in a row, so pages 1 and 2 with print
     * count 2 give 1,1,2,2. With one page, a serial template renders getPrintNum bitmaps itself,
     * while a non-serial one renders a single bitmap that the loop below repeats.
     */
    public static List<Bitmap> drawBitmap(TempletView view) {
        if (view != null) {
            Templet templet = view.getTemplet();
            Log.d(TAG, "deviceName:" + templet.deviceName + "  pic path:" + templet.getPicPath());
            view.setNeedToPrint(true);
            List<Bitmap> bmList = null;
            BLogUtil.d("===将模版保存为图片，返回本地图片路径1:" + view.getTotal());
            if (view.getTotal() > 1) {
                //不同序列叠加，每张图片按打印份数复制
                bmList = view.createBitMap1(1, view.getTotal(), view.getTotal());
                if(bmList==null){
                    return null;
                }
                List<Bitmap> newbmList=new ArrayList<>();
                for (int j=0;j<bmList.size();j++){
                    Bitmap bitmap=bmList.get(j);
                    for (int k=0;k<view.getTemplet().getPrintNum();k++){
                        newbmList.add(bitmap);
                    }
                }
                bmList.clear();
                bmList.addAll(newbmList);
                BLogUtil.d("==========copy后的Excel图片："+newbmList.size());

            } else {
                if (view.getTemplet().getIsSerial()) {
                    //如果模板是串号 则按照需要打印的数量进行循环输出图片
                    bmList = view.createTempletBitmap(1, view.getTotal(), view.getTotal(), view.getTemplet().getPrintNum());
                } else {
                    //否则只生成一张
                    bmList = view.createTempletBitmap(1, view.getTotal(), view.getTotal(), 1);
                    BLogUtil.d("生成后的预览图片宽：："+bmList.get(0).getWidth()+"  高："+bmList.get(0).getHeight());
                }
            }

            BLogUtil.d("生成后的预览图片数量："+bmList.size());
            float width = templet.labelWidth;
            float height = templet.labelHeight;
            List<Bitmap> bitmaps=new ArrayList<>();


            for (int i=0;i<bmList.size();i++){
                Bitmap bitmap=bmList.get(i);
                //处理成打印用的图片
                BLogUtil.d("=====pp1:"+bitmap.getPixel(0,0));
                BLogUtil.d("生成后的预览图片宽11：："+bitmap.getWidth() +"  高："+bitmap.getHeight());
                Bitmap  bitmap1=printImage(view,bitmap, width, height);

                BLogUtil.d("生成后的预览图片宽22：："+bitmap1.getWidth()+"  高："+bitmap1.getHeight());
                // Only the single non-serial page is multiplied here, and the same processed
                // bitmap object is added each time; every other case was already expanded above,
                // so it is added once.
                if(!view.getTemplet().getIsSerial()&&view.getTotal()==1){
                    for (int k=0;k<view.getTemplet().getPrintNum();k++){
                        bitmaps.add(bitmap1);
                    }
                }else{
                    bitmaps.add(bitmap1);
                }


                //  通过保存到本地，进行查看
                BitmapUtils.saveToLocalPNG(App.getInstance().getCurActivity(), bitmap1);
                BLogUtil.d("=====pp:"+bitmap1.getPixel(0,0));
            }


            BLogUtil.d("生成后的预览图片数量2："+bitmaps.size());
            return bitmaps;

        }
        return null;
    }

    /**
     * 将模板图片处理成打印用的图片
     *
     * @param bitmap
     * @return
     */
    public static Bitmap printImage(TempletView view, Bitmap bitmap, float width, float height) {
        Templet templet = view.getTemplet();
        if (null == templet || null == bitmap || null == bitmap) {
            return null;
        }
        // width and height are the label size in millimetres; the height in dots keeps the aspect
        // ratio and rounds up. Example: width 50.5 and height 30 give printWidth 50; 8*50*30/50.5
        // is 237.6, truncated to 237 and raised to 238 because of the remainder; tempWidth is 400.
        int printWidth = (int) width;
        //打印板打印的为点，1mm=8点
        int printHeight = ((int) ((8 * printWidth * height) / width));
        if ((8 * printWidth * height) % width > 0) {
            printHeight++;
        }
        int tempWidth = printWidth * 8;

        try {
            Bitmap targetBitmap = scaleImage(view,bitmap, tempWidth, printHeight);
            if (targetBitmap == null) {
                Log.d(TAG, "targetBitmap is null.");
                return null;
            }
            Bitmap rotateBitmap = BitmapUtils.getRotateBitmap(targetBitmap, templet.getDirection());
            // Sleeps 100 ms on the calling thread for each label.
            Thread.sleep(100);
            return rotateBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 进行图片缩放
     *
     * @param bitmap
     * @param tempWidth
     * @param printHeight
     * @return
     */
    public static Bitmap scaleImage(TempletView view,Bitmap bitmap, int tempWidth, int printHeight) {
        if (bitmap == null) {
            return null;
        }
        Bitmap newBitmap = bitmap;
        // Grey conversion happens at the source size; createScaledBitmap then resizes with
        // filtering off, so pixels are sampled rather than blended.
        newBitmap = convertGreyImg(newBitmap);
        return Bitmap.createScaledBitmap(newBitmap, tempWidth, printHeight, false);
    }


    public  static Bitmap convertGreyImg(Bitmap img) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        // RGB_565 has no alpha channel, so the result is opaque.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);//创建同尺寸的位图
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0); // 设置饱和度 0为黑白
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(
                colorMatrix);
        paint.setColorFilter(colorMatrixFilter);
        canvas.drawBitmap(img, 0, 0, paint);

        return newBitmap;
    }
}
