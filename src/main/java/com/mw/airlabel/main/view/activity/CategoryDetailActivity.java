/*
 * Shows the details of one label template and lets the user print, edit, delete or share it.
 * initData reads the intent extras, and onStart then calls initUI. initUI builds the shown templet
 * from the first source that applies: a LabelItemBean whose JSON value is parsed into items, then
 * a stored templet looked up by id, then a templet held in CacheDataHelper for the EN13 or share
 * flows. Each later source replaces the earlier one. initUI then fills the detail views and starts
 * downloads for the preview picture, item images and fonts. Print and edit pass the templet to
 * EditTemplateActivity, either through CacheDataHelper or by id. Sharing uploads image files,
 * rewrites the templet's image URLs from the response, posts the templet JSON under a generated
 * key and then opens a share popup.
 */
package com.mw.airlabel.main.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.DeleteLabelBean;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.LMProductMarkeBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.ShareBean;
import com.mw.airlabel.bean.ShareResult;
import com.mw.airlabel.common.convert.TempletDbConvert;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.DownloadImgUtils;
import com.mw.airlabel.common.utils.FileDownByNetCallback;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PackageUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.RotateTransform;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Templet;
import com.selnebex.template.ios.IOSBarcodeOne;
import com.selnebex.template.ios.IOSItem;
import com.selnebex.template.ios.IOSText;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.IOSUtil;
import com.selnebex.template.util.TLog;
import com.selnebex.template.util.TempletUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class CategoryDetailActivity extends SuperActivity implements View.OnClickListener {
    private LinearLayout mPrintLL, mEditLL, mDeleteLL, mBackBtn, mShareLL;
    private TextView mLabelDevTypeTv, mLabelPageTv;
    private TempletView mPreviewView;
    /**
     * Label last passed to showLabelInfo; print rebuilds a templet from it when mTemplet is null.
     */
    private LabelItemBean mCurrLabel;
    private TextView mLabelName;
    private TextView mWidth;
    private TextView mPaperType;
    private TextView mPaperDir;
    private TextView mTailDirection;
    private TextView mTailLength;
    private TextView mTailDirectionTitleTv;
    private TextView mTailLengthTitleTv;
    private ImageView mIcon;
    /**
     * Read from the intent in initData and again in onStart if still null; sharing posts its JSON
     * value directly when present instead of uploading images.
     */
    private LabelItemBean labelItemBean;
    private static final String TAG = "CategoryDetailActivity";
    /**
     * Templet currently shown, printed, edited, shared or deleted; initUI replaces it on every
     * onStart.
     */
    private Templet mTemplet;
    /**
     * Opened in onCreate and closed in onDestroy, so stored-templet lookups and local deletes are
     * only valid between those two calls.
     */
    private TempletDB mTempletDB;
    /**
     * Image files for one share upload; objectList keeps the owners of those files, in the same
     * order, so upload response URLs can be matched back to them.
     */
    private List<File> mFiles = new CopyOnWriteArrayList<>();
    private List<Object> objectList = new CopyOnWriteArrayList<>(); //上传完图片后给Templet 设置网络图片路径
    private ShareBean mShareBean; //分享用户模板
    private String mShareKey; //分享码
    /**
     * Path returned by the download helper for the label picture; when non-null, print and reEdit
     * take the EN13 cache route before any other branch.
     */
    private String mPath; // 下载的模板图片路径
    /**
     * Id of a stored templet, or -1 when the screen was not opened for a stored templet; -1 also
     * enables the picture and font downloads in initUI.
     */
    private long templetId;
    private boolean isFromEN13;// 是否从en13详情跳转过来
    private boolean isFromShare; //是否是分享过来的页面
    private App mAPP;
    /**
     * Read in onResume; chooses local database delete over cloud delete.
     */
    private boolean isLocal;
    private int productLines; // product text lines initUI has placed on the templet so far

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database helper is created before the superclass setup runs, and it is closed again
        // in onDestroy.
        mTempletDB = new TempletDB(this);
        super.onCreate(savedInstanceState);
        mAPP = (App) getApplication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy..");
        mTempletDB.close();
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart..");
        IOSUtil.initFScreew(this);
        // Reloads the label from the intent only when initData has not already set it.
        if (labelItemBean == null) {
            labelItemBean = (LabelItemBean) getIntent().getSerializableExtra("labelItemBean");
        }
        if (labelItemBean != null)
            BLogUtil.d("====初始化UI：" + labelItemBean.getMachineId() + "  labelItemBean.deviceType()" + labelItemBean.getDeviceType());
        // Runs on every start, so coming back to this screen rebuilds the templet and adds the
        // scanned product lines again from scratch.
        initUI(labelItemBean, true);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void initView() {
        //类别点击图标查看详情
        mIcon = findViewById(R.id.label_icon_iv);
        // Drawing cache on the icon keeps a bitmap of what Glide loaded into it.
        mIcon.setDrawingCacheEnabled(true);
        //标签详情布局
        mLabelName = findViewById(R.id.detail_name);
        mWidth = findViewById(R.id.detail_width);
        mPaperDir = findViewById(R.id.tv_label_paperdir);
        mPaperType = findViewById(R.id.detail_paperType);
        mLabelPageTv = findViewById(R.id.tv_detail_page);
        mTailDirection = findViewById(R.id.detail_taildirection);
        mTailLength = findViewById(R.id.detail_taillength);
        mTailDirectionTitleTv = findViewById(R.id.tv_detail_taildirection_title);
        mTailLengthTitleTv = findViewById(R.id.tv_detail_taillength_title);
        mLabelDevTypeTv = findViewById(R.id.tv_detail_devtype);

        mPrintLL = findViewById(R.id.ll_detail_print);
        mEditLL = findViewById(R.id.ll_detail_edit);
        mDeleteLL = findViewById(R.id.ll_detail_delete);

        mBackBtn = findViewById(R.id.login_back_ll);
        //模板预览图
        mPreviewView = findViewById(R.id.label_preview);
        mShareLL = findViewById(R.id.ll_detail_nav_right);
    }


    @Override
    protected void initData() {
        Log.d(TAG, "initData..");
        labelItemBean = (LabelItemBean) getIntent().getSerializableExtra("labelItemBean");
        // A missing extra yields -1, the value every other check treats as no stored templet.
        templetId = getIntent().getLongExtra("templetId", -1);
        isFromEN13 = getIntent().getBooleanExtra("from_en13", false);
        isFromShare = getIntent().getBooleanExtra("from_share", false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume..");
        Log.d(TAG, "isFromShare ： " + isFromShare + " isFromEN13 ： " + isFromEN13 + " templetId:" + templetId + " labelItemBean:" + labelItemBean);
        // Checked on every resume: only the update flag shows the delete and share buttons, and
        // without it both stay hidden.
        Boolean isMyLabelUpdate = getIntent().getBooleanExtra("mylabelupdateId_key", false);  //true 显示删除和分享按钮
        // Kept for the delete confirmation, where true selects local deletion.
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        if (!isMyLabelUpdate) {
            mDeleteLL.setVisibility(View.GONE);
            mShareLL.setVisibility(View.GONE);
    }else{
        mDeleteLL.setVisibility(View.VISIBLE);
        mShareLL.setVisibility(View.VISIBLE);
    }
    }

    /**
     * Appends one text item for a scanned product field. A null field returns before productLines
     * is incremented, so a missing field leaves no gap. For example, if name is null, the net
     * content line takes y = 2.
     */
    private void createTextItem(String text, Templet templet) {
        if (text == null || templet == null) return;
        IOSText mIOSText = new IOSText();
        mIOSText.lbText = text;

        mIOSText.x = 2;
        // Each line lies one line height (3) below the one before it.
        mIOSText.y = 2 + 3 * productLines++;
        mIOSText.lbFontSize = 3.17f;
        // Width grows with the character count: a 10-character value gets 10 * 3.17 = 31.7.
        mIOSText.width = text.length() * mIOSText.lbFontSize;
        mIOSText.height = 3;
        mIOSText.lbAlignment = 1;
        mIOSText.fontName = getString(R.string.default_font);
        ItemDB mItemDB = new ItemDB();
        // The item is converted against the label width and height of mTemplet, then added to the
        // list of the templet that was passed in.
        IOSUtil.convetToItemDBText(mItemDB, mIOSText, mTemplet.getLabelWidth(), mTemplet.getLabelHeight());
        templet.itemList.add(mItemDB);

    }

    //初始化UI界面
    private void initUI(LabelItemBean item, boolean isUpdateTemplet) {
        // An intent label is converted to a templet only here, and its frame size is fitted to the
        // screen before any scanned product lines are added.
        if (item != null) {
            //根据item.getValue 转换成模板
            mTemplet = convertToIOSTemplet(item);
            float  tilesWidth = IOSUtil.frameWidth();
            mTemplet.setFrameWidth(tilesWidth);
            //设置模板高度
            mTemplet.setFrameHeight(IOSUtil.frameHeight(tilesWidth, mTemplet.getLabelWidth(), mTemplet.getLabelHeight()));
            //需要加上物品名称、净含量、品牌商、规格、原产地、产地、细目、商品码
            LMProductMarkeBean tLMProductMarkeBean = (LMProductMarkeBean) getIntent()
                    .getSerializableExtra("lmScanCodeInfo");
            // Scanned product data adds text lines, one below the other, for each field that is
            // present, and a barcode below them (at y = 10 at the least).
            if (tLMProductMarkeBean != null) {
                // A label without items of its own comes with no item list.
                if (mTemplet.itemList == null) mTemplet.itemList = new ArrayList<>();
                // Reset before each build so the first present field lands at y = 2.
                productLines = 0;
                createTextItem(tLMProductMarkeBean.getName(), mTemplet);
                createTextItem(tLMProductMarkeBean.getNetcontent(), mTemplet);
                createTextItem(tLMProductMarkeBean.getBrand(), mTemplet);
                createTextItem(tLMProductMarkeBean.getDepth(), mTemplet);
                createTextItem(tLMProductMarkeBean.getOrigincountry(), mTemplet);
                createTextItem(tLMProductMarkeBean.getOriginplace(), mTemplet);
                createTextItem(tLMProductMarkeBean.getType(), mTemplet);
                createTextItem(tLMProductMarkeBean.getUnspsc(), mTemplet);
                IOSBarcodeOne mIOSBarcodeOne = new IOSBarcodeOne();
                mIOSBarcodeOne.x = 2;
                // The barcode sits one line below the last text line, but never above y = 10.
                // Three lines give max(10, 2 + 9) = 11; one line gives max(10, 5) = 10.
                mIOSBarcodeOne.y = Math.max(10, 2 + 3 * productLines);
                mIOSBarcodeOne.width = 32;
                mIOSBarcodeOne.height = 5.5f;
                mIOSBarcodeOne.angle = 0;
                mIOSBarcodeOne.viewType = 2;
                // Encoding, view and style values are passed through to the converter as they
                // stand.
                mIOSBarcodeOne.encodingType = 5;
                mIOSBarcodeOne.lbText = tLMProductMarkeBean.getBarcode();
                mIOSBarcodeOne.style = 2;
                ItemDB mItemDB = new ItemDB();
                IOSUtil.converToOneCode(mItemDB, mIOSBarcodeOne, mTemplet.getLabelWidth(), mTemplet.getLabelHeight());
                //更新
                mTemplet.itemList.add(mItemDB);
            }

        }
        // A stored templet replaces whatever the intent label produced, and the label shown is
        // then rebuilt from it.
        if (templetId != -1) {
            mTemplet = mTempletDB.queryTempletById(templetId);
            try {
                // Conversion errors are printed and ignored, so the templet as queried is kept.
                TempletDbConvert.convertData(mTemplet, mTempletDB);
            } catch (Exception e) {
                e.printStackTrace();
            }
            item = covertToLableItem();
        }
        // The cached EN13 templet replaces the current one only when an update is requested;
        // onStart always requests one.
        if (isFromEN13 && isUpdateTemplet) {
            mTemplet = CacheDataHelper.getInstance().getEN13Templet();
        }
        // For EN13, the label details are still rebuilt from whatever mTemplet now holds.
        if (isFromEN13) {
            item = covertToLableItem();
        }
        // The shared templet from the cache overrides every earlier source.
        if (isFromShare) {
            mTemplet = CacheDataHelper.getInstance().getShareTemplet();
            item = covertToLableItem();
        }
        // The screen closes only when neither a label nor a templet could be produced.
        if (item == null && mTemplet == null) {
            finish();
            return;
        }
        // An http picture is loaded straight into the icon; otherwise the preview comes from the
        // templet's stored picture paths, unrotated.
        if (item.getPicture() != null && item.getPicture().startsWith("http")) {
            Glide.with(this).load(item.getPicture()).apply(new RequestOptions()).into(mIcon);
        } else {
            displayPreview(0);
        }
        String picUrl = item.getPicture();

        if (mTemplet == null) {
            return;
        }
        // Only the plain intent-label flow downloads the label picture. EN13, shared and stored
        // templets skip it.
        if (!isFromShare && !isFromEN13 && item != null && templetId == -1) {
            // The helper's return value is stored in mPath, and on success that same value becomes
            // the templet's picture path.
            mPath = DownloadImgUtils.downloadImageByNet(this, "templet", picUrl, new FileDownByNetCallback() {
                @Override
                public void success(String path) {
                    mTemplet.setPicPath(mPath);
                }

                @Override
                public void failed() {
                    WidgetUtil.showToast(R.string.network_is_unconnect, CategoryDetailActivity.this);
                }
            });

        }
        showLabelInfo(item);
        // Stored templets skip the image and font downloads; the other flows fetch item images,
        // the background and fonts.
        if (mTemplet != null && templetId == -1) {
            dowloadImage();
            downloadFonts();
        }

    }


    /**
     * Fills the detail text views from the label and records it in mCurrLabel for print.
     */
    private void showLabelInfo(LabelItemBean labelItem) {
        BLogUtil.d("显示详情：" + labelItem.toString());
        if (labelItem == null) return;
        // Tail direction and tail length only apply to line labels, so both rows and their titles
        // are hidden otherwise.
        if (!mTemplet.getLineLabel()) {
            mTailLengthTitleTv.setVisibility(View.GONE);
            mTailLength.setVisibility(View.GONE);
            mTailDirectionTitleTv.setVisibility(View.GONE);
            mTailDirection.setVisibility(View.GONE);
        }
        mCurrLabel = labelItem;

        mLabelName.setText(labelItem.getLabelName());
        mWidth.setText(labelItem.getLabelWidth() + "mm * " + labelItem.getLabelLength() + "mm");
        // The paper type string is parsed as an int, so a non-numeric value throws
        // NumberFormatException.
        mPaperType.setText(convertToPaperText(Integer.valueOf(labelItem.getPaperType()))); //纸张类型
        mTailDirection.setText(convertToTailDirectionText(labelItem.getTailDirection())); //尾部方向
        // A tail length of zero or below is shown as 0mm.
        mTailLength.setText((labelItem.getTailLength() <= 0 ? 0 : labelItem.getTailLength()) + "mm"); //尾部长度

        BLogUtil.d("======item:" + labelItem.toString());
        // The machine name is set from the machine id: 11 gives D200, and any other id gives D50.
        if (labelItem.getMachineId() == 11) {
            labelItem.setMachine("D200");
        } else {
            labelItem.setMachine("D50");
        }

        mLabelDevTypeTv.setText(mCurrLabel.getMachine() == null ? labelItem.getDeviceType() : labelItem.getMachine());

        // Page text shows the first page out of the templet total; a total of 1 or less is shown
        // as 1/1.
        if (mTemplet.getTotal() > 1) {
            mLabelPageTv.setText("1/" + mTemplet.getTotal());
        } else {
            mLabelPageTv.setText("1/1");
        }
        mPaperDir.setText(convertToPaperDirectionText(labelItem.getPaperDirection()));

        //保存到数据库
        DBHelper.getInstance().add(labelItem);
    }

    /**
     * Maps the tail direction code to text: "0", "1" and "2" get their own strings, and any other
     * value gets the fourth. A null code throws.
     */
    private String convertToTailDirectionText(String tailDir) {
        BLogUtil.d("出纸方向：" + tailDir);
        if (tailDir.equalsIgnoreCase("0")) {
            return getString(R.string.label_wb_s);
        } else if (tailDir.equalsIgnoreCase("1")) {
            return getString(R.string.label_wb_x);
        } else if (tailDir.equalsIgnoreCase("2")) {
            return getString(R.string.label_wb_z);
        } else {
            return getString(R.string.label_wb_y);
        }
    }

    /**
     * Appends a degree sign, so "90" becomes "90°".
     */
    private String convertToPaperDirectionText(String value) {

        return value + "°";
    }

    /**
     * Maps paper type codes 0 to 3 to display strings; any other code shows the same text as 0.
     */
    private String convertToPaperText(int paperTypeValue) {
        //0,lishi 1,heidong 2 jianxi 3黑标
        if (paperTypeValue == 0) {
            return getString(R.string.label_pt_lx);
        } else if (paperTypeValue == 2) {
            return getString(R.string.label_pt_jx);
        } else if (paperTypeValue == 1) {
            return getString(R.string.label_pt_ck);
        } else if (paperTypeValue == 3) {
            return getString(R.string.label_pt_hb);
        } else if (paperTypeValue == 0) {
            return getString(R.string.label_pt_lx);
        } else {
            return getString(R.string.label_pt_lx);
        }
    }


    @Override
    protected void initEvent() {
        Log.d(TAG, "initEvent..");
        mPrintLL.setOnClickListener(this);
        mEditLL.setOnClickListener(this);
        mDeleteLL.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        // This is the same view as mShareLL, so the share button dispatches to the
        // ll_detail_nav_right case.
        findViewById(R.id.ll_detail_nav_right).setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_category_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_detail_print:
                print();
                break;
            case R.id.ll_detail_edit:
                reEdit();
                break;
            case R.id.ll_detail_delete:
                //删除有弹窗提示
                WidgetUtil.showDialog(getSelf(), new SelectDialog.OnSelectClickListener() {
                    @Override
                    public void sureClickListener() {
                        // isLocal from the intent picks local database deletion (2) or deletion on
                        // the server (1).
                        if (isLocal) {
                            //本地删除
                            deleteLabelOp(2);
                        } else {
                            //云端删除
                            deleteLabelOp(1);
                        }

                    }
                    @Override
                    public void cancelClickListener() {

                    }
                }, getString(R.string.lm_my_delete_temple));
                break;
            case R.id.login_back_ll:
                finish();
                break;
            case R.id.ll_detail_nav_right:
                // A null token means the user is not logged in, so the share branch is replaced by
                // a prompt to log in.
                if (CacheDataHelper.getInstance().getToken() != null) {
                    // A new key is generated on each share tap and kept in mShareKey for the share
                    // text and the posted bean.
                    mShareKey = createKey();
                    SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity,
                            R.style.colorDialog);
                    saveReminderDialog.show();
                    saveReminderDialog.setContent(createShareStr(mShareKey));
                    saveReminderDialog.setCancelOrOk("不分享了",
                            "去粘贴");
                    saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                        @Override
                        public void clickOk() {
                            // The share text is copied to the clipboard before uploading, so the
                            // user can paste it into the app chosen later in the popup.
                            copyToClip(createShareStr(mShareKey));
                            BLogUtil.d("分享：" + labelItemBean);
                            // A label that already has a JSON value is posted as is; otherwise the
                            // templet's images are uploaded first, and the templet JSON is built
                            // from the returned URLs.
                            if (labelItemBean != null && labelItemBean.getValue() != null) {
                                handleUploadedLabel(labelItemBean);
                            } else {
                                BLogUtil.d("分享 mShareKey：" + mShareKey);
                                uploadImage(mShareKey);
                            }
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                } else {
                    //判断未登录
                    SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity,
                            R.style.colorDialog);
                    saveReminderDialog.show();
                    saveReminderDialog.setContent(getString(R.string.lm_dont_login_must_login));
                    saveReminderDialog.setCancelOrOk(getString(R.string.cancel), getString(R.string.bp_ok));
                    saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                        @Override
                        public void clickOk() {
                            // Opens the login screen with an entry marker extra; nothing here
                            // reacts when the user returns.
                            Intent intent = new Intent(CategoryDetailActivity.this, LoginActivity.class);
                            intent.putExtra("intent_extra_login_enter", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });

                }
                break;
        }
    }


    /**
     * Opens the editor on the current templet. The branches are checked in order: downloaded
     * picture path, EN13, share, then stored id. If none applies, nothing happens. Each branch
     * finishes this screen.
     */
    private void reEdit() {
        Log.d(TAG, "reEdit = " + mTemplet);
        Log.d(TAG, " mPath : " + mPath);
        Log.d(TAG, "isFromEN13 ： " + isFromEN13 + " isFromShare ： " + isFromShare);
        if (mPath != null) {
            Boolean isMyLabelUpdate = getIntent().getBooleanExtra("mylabelupdateId_key", false);
            int tMyLabelId = getIntent().getIntExtra("mylabelId_key", 0);
            // The templet travels through the EN13 cache slot, and the from_en13 extra tells the
            // editor to read it from there.
            CacheDataHelper.getInstance().setEN13Templet(mTemplet);
            BLogUtil.d("跳转到模版编辑页1：" + mTemplet.toString());
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("mylabelupdateId_key", isMyLabelUpdate);
            intent.putExtra("mylabelId_key", tMyLabelId);
            intent.putExtra("from_en13", true);
            BLogUtil.d("tMyLabelId ： " + tMyLabelId + " isMyLabelUpdate ： " + isMyLabelUpdate);
            startActivity(intent);
            finish();
        } else if (isFromEN13) { //网络模板进行编辑
            CacheDataHelper.getInstance().setEN13Templet(mTemplet);
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("from_en13", true);
            startActivity(intent);
            finish();
        } else if (isFromShare) {  //分享模板
            // Shared templets use their own cache slot, matched by the from_share extra.
            CacheDataHelper.getInstance().setShareTemplet(mTemplet);
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("from_share", true);
            startActivity(intent);
            finish();
        } else if (mTemplet != null && templetId != -1) {
            Log.e(TAG, "mTemplet != null && templetId != -1");
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            // Stored templets are passed by id only, so the editor loads them from the database
            // again.
            intent.putExtra("templetId", mTemplet.getId());
            startActivity(intent);
            finish();

        }
    }


    /**
     * Opens the editor in print mode, using the same branch order as reEdit. Unlike reEdit, this
     * screen stays open.
     */
    private void print() {
        // Forces a page total of at least 1 before printing.
        if (mTemplet != null && mTemplet.getTotal() < 1) {
            mTemplet.setTotal(1);
        }
        if (mPath != null) {
            Log.d(TAG, " mPath : " + mPath);
            if (mTemplet == null) {
                // Rebuilds a bare templet, with no items, from the last shown label when none
                // exists.
                mTemplet = covertToTemplet(mCurrLabel);
                mTemplet.setPicPath(mPath);
            }
            Boolean isMyLabelUpdate = getIntent().getBooleanExtra("mylabelupdateId_key", false);
            int tMyLabelId = getIntent().getIntExtra("mylabelId_key", 0);
            CacheDataHelper.getInstance().setEN13Templet(mTemplet);
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("mylabelupdateId_key", isMyLabelUpdate);
            intent.putExtra("mylabelId_key", tMyLabelId);
            intent.putExtra("from_en13", true);
            // This flag makes the editor print without entering edit mode.
            intent.putExtra("start_to_print_no_edit", true);
            startActivity(intent);
        } else if (isFromEN13) {
            CacheDataHelper.getInstance().setEN13Templet(mTemplet);
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("from_en13", true);
            intent.putExtra("start_to_print_no_edit", true);
            startActivity(intent);
        } else if (isFromShare) {
            CacheDataHelper.getInstance().setShareTemplet(mTemplet);
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("from_share", true);
            intent.putExtra("start_to_print_no_edit", true);
            startActivity(intent);
        } else if (mTemplet != null && templetId != -1) {
            Log.e(TAG, "mTemplet != null && templetId != -1");
            Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
            intent.putExtra("templetId", mTemplet.getId());
            intent.putExtra("start_to_print_no_edit", true);
            startActivity(intent);
        }
    }


    /**
     * Builds a name from the truncated label size and the current time; a 40.5 x 30 label gives
     * "/40-30-<millis>.png".
     */
    private String createImageFileName(Templet templet) {
        //构建file 路径
        String printFileName = "/" + (int) templet.labelWidth + "-" +
                (int) templet.labelHeight + "-" + System.currentTimeMillis() + ".png";
        return printFileName;
    }

    /**
     * Converts millimetres to pixels with the display metrics and rounds to a whole pixel, though
     * the result is returned as a float.
     */
    private float mmToPx(float mm) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm,
                getResources().getDisplayMetrics()));
    }

    //标签对象转换为模板对象
    private Templet covertToTemplet(LabelItemBean tLabelItem) {
        // Copies only the label header fields, with no items; the label picture becomes the
        // templet background URL.
        TLog.e(TAG, tLabelItem.toString());
        Templet tTemplet = new Templet();
        tTemplet.setLabelName(tLabelItem.getLabelName());
        tTemplet.setDeviceName(tLabelItem.getMachine());
        tTemplet.setLabelHeight(tLabelItem.getLabelLength());
        tTemplet.setLabelWidth(tLabelItem.getLabelWidth());
        tTemplet.setPaperType(tLabelItem.getPaperTypeToInt());
        tTemplet.setLineLabel(tLabelItem.isLabel());
        tTemplet.setTailDiretion(tLabelItem.getTailDirectionToInt());
        tTemplet.setTailLength(tLabelItem.getTailLength());
        tTemplet.setDirection(tLabelItem.getRotationAngle());
        tTemplet.setBackgroundUrl(tLabelItem.getPicture());
        return tTemplet;
    }

    //模板对象转换为标签对象
    private LabelItemBean covertToLableItem() {
        // Builds label details from mTemplet. Width, height and tail length are cut to ints (40.9
        // becomes 40), paper type and tail direction become strings, and the picture comes from
        // the network picture path. Returns null when there is no templet.
        if (mTemplet != null) {
            LabelItemBean tLabelItemBean = new LabelItemBean();
            tLabelItemBean.setLabelName(mTemplet.getLabelName());
            tLabelItemBean.setMachineId(mTemplet.getMachineId());
            tLabelItemBean.setMachine(mTemplet.getDeviceName());
            tLabelItemBean.setLabelWidth((int) mTemplet.getLabelWidth());
            tLabelItemBean.setLabelLength((int) mTemplet.getLabelHeight());
            tLabelItemBean.setPaperType(mTemplet.getPaperType() + "");
            tLabelItemBean.setRotationAngle(mTemplet.getDirection());

            tLabelItemBean.setTailDirection(mTemplet.getTailDiretion() + "");
            tLabelItemBean.setTailLength((int) mTemplet.getTailLength());
            tLabelItemBean.setPicture(mTemplet.getNetworkPicPath());
            tLabelItemBean.setMachine(mTemplet.deviceName);
            return tLabelItemBean;
        } else
            return null;
    }


    /**
     * 弹出分享的popwindow
     */

    public void openPop() {
        // Shows a bottom popup that offers SMS and three chat apps. SMS receives the share text
        // directly, while the other apps are only launched, so the user pastes the copied text.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.share_pop_view, null);
        View rootview = findViewById(R.id.root_view);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout mSmsShare = contentView.findViewById(R.id.share_sms);
        LinearLayout mQQ = contentView.findViewById(R.id.share_qq);
        LinearLayout mWX = contentView.findViewById(R.id.share_weixin);
        LinearLayout mDD = contentView.findViewById(R.id.share_dd);
        TextView mCancel = contentView.findViewById(R.id.share_cancel);

        mSmsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageUtil.startSMSApp(CategoryDetailActivity.this, createShareStr(mShareKey));
            }
        });
        mQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageUtil.startQQApp(CategoryDetailActivity.this);
            }
        });
        mWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageUtil.startWeiXinApp(CategoryDetailActivity.this);
            }
        });
        mDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageUtil.startDDApp(CategoryDetailActivity.this);
            }
        });

        // Dismissing by any route restores the window alpha that was dimmed to 0.5 below.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        setBackgroundAlpha(0.5f);
        // A background drawable set together with focusable lets the popup close on back or on a
        // touch outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole activity window, so the screen behind the popup dims.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Copies header fields from a label into a templet. When the machine name is null, the device
     * type is used as the device name; a non-numeric paper type throws.
     */
    private void covertLabelToTempletArgs(Templet tTemplet, LabelItemBean item) {
        Log.e("qob", "covertLabelToTempletArgs " + item.getDeviceType()
                + " machine " + item.getMachine());
        tTemplet.setLabelName(item.getLabelName());
        tTemplet.setDeviceName(item.getMachine() == null ? item.getDeviceType() : item.getMachine());
        tTemplet.setMachineId(item.getMachineId());
        tTemplet.setLabelHeight(item.getLabelLength());
        tTemplet.setLabelWidth(item.getLabelWidth());
        tTemplet.setPaperType(Integer.valueOf(item.getPaperType()));
        tTemplet.setLineLabel(item.isLabel());
        tTemplet.setTailDiretion(item.getTailDirectionToInt());
        tTemplet.setTailLength(item.getTailLength());
        tTemplet.setDirection(item.getRotationAngle());
    }

    /**
     * Parses the label value as a JSON array of IOSItem, then IOSUtil converts those items into
     * the templet. Without a value the result is null.
     */
    private Templet convertToIOSTemplet(LabelItemBean item) {
        if (item.getValue() != null) {
            Log.e("qob", "convertToIOSTemplet " + item.getValue());
            Templet tTemplet = new Templet();
            covertLabelToTempletArgs(tTemplet, item);
            List<IOSItem> iosItems = new Gson().fromJson(item.getValue(),
                    new TypeToken<List<IOSItem>>() {
                    }.getType());
            LogUtil.e(TAG, "=========iosItems.size:" + iosItems.size());
            tTemplet = IOSUtil.covertToAndroidTemplet(tTemplet, iosItems);
            return tTemplet;
        }
        return null;
    }


    /**
     * Replaces image item sources and the background with local paths from the downloader. Types 7
     * and 11 are image items. The preview is redrawn only when a background path comes back.
     */
    private void dowloadImage() {
        if (mTemplet == null) return;
        List<ItemDB> items = mTemplet.itemList;
        if (items != null && items.size() > 0) {
            for (ItemDB item : items) {
                //图片类型 7 和 11
                if (item.type == 7 || item.type == 11) {
                    String resultUrl = downloadImage(item.logo.networkPath);
                    if (resultUrl != null) {
                        // A null result keeps the old logo name.
                        item.logo.name = resultUrl;
                    }
                }
            }
        }
        if (mTemplet.getBackgroundUrl() != null) {
            String path = downloadImage(mTemplet.getBackgroundUrl());
            if (path != null) {
                LogUtil.e(TAG, "path:" + path);
                mTemplet.backgroundPath = path;
                mPreviewView.updateItemView();
            }
        }
    }


    /**
     * Non-http paths are returned unchanged as local paths, and null stays null. For http paths
     * the caller gets whatever the helper returns at once, because both callbacks are empty.
     */
    private String downloadImage(String imagePath) {
        if (imagePath == null) return null;
        if (imagePath != null && imagePath.startsWith("http")) {
            String mPath = DownloadImgUtils.downloadImageByNet(this,
                    "logo", imagePath, new FileDownByNetCallback() {
                        @Override
                        public void success(String path) {

                        }

                        @Override
                        public void failed() {

                        }
                    });
            return mPath;
        } else {
            return imagePath;
        }
    }


    /**
     * For text items (types 0, 8 and 9) with a font, replaces the font reference with a local file
     * path.
     */
    private void downloadFonts() {
        if (mTemplet == null) return;
        //遍历itemList
        List<ItemDB> items = mTemplet.itemList;
        if (items != null && items.size() > 0) {
            for (ItemDB item : items) {
                //判断类型：文本类型 0、9、8
                if (item.type == 0 || item.type == 9
                        || item.type == 8) {
                    if (item.text != null && item.text.fontType != null) {
                        String fontPath = item.text.fontType;
                        String tFontUrl = item.text.fontURL;
                        String fontName = null;
                        try {
                            // The file name is the text after the last slash: "fonts/a.ttf" gives
                            // "a.ttf", and a path with no slash gives the whole string, because
                            // lastIndexOf returns -1 and 0 is used.
                            fontName = fontPath.substring(fontPath.lastIndexOf("/") + 1);
                            Log.e("qob", "fontPath " + fontPath + " fontName " + fontName + " tFontUrl " + tFontUrl);
                        } catch (Exception e) {
                            fontName = fontPath;
                            e.printStackTrace();
                        }
                        String resultUrl = downloadFontWithUrl(tFontUrl, fontName);
                        // The local path is stored even when a download is still running or was
                        // not started.
                        item.text.fontType = resultUrl;
                    }

                }
            }
        }
    }

    /**
     * Fonts live under the app font path plus "ttf". A download starts only when the file is
     * missing and the URL is neither null nor "nil". The path is returned at once, before any
     * download completes.
     */
    private String downloadFontWithUrl(String url, String name) {
        File file = new File(CommBusiness.getFontPath(mActivity) + "ttf", name);
        if (!file.exists()) {
            if (url != null && !url.equals("nil")) {
                HttpRequest.download(url, file, new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                    }
                });
            }
        }
        return file.getPath();
    }

    /**
     * 复制码到剪切板
     */
    private void copyToClip(String key) {
        // The clip is stored as plain text with the label "label".
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData label = ClipData.newPlainText("label", key);
        clipboard.setPrimaryClip(label);
    }

    private String createKey() {
        // The key is the user name, an underscore and the current time, Base64-encoded.
        long currentTime = System.currentTimeMillis();
        String userName = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        String value = userName + "_" + currentTime;
        //使用base64对key进行编码
        String base64Value = new String(Base64.encode(value.getBytes(), Base64.DEFAULT));
        //去除/n
        base64Value = base64Value.replace("\n", "");
        TLog.e(TAG, base64Value + "");
        return base64Value;
    }


    //创建要分享的文案
    private String createShareStr(String key) {
        // The key is placed between ⊙ markers after the label name and size, so it can be found in
        // the pasted text.
        String shareStr = "【" + mTemplet.getLabelName() + "("
                + mTemplet.getLabelWidth() + "*" + mTemplet.getLabelHeight()
                + ")】,复制这条信息⊙" + key + "⊙，打开👉符动标文打印APP👈";
        TLog.e(TAG, shareStr);
        return shareStr;
    }


    //创建要上传的数据
    private ShareBean createShareBean() {
        // Builds the upload bean from mShareKey, the stored user name and the templet JSON; it has
        // to run after image URLs are rewritten so the JSON carries the network paths.
        ShareBean item = new ShareBean();
        item.setKey(mShareKey);
        item.setSoftWareType("android");
        String userName = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        item.setTelephone(userName);
        BLogUtil.d("分享的mTemplet.getItemList()：" + mTemplet.getItemList().size());
        if (!mTemplet.getItemList().isEmpty()) {
            BLogUtil.d("分享的mTemplet.getItemList() text：" + ((ItemDB) mTemplet.getItemList().get(0)).text);
        }
        String value = TempletUtil.templetToJsonString(mTemplet, 2L, mTemplet.getItemList());
        com.mw.airlabel.main.view.tools.BLogUtil.d("分享的数据：" + value);
        item.setValue(value);
        return item;
    }

    /**
     * Collects files to upload: the templet picture first if it has one, then the logo file of
     * each type 11 item. Every item is also added to objectList, so the result handler can match
     * upload URLs to their owners by order.
     */
    private void uploadImage(String shareKey) {
        // mFiles and objectList are cleared for each upload.
        mFiles.clear();
        objectList.clear();

        if (mTemplet != null) {
            if (mTemplet.getPicPath() != null) {
                mFiles.add(new File(mTemplet.getPicPath()));
                objectList.add(mTemplet);
            }
            BLogUtil.d("===== mTemplet.getItemList():" + mTemplet.getItemList().size());
            if (mTemplet.getItemList() != null && mTemplet.getItemList().size() > 0) {
                for (ItemDB item : mTemplet.getItemList()) {
                    if (item.getType() == 11) {
                        Log.e("qob", "Constant.TYPE_PIC " + item.logo);
                        mFiles.add(new File(item.getLogo().getName()));
                        //当前图片的值
                        objectList.add(item);
                    } else {
                        objectList.add(item);
                    }
                }
            }
        }
        // With no files, a toast is shown and nothing is shared.
        if (mFiles.isEmpty()) {
            WidgetUtil.showToast(R.string.picture_is_null, this);
            return;
        }
        showMPdDialog();
        //多个文件上传
        MwLabelHttpHelper.uploadFiles(
                App.getSystemL(), mFiles)
                .subscribe(fileUp -> {
                    Log.e("qob", "uploadFiles " + fileUp);
                    handleUploadFileResult(fileUp);
                }, throwable -> {
                    TLog.e(TAG, "" + throwable.getMessage());
                    // An upload error goes through the result handler with null, which only
                    // dismisses the progress dialog.
                    handleUploadFileResult(null);

                });
    }

    //处理上传的结果
    private void handleUploadFileResult(FilesUploadResult fileUp) {
        // Writes the returned URLs back in upload order, then posts the share bean. Each response
        // takes the next Templet or type 11 entry in objectList. For example, with [Templet, text,
        // image] and two URLs, the first goes to the Templet at index 0. The index then moves to
        // 1, the text item is skipped, and the second URL goes to the image at index 2.
        dismissMPdDialog();
        // A null, data-less or empty response stops here, so no share is posted.
        if (fileUp == null) return;
        com.mw.airlabel.main.view.tools.BLogUtil.d("------上传图片成功：" + fileUp.toString());
        FilesUploadResult.DataBean data = fileUp.getData();
        if (data == null) return;
        List<FilesUploadResult.DataBean.FileUploadResponseListBean> fileUploadResponseList =
                data.getFileUploadResponseList();
        if (fileUploadResponseList == null || fileUploadResponseList.isEmpty()) return;
        //更改图片路径
        int index = 0;
        for (FilesUploadResult.DataBean.FileUploadResponseListBean rBean : fileUploadResponseList) {
            if (objectList != null && objectList.size() > 0) {
                while (index < objectList.size() && objectList.get(index) instanceof ItemDB
                        && ((ItemDB) objectList.get(index)).getType() != 11) {
                    index++;
                }
                // Extra responses with no owner left in the list are ignored.
                if (index >= objectList.size()) break;
                if (objectList.get(index) instanceof Templet) {
                    ((Templet) objectList.get(index)).setNetworkPicPath(rBean.getUrl());
                } else {
                    ItemDB itemDb = (ItemDB) objectList.get(index);
                    if (itemDb.getType() == 11) {
                        itemDb.logo.networkPath = rBean.getUrl();
                    }
                }
                Log.e("qob", "FileUploadResponseListBean " + rBean.getUrl());
            }
            index++;
        }
        //开始上传模板文件
        mShareBean = createShareBean();
        // A failed post shows a toast; a completed one goes to handleResult.
        MwLabelHttpHelper.saveShareTemplet(mShareBean).subscribe(aBoolean -> {
            Log.e("qob", "saveShareTemplet " + aBoolean);
            handleResult(aBoolean);
        }, throwable -> {
            Log.e("qob", "saveShareTemplet throwable " + throwable);
            WidgetUtil.showToast("分享失败", this);
        });
    }

    private void handleResult(ShareResult aBoolean) {
        // Only code 200 opens the share popup; other codes end silently.
        if (aBoolean.getCode() != 200) return;
        openPop();
    }


    /**
     * 分享的本地模板并且已经有网络链接了
     *
     * @param labelItemBean 已上传的标签
     */
    private void handleUploadedLabel(LabelItemBean labelItemBean) {
        // Posts an already uploaded label's JSON value under the new key, with the stored user
        // name prefixed by 86 as the telephone value.
        BLogUtil.d("分享====:" + labelItemBean.getValue());
        mShareBean = new ShareBean();
        mShareBean.setKey(mShareKey);
        mShareBean.setSoftWareType("android");
        mShareBean.setTelephone("86" + PreferenceUtil.getConfigString(
                "label_printer_preference",
                "userName"));
        mShareBean.setValue(labelItemBean.getValue());
        TLog.e(TAG, "handleUploadedLabel mShareBean1 = " + mShareBean);
        showMPdDialog();
        MwLabelHttpHelper.saveShareTemplet(mShareBean).subscribe(shareResult -> {
            Log.e("qob", "saveShareTemplet " + shareResult);
            dismissMPdDialog();
            handleResult(shareResult);
        }, throwable -> {
            dismissMPdDialog();
            Log.e("qob", "saveShareTemplet throwable " + throwable);
            WidgetUtil.showToast(getString(R.string.share_fail), this);
        });
    }

    /**
     * Loads the templet picture into the icon, rotated by the given angle. The local picture path
     * wins, then an http network path; if neither exists, nothing is loaded. Disk caching is off,
     * so a new file at the same path is not served from cache.
     */
    private void displayPreview(float rotationAngle) {
        //模板加载图片
        //判断图片是不是一个网络路径
        String url;
        if (mTemplet.getPicPath() != null) {
            url = mTemplet.getPicPath();
        } else if (mTemplet.getNetworkPicPath() != null && mTemplet.getNetworkPicPath().startsWith("http")) {
            url = mTemplet.getNetworkPicPath();
            Log.e(TAG, "templet pic net dir = " + mTemplet.getNetworkPicPath());
        } else {
            url = mTemplet.getPicPath();
            Log.e(TAG, "本地图片url = " + url);
        }

        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions().
                    diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(
                    new RotateTransform(rotationAngle)));
            Glide.with(this).load(url).apply(options).into(mIcon);
        }
    }

    /**
     * Type 1 deletes on the server by the id from the intent. Any other type deletes the templet
     * from the local database.
     */
    private void deleteLabelOp(int type) {
        if (type == 1) {
            List<Long> ids = new ArrayList<>();
            // The id is read as an int extra and widened to long; a missing extra sends 0.
            long id = getIntent().getIntExtra("mylabelId_key", 0);
            ids.add(id);
            // The list always holds exactly one id here.
            if (ids.size() > 0) {
                showMPdDialog();
                DeleteLabelBean mDeleteLabelBean = new DeleteLabelBean();
                mDeleteLabelBean.ids = ids;
                MwLabelHttpHelper.deleteTemplate(mDeleteLabelBean).subscribe(bmobBaseType -> {
                    dismissMPdDialog();
                    if (bmobBaseType.getCode() == 200) {
                        ids.clear();
                    }
                    // The screen closes after any server response; on an error only the dialog is
                    // dismissed and the screen stays.
                    finish();
                }, throwable -> dismissMPdDialog());
            }
        } else {
            mTempletDB.deleteTemplet(mTemplet);
            // Posts a plain string event; list screens subscribed to this exact string can reload
            // after the local delete.
            EventBus.getDefault().post("msg_update_label_list");
            finish();
        }
    }
}
