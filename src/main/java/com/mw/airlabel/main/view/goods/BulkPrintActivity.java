/*
 * Runs a batch label-print screen that prints one label page per goods item. The launching intent
 * supplies template ids and a serialized goods list, and each template is loaded from TempletDB
 * with its page total set to the goods count. The first template's items are then filled with JSON
 * array strings built from the goods fields, chosen by label type. The filled template goes into
 * an off-screen TempletView, which renders the preview bitmaps and is posted in a PrintEevent on
 * EventBus when printing starts. BluetoothEvent replies settle a one-shot printer-check callback,
 * close the progress dialog and reset the isFinished flag that gates leaving the screen.
 */
package com.mw.airlabel.main.view.goods;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.event.BluetoothEvent;
import com.mw.airlabel.common.event.PrintEevent;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.RotateTransform;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Templet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量打印界面
 */
public class BulkPrintActivity extends SuperActivity implements View.OnClickListener {

    /**
     * Off-screen view built in code, not taken from the layout. setItemDbData hands it the filled
     * template, then preview rendering reads it and sendPrintData posts it in the print event.
     */
    private TempletView curTempletView;
    private TempletDB templetDB;
    /**
     * True while no job is running. sendPrintData clears it, and print events or the dialog's
     * cancel button set it back.
     */
    private boolean isFinished = true;
    private BluetoothAdapter mBluetoothAdapter;
    private TextView mProgressText;
    /**
     * Last copy count that parsed. It is the fallback when the edit text does not parse, and it is
     * the value written to the template when data is sent.
     */
    private int backupPrintNum = 1;
    /**
     * Working copy count for the plus and minus buttons. sendPrintData resets it to 1 after each
     * send.
     */
    private int mPrintNum = 1;
    private int mPrintStartPage = 1;
    private int mPrintEndPage = 1;
    private int mPrintDensity = 1;
    /**
     * Non-null only from print() until the next BluetoothEvent arrives. Each method of the wrapper
     * sets it back to null, so one event settles one check.
     */
    private PrinterQueryCallback checkPrinterCallback = null;
    private ImageView mPrintIconIv;
    private TextView mPrintStartTv;
    private TextView mConnectedDeviceNameTv;
    private ImageView tv_printer_icon_1;
    // 打印机类型
    private TextView tv_device_name;
    // 显示页数
    private TextView tv_page_num;
    private SeekBar sb_print_concentration;
    private TextView tv_concentration;
    private ImageView iv_print_last, iv_print_next;
    private TextView mProgressCancelBtn;
    private Templet mTemplet;
    private EditText et_page_start, et_page_end;
    private RadioGroup mPrintDirTypeRG;
    private ArrayList<String> imgPathList = new ArrayList<>();
    private LinearLayout mBackLl;
    /**
     * Number of preview pages. It is set to the goods count in createTemplets only when that count
     * is above one, and it bounds the next-page button.
     */
    private int totalPage;
    private EditText mPrintNumEdt;
    private int tempMin;
    private int tempMax;
    private AlertDialog mProgressDialog = null;
    private int maxPage;
    private int minPage;
    /**
     * Preview pages rendered by createYulanBit. previewImg indexes them with curImgIndex.
     */
    private List<Bitmap> bitmaps;
    private int curImgIndex;

    /**
     * Goods from the intent, one label page per entry. Its size becomes each loaded template's
     * page total.
     */
    private ArrayList<GoodsInfo> goodsInfoList;
    private BluetoothEvent curEvent;
    Templet templet;
    private Long templetId;
    private TempletView templetView;
    /**
     * Template ids from the intent. All of them are loaded, but only the first loaded template is
     * filled, previewed and printed.
     */
    private long[] ids = null;
    /**
     * Copy-on-write list, so reads during iteration see a snapshot while createTemplets clears and
     * refills it.
     */
    private List<Templet> templetList = new CopyOnWriteArrayList();
    private boolean fromShare = false;
    /**
     * Chooses the templet_pic_direct_print flag placed on the print event.
     */
    private boolean fromEN13 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onPrintStateChanged receive BluetoothEvent posts. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Dropping both pending runnables keeps a delayed preview render or data send from running
        // after the screen is destroyed.
        mHandler.removeCallbacks(mRunable);
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the database opened in initView.
        templetDB.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        // Reads the intent, binds the views, loads and fills the template, and then schedules the
        // preview render. A missing template ends setup early, before the dialog and page buttons
        // are set up.
        templetDB = new TempletDB(this);
        templetView = (TempletView) findViewById(R.id.templetView);
        templetView.setPreview(true);
        curTempletView = new TempletView(this);
        ids = getIntent().getLongArrayExtra("templet_ids");
        templetId = getIntent().getLongExtra("templetId", -1);
        fromShare = getIntent().getBooleanExtra("from_share", false);
        fromEN13 = getIntent().getBooleanExtra("from_en13", false);
        goodsInfoList = (ArrayList<GoodsInfo>) getIntent().getSerializableExtra("goodsInfoList");
        // The launching intent must carry goodsInfoList. Without it, the size call here throws.
        BLogUtil.d("=============goodsInfoList:" + goodsInfoList.size());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mPrintStartTv = (TextView) findViewById(R.id.tv_print_start);
        mPrintIconIv = (ImageView) findViewById(R.id.iv_print_icon);
        mBackLl = (LinearLayout) findViewById(R.id.login_back_ll);
        mPrintNumEdt = (EditText) findViewById(R.id.printer_copy_tv);
        // 打印份数
        mPrintNumEdt.setText("" + mPrintNum);
        mConnectedDeviceNameTv = (TextView) findViewById(R.id.tv_print_devicename);
        tv_printer_icon_1 = (ImageView) findViewById(R.id.tv_printer_icon_1);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        sb_print_concentration = (SeekBar) findViewById(R.id.sb_print_concentration);
        tv_concentration = (TextView) findViewById(R.id.tv_concentration);
        et_page_start = (EditText) findViewById(R.id.et_page_start);
        et_page_end = (EditText) findViewById(R.id.et_page_end);
        iv_print_last = (ImageView) findViewById(R.id.iv_print_last);
        iv_print_next = (ImageView) findViewById(R.id.iv_print_next);
        tv_page_num = (TextView) findViewById(R.id.tv_page_num);
        et_page_start.setText("" + mPrintStartPage);
        et_page_end.setText("" + mPrintEndPage);
        sb_print_concentration.setProgress(mPrintDensity);
        tv_concentration.setText("" + mPrintDensity);
        mPrintDirTypeRG = findViewById(R.id.rg_print_angel);
        // When ids is absent or no template loads, mTemplet stays null and the method returns
        // before filling, preview, the progress dialog and the page-button listeners.
        if (ids != null && ids.length >= 1) {
            createTemplets(ids);
            if (templetList == null) {
                return;
            }
            if (templetList != null && templetList.size() < 1) {
                return;
            }
            mTemplet = templetList.get(0);
        }
        if (mTemplet == null) {
            return;
        }
        minPage = 1;
        tempMin = 1;
        // Filling must come before the delayed render below, because setItemDbData is what gives
        // curTempletView its template.
        setItemDbData(mTemplet);
        Log.d("SuperActivity", "covertToAndroidTemplet mTemplet " + mTemplet);
        Log.d("SuperActivity", "covertToAndroidTemplet mTempletlist.get(0) " + templetList.size());
        setDefaultPrinterSettingsLayout();
        // 初始化Dialog
        initProgressDialog();
        showNavBarDeviceInfo();

        iv_print_last.setOnClickListener(this);
        iv_print_next.setOnClickListener(this);
        // Removing the callback before posting leaves at most one pending render. The 200 ms delay
        // runs createYulanBit later on the main thread.
        mHandler.removeCallbacks(mRunable);
        mHandler.postDelayed(mRunable, 200);
    }

    /**
     * 设置模板数据
     *
     * @param mTemplet
     */
    private void setItemDbData(Templet mTemplet) {
        // Builds one JSON array string per goods field, each with one entry per goods item in list
        // order. Each item of the template then gets the array matching its label type, so page i
        // of the template can show goods item i.
        List<ItemDB> items = mTemplet.getItemList();
        if (items == null || items.size() <= 0) {
            return;
        }
        // The first item's own content is repeated once per goods item in buffer11. Items of label
        // type 0 therefore show that same text on every page.
        ItemDB itemLast = items.get(0);
        String content = itemLast.getContent();
        BLogUtil.d("当前页有几个View:" + items.size());
        // Gson turns each string into a quoted, escaped JSON string. A null field becomes the bare
        // token null in the array.
        Gson gson = new Gson();
        StringBuffer buffer = new StringBuffer();
        StringBuffer buffer1 = new StringBuffer();
        StringBuffer buffer2 = new StringBuffer();
        StringBuffer buffer3 = new StringBuffer();
        StringBuffer buffer4 = new StringBuffer();
        StringBuffer buffer5 = new StringBuffer();
        StringBuffer buffer6 = new StringBuffer();
        StringBuffer buffer7 = new StringBuffer();
        StringBuffer buffer8 = new StringBuffer();
        StringBuffer buffer9 = new StringBuffer();
        StringBuffer buffer10 = new StringBuffer();
        StringBuffer buffer11 = new StringBuffer();
        // 【1】把所有的商品放入到Buffer中
        if (goodsInfoList != null) {
            // 拼接商品名称
            buffer.append("[");
            buffer1.append("[");
            buffer2.append("[");
            buffer3.append("[");
            buffer4.append("[");
            buffer5.append("[");
            buffer6.append("[");
            buffer7.append("[");
            buffer8.append("[");
            buffer9.append("[");
            buffer10.append("[");
            buffer11.append("[");
            for (int i = 0; i < goodsInfoList.size(); i++) {
                GoodsInfo goodsInfo = goodsInfoList.get(i);
                buffer.append(gson.toJson(goodsInfo.getProductName()));
                // Each value is a quoted JSON string, with a comma between entries but not after the
                // last one, so three goods give "[\"x\",\"y\",\"z\"]".
                if (i < goodsInfoList.size() - 1) {
                    buffer.append(",");
                }
                buffer1.append(gson.toJson(goodsInfo.getProductOrigin()));
                if (i < goodsInfoList.size() - 1) {
                    buffer1.append(",");
                }
                buffer2.append(gson.toJson(goodsInfo.getProductCode()));
                if (i < goodsInfoList.size() - 1) {
                    buffer2.append(",");
                }
                buffer3.append(gson.toJson(goodsInfo.getProductUnit()));
                if (i < goodsInfoList.size() - 1) {
                    buffer3.append(",");
                }
                buffer4.append(gson.toJson(goodsInfo.getProductSize()));
                if (i < goodsInfoList.size() - 1) {
                    buffer4.append(",");
                }
                buffer5.append(gson.toJson(goodsInfo.getProductLevel()));
                if (i < goodsInfoList.size() - 1) {
                    buffer5.append(",");
                }
                buffer6.append(gson.toJson(goodsInfo.getProductRetailPrice()));
                if (i < goodsInfoList.size() - 1) {
                    buffer6.append(",");
                }
                buffer7.append(gson.toJson(goodsInfo.getProductSalePrice()));
                if (i < goodsInfoList.size() - 1) {
                    buffer7.append(",");
                }
                buffer8.append(gson.toJson(goodsInfo.getProductPriceClerk()));
                if (i < goodsInfoList.size() - 1) {
                    buffer8.append(",");
                }
                // The type is turned into a String first, so its entries are quoted like the other
                // fields.
                buffer9.append(gson.toJson(String.valueOf(goodsInfo.getType())));
                if (i < goodsInfoList.size() - 1) {
                    buffer9.append(",");
                }
                buffer10.append(gson.toJson(goodsInfo.getTypeName()));
                if (i < goodsInfoList.size() - 1) {
                    buffer10.append(",");
                }
                buffer11.append(gson.toJson(content));
                if (i < goodsInfoList.size() - 1) {
                    buffer11.append(",");
                }
            }
            buffer.append("]");
            buffer1.append("]");
            buffer2.append("]");
            buffer3.append("]");
            buffer4.append("]");
            buffer5.append("]");
            buffer6.append("]");
            buffer7.append("]");
            buffer8.append("]");
            buffer9.append("]");
            buffer10.append("]");
            buffer11.append("]");
            // 【2】将所有的类型，放入到ItemDB中
            for (int i = 0; i < items.size(); i++) {
                ItemDB itemDB = items.get(i);
                BLogUtil.d("=======itemDB type:" + itemDB.getLabelType());
                if (itemDB.getLabelType() == 0) {
                    itemDB.setDatas(buffer11.toString());
                } else if (itemDB.getLabelType() == 1) {
                    itemDB.setDatas(buffer.toString());
                } else if (itemDB.getLabelType() == 2) {
                    itemDB.setDatas(buffer1.toString());
                } else if (itemDB.getLabelType() == 3) {
                    itemDB.setDatas(buffer4.toString());
                } else if (itemDB.getLabelType() == 4) {
                    itemDB.setDatas(buffer3.toString());
                } else if (itemDB.getLabelType() == 5) {
                    itemDB.setDatas(buffer6.toString());
                } else if (itemDB.getLabelType() == 6) {
                    itemDB.setDatas(buffer7.toString());
                } else if (itemDB.getLabelType() == 7) {
                    itemDB.setDatas(buffer5.toString());
                } else if (itemDB.getLabelType() == 8) {
                    itemDB.setDatas(buffer8.toString());
                } else if (itemDB.getLabelType() == 9) {
                    itemDB.setDatas(buffer2.toString());
                }
            }
        }
        BLogUtil.d("=============mTemplet.getTotal:" + mTemplet.getTotal());
        mTemplet.getTotal();
        // After this call, the off-screen view holds the filled template that both the preview
        // render and the print event use.
        curTempletView.setTemplet(mTemplet);
    }

    /**
     * 显示已连接的蓝牙设备简介
     */
    private void showNavBarDeviceInfo() {
        // Shows the name and picture of the device saved in CacheDataHelper. Nothing here checks
        // whether that device is currently connected.
        LMDeviceTypeBean connectedDevice = CacheDataHelper.getInstance().getSaveDevice();
        tv_device_name.setText(connectedDevice.getName());
        Glide.with(this).load(connectedDevice.getPicturePath()).apply(new RequestOptions()).into(tv_printer_icon_1);
    }

    /**
     * 预览对应旋转角度的图片
     *
     * @param rotationDegrees
     */
    private void displayPreview(float rotationDegrees) {
        // Does nothing while imgPathList is empty. Otherwise it shows the path at curImgIndex.
        if (imgPathList.size() > 0) {
            String path = imgPathList.get(curImgIndex);
            BLogUtil.d("====path:" + path);
            RequestOptions skipMemoryCache = new RequestOptions();
            // Disk caching is turned off for this load, so every angle change loads the file again
            // and applies the rotation through RotateTransform.
            skipMemoryCache.diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestOptions options = skipMemoryCache.apply(RequestOptions.bitmapTransform(new RotateTransform(rotationDegrees)));
            Glide.with(this).load(path).apply(options).into(mPrintIconIv);
        }
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        findViewById(R.id.rl_print_devicetype).setOnClickListener(this);
        findViewById(R.id.iv_printer_start_add).setOnClickListener(this);
        findViewById(R.id.iv_printer_start_plus).setOnClickListener(this);
        findViewById(R.id.iv_printer_end_add).setOnClickListener(this);
        findViewById(R.id.iv_printer_end_plus).setOnClickListener(this);
        findViewById(R.id.iv_printer_density_add).setOnClickListener(this);
        findViewById(R.id.iv_printer_density_plus).setOnClickListener(this);
        findViewById(R.id.printer_copy_add_iv).setOnClickListener(this);
        findViewById(R.id.printer_copy_less_iv).setOnClickListener(this);
        findViewById(R.id.tv_print_start).setOnClickListener(this);
        findViewById(R.id.tv_page_num_all).setOnClickListener(this);
        // Each progress change is saved under "nongdu" for the current print device name, so each
        // printer keeps its own density.
        sb_print_concentration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_concentration.setText("" + progress);
                mPrintDensity = progress;
                PreferenceUtil.savePrinterParams(mActivity, PreferenceUtil.getPrintSetDeviceName(mActivity),
                        "nongdu", mPrintDensity);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Each choice both rotates the preview and stores the angle in mTemplet.direction. Ids
        // outside the four listed ones change nothing.
        mPrintDirTypeRG.setOnCheckedChangeListener((rg, checkedId) -> {
            if (checkedId == R.id.editset_0) {
                displayPreview(0);
                mTemplet.direction = 0;
            } else if (checkedId == R.id.editset_90) {
                // 90度
                displayPreview(90);
                mTemplet.direction = 90;
            } else if (checkedId == R.id.editset_180) {
                // 180度
                displayPreview(180);
                mTemplet.direction = 180;
            } else if (checkedId == R.id.editset_270) {
                // 270度
                displayPreview(270);
                mTemplet.direction = 270;
            }
        });
        // Loads the density saved for this device, or 8 if none is saved. A setProgress call that
        // changes the value fires the listener above, which saves the same value back.
        mPrintDensity = PreferenceUtil.getPrinterParams(this, PreferenceUtil.getPrintSetDeviceName(this),
                "nongdu", 8);
        tv_concentration.setText("" + PreferenceUtil.getPrinterParams(this, PreferenceUtil.getPrintSetDeviceName(this), "nongdu", 8));
        sb_print_concentration.setProgress(PreferenceUtil.getPrinterParams(this, PreferenceUtil.getPrintSetDeviceName(this), "nongdu", 8));
    }

    /**
     * 默认设置
     */
    private void setDefaultPrinterSettingsLayout() {
        // Maps the template's direction to a radio button and a preview angle. Any direction other
        // than 0, 90, 180 or 270 checks no button and previews at 0 degrees.
        float rotationDegrees = 0.0F;
        if (mTemplet.getDirection() == 0) {
            mPrintDirTypeRG.check(R.id.editset_0);
        } else if (mTemplet.getDirection() == 90) {
            mPrintDirTypeRG.check(R.id.editset_90);
            rotationDegrees = 90.0F;
        } else if (mTemplet.getDirection() == 180) {
            mPrintDirTypeRG.check(R.id.editset_180);
            rotationDegrees = 180.0F;
        } else if (mTemplet.getDirection() == 270) {
            mPrintDirTypeRG.check(R.id.editset_270);
            rotationDegrees = 270.0F;
        }
        displayPreview(rotationDegrees);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bulk_print;
    }

    @Override
    protected void initData() {
    }

    /**
     * Render failures are caught and printed, so a bad template leaves the preview empty instead
     * of crashing the screen.
     */
    Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            try {
                createYulanBit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Created when the activity is constructed, so its posts run on the main thread.
     */
    Handler mHandler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Page buttons move curImgIndex within 0..totalPage-1. For example, with totalPage 3 and
        // index 0, next shows page "2/3", while last at index 0 does nothing.
        switch (v.getId()) {
            case R.id.iv_print_last:
                if (curImgIndex > 0) {
                    curImgIndex--;
                    previewImg(curImgIndex);
                    // Java evaluates left to right, so curImgIndex + 1 is added as numbers before
                    // the text is joined.
                    tv_page_num.setText(curImgIndex + 1 + "/" + totalPage);
                }
                break;
            case R.id.iv_print_next:
                if (curImgIndex < totalPage - 1) {
                    curImgIndex++;
                    previewImg(curImgIndex);
                    tv_page_num.setText(curImgIndex + 1 + "/" + totalPage);
                }
                break;
            case R.id.login_back_ll:
                // Leaving the screen is blocked while a print job is running. isFinished is
                // cleared when data is sent and set again on finish, failure, disconnect or cancel.
                if (isFinished) {
                    finish();
                } else {
                    WidgetUtil.showToast(R.string.print_no_finish, this);
                }
                break;
            case R.id.printer_copy_add_iv:
                // The copy count is read back from the edit text so manual edits are kept. Text
                // that does not parse as a decimal integer keeps the last count.
                mPrintNum = readPrintNum(backupPrintNum);
                // For example, text "3" becomes 4. Text "abc" with a backup of 2 falls back to 2
                // and becomes 3.
                mPrintNum++;
                backupPrintNum = mPrintNum;
                mPrintNumEdt.setText("" + mPrintNum);
                break;
            case R.id.printer_copy_less_iv:
                mPrintNum = readPrintNum(backupPrintNum);
                mPrintNum--;
                // Copies never drop below one. For example, "1" goes to 0 and is clamped back to 1
                // with a toast.
                if (mPrintNum < 1) {
                    mPrintNum = 1;
                    WidgetUtil.showToast(R.string.print_copy_min_options, this);
                }
                backupPrintNum = mPrintNum;
                mPrintNumEdt.setText("" + mPrintNum);
                break;
            case R.id.tv_print_start:
                // 点击打印
                print();
                break;
            default:
                break;
        }
    }

    /**
     * 生产预览图片
     */
    private void createYulanBit() {
        // Renders every preview page from the off-screen view, passing its page total as two of
        // the arguments. Only the first bitmap is shown here, and the page buttons show the rest.
        bitmaps = curTempletView.createTempletBitmap(1, curTempletView.getTotal(),
                curTempletView.getTotal(), 1);
        if (bitmaps != null && bitmaps.size() > 0) {
            BLogUtil.d("===bitmaps===" + bitmaps.size());
            mPrintIconIv.setImageBitmap(bitmaps.get(0));
        }
    }


    /**
     * Four possible outcomes of a printer check. print() supplies the handlers, and
     * onPrintStateChanged decides which one runs.
     */
    interface PrinterQueryCallback {

        void labelError();

        void labelCorrect();

        void paperLeak();

        void canPrint();
    }

    /**
     * Sends nothing to the printer. It shows a waiting dialog and stores a wrapper that fires on
     * the next BluetoothEvent. Each wrapper method closes that dialog, forwards to the caller's
     * handler and clears itself.
     */
    private void checkPrinter(PrinterQueryCallback callback) {
        // 【1】正在检查打印机提示
        // 【2】检测完成后回调callback
        BLogUtil.d("===checkPrinter==");
        WidgetUtil.showDialog(this, () -> {
        }, "正在检查打印机状态");
        checkPrinterCallback = new PrinterQueryCallback() {

            @Override
            public void labelError() {
                WidgetUtil.dismissDialog();
                callback.labelError();
                checkPrinterCallback = null;
            }

            @Override
            public void labelCorrect() {
                WidgetUtil.dismissDialog();
                callback.labelCorrect();
                checkPrinterCallback = null;
            }

            @Override
            public void paperLeak() {
                WidgetUtil.dismissDialog();
                callback.paperLeak();
                checkPrinterCallback = null;
            }

            @Override
            public void canPrint() {
                WidgetUtil.dismissDialog();
                callback.canPrint();
                checkPrinterCallback = null;
            }
        };
    }

    /**
     * Any text that Integer.parseInt rejects, including an empty field, returns fallback. Zero or
     * negative text parses and is returned as it is.
     */
    private int readPrintNum(int fallback) {
        try {
            return Integer.parseInt(mPrintNumEdt.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The caller must pass an index below bitmaps.size(). onClick keeps it within totalPage.
     */
    private void previewImg(int position) {
        curImgIndex = position;
        if (bitmaps != null && bitmaps.size() > 0) {
            mPrintIconIv.setImageBitmap(bitmaps.get(curImgIndex));
        }
    }

    /**
     * Print events arrive on the main thread, so dialogs and toasts can be touched directly.
     * Failure, disconnect and finish all end the job and close the progress dialog. Finish also
     * records the event and the template.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStateChanged(BluetoothEvent event) {
        // Error code 3 on a failed print reports paper trouble. Any other event while a check is
        // pending counts as ready to print, failures included. Nothing here calls labelError or
        // labelCorrect.
        BLogUtil.d("=====event:" + event.state);
        // The printer's first answer to the job settles the status check print() opened.
        if (checkPrinterCallback != null && event.state == BluetoothEvent.PRINT_FAILED && event.errorCode == 3) {
            checkPrinterCallback.paperLeak();
        } else if (checkPrinterCallback != null) {
            checkPrinterCallback.canPrint();
        }
        // Start and per-page success events change nothing here.
        if (event.state == BluetoothEvent.PRINT_START) {
        } else if (event.state == BluetoothEvent.PRINT_SUCCESS) {
        } else if (event.state == BluetoothEvent.PRINT_FAILED) {
            //出现异常情况
            WidgetUtil.showToast(getString(R.string.print_error), this);
            isFinished = true;
            // mProgressDialog exists only if initView got far enough to call initProgressDialog,
            // which happens only when a template loaded.
            mProgressDialog.dismiss();
        } else if (event.state == BluetoothEvent.PRINT_FINISH) {
            // 【3】所有张数打印完成
            BLogUtil.d("==打印完成=");
            // Keeps the finishing event and the printed template in fields.
            curEvent = event;
            templet = curTempletView.getTemplet();
            isFinished = true;
            mProgressDialog.dismiss();
        } else if (event.state == BluetoothEvent.DISCONNECTED) {
            WidgetUtil.showToast(getString(R.string.print_error), this);
            isFinished = true;
            mProgressDialog.dismiss();
        }
    }


    /**
     * Loads each id from the database and sets its total to the goods count, so there is one page
     * per goods item. With a single goods item, totalPage keeps 0, and next-page stays put because
     * curImgIndex < -1 is false. With several ids, every template gets the same count, so the last
     * one's values stand.
     */
    private void createTemplets(long[] ids) {
        this.templetList.clear();
        for (long id : ids) {
            Templet templet = this.templetDB.queryTempletById(id);
            //将 图片总数设置成 点击商品的商品数
            templet.setTotal(goodsInfoList.size());
            BLogUtil.d("======templet.getTotal：" + templet.getTotal());
            // Every loaded template rewrites this label, always starting at page 1.
            tv_page_num.setText("1/" + templet.getTotal());
            if (templet.getTotal() > 1) {
                if (ids.length == 1) {
                    minPage = 1;
                }
                maxPage = templet.getTotal();
                totalPage = templet.getTotal();
            }
            if (templet != null) {
                this.templetList.add(templet);
                BLogUtil.d("===templetList:" + templetList.size());
            }
        }
    }

    /**
     * Shows the dialog only once it is built and not already on screen. A touch outside cancels it
     * but does not reset isFinished.
     */
    private void showProgressDialog() {
        if (this.mProgressDialog != null && !this.mProgressDialog.isShowing()) {
            this.mProgressDialog.setCanceledOnTouchOutside(true);
            this.mProgressDialog.show();
        }
    }

    /**
     * Builds the progress dialog once from select_dialog. The pause button has an empty handler.
     * The other button only closes the dialog and sets isFinished, so the back button works again.
     */
    private void initProgressDialog() {
        AlertDialog.Builder builder = null;
        final View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        mProgressText = (TextView) view.findViewById(R.id.select_dialog_content_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.select_dialog_negative_btn);
        RelativeLayout sureRl = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        mProgressCancelBtn = (TextView) view.findViewById(R.id.select_dialog_positive_btn);
        cancelTv.setText(getString(R.string.print_pause));
        mProgressCancelBtn.setText(getString(R.string.print_cancel));
        sureRl.setVisibility(View.GONE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mProgressCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text was set to print_cancel above, and both branches close the
                // dialog.
                if (mProgressCancelBtn.getText().equals("确定")) {
                    mProgressDialog.dismiss();
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
                // 停止打印
                isFinished = true;
            }
        });
        builder = new AlertDialog.Builder(this).setView(view);
        this.mProgressDialog = builder.create();
    }

    /**
     * The check wrapper is stored before data is sent, so the printer's first reply settles it.
     * The send is delayed 100 ms after the progress dialog opens.
     */
    private void print() {
        checkPrinter(new PrinterQueryCallback() {

            @Override
            public void labelError() {
                WidgetUtil.showDialog(BulkPrintActivity.this, () -> {
                }, getString(R.string.bluetooth_error_label));
            }

            @Override
            public void labelCorrect() {
                BLogUtil.d("==labelCorrect===");
            }

            @Override
            public void paperLeak() {
                WidgetUtil.showDialog(BulkPrintActivity.this, () -> {
                }, getString(R.string.bluetooth_error_paper));
            }

            @Override
            public void canPrint() {
            }
        });
        showProgressDialog();
        mProgressText.setText(getString(R.string.print_run));
        // Removing the pending send first means quick repeated taps post only one job.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 100);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sendPrintData();
        }
    };

    /**
     * 发送打印数据
     */
    private void sendPrintData() {
        // Re-reads the copy count so a typed value applies. It stores the count on mTemplet, posts
        // the off-screen view as a restarted job and marks a job as running.
        BLogUtil.d("===开始打印=====");
        PrintEevent eevent = new PrintEevent();
        backupPrintNum = readPrintNum(backupPrintNum);
        BLogUtil.d("设置打印份数：" + backupPrintNum);
        mTemplet.setPrintNum(backupPrintNum);
        // Only the working count resets. The edit text keeps the number that was printed.
        mPrintNum = 1;
        BLogUtil.d("===打印======：" + curTempletView);
        eevent.templetViews = curTempletView;
        eevent.isRestart = true;
        if (fromEN13) {
            eevent.templet_pic_direct_print = true;
        } else {
            eevent.templet_pic_direct_print = false;
        }
        EventBus.getDefault().post(eevent);
        isFinished = false;
    }

    /**
     * Copies the file in 1 KB chunks until read reports no more bytes. An IOException is printed
     * and swallowed, so the caller gets no sign of failure and dest may be left partial.
     */
    private static void copyFileUsingFileStreams(File source, File dest) {
        try {
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(source);
                output = new FileOutputStream(dest);
                byte[] buf = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
            } finally {
                // a stream that failed to open is still null here
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
