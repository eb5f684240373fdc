/*
 * Downloads the APK for an available update through the system DownloadManager, reusing the base
 * dialog's layout, version check and progress views. The constructor passes the bean's path,
 * version code and description to the base class and applies the cancelable flag. When the upgrade
 * button is tapped and an update is needed, onClick enqueues a download and records the job id and
 * local path; the base class's completion receiver later uses these to install the file.
 */
package com.mw.airlabel.main.view.widget;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.AppVersionBean;

import java.io.File;

public class LMUpdateDialog extends LMVersionUpdateDialog implements View.OnClickListener {

    private AppVersionBean mVersionBean;
    /**
     * When true, the dialog is hidden after the download is queued so the download goes on in the
     * background; when false, the dialog stays up and shows progress.
     */
    private boolean isCancelable = false;

    public LMUpdateDialog(Context context, AppVersionBean versionBean, String oldVersion, boolean isCancelable) {
        super(context, versionBean.getPath(), oldVersion, versionBean.getVersioncode(), versionBean.getDescription());
        mVersionBean = versionBean;
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);
    }

    @Override
    public void onClick(View v) {
        // Lets the base handler run first; this class only reacts to the upgrade button.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.app_btn) {
            // needToUpdate is set in the base onCreate; when there is no newer version, a tap on
            // this button does nothing here.
            if (needToUpdate) {
                if (mUrl != null && !mUrl.isEmpty()) {
                    // Shows an indeterminate bar until byte counts are available.
                    updateLoopProgress();
                    String url = mUrl;
                    Uri resourceUri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(resourceUri);
                    request.setTitle("版本更新")
                            .setDescription("新版安装包正在下载中...")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                            .setAllowedOverMetered(true)
                            .setAllowedOverRoaming(true)
                            .setMimeType("application/vnd.android.package-archive");
                    //使用时间戳不容易重复
                    fileName = System.currentTimeMillis() + ".apk";
                    // localDownloadPath below uses the same public Downloads directory and
                    // fileName, so it points at the file DownloadManager writes;
                    // checkDownloadStatus passes that path to the installer.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    localDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
                    if (downloadManager != null) {
                        // enqueue returns the id that the base class filters its queries by;
                        // without a DownloadManager, downloadJobId stays -1.
                        downloadJobId = downloadManager.enqueue(request);
                    }
                } else {
                    Toast.makeText(mContext, "下载地址为空!", Toast.LENGTH_SHORT).show();
                }

                if (isCancelable) {
                    Toast.makeText(mContext, "后台下载中", Toast.LENGTH_SHORT).show();
                    // hide() only makes the window invisible without dismissing the dialog, so its
                    // progress views and text stay available for the completion handler.
                    hide();
                }
            }
        }
    }
}
