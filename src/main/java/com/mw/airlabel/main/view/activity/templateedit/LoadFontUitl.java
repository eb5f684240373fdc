/*
 * Fetches the list of downloadable fonts from the server and downloads a chosen font file.
 * startLoad opens a Realm, requests fonts for a keyword, closes the Realm on either outcome, and
 * passes the list or a failure to the LoadZiTiLister. loadIngZiti downloads the file into the
 * app's external files directory; on success it stores a FontsBean in Realm, and on success or
 * failure it updates the FontBean's download state and calls loadFinish. Both paths share the
 * Realm field, so the download reopens it if it is already closed.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.util.Log;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.bean.FontResultBean;
import com.mw.airlabel.common.db.FontsBeanRealm;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.tools.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class LoadFontUitl {


    public interface LoadZiTiLister {
        void loadZiTi(ArrayList<FontBean> fonts);
        void loadZiTiF();
    }

    public interface LoadingZiTiLister {
        void loadFinish();
    }

    private LoadZiTiLister loadZiTiLister;

    public void startLoad(String keyWord, final LoadZiTiLister loadZiTiLister) {

        App.getSystemL();
        BLogUtil.d("=====获取字体列表：");
        mRealm = Realm.getDefaultInstance();
        this.loadZiTiLister = loadZiTiLister;

        // Both callbacks close the Realm opened just above; the error callback reports failure
        // through loadZiTiF.
        MwLabelHttpHelper.getFonts(0, 100,keyWord).subscribe(this::handleResult, e -> {
            mRealm.close();
            loadZiTiLister.loadZiTiF();
        });

    }

    /**
     * Only code 200 reaches the listener; for any other code the Realm is closed and neither
     * listener method is called.
     */
    private void handleResult(FontResultBean mwHttpResultObject) {
        mRealm.close();
        BLogUtil.e("====handleResult："+mwHttpResultObject.getCode());
        BLogUtil.e("====handleResult1："+mwHttpResultObject.getData().getFonts().size());
        switch (mwHttpResultObject.getCode()){
            case 200:
                ArrayList<FontBean> fontBeans= (ArrayList<FontBean>) mwHttpResultObject.getData().getFonts();
                for (FontBean bean:fontBeans
                     ) {
                    Log.e("liu","fontBeans:"+bean.getName());
                    
                }
                loadZiTiLister.loadZiTi(fontBeans);

        }
    }


    public void loadIngZiti(Context context, FontBean fontBean, LoadingZiTiLister loadingZiTiLister) {
        String url=fontBean.getPath();

      // A font with no URL returns without calling loadFinish.
      if(StringUtil.isNull(url)){
          return;
      }


        // The file key from the server becomes the file name, so it is checked below to make sure
        // the target stays inside the directory.
        String fileName =fontBean.getFileKey();

        File apkFilePath = FileUtils.getExternalFilePath(context, "");

        Log.e("TAG", "UpdateManager>>>[downloadFile]: " + apkFilePath);

        File apkFile = new File(apkFilePath, fileName);
        // Rejects names such as "../x" that resolve outside the directory; the font is reset to
        // state 0 and the caller is notified as it would be after a failed download.
        if (!isInsideDir(apkFilePath, apkFile)) {
            Log.e("liu", "下载失败");
            fontBean.setDownload(0);
            if (loadingZiTiLister != null)
                loadingZiTiLister.loadFinish();
            return;
        }
        Log.e("liu", "url=" + apkFile.toString());
        HttpRequest.download(url, apkFile, new FileDownloadCallback() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("liu", "开始下载");
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
                Log.e("liu", "开始下载 progress=" + progress);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                Log.e("liu", "下载失败");
                // State 0 is the not-downloaded state that EditFontAdapter shows with the
                // clickable download icon, so the user can retry.
                fontBean.setDownload(0);
                if (loadingZiTiLister != null)
                    loadingZiTiLister.loadFinish();
            }

            @Override
            public void onDone() {
                super.onDone();
                Log.e("liu", "下载成功");
                FontsBean fontsBean = new FontsBean();
                fontsBean.setName(fontBean.getName());
                
                BLogUtil.d("====下载成功："+CommBusiness.getFontPath(context)+"/"+fontBean.getFileKey());
                // The saved path is built from CommBusiness.getFontPath and the file key, not from
                // the download directory used above, so both must name the same place for the
                // stored path to find the file.
                fontsBean.setPath(CommBusiness.getFontPath(context)+"/"+fontBean.getFileKey());
                fontsBean.setLanguage(App.getSystemL());
                
                // The Realm from startLoad is normally closed by now, so a fresh default instance
                // is opened for the insert and closed at the end of this callback.
                if (mRealm.isClosed()) mRealm = Realm.getDefaultInstance();
                FontsBeanRealm.insertFileBean(mRealm, fontsBean);

                fontBean.setLocationPath(fontsBean.getPath());
                // State 1 marks the font as downloaded; EditFontAdapter hides the icon for any
                // state other than 0 and 2.
                fontBean.setDownload(1);
                if (loadingZiTiLister != null)
                    loadingZiTiLister.loadFinish();
                mRealm.close();
            }
        });

    }



    private Realm mRealm;

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and adds a trailing
     * separator to the base so that "/a/fonts2/x" does not match base "/a/fonts". A null dir is
     * treated as the working directory, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
