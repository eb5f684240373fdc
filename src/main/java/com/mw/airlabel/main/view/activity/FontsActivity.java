/*
 * Lists downloadable fonts from the server and downloads a font when its row is tapped, recording
 * local font files in Realm. On load it fetches the font list for the system language. For each
 * font whose file is already in the font directory, it makes sure a Realm record with that path
 * exists and marks the row downloaded. A tap downloads the file, named by its file key, into the
 * font directory, updates the row's progress and inserts a Realm record when done. The activity's
 * Realm is opened before super.onCreate and closed in onDestroy, and a download that finishes
 * after that uses a short-lived instance.
 */
package com.mw.airlabel.main.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.bean.FontResultBean;
import com.mw.airlabel.common.db.FontsBeanRealm;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.FontsAdapter;
import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.util.TLog;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 字体
 */
public class FontsActivity extends SuperActivity implements View.OnClickListener, FontsAdapter.OnItemClickListener {
    /**
     * 返回
     */
    private LinearLayout mBackLl;

    /**
     * 字体集合
     */
    private RecyclerView mFontsRv;
    private FontsAdapter mAdapter;
    /**
     * Starts as the empty list handed to the adapter. handleResult then points this field at the
     * server's list, and the adapter's contents are replaced through clear and addAll.
     */
    private List<FontBean> fontBeans = new CopyOnWriteArrayList<>();
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mRealm = Realm.getDefaultInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy. Download callbacks that arrive later check isClosed before
        // using this instance.
        mRealm.close();
    }

    @Override
    protected void initView() {
        mBackLl = findViewById(R.id.login_back_ll);
        mFontsRv = findViewById(R.id.font_datas_rv);
    }

    @Override
    protected void initData() {
        mFontsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FontsAdapter(this, fontBeans, R.layout.adapter_font);
        mFontsRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        showMPdDialog();

        String systemL = App.getSystemL();
        // Success goes to handleResult. An error dismisses the dialog and shows the throwable's
        // message, and completion dismisses the dialog.
        MwLabelHttpHelper.getFonts(1,100, systemL)
                .subscribe(fontResultBean -> {
                    handleResult(fontResultBean);
                }, throwable -> {
                    dismissMPdDialog();
                    WidgetUtil.showToast(throwable.getMessage(), getSelf());
                }, () -> {
                    dismissMPdDialog();
                });
    }


    /**
     * 结果处理
     */
    private void handleResult(FontResultBean data){
        // Any code other than 200 shows a failure toast and leaves the current rows untouched.
        if (data.getCode() != 200) {
            WidgetUtil.showToast(R.string.fail_text, FontsActivity.this);
            return;
        }
        // This log line reads the font list after the code is checked.
        BLogUtil.d("=========handleResult:"+data.getData().getFonts().size());
        // Clearing the adapter before the loop and adding the list after it means rows are shown
        // only once every font's downloaded flag has been set.
        mAdapter.clear();
        fontBeans = data.getData().getFonts();

        for (FontBean bf: fontBeans){
            TLog.e("SuperActivity", "fontBeans:" + fontBeans);
            // The Realm path is the font directory string joined directly with the file key, the
            // same form onDone stores, so the lookup can find records from earlier downloads.
            boolean fontExist = new File(CommBusiness.getFontPath(mActivity), bf.getFileKey()).exists();
            if (fontExist) {
                List<FontsBean> fontsBeans = FontsBeanRealm.queryAllFontsBeanByPath(mRealm, CommBusiness.getFontPath(mActivity)+  bf.getFileKey());
                // A record is inserted only when none exists for that path, so reopening the
                // screen does not add duplicates for fonts already on disk.
                if (fontsBeans == null || fontsBeans.size()<=0){
                    FontsBean fontsBean = new FontsBean();
                    fontsBean.setName(bf.getName());
                    fontsBean.setPath(CommBusiness.getFontPath(mActivity)+  bf.getFileKey());
                    fontsBean.setLanguage(App.getSystemL());
                    FontsBeanRealm.insertFileBean(mRealm, fontsBean);
                }
                // Flag 1 marks the row as downloaded for the adapter.
                bf.setDownload(1);
            }
        }

        mAdapter.addAll(fontBeans); //刷新UI
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back_ll:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(final FontBean fontBean, final int position) {
        // Fonts with no download path ignore the tap.
        String path = fontBean.getPath();
        if (StringUtil.isNull(path)) {
            return;
        }

        String fileKey = fontBean.getFileKey();
        HttpRequest.download(path, new File(CommBusiness.getFontPath(mActivity), fileKey), new FileDownloadCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
                // Repeated progress values are skipped, so the row is refreshed only when the
                // percentage changes.
                if(fontBean.getProgress() == progress){
                    return;
                }
                fontBean.setProgress(progress);
                // The row is flagged with 1 while the download is still running, the same flag
                // handleResult sets for files already on disk.
                fontBean.setDownload(1);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // A failure only shows a toast. The row keeps whatever progress it last reached.
                WidgetUtil.showToast(R.string.fail_text, getSelf());
            }
            @Override
            public void onDone() {
                super.onDone();
                BLogUtil.d("====下载成功："+CommBusiness.getFontPath(mActivity)+ fontBean.getFileKey());
                FontsBean fontsBean = new FontsBean();
                fontsBean.setName(fontBean.getName());
                fontsBean.setPath(CommBusiness.getFontPath(mActivity)+  fontBean.getFileKey());
                fontsBean.setLanguage(App.getSystemL());
                // If the activity was destroyed while downloading, a temporary default Realm is
                // opened for the insert and closed in finally.
                if (mRealm.isClosed()) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        FontsBeanRealm.insertFileBean(realm, fontsBean);
                    } finally {
                        realm.close();
                    }
                } else {
                    FontsBeanRealm.insertFileBean(mRealm, fontsBean);
                }
                WidgetUtil.showToast(R.string.success_text, getSelf());
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.activity_fonts;
    }

}
