/*
 * Settings screen that routes taps to account, language, about and cache-clearing actions.
 * initView registers with EventBus and shows the size of the external cache directory, and
 * initData shows the app version. For the account rows, a non-null token in CacheDataHelper opens
 * AccountSafetyActivity, and no token opens LoginActivity. Clearing the cache asks for
 * confirmation through SaveReminderDialog, then cleans and measures the directory again. A posted
 * "UPDATE_LANGUAGE" string makes the activity recreate itself, which is why registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.base.language.LanguageActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DataCleanManager;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.adapter.SettingsAdapter;
import com.mw.airlabel.main.view.bean.SettingBean;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.mw.airlabel.main.view.tools.FileCacheUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */

public class SettingActivity extends SuperActivity implements View.OnClickListener, SettingsAdapter.OnItemClickListener {
    private ImageView mBackIv;
    private RelativeLayout deleteUserRl;
    private RelativeLayout logoutUserRl;
    private TextView mAPPVersionTv;
    private RelativeLayout rlSettingItemAbout;
    private RelativeLayout rl_setting_clear_cache;
    /**
     * External cache directory. initCacheSize measures it and shows its size.
     */
    private File outCachePath;
    /**
     * External files directory for DIRECTORY_PODCASTS. Its size is measured and logged but not
     * displayed.
     */
    private File outFilePath;
    private TextView tvCache;
    private String sdPath;

    @Override
    public int layoutId() {
        return R.layout.activity_setting_center;
    }

    @Override
    protected void initView() {
        // Registers so updateLanguge can receive events. onDestroy unregisters, which limits
        // delivery to this activity's lifetime.
        EventBus.getDefault().register(this);
        mBackIv = findViewById(R.id.iv_navbar_back);
        deleteUserRl = findViewById(R.id.rl_setting_item_deleteuser);
        logoutUserRl = findViewById(R.id.rl_setting_item_logout);
        mAPPVersionTv = findViewById(R.id.tv_item_value_version);
        rlSettingItemAbout = findViewById(R.id.rl_setting_item_about);
        rl_setting_clear_cache = findViewById(R.id.rl_setting_clear_cache);
        tvCache = findViewById(R.id.tv_cache);
        // Runs after tvCache is found, because initCacheSize writes the size into it.
        initCacheSize();
    }

    @Override
    protected void initData() {

        // Adds a "V" prefix; for example, versionName "1.2.0" shows as "V1.2.0". If the version
        // lookup fails, only "V" appears.
        mAPPVersionTv.setText("V" + getLocalVersionName(this));
    }

    @Override
    protected void reloadText() {
        super.reloadText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvent() {
        mBackIv.setOnClickListener(this);

        findViewById(R.id.rl_setting_item_language).setOnClickListener(this);
        findViewById(R.id.rl_setting_item_version).setOnClickListener(this);
        findViewById(R.id.rl_setting_item_logout).setOnClickListener(this);
        deleteUserRl.setOnClickListener(this);
        rl_setting_clear_cache.setOnClickListener(this);
        rlSettingItemAbout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.rl_setting_item_deleteuser://注销账号: logged in, AccountSafetyActivity (its delete form); logged out, LoginActivity
                // A non-null token counts as logged in.
                if (CacheDataHelper.getInstance().getToken() != null) {
                    startActivity(new Intent(this, AccountSafetyActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_item_language:
                startActivity(LanguageActivity.class);
                break;
            case R.id.rl_setting_item_logout://退出登录: logged in, AccountSafetyActivity (its logout); logged out, LoginActivity
                if (CacheDataHelper.getInstance().getToken() != null) {
                    startActivity(new Intent(this, AccountSafetyActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_clear_cache:
                showClear();
                break;
            case R.id.rl_setting_item_about:
                startActivity(AboutActivity.class);
                break;
        }
    }

    /**
     * Handles adapter rows by position. Position 4 does nothing, and position 3 clears the cache
     * after confirmation. Any other row starts the intent carried by its bean, and a failure to
     * start it is printed rather than thrown.
     */
    @Override
    public void onItemClick(SettingBean bean, int position) {
        switch (position) {
            case 4://版本更新
                break;
            case 3://清除缓存
                WidgetUtil.showDialog(this, new SelectDialog.OnSelectClickListener() {
                    @Override
                    public void sureClickListener() {
                        // Runs only when the user confirms the dialog.
                        DataCleanManager.clearAllCache(getSelf());
                    }

                    @Override
                    public void cancelClickListener() {
                    }
                }, getString(R.string.setting_clear_cache));
                break;
            default:
                try {
                    startActivity(bean.getIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Wraps the file in a content URI through FileProvider with the "com.mw.airlabel.fileprovider"
     * authority, which must match a provider declared in the manifest. It grants the receiver read
     * access and opens the file with the package-archive MIME type.
     */
    protected void installApk(File file) {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, "com.mw.airlabel.fileprovider", file);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
    }

    /**
     * Returns the app's versionName, or "" when the package lookup throws NameNotFoundException.
     */
    private String getLocalVersionName(Context context) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    private void initCacheSize() {        //初始化缓存目录大小信息
        outCachePath = getExternalCacheDir();

        outFilePath = getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
        try {
            // Despite its name, FilePath holds the size of outCachePath, and that is the value
            // shown. CachePath holds the size of outFilePath.
            String FilePath = FileCacheUtils.getCacheSize(outCachePath);
            String CachePath = FileCacheUtils.getCacheSize(outFilePath);

            LogUtil.d("SuperActivity", "===缓存大小" + FilePath + " .." + CachePath);
            tvCache.setText(FilePath);

        } catch (Exception e) {
            // If measuring fails, tvCache keeps whatever text it had before.
            e.printStackTrace();
        }
    }

    private void showClear() {

        SaveReminderDialog mSaveLabelDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
        mSaveLabelDialog.show();
        mSaveLabelDialog.setContent(getString(R.string.setting_clear_cache));
        mSaveLabelDialog.setCancelOrOk(getString(R.string.no), getString(R.string.yes2));
        mSaveLabelDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
            @Override
            public void clickOk() {

                // Cleans the external cache and then measures it again, so tvCache shows the new
                // size.
                FileCacheUtils.cleanExternalCache(mActivity);
                initCacheSize();
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * Runs on the main thread, so recreate is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLanguge(String event) {
        // Only the exact string "UPDATE_LANGUAGE" triggers a rebuild with the new language; other
        // strings posted to the bus are ignored.
        if ("UPDATE_LANGUAGE".equals(event)) {
            LogUtil.d("SuperActivity", "更新语言:" + event);
            recreate();
        }
    }

}
