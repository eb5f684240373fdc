package com.mw.airlabel.main.view.activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.common.baidu.ocr.ui.camera.CameraActivity;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.OneBarcodeItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.TextItemView;
import com.selnebex.template.TwoBarcodeItemView;
import com.selnebex.template.core.ITime;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener,
        OnLockedListener, OnMultiViewChangedListener {

    LinearLayout add_video_ll;
    ImageView imageView11;
    LinearLayout show_video_ll;
    private LinearLayout mSub;
    private TempletView templetView;
    private ItemView mCurrentView;
    private TextView size_tv;
    private TextView tvPageIndex;
    private Templet mTemplet;
    private boolean hasGotToken = false;
    private String currExcelPath = "";
    private String currExcelFileName = "";
    private boolean rKeyIsShow = false; //为true时不弹出系统软键盘
    int cameraType = 1;

    /**
     * 获取全部文字内容，换行替换为"--"
     */
    public String getLineContent(EditText editText) {
        Layout layout = editText.getLayout();
        String text = editText.getText().toString();
        String ans = "";
        int start = 0;
        // Line boundaries come from the laid-out text, so this needs getLayout() to be non-null,
        // which holds only after the EditText has been measured.
        for (int i = 0; i < editText.getLineCount(); i++) {
            // 获得每一行的文字内容
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            start = end;
            if ("".equals(line) || line == null || "\n".equals(line)) {
                line = "null";
            }
            if (i == editText.getLineCount() - 1) { // 代表是最后一行
                ans += line;
            } else ans += line + "--";
        }
        // Only this replacement is returned; the per-line loop above builds ans but its value is
        // discarded. A text of "a\nb" yields "a--b".
        String replace = text.replace("\n", "--");
        return replace;
    }

    private void forwardToLogoActivity() {
        startActivityForResult(new Intent(this, LogoListActivity.class), 70);
    }

    /**
     * 软键盘隐藏
     */
    public void hideInput(EditText et) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * 软键盘隐藏
     */
    public void hideInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mSub.getWindowToken(), 0);
    }

    /**
     * 调出软件键盘
     */
    public void showInputMethod(EditText tvContent) {
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        tvContent.setSelection(tvContent.getText().length());
        // When rKeyIsShow is true, focus and the cursor still move to the end, but the system
        // keyboard is not shown.
        if (!rKeyIsShow) {
            //显示软键盘
            InputMethodManager imm =
                    (InputMethodManager) tvContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tvContent, 0);
        }
    }

    public void showPicPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_edit_picture_pop, null);//加载弹窗布局
        View rootView = findViewById(R.id.container);//获取到父布局
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView gallery = (TextView) popView.findViewById(R.id.pic_photo);//获取到ID
        TextView pic_cancel = (TextView) popView.findViewById(R.id.pic_cancel);//获取到ID
        gallery.setOnClickListener(new View.OnClickListener() {//点击事件监听
            @Override
            public void onClick(View v) {
                showPicGallery();
                popupWindow.dismiss();
            }
        });
        pic_cancel.setOnClickListener(new View.OnClickListener() {//点击事件监听
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // The window is dimmed while the popup is open; the dismiss listener restores full opacity
        // on every close path, including taps outside the popup.
        setBackgroundAlpha(0.5f);
        // A background drawable together with focusability lets outside taps and the back key
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);//在底部显示弹窗
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //图片选取
    private void showPicGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 选择视频进行插入
     */
    private void showCameraVideo(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true)
                .videoMaxSecond(120)// 显示多少秒以内的视频
                .videoMinSecond(2)// 显示多少秒以上的视频
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * An empty or null format shows blank spaces instead of a date. The month is passed to
     * Calendar unchanged, so it must follow Calendar's zero-based months.
     */
    private void updateDateStr(ITime time, TextView tvTimeView) {
        if (time.dateFormat == null || "".equals(time.dateFormat)) {
            tvTimeView.setText("  ");
        } else {
            Calendar c = Calendar.getInstance();
            c.set(time.year, time.month, time.day);
            SimpleDateFormat dateFormat = new SimpleDateFormat(time.dateFormat);
            tvTimeView.setText(dateFormat.format(c.getTime()));
        }
    }

    /**
     * Same as updateDateStr but includes the time of day; a missing format shows a single space.
     */
    private void updateTimeStr(ITime time, TextView tvTimeView) {
        if (time.timeFormat == null || "".equals(time.timeFormat)) {
            tvTimeView.setText(" ");
        } else {
            Calendar c = Calendar.getInstance();
            c.set(time.year, time.month, time.day, time.hour, time.minute, time.second);
            SimpleDateFormat dateFormat = new SimpleDateFormat(time.timeFormat);
            tvTimeView.setText(dateFormat.format(c.getTime()));
        }
    }

    /**
     * cameraType tells the shared camera-permission path which action to run: 2 for scanning, 1
     * for AI photo recognition.
     */
    private void showScanSubView() {
        cameraType = 2;
        methodRequiresCameraPermission();//打开扫描拍照
    }


    /**
     * All spreadsheet picks return under request code 50 and are handled in the excel branch of
     * onActivityResult.
     */
    private void forwordToMyFileActivity(int toType, int qrType, boolean mutilPic) {
        Intent intent = new Intent(this, MyFilesActivity.class);
        intent.putExtra("from_edit", true);
        intent.putExtra("to_type", toType);
        intent.putExtra("zh_type", qrType);
        intent.putExtra("is_mutilview", mutilPic);
        startActivityForResult(intent, 50);
    }

    /**
     * Type 3 reopens a given file by path and name, rather than starting a new browse.
     */
    private void forLieToMyFileActivity(int qrType, String list_filepath, String list_filename) {
        Intent intent = new Intent(this, MyFilesActivity.class);
        intent.putExtra("from_edit", true);
        intent.putExtra("to_type", 3);
        intent.putExtra("zh_type", qrType);
        intent.putExtra("file_path", list_filepath);
        intent.putExtra("file_name", list_filename);

        startActivityForResult(intent, 50);
    }

    /**
     * The catch covers devices with no app for picking contacts.
     */
    private void choosePhoneNumber() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            WidgetUtil.showToast("未找到相关应用", this);
        }
    }

    public void showAIPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_edit_ai_pop, null);//加载弹窗布局
        View rootView = findViewById(R.id.container);//获取到父布局
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView ai_yuyin = (TextView) popView.findViewById(R.id.ai_yuyin);//获取到ID
        TextView ai_tupian = (TextView) popView.findViewById(R.id.ai_tupian);//获取到ID
        TextView ai_cancel = (TextView) popView.findViewById(R.id.ai_cancel);//获取到ID
        ai_yuyin.setOnClickListener(new View.OnClickListener() {//点击事件监听
            @Override
            public void onClick(View v) {
                methodRequiresRecordAudioPermission();
                popupWindow.dismiss();
            }
        });
        ai_tupian.setOnClickListener(new View.OnClickListener() {//点击事件监听
            @Override
            public void onClick(View v) {
                cameraType = 1;
                methodRequiresCameraPermission();//打开AI拍照
                popupWindow.dismiss();
            }
        });
        ai_cancel.setOnClickListener(new View.OnClickListener() {//点击事件监听
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);//在底部显示弹窗
    }

    private void forwordToSpeech() {
        startActivityForResult(new Intent(this, EditVoiceActivity.class), 30);
    }

    /**
     * The OCR camera opens only after the access token request has succeeded; before that, the tap
     * does nothing.
     */
    private void forwordToOcr() {
        BLogUtil.e("licence方式获取token失败 hasGotToken = " + hasGotToken);
        if (!hasGotToken) {
            return;
        }

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        intent.putExtra("KEY_FINISH_ANIM", false);
        startActivityForResult(intent, 40);
    }

    public static String OCR_API_KEY = "YOUR_OCR_API_KEY";
    public static String OCR_SECRET_KEY = "YOUR_OCR_SECRET_KEY";

    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Runs asynchronously; hasGotToken turns true only in onResult, and on error it stays
        // false, so forwordToOcr keeps returning early.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
                BLogUtil.e("onResult  智能识别tuokey");
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                BLogUtil.e("onerror  智能识别tuokey" + error.toString());
            }
        }, getApplicationContext(), OCR_API_KEY, OCR_SECRET_KEY);
    }

    /**
     * Fixed file name, so each OCR capture overwrites the previous one.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BLogUtil.d("=====图片请求结果回调：" + requestCode);

        // Every branch below reads from data, so cancelled or failed results are dropped here
        // before any extras are touched.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {

            // Replaces the current template with the one returned from the paper-size screen, then
            // refreshes the size label, shown as whole millimetres with the fraction cut off (for
            // example 40.7 x 30.2 shows "40/30mm").
            case 60: //配置换纸
                Templet newTemplet = (Templet) data.getSerializableExtra("templet");
                mTemplet = convertToNewTemplet(newTemplet, mTemplet);
                size_tv.setText((int) mTemplet.getLabelWidth() + "/" + (int) mTemplet.getLabelHeight() + "mm");
                templetView.updateItemView();
                break;
            case 10: //扫一扫结果返回
                String resultContent = data.getStringExtra("codedContent");
                showSelectItemDialog(resultContent, resultContent);
                break;
            // A null check on data here only matters for this case; the other branches assume data
            // is present.
            case 20: //选择号码返回
                if (data == null) {
                    return;
                }
                String[] objs = getPhoneContacts(data.getData());
                // Both name and number must be present; a contact missing either one adds nothing.
                if (objs[0] != null && objs[1] != null) {
                    templetView.addTextItem(objs[0] + "  " + objs[1]);
                }
                break;
            // Replaces the video of the selected item, and only when that item is a
            // two-dimensional code. A cropped path is preferred over the original path.
            case 909: //选择照相视频的结果
                List<LocalMedia> selectListonePv = PictureSelector.obtainMultipleResult(data);
                if (selectListonePv != null && selectListonePv.size() > 0) {
                    LocalMedia selectMediaOnePv = selectListonePv.get(0);
                    String pathPv = "";
                    if (selectMediaOnePv.isCut()) {
                        pathPv = selectMediaOnePv.getCutPath();
                    } else {
                        pathPv = selectMediaOnePv.getPath();
                    }
                    if (isTwoQrCode()) {
                        // Clears the item's data before the upload, so the page index is reset to
                        // 1 of the new total.
                        mCurrentView.setDatas(null);
                        tvPageIndex.setText("1" + "/" + templetView.getTotal());
                        //视频上传提示
                        Toast.makeText(this, R.string.edit_lm_video_upload, Toast.LENGTH_LONG).show();
                        show_video_ll.setVisibility(View.VISIBLE);
                        add_video_ll.setVisibility(View.GONE);
                        upVideo(pathPv, mCurrentView);//上传视频
                    }
                }
                break;
            // Unlike 909, this adds a new component (type 2) first and then uploads into it, so
            // mCurrentView must be re-read from the view after addItem.
            case 2888: //选择视频后新增组件并上传
                List<LocalMedia> selectListonePx = PictureSelector.obtainMultipleResult(data);
                if (selectListonePx != null && selectListonePx.size() > 0) {
                    LocalMedia selectMediaOnePx = selectListonePx.get(0);
                    String pathPx = "";
                    if (selectMediaOnePx.isCut()) {
                        pathPx = selectMediaOnePx.getCutPath();
                    } else {
                        pathPx = selectMediaOnePx.getPath();
                    }

                    templetView.addItem(2);
                    mCurrentView = templetView.getSelectedView();
                    //视频上传提示
                    Toast.makeText(this, R.string.edit_lm_video_upload, Toast.LENGTH_LONG).show();
                    upVideo(pathPx, mCurrentView);//上传视频
                }
                break;
            // Voice results (30) and the smart-info screen (41) return the same extras. The
            // processed text falls back to the raw result when it is empty, and nothing is shown
            // when the raw result is null or empty.
            case 30:
            case 41:
                String asrResult = data.getStringExtra("yuyin_result");
                String asr_resultDealText = data.getStringExtra("yuyin_resultDealText");
                if (TextUtils.isEmpty(asr_resultDealText)) {
                    asr_resultDealText = asrResult;
                }
                if (asrResult != null) {
                    if (!"".equals(asrResult)) {
                        showSelectItemDialog(asrResult, asr_resultDealText);
                    }
                }
                break;
            // The OCR camera has written its image to getSaveFile; the smart-info screen reads the
            // same path, and its result comes back as 41.
            case 40:
                Intent intent = new Intent(this, EditSmartInfoActivity.class);
                intent.putExtra("path",
                        getSaveFile(getApplicationContext()).getAbsolutePath());
                overridePendingTransition(0, 0);
                startActivityForResult(intent, 41);
                break;
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia selectMedia = selectList.get(0);
                    String path = "";
                    if (selectMedia.isCut()) {
                        path = selectMedia.getCutPath();
                    } else {
                        path = selectMedia.getPath();
                    }
                    BLogUtil.d("===选择的图片path:" + path);
                    templetView.addPicItem(path, false);
                }
                break;
            // When a different spreadsheet is chosen while items are still bound to the old one,
            // the user must confirm first. On confirming, every bound item loses its data and
            // column title and gets back its type's default text before the new file is applied.
            // Cancelling keeps the old path and bindings.
            case 50:
                BLogUtil.d("excel导入返回结果");
                String filePath = data.getStringExtra("file_path");
                final String fileName = data.getStringExtra("file_name");
                if (!TextUtils.isEmpty(currExcelPath) && !currExcelPath.equals(filePath) && templetView.getMultiView().size() != 0) {
                    WidgetUtil.showDialog(EditTemplateActivity.this, new SelectDialog.OnSelectClickListener() {
                        @Override
                        public void cancelClickListener() {
                        }

                        @Override
                        public void sureClickListener() {
                            currExcelPath = filePath;
                            currExcelFileName = fileName;
                            for (ItemView itemView : templetView.getMultiView()) {
                                itemView.setDatas("");
                                itemView.mItem.setExcelTitle("");
                                if (itemView instanceof TextItemView) {
                                    itemView.mItem.content = getApplicationContext().getString(R.string.defalt_textview_content);
                                } else if (itemView instanceof OneBarcodeItemView) {
                                    itemView.mItem.content = getApplicationContext().getString(R.string.defalt_onebarcode_content);
                                } else if (itemView instanceof TwoBarcodeItemView) {
                                    // Two-dimensional codes reuse the one-dimensional default
                                    // string.
                                    itemView.mItem.content = getApplicationContext().getString(R.string.defalt_onebarcode_content);
                                }

                            }
                            dealExcelInput(data);
                        }
                    }, getString(R.string.excel_chage_hint), getString(R.string.zh_ok),
                            getString(R.string.bp_cancel));
                } else {
                    currExcelPath = filePath;
                    currExcelFileName = fileName;
                    dealExcelInput(data);
                }

                break;
            // The logo is added only when both the local path and the network URL are returned.
            case 70: //插入logo系统图
                String localLogoPath = data.getStringExtra("logo_local_path");
                String logoUrl = data.getStringExtra("network_path");
                if (localLogoPath != null && logoUrl != null) {
                    templetView.addLogoItemFromNetwork(localLogoPath, logoUrl, false);
                }

                break;
        }
    }

    /**
     * Uploads one file. The dialog stays open until the stream completes, and on error the dialog
     * is not dismissed here. The item's content becomes the URL of the first upload response, set
     * on the main thread through a Handler created here.
     */
    private void upVideo(String uri, ItemView itma) {
        File file = new File(uri);
        ArrayList<File> list = new ArrayList<>();
        list.add(file);

        showMPdDialog();
        MwLabelHttpHelper.uploadVideo(App.getSystemL(), list).subscribe((FilesUploadResult data) -> {
            BLogUtil.e("uploadFiles " + data.getData().getFileUploadResponseList().get(0).getUrl());
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    // The item can be null when nothing was selected; the upload still runs but
                    // its URL is not stored.
                    if (itma != null) {
                        itma.mItem.content = data.getData().getFileUploadResponseList().get(0).getUrl();
                        addVideoShowPicture(itma.mItem.content);
                        templetView.invalidate();
                    }
                }
            });
        }, Throwable -> {
            BLogUtil.e(">>>>>>>" + Throwable.getMessage());
        }, () -> dismissMPdDialog());
    }

    /**
     * Shows the uploaded video's preview from its URL. The memory cache is skipped so that a new
     * upload to the same view is not masked by an older frame.
     */
    private void addVideoShowPicture(String uri) {
        if (imageView11 != null) {
            Uri video_uri = Uri.parse(uri);
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();
            Glide.with(this).setDefaultRequestOptions(options)
                    .load(video_uri).into(imageView11);
        }
    }

    /**
     * Parses a JSON array of strings with Gson; null input returns null rather than an empty list.
     */
    public List<String> convetToListStr(String str) {
        if (str != null) {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<List<String>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Serializes a non-empty list to JSON; null and empty lists both return null, never "[]".
     */
    public String convertToStr(List<String> data) {
        if (data != null && data.size() > 0) {
            Gson gson = new Gson();
            String str = gson.toJson(data);
            return str;
        }
        return null;
    }

    public String[] dealExcelData(String excel_data) {
        // Returns a pair: [0] is the first JSON list element (the header), [1] is the rest
        // re-serialized as JSON. Example: "[\"name\",\"a\",\"b\"]" gives {"name",
        // "[\"a\",\"b\"]"}. If the input decodes to an empty list, [0] stays "" and [1] becomes
        // null, because convertToStr returns null for an empty list and overwrites the "[]"
        // default.
        String[] ret = {"", "[]"};
        List<String> datas = convetToListStr(excel_data);
        // A null excel_data makes convetToListStr return null, so this line throws; callers must
        // pass a JSON array string.
        if (datas.size() > 0) {
            ret[0] = datas.get(0);
            datas.remove(0);
        }
        // Runs even when only one element was present; removing it leaves the list empty and
        // ret[1] null.
        ret[1] = convertToStr(datas);
        return ret;

    }

}
