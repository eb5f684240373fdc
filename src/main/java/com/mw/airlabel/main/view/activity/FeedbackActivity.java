/*
 * Collects a feedback text, an optional contact, a device-or-app type and up to four pictures,
 * then submits them to the server. Picked pictures are appended to three parallel lists: the
 * adapter's path list, which keeps an empty placeholder at index 0 as the "add" tile, the
 * LocalMedia list used for preview, and the File list used for upload. Sending first uploads the
 * files, joins the returned file keys and URLs into comma-separated strings and then posts the
 * suggestion. With no pictures it posts directly with null keys and paths. The progress dialog is
 * shown before each network call and dismissed from that call's callbacks.
 */
package com.mw.airlabel.main.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.okhttpfinal.HttpCycleContext;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.SuggestionBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.PhotoAdapter;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.selnebex.template.util.TLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈
 */
public class FeedbackActivity extends SuperActivity implements View.OnClickListener, TextWatcher, PhotoAdapter.OnItemClickListener, HttpCycleContext {
    /**
     * Serves as the placeholder entry at index 0 of mPhotoUrls, as the starting value when joining
     * upload results and as the HTTP task key.
     */
    private static final String EMPTY = "";
    /**
     * Selectors for getListString: PARAM_TYPE_FILEKEYS joins file keys, and any other value, such
     * as PARAM_TYPE_PICTUREPATHS, joins URLs.
     */
    private static final int PARAM_TYPE_FILEKEYS = 1;
    private static final int PARAM_TYPE_PICTUREPATHS = 2;
    /**
     * 返回
     */
    private LinearLayout mBackLl;
    /**
     * 问题描述
     */
    private EditText mQuestionEt;
    /**
     * 图标数量提示
     */
    private TextView mIconSizeTv;
    /**
     * 图标集合
     */
    private RecyclerView mIconsRv;
    /**
     * 发送按钮
     */
    private TextView mSendTv;
    private App mAPP;
    private PhotoAdapter mAdapter;
    /**
     * Runs one ahead of mSelectList and mFiles because of the placeholder, so the photo at list
     * index i shows at adapter position i + 1.
     */
    private List<String> mPhotoUrls;
    private List<LocalMedia> mSelectList;
    private Button mTypeDevBt;
    private Button mTypeAppBt;
    /**
     * Files sent by uploadPhoto, kept in the same order as mSelectList so that a delete can remove
     * the same index from both.
     */
    private List<File> mFiles;
    private EditText mQuestionContactEt;

    /**
     * Shows the live character count of the description. It is updated by the anonymous watcher in
     * initEvent.
     */
    TextView tv_num;
    int num = 0;

    @Override
    protected void initView() {

        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mAPP = (App) getApplication();
        mBackLl = findViewById(R.id.login_back_ll);
        mQuestionEt = findViewById(R.id.feedback_question_et);
        mIconSizeTv = findViewById(R.id.feedback_icon_size_tv);
        mIconsRv = findViewById(R.id.feedback_icons_rv);
        mSendTv = findViewById(R.id.account_logout_btn);
        mQuestionContactEt = findViewById(R.id.et_input_contact);
        mTypeDevBt = findViewById(R.id.bt_feedback_type_dev);
        mTypeAppBt = findViewById(R.id.bt_feedback_type_app);
        tv_num = findViewById(R.id.tv_text_size);
        // Device is the default type. The two buttons are kept so that exactly one is selected,
        // and feedback() reads only mTypeAppBt to choose between "App" and "Dev".
        mTypeDevBt.setSelected(true);
        mTypeAppBt.setSelected(false);
    }

    @Override
    protected void initData() {
        // Three picture tiles per row.
        mIconsRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPhotoUrls = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mFiles = new ArrayList<>();
        // Placeholder tile: onItemClick treats position 0 as "add picture", and onItemDelete
        // subtracts one from the position for the other two lists.
        mPhotoUrls.add(EMPTY);
        mAdapter = new PhotoAdapter(this, mPhotoUrls, R.layout.adapter_photo);
        mIconsRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        // The same field gets two watchers. The activity's own callbacks change no state, and the
        // anonymous watcher below drives the counter.
        mQuestionEt.addTextChangedListener(this);
        mSendTv.setOnClickListener(this);
        mTypeDevBt.setOnClickListener(this);
        mTypeAppBt.setOnClickListener(this);

        mQuestionEt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//监听前的文本
            private int selectionStart;//光标开始位置
            private int selectionEnd;//光标结束位置

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Writes the current length to the counter, so typing "abc" shows 3.
            @Override
            public void afterTextChanged(Editable s) {
                /** 得到输入框中的所有数据 */
                int number = s.length();
                /** 设置当前字数数值 */
                tv_num.setText(number + "");

                selectionStart = mQuestionEt.getSelectionStart();
                selectionEnd = mQuestionEt.getSelectionEnd();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The send button starts with the upload. uploadPhoto itself goes straight to feedback
            // when no pictures are attached.
            case R.id.account_logout_btn:
                // 先上传图片，然后再提交
                uploadPhoto();
                break;
            case R.id.login_back_ll:
                finish();
                break;
            case R.id.bt_feedback_type_dev://类型设备
                mTypeDevBt.setSelected(true);
                mTypeAppBt.setSelected(false);
                break;
            case R.id.bt_feedback_type_app://类型软件
                mTypeDevBt.setSelected(false);
                mTypeAppBt.setSelected(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int size = mQuestionEt.getText().length();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 opens the permission check and then the picker. Any other position previews
        // mSelectList at position - 1, so tapping the third tile (position 2) previews the second
        // picked item.
        if (position == 0) {
            methodRequiresFilePermission();
        } else {
            PictureSelector.create(getSelf()).externalPicturePreview(position - 1, mSelectList, 0);
        }
    }

    @Override
    public void onItemDelete(int pos) {
        // pos is an adapter position: mPhotoUrls is removed at pos and the other two lists at pos
        // - 1, which keeps all three aligned. Deleting position 1 removes the first real picture
        // from each list.
        mPhotoUrls.remove(pos);
        mSelectList.remove(pos - 1);
        mIconSizeTv.setText(mSelectList.size() + "/4");
        mFiles.remove(pos - 1);
        mAdapter.notifyDataSetChanged();
    }

    private void showPicGallery() {
        // The limit is four pictures in total, and the picker is capped at the slots left; with
        // three already picked, maxSelectNum becomes 1.
        int availableNum = 4 - mSelectList.size();
        if (availableNum <= 0) {
            WidgetUtil.showToast(R.string.feedback_icon_exceed_the_upper_limit, getSelf());
            return;
        }
        // The picked media come back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                //每行显示个数
                .imageSpanCount(3)
                //最大图片选择数量
                .maxSelectNum(availableNum)
                //多选 or 单选
                .selectionMode(PictureConfig.MULTIPLE)
                //是否可预览图片
                .previewImage(true)
                //是否可预览视频
                .previewVideo(false)
                //是否可播放音频
                .enablePreviewAudio(false)
                //拍照
                .isCamera(true)
                //图片列表点击缩放效果
                .isZoomAnim(true)
                //是否压缩
                .compress(true)
                //同步true或异步false
                .synOrAsy(true)
                //glide加载图片大小
                .glideOverride(160, 160)
                //图片压缩后大小KB
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call the method annotated with
        // @AfterPermissionGranted(1) once request code 1 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 申请权限
     */
    @AfterPermissionGranted(1)
    private void methodRequiresFilePermission() {
        // EasyPermissions also re-runs this method after request code 1 is granted, so a grant
        // from the dialog opens the gallery without another tap.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPicGallery();
        } else {
            showFilePermissionApplyDialog();
        }
    }

    /**
     * Explains why storage access is needed before the system prompt appears. Cancel only closes
     * the dialog, while OK closes it and asks for READ_EXTERNAL_STORAGE.
     */
    public void showFilePermissionApplyDialog() {
        final ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.show();
        reminderDialog.setCancel(getString(R.string.permission_btn_cancel));
        reminderDialog.setOk(getString(R.string.permission_btn_apply));
        reminderDialog.setContent(getString(R.string.choose_file_permission));
        reminderDialog.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                reminderDialog.dismiss();
            }

            @Override
            public void clickOk() {
                reminderDialog.dismiss();
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // Request code 1 must match @AfterPermissionGranted(1) for the gallery to open
                // automatically after the grant.
                EasyPermissions.requestPermissions(FeedbackActivity.this, getString(R.string.choose_file_permission), 1, perms);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. A null or empty selection returns before any
        // list or the counter changes.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected == null || selected.isEmpty()) {
                return;
            }
            mSelectList.addAll(selected);
            // The counter shows picked/limit, for example "2/4" after two pictures.
            mIconSizeTv.setText(mSelectList.size() + "/4");
            for (LocalMedia localMedia : selected) {
                String path;
                // A cropped item uses its cut path, so the cropped file is the one previewed and
                // uploaded.
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
                // Each path is added to both the tile list, after the placeholder, and the upload
                // list, keeping their order matched with mSelectList.
                mPhotoUrls.add(path);
                File file = new File(path);
                mFiles.add(file);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhoto() {
        // An empty description stops here with a toast, before any upload starts;
        // StringUtil.isNull decides what counts as empty.
        if (StringUtil.isNull(mQuestionEt.getText().toString())) {
            WidgetUtil.showToast(R.string.feedback_is_null, getSelf());
            return;
        }
        // With no pictures there is nothing to upload, so the suggestion is posted with null file
        // keys and picture paths.
        if (mFiles.isEmpty()) {
            feedback(null, null);
            return;
        }
        showMPdDialog();
        // The system language from App.getSystemL is sent with the files. Success and error both
        // go to handleUploadFileResult, which dismisses the dialog; an error passes null.
        MwLabelHttpHelper.uploadFiles(App.getSystemL(), mFiles)
                .subscribe(filesUploadResult -> {
                    Log.e("qob", "uploadFiles " + filesUploadResult);
                    handleUploadFileResult(filesUploadResult);
                }, throwable -> {
                    TLog.e("SuperActivity", "" + throwable.getMessage());
                    handleUploadFileResult(null);
                });
    }

    /**
     * A missing result, data or response list ends here once the dialog is closed, so the
     * suggestion is posted only when at least one upload response came back.
     */
    private void handleUploadFileResult(final FilesUploadResult filesUploadResult) {
        dismissMPdDialog();
        if (filesUploadResult == null) {
            return;
        }
        FilesUploadResult.DataBean data = filesUploadResult.getData();
        if (data == null) {
            return;
        }
        List<FilesUploadResult.DataBean.FileUploadResponseListBean> uploadResponseList = data.getFileUploadResponseList();
        if (uploadResponseList == null || uploadResponseList.isEmpty()) {
            return;
        }
        // Both strings are built from the same list in the same order, so the i-th key pairs with
        // the i-th URL.
        feedback(getListString(uploadResponseList, PARAM_TYPE_FILEKEYS), getListString(uploadResponseList, PARAM_TYPE_PICTUREPATHS));
    }

    /**
     * @param paramType          参数类型
     */
    private String getListString(List<FilesUploadResult.DataBean.FileUploadResponseListBean> uploadResponseList, int paramType) {
        // Appends each non-null entry followed by a comma, then drops the last character. Keys "a"
        // and "b" give "a,b," and then "a,b".
        String s = EMPTY;
        for (FilesUploadResult.DataBean.FileUploadResponseListBean fileUploadResponseListBean : uploadResponseList) {
            if (fileUploadResponseListBean == null) {
                continue;
            }
            String fileKey = fileUploadResponseListBean.getFileKey();
            String url = fileUploadResponseListBean.getUrl();
            if (paramType == PARAM_TYPE_FILEKEYS) {
                s += fileKey;
            } else {
                s += url;
            }
            s += ",";
        }

        s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * 反馈
     */
    private void feedback(String fileKeys, String picturePaths) {
        long userId = CacheDataHelper.getInstance().getUserId();
        String contact = mQuestionContactEt.getText().toString();
        String userNameForLabel = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        // The contact field wins when it is non-empty; otherwise the saved user name is used.
        // Either value is sent as the telephone field.
        String userName = contact == null || contact.length() < 1 ? userNameForLabel : contact;
        SuggestionBean suggestionBean = new SuggestionBean();
        suggestionBean.setTelephone(userName);
        suggestionBean.setContent(mQuestionEt.getText().toString());
        suggestionBean.setFileKeys(fileKeys);
        suggestionBean.setPicturePaths(picturePaths);
        suggestionBean.setUserId(userId);
        // The selected button decides the type. Device is selected by default in initView.
        if (mTypeAppBt.isSelected()) {
            suggestionBean.setType("App");
        } else {
            suggestionBean.setType("Dev");
        }

        // Success shows the server's message and closes the screen. Error dismisses the dialog and
        // shows a failure toast, and completion also dismisses it.
        showMPdDialog();
        MwLabelHttpHelper.feedback(suggestionBean)
                .subscribe(baseBean -> {
                    WidgetUtil.showToast(baseBean.getMsg(), getSelf());
                    finish();
                }, throwable -> {
                    dismissMPdDialog();
                    WidgetUtil.showToast("提交失败", getSelf());
                }, this::dismissMPdDialog);
    }

    /**
     * Returns the empty key for HttpCycleContext.
     */
    @Override
    public String getHttpTaskKey() {
        return EMPTY;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_feedback;
    }
}
