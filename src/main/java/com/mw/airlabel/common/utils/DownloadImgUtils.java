/*
 * Fetches images over HTTP in three ways: streaming a URL into a given file, decoding a URL
 * straight into a Bitmap scaled for an ImageView, and a cached download that reuses a file already
 * on disk. The first two open an HttpURLConnection themselves and send the stored token and a
 * client header with each request. The third hands the transfer to okhttpfinal's HttpRequest and
 * reports through FileDownByNetCallback. Download failures come back as false, null or the failed
 * callback rather than as exceptions.
 */
package com.mw.airlabel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片的工具类
 */
public class DownloadImgUtils {
    /**
     * 通过图片的下载地址  把图片保存在本地
     * @param imgUrl 图片的服务器地址
     * @param localFile 要指定的本地的文件的绝对路径
     * @return 返回本地文件是否下载成功
     */
    public static boolean downloadImgByUrl(String imgUrl,File localFile){
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            //打开一个连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.addRequestProperty("Token", FileUtil.readToken(UIUtils.getContext()));
            conn.addRequestProperty("Bgmsclient", "android");
            is = conn.getInputStream();
            fos = new FileOutputStream(localFile);
            // Copies in 512-byte chunks, writing only len bytes each time because the last read
            // may fill just part of the buffer.
            byte[] buffer =new byte[512];
            int len = -1;
            while ((len=is.read(buffer))!=-1){
                fos.write(buffer,0,len);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static Bitmap downloadImgByUrl(String imgUrl,ImageView imageView){
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            //打开一个连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.addRequestProperty("Token", FileUtil.readToken(UIUtils.getContext()));
            conn.addRequestProperty("Bgmsclient", "android");
            is = conn.getInputStream();
            // 解析成bitmap
            is = new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只测量大小
            //在对流做操作的时候  最好做下标记
            is.mark(1024*1024);
            BitmapFactory.decodeStream(is, null, options);//调用之后options就被填充了

            // The view's size is the target, so the full decode below can be subsampled instead of
            // loading the image at full resolution.
            ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);

            //根据大小计算sample
            options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageViewSize.width, imageViewSize.height);
            options.inJustDecodeBounds = false;
            // reset rewinds to the mark so the same bytes are decoded again for pixels; if the
            // bounds pass read past the 1 MB mark limit, reset throws and the method returns null.
            is.reset();
            Bitmap btp = BitmapFactory.decodeStream(is, null, options);

            // 断开连接
            conn.disconnect();
            return btp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 根据网络地址下载图片,本地已存在时直接回调本地路径
     */
    public static String downloadImageByNet(final Context context, final String parentsName, String networkPath, final FileDownByNetCallback callback){

        // Takes the text after the last '/', e.g. "img/logo/b.png" gives "b.png"; with no '/' the
        // index is -1, so the whole string is used.
        final String fileName = networkPath.substring(networkPath.lastIndexOf("/")+1);
        BLogUtil.d("===networkPath:"+ networkPath);
        BLogUtil.d("===parentsName:"+ parentsName +" fileName:"+fileName);
        final String path = com.mw.airlabel.bluetooth.mwprintsdk.FileUtil.INSTANCE.getFilePath(context,parentsName,fileName);
        //判断文件是否存在
        final boolean isExist = com.mw.airlabel.bluetooth.mwprintsdk.FileUtil.INSTANCE.isFileExist(context,parentsName,fileName);
        BLogUtil.d("===isExist="+ isExist +" path:"+path);
        // A cached file triggers success synchronously, before this method returns.
        if(isExist){
            //存在直接显示
            callback.success(path);

        }else {

            // Being offline with no cached copy is the only case that returns null, after showing
            // a toast; the callback is not called.
            if (!NetworkUtils.isConnected()) {
                WidgetUtil.showToast(context.getString(R.string.network_is_unconnect),context);
                return null;
            }
            //不存在从网络下载图片
            HttpRequest.download(networkPath, com.mw.airlabel.bluetooth.mwprintsdk.FileUtil.INSTANCE.createEmptyFile(context,parentsName,fileName), new FileDownloadCallback() {
                @Override
                public void onFailure() {
                    // Removes the file created for the transfer so a failed download is not kept
                    // as if it were complete.
                    new File(path).delete();
                    callback.failed();
                    super.onFailure();
                }

                @Override
                public void onDone() {
                        callback.success(path);
                    super.onDone();
                }
            });
        }
        // The path is returned at once, even while the download is still running, so callers must
        // wait for the callback before reading the file.
        return path;


    }

}
