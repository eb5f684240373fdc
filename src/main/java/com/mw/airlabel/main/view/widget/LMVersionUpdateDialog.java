/*
 * Compares an installed and an offered integer version, shows either an upgrade prompt or a "no
 * new version" message, and follows one DownloadManager job through to installation. The
 * constructor parses both versions, gets DownloadManager and registers a completion receiver,
 * which stays registered until release() is called. onCreate binds the views and sets
 * needToUpdate. A subclass enqueues the download and stores downloadJobId and localDownloadPath.
 * On a completion broadcast, checkDownloadStatus queries that job and, on success, dismisses the
 * dialog and installs the file. The progress methods switch the bar between an indeterminate loop
 * and a percentage.
 */
package com.mw.airlabel.main.view.widget;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.bluetooth.mwprintsdk.AppInfoUtil;
import com.mw.airlabel.bluetooth.mwprintsdk.LogUtil;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.io.File;

public class LMVersionUpdateDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    protected TextView updateButtonTv;
    protected TextView app_btn_cancel;
    TextView option;
    protected String mContent;
    protected String mUrl;
    /**
     * Version codes are compared as integers, so an old "9" and a new "10" count as an update,
     * unlike a string comparison.
     */
    protected int mOldVersion;
    protected int mNewVersion;

    protected boolean needToUpdate = false;

    protected LinearLayout parentPBLL;
    protected ProgressBar pb;
    protected TextView pbTv;

    protected DownloadManager downloadManager = null;
    /**
     * Stays -1 until a job is enqueued; every status query filters on this id.
     */
    protected long downloadJobId = -1;
    protected String fileName = null;
    /**
     * Absolute path of the downloaded APK; while it is null, a successful download is not
     * installed.
     */
    protected String localDownloadPath = null;

    /**
     * Uses a Handler on the thread that built the dialog, so onChange runs there and can touch
     * views.
     */
    protected ContentObserver updateObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            LogUtil.INSTANCE.i("updateObserver");
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadJobId);
            Cursor cursor = downloadManager.query(query);
            // Returns false when no row matches the job id, for example before any enqueue;
            // progress is then left unchanged.
            if (cursor.moveToFirst()) {
                int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // Example: 512 of 2048 bytes gives 0.25, which becomes 25 after scaling; the int
                // cast truncates, so 0.999 gives 99.
                float result = (float) bytes_downloaded / bytes_total;
                updateProgress((int) (result * 100));
            }
        }
    };

    protected TextView tvInstall;

    public LMVersionUpdateDialog(Context context, String url, String oldVersion, String newVersion, String content) {
        super(context, R.style.colorDialog);
        mContext = context;
        mUrl = url;
        BLogUtil.d("=====mOldVersion:" + mOldVersion + " newVersion:" + newVersion);
        // Integer.valueOf throws NumberFormatException on non-numeric text, so both version
        // strings must be plain digits.
        mOldVersion = Integer.valueOf(oldVersion);
        mNewVersion = Integer.valueOf(newVersion);
        mContent = content;

        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered on the passed context, not on the dialog, so it outlives dismissal; release()
        // must be called exactly once to unregister it, because a second unregister throws
        // IllegalArgumentException.
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void release() {
        mContext.unregisterReceiver(receiver);
    }

    /**
     * The completion broadcast is sent for any DownloadManager job; checkDownloadStatus narrows it
     * to this dialog's job by id.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();//检查下载状态
        }
    };

    private void checkDownloadStatus() {
        if (downloadManager == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        //筛选下载任务，传入任务ID，可变参数
        query.setFilterById(downloadJobId);
        Cursor c = downloadManager.query(query);
        // Sets pbTv, so this method relies on onCreate having already run.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.i("download", ">>>下载暂停");
                    pbTv.setText("下载暂停");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.i("download", ">>>正在下载");
                    pbTv.setText("正在下载");
                    break;
                // On success the bar is filled, the install text is hidden, and then the dialog is
                // dismissed and the file at localDownloadPath is handed to the installer.
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.i("download", ">>>下载完成");
                    updateProgress(100);
                    pbTv.setText("下载完成");
                    updateDownloadFinished();

                    if (localDownloadPath != null) {
                        dismiss();
                        AppInfoUtil.INSTANCE.installAPK(mContext, new File(localDownloadPath));
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.e("download", ">>>下载失败");
                    pbTv.setText("下载失败");
                    break;
                default:
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_version_option_dialog);
        setCanceledOnTouchOutside(false);
        // The back key and outside touches do not cancel; the dialog closes only through the
        // cancel button, a root tap or code.
        setCancelable(false);

        updateButtonTv = findViewById(R.id.app_btn);
        app_btn_cancel = findViewById(R.id.app_btn_cancel);
        option = findViewById(R.id.app_option);
        TextView version = findViewById(R.id.app_version);
        TextView content = findViewById(R.id.app_content);

        tvInstall = findViewById(R.id.tv_install);
        tvInstall.setVisibility(View.GONE);
        tvInstall.setOnClickListener(this);

        parentPBLL = findViewById(R.id.download_parent);
        pb = findViewById(R.id.download_progressBar);
        pbTv = findViewById(R.id.download_text);

        app_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the root area dismisses. The empty listener on ll_center makes the card
        // clickable, so taps inside it are consumed and do not reach the root.
        findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        updateButtonTv.setOnClickListener(this);

        // Example: old 12 and new 13 set needToUpdate; equal or lower versions leave it false.
        if (mNewVersion > mOldVersion) {
            needToUpdate = true;
        }
        // With no update, the version and progress views are hidden and the main button reads
        // "OK".
        if (!needToUpdate) {
            option.setText("无新版本");
            version.setVisibility(View.GONE);

            updateButtonTv.setText(R.string.btn_sure);
            parentPBLL.setVisibility(View.GONE);
        } else {
            option.setText("发现新版本");
            version.setText(mNewVersion + "");
            updateButtonTv.setText("立即升级");
            content.setText(mContent);
        }
    }

    /**
     * Calls made before onCreate are ignored, because option is still null.
     */
    public void setTitle(String s) {
        if (option != null) {
            option.setText(s + "");
        }
    }

    public boolean isNeedToUpdate() {
        // Same comparison as in onCreate, but usable before the dialog is shown.
        if (mNewVersion > mOldVersion) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * i is a percentage from 0 to 100; both buttons are hidden while progress is shown.
     */
    public void updateProgress(int i) {
        parentPBLL.setVisibility(View.VISIBLE);
        updateButtonTv.setVisibility(View.INVISIBLE);
        app_btn_cancel.setVisibility(View.INVISIBLE);
        pb.setIndeterminate(false);
        pb.setProgress(i);
        pbTv.setText(i + "%");
    }

    /**
     * Used right after enqueueing, before byte totals are known.
     */
    public void updateLoopProgress() {
        parentPBLL.setVisibility(View.VISIBLE);
        updateButtonTv.setVisibility(View.INVISIBLE);
        app_btn_cancel.setVisibility(View.INVISIBLE);
        pb.setIndeterminate(true);
        pbTv.setText("正在下载");
    }

    public void updateDownloadFinished() {
        tvInstall.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Has no effect; subclasses override it and call it first.
        v.getId();
    }
}
