/*
 * Imports a product list from a spreadsheet path delivered by a new intent into the local product
 * library database, then shows the library's product count and a success or failure banner.
 * onNewIntent turns the received path into a file system path and hands it to insertToDB, which
 * parses the file and counts entries whose getProductEn13 value is already stored. A confirmation
 * dialog follows, and its OK button either updates or adds every parsed entry before refreshing
 * the count and banner. The last parsed list is kept in tLoadProductBeans and posted on the
 * default EventBus when the screen is left by the back arrow or the back key.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.ExcelUtil;
import com.mw.airlabel.common.utils.PackageUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.dialog.ReminderUploadDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * reflushProductNum and initEvent dereference the view fields, so both rely on initView having
 * assigned them first.
 */
public class ImportProductInfoActivity extends SuperActivity implements View.OnClickListener {

    private TextView mPreviewTv;
    private TextView mDeleteTv;
    private TextView mProductNumTv;
    private RelativeLayout mLoadErrorRl;
    private ImageView mErrorIconIv;
    private TextView mErrorTitleTv;
    private TextView mErrorSubTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With isShow false the banner is hidden and the other two arguments are ignored, so an
        // old result message is cleared whenever the screen is left.
        reflushErrorView(true, false, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity and the new extras would be missed.
        setIntent(intent);
        // Only intents carrying keyFromMyFile as true trigger an import; the flag defaults to
        // false.
        boolean isFromMyFile = getIntent().getBooleanExtra("keyFromMyFile", false);
        Log.e("qob", "LMMyLibraryActivity onResume isFromMyFile " + isFromMyFile);
        if (isFromMyFile) {
            String filePath = getIntent().getStringExtra("keyFilePath");
            Log.e("qob", "LMMyLibraryActivity filePath " + filePath);
            if (filePath != null) {
                // Turn provider-style paths into file system paths
                if (filePath.contains("/external_files")) {
                    filePath = filePath.replace("/external_files", "");
                } else if (filePath.contains("/external")) {
                    // For example, "/external/Download/a.xlsx" becomes the external storage root
                    // followed by "/Download/a.xlsx".
                    filePath = Environment.getExternalStorageDirectory().getPath() + filePath.replace("/external", "");
                }
                insertToDB(filePath);
            }
        }
    }

    /**
     * Null until a file is parsed, and reset to null if a parse fails. The dialog callbacks read
     * it at click time, and it is posted on exit even when the dialog was cancelled.
     */
    List<LMProductLibBean> tLoadProductBeans;

    private void insertToDB(String filePath) {
        List<LMProductLibBean> tBeans = ExcelUtil.parseExcelFileToProductLib(filePath);
        tLoadProductBeans = tBeans;
        // The parser's null result is the only failure case handled here; it shows the red failure
        // banner and writes nothing.
        if (tBeans == null) {
            reflushErrorView(false, true, 0);
        } else {
            // Each parsed entry whose code is already in the database adds one, so repeated codes
            // within the file are each counted.
            int count = 0;
            for (LMProductLibBean bean : tBeans) {
                if (DBHelper.getInstance().queryLibProductExist(bean.getProductEn13())) {
                    count++;
                }
            }
            // Any existing match chooses updateAll, and the message is prefixed with the count,
            // for example "3" followed by the upload_1 text. With no match, addAll is used with a
            // plain confirmation message.
            if (count > 0) {
                ReminderUploadDialog uploadDialog = new ReminderUploadDialog(mActivity, R.style.colorDialog);
                uploadDialog.show();
                uploadDialog.setContent(getString(R.string.upload), getString(R.string.cancel), count + getString(R.string.upload_1));
                uploadDialog.setOnItemListerer(new ReminderUploadDialog.OnItemListerer() {
                    @Override
                    public void clickOk() {
                        DBHelper.getInstance().updateAll(tLoadProductBeans);
                        reflushProductNum();
                        // The banner reports the size of the whole parsed list, not just the
                        // matched entries; a file of 10 rows with 3 already stored still shows 10.
                        reflushErrorView(true, true, tLoadProductBeans.size());
                    }

                    // Cancelling leaves the database untouched.
                    @Override
                    public void clickCancel() {

                    }
                });
            } else {
                ReminderUploadDialog uploadDialog = new ReminderUploadDialog(mActivity, R.style.colorDialog);
                uploadDialog.show();
                uploadDialog.setContent(getString(R.string.upload), getString(R.string.cancel), getString(R.string.lm_mylib_sure_upload));
                uploadDialog.setOnItemListerer(new ReminderUploadDialog.OnItemListerer() {
                    @Override
                    public void clickOk() {
                        DBHelper.getInstance().addAll(tLoadProductBeans);
                        reflushProductNum();
                        reflushErrorView(true, true, tLoadProductBeans.size());
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_my_library;
    }

    @Override
    protected void initView() {
        mPreviewTv = (TextView) findViewById(R.id.tv_lib_preview_title);
        mDeleteTv = (TextView) findViewById(R.id.tv_lib_delete_title);
        mProductNumTv = (TextView) findViewById(R.id.tv_library_product_num);
        mLoadErrorRl = (RelativeLayout) findViewById(R.id.rl_error_tip);
        mLoadErrorRl.setVisibility(View.GONE);
        mErrorIconIv = (ImageView) findViewById(R.id.iv_error_icon);
        mErrorTitleTv = (TextView) findViewById(R.id.tv_error_title);
        mErrorSubTitleTv = (TextView) findViewById(R.id.tv_error_subtitle);
    }

    @Override
    protected void initData() {
        reflushProductNum();
    }

    private void reflushProductNum() {
        // A null result shows "0" and hides the preview and delete titles. A non-null empty list
        // also shows "0" but leaves them visible.
        List<LMProductLibBean> tBeans = DBHelper.getInstance().queryAll(LMProductLibBean.class);
        if (tBeans != null) {
            mProductNumTv.setText(tBeans.size() + "");
            mPreviewTv.setVisibility(View.VISIBLE);
            mDeleteTv.setVisibility(View.VISIBLE);
        } else {
            mProductNumTv.setText("0");
            mPreviewTv.setVisibility(View.INVISIBLE);
            mDeleteTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * isShow controls visibility, isOk picks the green success or red failure text, and loadTotal
     * is used only for success.
     */
    private void reflushErrorView(boolean isOk, boolean isShow, int loadTotal) {
        if (isShow) {
            mLoadErrorRl.setVisibility(View.VISIBLE);
            if (isOk) {
                mErrorTitleTv.setText(R.string.lm_mylib_loadok_title);
                // The count is prepended to the subtitle text, so loadTotal 5 yields "5" followed
                // by the lm_mylib_loadok_subtitle string.
                mErrorSubTitleTv.setText(loadTotal + getString(R.string.lm_mylib_loadok_subtitle));
                mErrorTitleTv.setTextColor(getResources().getColor(R.color.lm_28C445));
            } else {
                mErrorTitleTv.setText(R.string.lm_mylib_loadfail_title);
                mErrorSubTitleTv.setText(R.string.lm_mylib_loadfail_subtitle);
                mErrorTitleTv.setTextColor(getResources().getColor(R.color.lm_FF5961));
            }
        } else {
            mLoadErrorRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        findViewById(R.id.ll_mylib_wechat).setOnClickListener(this);
        findViewById(R.id.ll_mylib_qq).setOnClickListener(this);
        findViewById(R.id.tv_navbar_edit).setOnClickListener(this);
        findViewById(R.id.tv_lib_load_video).setOnClickListener(this);
        mPreviewTv.setOnClickListener(this);
        mDeleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_navbar_back:
                // The parsed list is posted only if a parse has produced one, then the screen
                // finishes.
                if (tLoadProductBeans != null) {
                    EventBus.getDefault().post(tLoadProductBeans);
                }
                finish();
                break;
            case R.id.tv_lib_preview_title:
                // Opens the preview without extras, unlike the edit button below.
                startActivity(new Intent(this, ProductPreviewActivity.class));
                break;
            case R.id.tv_lib_delete_title:
                // After confirmation, every LMProductLibBean row is deleted and the count is
                // refreshed, which resets it to "0".
                WidgetUtil.showDialog(getSelf(), new SelectDialog.OnSelectClickListener() {
                    @Override
                    public void sureClickListener() {
                        DBHelper.getInstance().delete(LMProductLibBean.class);
                        reflushProductNum();
                    }

                    @Override
                    public void cancelClickListener() {

                    }
                }, getString(R.string.lm_my_delete_mylibray));
                break;
            case R.id.ll_mylib_wechat:
                // Both chat buttons store the same origin value 2 before launching their app.
                PreferenceUtil.saveExcelLoadOrigin(this, 2);
                PackageUtil.startWeiXinApp(this);
                break;
            case R.id.ll_mylib_qq:
                PreferenceUtil.saveExcelLoadOrigin(this, 2);
                PackageUtil.startQQApp(this);
                break;
            case R.id.tv_navbar_edit:
                intent = new Intent(this, ProductPreviewActivity.class);
                // keyEnterFromSearch set to true is the only difference from the preview button's
                // launch of the same screen.
                intent.putExtra("keyEnterFromSearch", true);
                startActivity(intent);
                break;
            case R.id.tv_lib_load_video:
                intent = new Intent(this, Html5Activity.class);
                String url = "https://media.example/label/video/2022/09/28/5f4726f6b910da342e34ef6d7f6db9ef.mp4";
                // The fixed video address is handed to Html5Activity through its PARAM_URL extra.
                intent.putExtra(Html5Activity.PARAM_URL,url);
                startActivity(intent);
                 break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posting after super still works, because the list is held in the field rather than in
        // the views. This mirrors the back arrow's behaviour.
        super.onBackPressed();
        if (tLoadProductBeans != null) {
            EventBus.getDefault().post(tLoadProductBeans);
        }
    }

}
