package com.mw.airlabel.main.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.bean.LanguageBean;
import com.mw.airlabel.bean.UploadTempletBean;
import com.mw.airlabel.bean.UploadTempletResultBean;
import com.mw.airlabel.common.db.FontsBeanRealm;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.templateedit.EditFontAdapter;
import com.mw.airlabel.main.view.activity.templateedit.LoadFontUitl;
import com.mw.airlabel.main.view.activity.templateedit.RcvItemClickListener;
import com.mw.airlabel.main.view.adapter.FontLanguageListAdapter;
import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.LineItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.TimeItemView;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import com.selnebex.template.util.TempletUtil;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 说明：标签编辑画布界面
 */
public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };

    private TempletView templetView;
    private LinearLayout mainlmEdit;
    private Templet mTemplet;
    private List<File> mFiles = new CopyOnWriteArrayList<>();
    private List<Object> objectList = new CopyOnWriteArrayList<>();
    private ItemView mCurrentView;

    private boolean isLine() {
        if (mCurrentView != null && mCurrentView instanceof LineItemView) {
            return true;
        }
        return false;
    }

    private boolean isTime() {
        if (mCurrentView != null && mCurrentView instanceof TimeItemView) {
            return true;
        }
        return false;
    }

    private void showDialog(String str, int type) {
        if (templetView.getItemList().size() < 1) {
            Toast.makeText(this, R.string.lm_temple_item_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        templetView.unSelecte();

        WidgetUtil.showDialog(this, new SelectDialog.OnSelectClickListener() {
            @Override
            public void sureClickListener() {

                ///保存图片上传
               String tTempletPicPath = templetView.savePicPathWithUpload();
                try {
                    BLogUtil.d("tTempletPicPath===" + tTempletPicPath);
                    uploadImage(tTempletPicPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void cancelClickListener() {

            }
        }, "确定是否上传?");
    }

    /**
     * 上传同步到服务器
     *
     * @param templetPicPath
     */
    private void uploadImage(String templetPicPath) {
        // The frame size is copied from the view before the null check below, so a null mTemplet
        // fails here rather than being skipped.
        mTemplet.frameWidth = templetView.mFrameWidth;
        mTemplet.frameHeight = templetView.mFrameHeight;
        // Only mFiles is cleared; objectList keeps entries from earlier uploads, so a second
        // upload in the same screen shifts the index pairing used in handleUploadFileResult.
        mFiles.clear();
        if (mTemplet != null) {
            //标签截图的文件
            if (templetPicPath != null) {
                File file = new File(templetPicPath);
                mFiles.add(file);
                // The screenshot and the template are added as a pair, and the screenshot always
                // goes first, which is what lets index 0 of the upload response be treated as the
                // template picture.
                objectList.add(mTemplet);
            }
            //这个标签item的图片文件，不包括模板的截图
            List<ItemDB> list = templetView.getItemDBList();

            if (list != null && list.size() > 0) {
                for (ItemDB item : list) {
                    // Type 11 marks a logo item; its file and its ItemDB are appended together so
                    // each response entry can be matched back to its item by position.
                    if (item.getType() == 11) {//logo  如果是图片
                        mFiles.add(new File(item.logo.getName()));
                        objectList.add(item);
                    }
                }
            }
        }
        // Nothing is sent when there is neither a screenshot nor any logo file.
        if (mFiles.isEmpty()) {//如果都没有图片
            WidgetUtil.showToast(R.string.picture_is_null, this);
            return;
        }

        showMPdDialog();
        //上传标签图片
        MwLabelHttpHelper.uploadFiles(App.getSystemL(), mFiles)
                .subscribe(filesUploadResult -> {
                            handleUploadFileResult(filesUploadResult);
                        },
                        e -> {
                            e.printStackTrace();
                            BLogUtil.e("上传异常" + e.getMessage());
                            handleUploadFileResult(null);
                        });
    }

    /**
     * 处理上传图片结果
     */
    private void handleUploadFileResult(FilesUploadResult filesUploadResult) {
        dismissMPdDialog();
        BLogUtil.d("图片上传成功：" + filesUploadResult);
        // A null result comes from the error path; the dialog is already dismissed and no template
        // JSON is sent.
        if (filesUploadResult == null) return;
        FilesUploadResult.DataBean dataBean = filesUploadResult.getData();
        if (dataBean == null) return;
        List<FilesUploadResult.DataBean.FileUploadResponseListBean> task_list = dataBean.getFileUploadResponseList();
        if (task_list == null || task_list.isEmpty()) return;

        // Response entries are matched to objectList purely by position: entry 0 is the template
        // screenshot, entry n the nth logo. If no screenshot was added, entry 0 is still cast to
        // Templet and the cast fails.
        int i = 0;
        for (FilesUploadResult.DataBean.FileUploadResponseListBean fileUploadResponseListBean : task_list) {
            //判断哪个是标签截图 图片
            if (objectList != null && objectList.size() > 0) {
                // Only index 0 is treated as the template; every other index is cast to ItemDB.
                if (i == 0) { //模板的URL
                    ((Templet) objectList.get(i)).setNetworkPicPath(fileUploadResponseListBean.getUrl());
                } else {//item  logo url
                    ItemDB itemDB = (ItemDB) objectList.get(i);
                    BLogUtil.e("TYPE_PIC " + fileUploadResponseListBean.getUrl() + " " + itemDB.getType());
                    if (itemDB.getType() == 11) { //图片类型
                        itemDB.logo.setNetworkPath(fileUploadResponseListBean.getUrl());
                    }
                }
                BLogUtil.e("FileUploadResponseListBean " + fileUploadResponseListBean.getUrl());
            }
            i++;
        }

        //上传json模板
        UploadTempletBean uploadTemplateBean = createTempletBean();
        // 如果是从我的标签库点进来的
        // 需要调修改接口进行服务器模板修改
        boolean isMyLabelUpdate = getIntent().getBooleanExtra("mylabelupdateId_key", false);
        // 0 is the default when no id was passed; it is only used when the update flag is true.
        int tMyLabelId = getIntent().getIntExtra("mylabelId_key", 0);
        BLogUtil.e("modfiyMyTemplate isMyLabelUpdate " + isMyLabelUpdate + " tMyLabelId " + tMyLabelId);
        // An existing library entry is modified by id; otherwise a new template is added.
        if (isMyLabelUpdate) {
            MwLabelHttpHelper.modfiyMyTemplate(uploadTemplateBean, tMyLabelId, App.getSystemL()).subscribe(
                    result -> {
                        BLogUtil.e("modfiyMyTemplate " + result);
                        handleResult(result);
                    },
                    e -> BLogUtil.e("" + e.getMessage())
            );
        } else {
            MwLabelHttpHelper.addTemplate(uploadTemplateBean, App.getSystemL()).subscribe(
                    result -> {
                        BLogUtil.e("addTemplate " + result);
                        handleResult(result);
                    },
                    e -> BLogUtil.e("" + e.getMessage())
            );
        }
    }

    private void handleResult(UploadTempletResultBean result) {
        // Any code other than 200 shows the server message and is treated as failure.
        if (result.getCode() != 200) {
            WidgetUtil.showToast(result.getMsg(), EditTemplateActivity.this);
            return;
        }
        WidgetUtil.showToast(R.string.success_text, EditTemplateActivity.this);
    }

    /**
     * 生成模板bean，上传参数封装
     *
     * @return
     */
    private UploadTempletBean createTempletBean() {
        UploadTempletBean bean = new UploadTempletBean();
        bean.setName(mTemplet.getLabelName());
        //企业id
        bean.setOrganizationId("2");
        //设备型号
        bean.setMachine(mTemplet.getDeviceName());
        BLogUtil.d("=====上传的设备id：" + mTemplet.getMachineId());
        //设备id
        bean.setMachineId(mTemplet.getMachineId() + "");
        //宽度 mm
        bean.setWidth((int) mTemplet.getLabelWidth());
        //高度 mm
        bean.setHeight((int) mTemplet.getLabelHeight());
        //纸张类型
        bean.setPaperType(mTemplet.getPaperType());
        //标签图片地址
        bean.setPicturePath(mTemplet.getNetworkPicPath());
        //走纸方向
        bean.setPaperDirection(mTemplet.getDirection());
        //固定传参
        bean.setLanguage(App.getSystemL());
        //用户id
        bean.setUserId(CacheDataHelper.getInstance().getUserId());
        //json的 value
        bean.setValue(TempletUtil.templetToJsonString(mTemplet, 2L, templetView.getItemDBList()));
        //固定传参
        bean.setSoftwareType("android");
        // The returned value is not used.
        PreferenceUtil.getConfigString("label_printer_preference", "userName");
        //只读1、可编辑0
        bean.setEdit(1);
        //标签名称
        bean.setLabel(mTemplet.lineLabel);
        //尾巴方向
        bean.setTailDirection(mTemplet.getTailDiretion());
        //尾巴长度
        bean.setTailLength((int) mTemplet.getTailLength());
        return bean;
    }

    /**
     * 转换尾巴方向
     *
     * @return
     */
    private String convertTailDirection() {
        // 0, 1 and 2 map to up, down and left; any other value, including negatives, maps to
        // right.
        if (mTemplet.getTailDiretion() == 0) {
            return "up";
        } else if (mTemplet.getTailDiretion() == 1) {
            return "down";
        } else if (mTemplet.getTailDiretion() == 2) {
            return "left";
        } else {
            return "right";
        }
    }

    /**
     * 转换纸张类型
     *
     * @return
     */
    private String convertPaperType() {
        // Type 3 is checked before 2; any unknown type falls back to continuous.
        if (mTemplet.getPaperType() == 0) {
            //连续纸
            return "continuous";
        } else if (mTemplet.getPaperType() == 1) {
            //打孔纸
            return "hole";
        } else if (mTemplet.getPaperType() == 3) {
            return "black";
        } else if (mTemplet.getPaperType() == 2) {
            //间隙纸
            return "gap";
        } else {
            return "continuous";
        }
    }

    //模板显示不全时的缩小比例差值和起点偏移
    private float biCha = 0f;
    private float defMovex = 0f;

    private void initDefScanBI() {
        // 70 px are taken off the screen width for margins, e.g. 1080 px leaves a 1010 px frame.
        float mFrameWidth = getResources().getDisplayMetrics().widthPixels - 20 - 50;
        // Pixels per label unit; a 50 wide label on a 1010 px frame gives 20.2.
        float scale = mFrameWidth / mTemplet.labelWidth;
        float mFrameHeight = (scale * mTemplet.labelHeight);

        float mainlmEditViewH = mainlmEdit.getMeasuredHeight();
        float templetViewH = templetView.getMeasuredHeight();
        // Space left for the label after the editing bar and a 40 px gap.
        float viewH = (templetViewH - mainlmEditViewH - 40);

        // Before layout both heights are 0; the method then returns without changing the scale, so
        // it has to be called after measurement.
        if (mainlmEditViewH == 0 || templetViewH == 0) return;
        BLogUtil.e("mainlmEditViewH=" + mainlmEditViewH + "    templetViewH=" + templetViewH);
        BLogUtil.e(" mTemplet.labelWidth=" + mTemplet.labelWidth + "    mTemplet.labelHeight=" + mTemplet.labelHeight);
        BLogUtil.e("viewH=" + viewH + "    mFrameHeight=" + mFrameHeight);

        // Shrinks only when the label is taller than the space, e.g. a 1200 px label in 900 px
        // gives biCha 0.25 and scale 0.75, with defMovex 1010 × 0.25 / 2 = 126.25.
        if (mFrameHeight > viewH) {
            biCha = 1 - (viewH / mFrameHeight);
        } else {
            biCha = 0;
        }
        defMovex = mFrameWidth * biCha / 2;

        BLogUtil.e("1-biCha=" + (1 - biCha));

        templetView.setDefScanBiAndMove(1 - biCha, defMovex);
    }


    /**
     * 1 sends the camera result to OCR; any other value opens the barcode scanner with request
     * code 10.
     */
    int cameraType = 1;

    public void showCameraPermissionApplyDialog() {
        final ReminderDialog dialogCamera = new ReminderDialog(this);
        dialogCamera.show();
        dialogCamera.setCancel(getString(R.string.permission_btn_cancel));
        dialogCamera.setOk(getString(R.string.permission_btn_apply));
        dialogCamera.setContent(getString(R.string.camera_permission));
        dialogCamera.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                dialogCamera.dismiss();
            }

            @Override
            public void clickOk() {
                dialogCamera.dismiss();
                String[] perms = {Manifest.permission.CAMERA};
                // Request code 2 must match the @AfterPermissionGranted(2) annotation below so
                // this method reruns after the grant.
                EasyPermissions.requestPermissions(EditTemplateActivity.this, getString(R.string.camera_permission), 2, perms);
            }

        });
    }

    /**
     * Runs again after a grant for request code 2; if still denied it shows the explanation
     * dialog, which can request again.
     */
    @AfterPermissionGranted(2)
    private void methodRequiresCameraPermission() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            if (cameraType == 1) {
                forwordToOcr();
            } else {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 10);
            }

        } else {
            // Ask for one permission
            showCameraPermissionApplyDialog();
        }
    }

    /**
     * Paired with request code 4 used in showRecordAudioPermissionApplyDialog.
     */
    @AfterPermissionGranted(4)
    private void methodRequiresRecordAudioPermission() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.RECORD_AUDIO)) {
            forwordToSpeech();
        } else {
            // Ask for one permission
            showRecordAudioPermissionApplyDialog();
        }
    }

    public void showRecordAudioPermissionApplyDialog() {
        final ReminderDialog dialogRecord = new ReminderDialog(this);
        dialogRecord.show();
        dialogRecord.setCancel(getString(R.string.permission_btn_cancel));
        dialogRecord.setOk(getString(R.string.permission_btn_apply));
        dialogRecord.setContent(getString(R.string.record_audio_permission));
        dialogRecord.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                dialogRecord.dismiss();
            }

            @Override
            public void clickOk() {
                dialogRecord.dismiss();
                String[] perms = {Manifest.permission.RECORD_AUDIO};
                EasyPermissions.requestPermissions(EditTemplateActivity.this, getString(R.string.record_audio_permission), 4, perms);
            }
        });
    }

 private FontBean needDownloadFont;
    View textStyleView;
    EditFontAdapter ziTiAdapter;
    FontLanguageListAdapter fontLanguageListAdapter;

    private Realm mRealm;
    private LoadFontUitl lmLoadZitiUitl;

    /**
     * The font panel is inflated once and reused; later calls only refresh which font is selected
     * for the current item.
     */
    private View getTextStyleView() {
        if (textStyleView == null) {
            initFontLanguageList();

            textStyleView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_text_style, null, false);
            RecyclerView rv_text_style = textStyleView.findViewById(R.id.rv_text_style);
            RecyclerView rv_language = textStyleView.findViewById(R.id.rv_language);

            LinearLayoutManager layoutManager2
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this);

            rv_language.setLayoutManager(layoutManager2);
            fontLanguageListAdapter = new FontLanguageListAdapter(this, fontLanguageList);
            rv_language.setAdapter(fontLanguageListAdapter);
            fontLanguageListAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object data, int pos) {
                    fontLanguageListAdapter.setSelect(pos);
                    // Tab 0 holds only the built-in default font; the other tabs first show
                    // locally stored fonts and then ask the server for more.
                    switch (pos) {
                        case 0:
                            LMFontsBeans.clear();
                            FontBean mBean = new FontBean(getResources().getString(R.string.lm_my_hei_ti), 1);
                            mBean.setLanguage("my");
                            LMFontsBeans.add(mBean);
                            ziTiAdapter.notifyDataSetChanged();
                            break;

                        case 1:
                            LMFontsBeans.clear();
                            getLocalDabseFontList("chinese");
                            ziTiAdapter.notifyDataSetChanged();
                            getServerFont("chinese");
                            break;
                        case 2:
                            LMFontsBeans.clear();
                            getLocalDabseFontList("traditional");
                            ziTiAdapter.notifyDataSetChanged();
                            getServerFont("traditional");
                            break;

                        case 3:
                            LMFontsBeans.clear();
                            getLocalDabseFontList("english");
                            ziTiAdapter.notifyDataSetChanged();
                            getServerFont("english");
                            break;

                    }
                }
            });

            ziTiAdapter = new EditFontAdapter(this, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    BLogUtil.d("开始下载字体....");
                    // The chosen font is stored in needDownloadFont and action 2 is set so the
                    // storage permission callback knows to download it.
                    FontBean fontBean = LMFontsBeans.get(pos);
                    requiresExternalStoragePermissionAction = 2;
                    needDownloadFont = fontBean;
                    methodRequiresExternalStoragePermission();

                }
            });
            rv_text_style.setLayoutManager(layoutManager);
            rv_text_style.setAdapter(ziTiAdapter);
            ziTiAdapter.setArrayList(LMFontsBeans);
        }


        // mCurrentView must be set before this point; getCurrItem sets it when a view is selected.
        String font = mCurrentView.mItem.text.fontType;
        if (!TextUtils.isEmpty(font)) {//如果已经有字体类型，则为相应的selected状态
            FontBean selectfontBean = null;
            for (FontBean bean : LMFontsBeans) {
                if (font.equals(bean.getLocationPath())) {
                    selectfontBean = bean;
                    break;
                }
            }
            // If the current font is not in the list, the first entry is shown as selected; this
            // throws if the list is empty.
            if (selectfontBean == null) {
                selectfontBean = LMFontsBeans.get(0);
            }
            ziTiAdapter.setSelectFontBean(selectfontBean);
        } else {//默认为第1个，也就是默认字体
            if (LMFontsBeans != null && LMFontsBeans.size() > 0) {
                ziTiAdapter.setSelectFontBean(LMFontsBeans.get(0));
            }
        }
        return textStyleView;
    }

    private void downloadFont(FontBean mFontBean) {
        BLogUtil.d("============bean.getDownLoad():" + mFontBean.getDownLoad());
        // Download state 0 starts a download and marks the font as 2 immediately so the list shows
        // progress before loading finishes.
        if (mFontBean.getDownLoad() == 0) {
            lmLoadZitiUitl.loadIngZiti(mActivity, mFontBean, new LoadFontUitl.LoadingZiTiLister() {
                @Override
                public void loadFinish() {
                    // loadFinish may run off the main thread, so the adapter refresh is posted to
                    // the handler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ziTiAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            mFontBean.setDownload(2);
            ziTiAdapter.notifyDataSetChanged();
        } else if (mFontBean.getDownLoad() == 1) {
            // The built-in font has no path; choosing it clears the font fields so the item uses
            // the default.
            if (mFontBean.getName().equals(getResources().getString(R.string.lm_my_hei_ti)) && TextUtils.isEmpty(mFontBean.getPath())) {
                mCurrentView.setFontType("");
                mCurrentView.mItem.text.fontURL = "";
                templetView.updateItemView();
                ziTiAdapter.setSelectFontBean(mFontBean);
            } else {
                File font = new File(mFontBean.getLocationPath());
                BLogUtil.e("file.L" + font.length() + " file.exists():" + font.exists() + " LMFontsBeans.get(pos).getLocationPath():" + mFontBean.getLocationPath());
                // A file of 0 or 1 byte is treated as missing and downloaded again.
                if (font.exists() && font.length() > 1) {
                    mCurrentView.setFontType(mFontBean.getLocationPath());
                    mCurrentView.mItem.text.fontURL = mFontBean.getPath();
                    BLogUtil.e("LMFontsBeans.get(pos).getPath() " + mFontBean.getPath());
                    BLogUtil.e("LMFontsBeans.get(pos).getLocationPath():" + mFontBean.getLocationPath());
                    //字体更新完成
                    templetView.updateItemView();
                    ziTiAdapter.setSelectFontBean(mFontBean);
                } else {
                    // 当前没有本地字体，再次调用网络接口下载
                    lmLoadZitiUitl.loadIngZiti(mActivity, mFontBean, new LoadFontUitl.LoadingZiTiLister() {
                        @Override
                        public void loadFinish() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ziTiAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    mFontBean.setDownload(2);
                    ziTiAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initFontList() {
        LMFontsBeans.clear();
        FontBean mBean = new FontBean(getResources().getString(R.string.lm_my_hei_ti), 1);
        mBean.setLanguage("my");
        LMFontsBeans.add(mBean);


        lmLoadZitiUitl = new LoadFontUitl();

    }

    private void getLocalDabseFontList(String language) {
        // A new Realm instance is obtained on each call and this field is overwritten without
        // closing the previous one.
        mRealm = Realm.getDefaultInstance();
        List<FontsBean> BenDifontsBeans = FontsBeanRealm.queryAllFontsBean(mRealm, language);
        BLogUtil.d("======BenDifontsBeans:" + BenDifontsBeans.size());
        // 已加入的字体名，用于去重
        StringBuilder state = new StringBuilder();
        for (int i = 0; i < BenDifontsBeans.size(); i++) {
            FontsBean bb = BenDifontsBeans.get(i);
            BLogUtil.d("======BenDifontsBeans111:" + bb.getPath());
            FontBean mBean = new FontBean(bb.getName(), 1);
            mBean.setLocationPath(bb.getPath());
            try {
                File file = new File(bb.getPath());
                BLogUtil.d("文件是否存在：" + file.exists());
                if (file.exists()) {
                    BLogUtil.e("存在的文件:" + bb.getPath() + "    key= bb.getName()=" + bb.getName());
                    // Names are deduplicated by substring search in one concatenated string, so a
                    // name contained in an earlier one (e.g. "Sans" after "NotoSans") is also
                    // skipped.
                    if (state.indexOf(bb.getName()) == -1) {
                        LMFontsBeans.add(mBean);
                        state.append(bb.getName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BLogUtil.e("LMFontsBeans.size=" + LMFontsBeans.size());
    }

    ArrayList<FontBean> LMFontsBeans = new ArrayList<>();
    ArrayList<LanguageBean> fontLanguageList = new ArrayList<>();


    private int requiresExternalStoragePermissionAction;



    /**
     * Besides returning a copy of the selected item, this updates mCurrentView; with nothing
     * selected it returns null and leaves mCurrentView unchanged.
     */
    private Item getCurrItem() {
        ItemView currentView = templetView.getSelectedView();
        if (currentView != null) {
            mCurrentView = currentView;
            return currentView.copyToOld();
        }
        return null;
    }
}
