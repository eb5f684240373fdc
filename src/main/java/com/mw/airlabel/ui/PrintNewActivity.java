/*
 * Loads one label template, shows a rotated preview of it, and lets the user set copy count and
 * print density before sending the rendered bitmaps to a connected printer. initView picks the
 * template and stores it in mTemplet and curTempletView, which displayPreview, sendPrintData and
 * onBlueToothFinished then read. A print checks Bluetooth and the connection, sends the density,
 * shows a progress dialog and hands the bitmaps to PrintManager. Its progress and finish callbacks
 * are posted to mHandler as messages 3 and 4, so the dialog text changes on the main thread, and
 * onBlueToothFinished records the print in the template database. The isFinished flag is shared by
 * the handler, the event subscriber, the disconnect listener and the dialog button, and stops late
 * progress from overwriting a final state.
 */
package com.mw.airlabel.ui;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.ThreadUtils;
import com.mw.airlabel.AppData;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.BleProtocol;
import com.mw.airlabel.ble.PrintImageUtil;
import com.mw.airlabel.ble.PrintManager;
import com.mw.airlabel.common.event.BluetoothEvent;
import com.mw.airlabel.common.event.PrintEevent;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.RotateTransform;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.tools.ClickFilter;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.Templet;
import com.selnebex.template.util.FileUtil;
import com.selnebex.template.util.TimeUtils;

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
 * Print settings live both in fields and in the edit texts and seek bar; the fields are refreshed
 * from the views when a value is needed.
 */
public class PrintNewActivity extends SuperActivity implements View.OnClickListener {
    private static final String TAG = "PrintNewActivity";
    private EditText mPrintNumEdt;
    private ImageView mPrintIconIv;
    private LinearLayout mBackLl;

    private TextView tv_concentration,tv_device_name;
    private SeekBar sb_print_concentration;
    private EditText et_page_start,et_page_end;
    private ImageView iv_direction;

    /**
     * Set to true when a job completes, fails, the device disconnects, the user closes the dialog
     * or leaves the screen; reset to false only when a new job starts.
     */
    private boolean isFinished = false;
    private TempletView curTempletView;
    /**
     * Copy count last read from the copies field, written into the template as its print number
     * just before printing.
     */
    private int backupPrintNum = 1;
    private int mPrintNum = 1;
    private int mPrintStartPage = 1;
    private int mPrintEndPage = 1;

    /**
     * The default of 8 is replaced in initEvent by the density saved for the current device name,
     * or 6 if none is saved.
     */
    private int mPrintDensity = 8;

    private TempletDB templetDB;

    private Templet mTemplet;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Template ids passed by the caller; createTemplets uses only the first one.
     */
    private long[] ids = null;
    /**
     * Template taken from curTempletView on PRINT_FINISH and on completion; this is the object
     * onBlueToothFinished saves.
     */
    private Templet templet;
    /**
     * Holds at most one template as filled by initView or createTemplets.
     */
    private List<Templet> templetList = new CopyOnWriteArrayList<>();

    private Long templetId;
    private boolean fromShare = false;
    private boolean fromEN13 = false;

    private BleManager bleManager;
    private BleListenerImpl bleListener;

    /**
     * Message 3 carries an Integer percent in obj; message 4 means sending ended. The handler is
     * created without a Looper argument, so it binds to the thread that builds the activity, which
     * is the main thread here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // obj must be an Integer, since it is cast and unboxed to int.
                int percent = (int) msg.obj;
                LogUtil.d(TAG, "======打印进度：" + percent + " isFinished:" + isFinished);
                // Once isFinished is true, progress messages still in the queue leave the
                // completion or error text alone.
                if (!isFinished) {
                    // The text view exists only after initProgressDialog has run.
                    if (mProgressText == null) {
                        return;
                    }
                    mProgressText.setText("正在打印 " + percent + "%");
                }
            } else if (msg.what == 4) {
                onBlueToothFinished();
            }
        }
    };

    private BluetoothEvent curEvent;

    /**
     * Built once in initProgressDialog and shown again for every print job.
     */
    private AlertDialog mProgressDialog = null;
    private TextView mProgressText;
    private TextView mProgressCancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; events arrive on the main thread because the
        // subscriber uses ThreadMode.MAIN.
        EventBus.getDefault().register(this);
        bleListener = new BleListenerImpl();
        bleManager = BleManager.getInstance();
        // The listener is removed again in onDestroy so the manager holds no reference to a
        // destroyed screen.
        bleManager.registerBleListener(bleListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTemplet!=null){
            // The template's save type is set to 3 when the screen is destroyed;
            // onBlueToothFinished treats save type 1 as already stored.
            mTemplet.setSaveType(3);
        }
        EventBus.getDefault().unregister(this);
        templetDB.close();
        if (bleManager != null) {
            bleManager.unRegisterBleListener(bleListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after connecting a printer in
        // ConnectActivity, so the device panel matches the current connection.
        updateDeviceStatusUI();
    }

    /**
     * 设置浓度
     *
     * @param nongdu
     */
    private void setPrintNongDu(final int nongdu) {
        try {
            if (AppData.getInstance().getDeviceType() == 1) {
                BleProtocol.sendPrintNongduLm01(nongdu);
            } else {
                if (BleManager.getInstance().getConnectedDevices().size() > 0) {
                    BleDevice bleDevice = BleManager.getInstance().getConnectedDevices().get(0);
                    if (bleDevice != null && bleDevice.getBleName().startsWith("200_")) {
                        BleProtocol.sendPrintNongdu(nongdu);
                    } else if (bleDevice != null && bleDevice.getBleName().startsWith("D200")) {
                        BleProtocol.sendPrintNongdu(nongdu);
                    } else if (bleDevice != null && bleDevice.getBleName().startsWith("201")) {
                        BleProtocol.sendPrintNongdu(nongdu);
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A printer counts as connected if either the BLE manager or the classic Bluetooth manager
     * lists a device. When connected but the template is missing or its machine id is not in the
     * device cache, the panel is left as it was.
     */
    private void updateDeviceStatusUI() {
        if (BleManager.getInstance().getConnectedDevices().size() > 0
                || BtManager.getBtManager().getConnectedDevices().size() > 0) {
            if (mTemplet != null) {
                LMDeviceTypeBean deviceTypeBean = CacheDataHelper.getInstance().getMyDeviceById(mTemplet.getMachineId());
                if (deviceTypeBean != null) {
                    findViewById(R.id.rl_print_devicetype).setVisibility(View.GONE);
                    findViewById(R.id.rl_device).setVisibility(View.VISIBLE);
                    ImageView printIcon = (ImageView) findViewById(R.id.tv_printer_icon_1);
                    BLogUtil.d("deviceTypeBean.getName():" + deviceTypeBean.getName() + " ==id:" + deviceTypeBean.getId());
                    tv_device_name.setText(deviceTypeBean.getName());
                    Glide.with(this)
                            .load(deviceTypeBean.getPicturePath())
                            .apply(new RequestOptions())
                            .into(printIcon);
                }
            }
        } else {
            tv_device_name.setText("");
            findViewById(R.id.rl_print_devicetype).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_device).setVisibility(View.GONE);
        }
    }

    /**
     * Only PRINT_FINISH and PRINT_FAILED change anything; the other states just fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStateChanged(BluetoothEvent event) {
        BLogUtil.d("=====event:" + event.state);
        if (event.state == BluetoothEvent.PRINT_START) {

        } else if (event.state == BluetoothEvent.PRINT_SUCCESS) {

        } else if (event.state == BluetoothEvent.PRINT_FINISH) {
            // The event and the view's template are stored for later use; nothing else happens
            // here.
            this.curEvent = event;
            this.templet = curTempletView.getTemplet();
            BLogUtil.d( "==打印数据处理完成=");
        }else if (event.state == BluetoothEvent.DISCONNECTED) {

        } else if (event.state == BluetoothEvent.PRINT_FAILED) {
            // On failure the job is marked finished so queued progress is ignored, and the
            // progress dialog is hidden.
            WidgetUtil.showToast(getString(R.string.print_error), this);
            isFinished = true;
            mProgressDialog.dismiss();
        }
    }

    /**
     * Copies the file in 1 KB chunks until read returns no more bytes. An IOException is logged
     * and not rethrown, so callers must check for the destination file themselves.
     */
    private static void copyFileUsingFileStreams(File source, File dest) {

        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int bytesRead;

            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, input first, whether or not the copy succeeded.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送打印数据
     */
    private void sendPrintData() {
        // With Bluetooth off, the enable request is made and the print stops; the user must press
        // print again.
        if (!Ble.getInstance().isBleEnable()) {
            Ble.getInstance().turnOnBlueTooth(mActivity);
            return;
        }
        // With no device in either manager, a dialog offers to open ConnectActivity, flagged with
        // from_service, and no job starts.
        if (BleManager.getInstance().getConnectedDevices().size() == 0
                && BtManager.getBtManager().getConnectedDevices().size() == 0) {
            WidgetUtil.showDialog(this, new SelectDialog.OnSelectClickListener() {
                @Override
                public void sureClickListener() {
                    Intent intent = new Intent(PrintNewActivity.this, ConnectActivity.class);
                    intent.putExtra("from_service", true);
                    startActivity(intent);
                }

                @Override
                public void cancelClickListener() {

                }
            }, getString(R.string.bt_option_content), getString(R.string.bt_option_conn),
                    getString(R.string.bt_option_cancel), true);
            return;
        }
        // The current density is sent before the job starts, including changes made with the plus
        // and minus buttons, which do not send it themselves.
        setPrintNongDu(mPrintDensity);
        showProgressDialog();
        mProgressText.setText("解析中");
        // The job runs on the main thread 50 ms later, after the dialog has been asked to show
        // with its parsing text.
        new Handler().postDelayed(() -> {
            // The copy count is read from the edit text; an empty or non-numeric field counts as
            // one copy.
            backupPrintNum = readPrintNum();
            mTemplet.setPrintNum(backupPrintNum);
            BLogUtil.d("======打印方向：" + curTempletView.getTemplet().getDirection());

            // The OK button stays hidden while printing; onBlueToothFinished shows it again.
            mProgressCancelBtn.setVisibility(View.GONE);
            mProgressCancelBtn.setText("确定");
            PrintEevent printEevent = new PrintEevent();
            backupPrintNum = readPrintNum();
            BLogUtil.d("设置打印份数：" + backupPrintNum);
            mTemplet.setPrintNum(backupPrintNum);
            // Resetting mPrintNum does not change the count to print, because the plus and minus
            // buttons read the edit text again before changing it.
            mPrintNum = 1;
            curTempletView.isPrintBackgroud = false;
            printEevent.templetViews = curTempletView;
            printEevent.isRestart = true;
            if (fromEN13) {
                printEevent.templet_pic_direct_print = true;
            } else {
                printEevent.templet_pic_direct_print = false;
            }
            // Cleared before the job so progress messages update the dialog again.
            isFinished = false;

            // Renders the template view into the list of bitmaps that is sent to the printer.
            List bitmapList = PrintImageUtil.drawBitmap(curTempletView);//获取打印bitmap
            BLogUtil.d( "-----bitmap size:" + bitmapList.size());
            // Progress and finish go through mHandler and errors through ThreadUtils.ui, so every
            // callback reaches the views on the main thread.
            PrintManager.getInstance().print(PrintNewActivity.this, bitmapList, new PrintManager.DiyAgreementListener() {

                @Override
                public void onFinishSend(BleDevice deviceModel) {
                    BLogUtil.d( "===打印完成：");
                    Message message = Message.obtain();
                    message.what = 4;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onProgress(BleDevice deviceModel, int percent) {
                    BLogUtil.d( "===打印进度：" + percent);
                    Message message = Message.obtain();
                    message.obj = percent;
                    message.what = 3;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(BleDevice deviceModel, int errorCode) {
                    ThreadUtils.ui(new Runnable() {
                        @Override
                        public void run() {
                            // Error 0 is low battery and error 3 is a paper problem, both
                            // replacing the progress dialog with a message. Error 1 is
                            // overheating, which shows a message and leaves the progress dialog
                            // open. Error 2 only dismisses, and any other code is ignored.
                            if (errorCode == 0) {
                                WidgetUtil.dismissDialog();
                                WidgetUtil.showDialog(mActivity, () -> {
                                }, getString(R.string.bluetooth_low_power));
                            } else if (errorCode == 1) {
                                WidgetUtil.showDialog(mActivity, () -> {
                                }, "打印机过热保护中，请稍后。请勿退出APP和操作打印机。");
                            } else if (errorCode == 2) {
                                WidgetUtil.dismissDialog();
                            } else if (errorCode == 3) {
                                WidgetUtil.dismissDialog();
                                WidgetUtil.showDialog(mActivity, () -> {
                                }, getString(R.string.bluetooth_error_paper));
                            }
                        }
                    });
                }
            });
        },50);
    }

    /**
     * Parses the copies field with Integer.valueOf. "" or "abc" gives 1, and so does a number
     * beyond int range, since it also throws NumberFormatException. "0" or "-3" are returned as
     * they are.
     */
    private int readPrintNum() {
        try {
            return Integer.valueOf(mPrintNumEdt.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Shows the dialog only if it has been built and is not already visible. It cannot be
     * cancelled by back or outside touches, so it stays up for the whole job.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    /**
     * Reuses the select_dialog layout: the content text shows progress and the positive button
     * becomes the OK button. The pause button only logs, and the rl_cancel block is hidden.
     */
    private void initProgressDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.select_dialog, null);

        mProgressText = (TextView) dialogView.findViewById(R.id.select_dialog_content_tv);
        TextView mProgressPauseBtn = (TextView) dialogView.findViewById(R.id.select_dialog_negative_btn);
        RelativeLayout mProgressLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_cancel);
        mProgressCancelBtn = (TextView) dialogView.findViewById(R.id.select_dialog_positive_btn);

        mProgressText.setText("正在打印");
        mProgressPauseBtn.setText(getString(R.string.print_pause));
        mProgressCancelBtn.setVisibility(View.GONE);
        mProgressCancelBtn.setText("确定");
        mProgressLayout.setVisibility(View.GONE);

        mProgressPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("PrintNewActivity", "===打印暂停");
            }
        });

        // Closing the dialog marks the job finished, so later progress messages do not change the
        // text.
        mProgressCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.dismiss();
                isFinished = true;
            }
        });

        mProgressDialog = new AlertDialog.Builder(this).setView(dialogView).create();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_print;
    }

    @Override
    protected void initView() {
        // The view is created before the extras are read because every template branch below hands
        // its result to it.
        curTempletView = new TempletView(this);
        ids = getIntent().getLongArrayExtra("templet_ids");
        templetId = getIntent().getLongExtra("templetId", -1);
        fromShare = getIntent().getBooleanExtra("from_share", false);
        fromEN13 = getIntent().getBooleanExtra("from_en13", false);
        templetDB = new TempletDB(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        mPrintIconIv = findViewById(R.id.iv_print_icon);
        mBackLl = findViewById(R.id.login_back_ll);

        mPrintNumEdt = findViewById(R.id.printer_copy_tv);
        mPrintNumEdt.setText("" + mPrintNum);

        tv_device_name = findViewById(R.id.tv_device_name);

        sb_print_concentration = findViewById(R.id.sb_print_concentration);
        tv_concentration = findViewById(R.id.tv_concentration);

        et_page_start = findViewById(R.id.et_page_start);
        et_page_end = findViewById(R.id.et_page_end);

        iv_direction = findViewById(R.id.iv_direction);

        et_page_start.setText(""+mPrintStartPage);
        et_page_end.setText(""+mPrintEndPage);
        sb_print_concentration.setProgress(mPrintDensity);
        tv_concentration.setText(""+mPrintDensity);

        // The template is chosen in this order: lookup by templetId, then the serialized extra if
        // the lookup gave nothing, then the cached EN13 template, then the shared template. The
        // later cases overwrite earlier ones, so with both from_en13 and from_share set, the
        // shared template wins.
        if (ids == null || ids.length < 1) {
            // -1 is the default returned when no templetId extra was passed.
            if (templetId != -1) {
                mTemplet = templetDB.queryTempletById(templetId);
            }
            if (mTemplet == null) {
                mTemplet = (Templet) getIntent().getSerializableExtra("intent_extra_lable");
            }
            if(fromEN13){
                mTemplet = CacheDataHelper.getInstance().getEN13Templet();
            }

            if(fromShare){
                mTemplet = CacheDataHelper.getInstance().getShareTemplet();
            }

            if (mTemplet != null) {
                Log.d(TAG, "mTemplet : " + mTemplet+"  path:"+mTemplet.getPicPath());
                templetList.clear();
                templetList.add(mTemplet);
            }
        } else if (ids != null && ids.length >= 1) {
            createTemplets(ids);
            // If the first id matched no stored template, the list is empty and the screen closes.
            if (templetList == null || (templetList != null && templetList.size() < 1)) {
                finish();
                return;
            }

            mTemplet = templetList.get(0);
        }

        // Without a template the screen closes before initProgressDialog runs, so the progress
        // dialog is never built.
        if (mTemplet == null) {
            finish();
            return;
        }
        curTempletView.setTemplet(mTemplet);
        Log.d(TAG, "covertToAndroidTemplet mTemplet " + mTemplet);
        Log.d(TAG, "covertToAndroidTemplet mTempletlist.get(0) " + templetList.size());

        initProgressDialog();

        // Asks to enable Bluetooth at once; sendPrintData checks again when printing.
        if (!Ble.getInstance().isBleEnable()) {
            Ble.getInstance().turnOnBlueTooth(mActivity);
        }
    }

    /**
     * Uses the local picture path if set, else a network path starting with "http", else the null
     * local path, in which case no image is loaded. Disk caching is off, so a changed picture at
     * the same path is loaded again. The rotation is applied to both the preview image and the
     * direction icon.
     */
    private void displayPreview(float rotation){

        String path = "";
        if (mTemplet.getPicPath() != null) {
            path = mTemplet.getPicPath();
        } else if (mTemplet.getNetworkPicPath() != null && mTemplet.getNetworkPicPath().startsWith("http")) {
            path = mTemplet.getNetworkPicPath();
            Log.e(TAG, "templet pic net dir = " + mTemplet.getNetworkPicPath());
        } else {
            path = mTemplet.getPicPath();
            Log.e(TAG, "templet pic dir = " + mTemplet.getPicPath());
        }

        if (path != null && !path.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new RotateTransform(rotation)));

            Glide
                    .with(this)
                    .load(path)
                    .apply(requestOptions)
                    .into(mPrintIconIv);
        }

        iv_direction.setRotation(rotation);
    }
    @Override
    protected void initData() {
        // The template's direction value is used directly as the rotation angle for the preview.
        displayPreview(curTempletView.getTemplet().getDirection());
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

        // Each change updates the label and mPrintDensity and saves the value under the current
        // printer name. The density is sent to the printer only when a touch drag ends.
        sb_print_concentration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_concentration.setText(""+progress);
                mPrintDensity = progress;
                PreferenceUtil.savePrinterParams(mActivity, PreferenceUtil.getPrintSetDeviceName(mActivity),"nongdu",mPrintDensity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setPrintNongDu(mPrintDensity);
            }
        });

        // Loads the density saved for this printer, default 6. If it differs from the current
        // progress, setProgress fires onProgressChanged, which saves the same value again.
        mPrintDensity = PreferenceUtil.getPrinterParams(this,PreferenceUtil.getPrintSetDeviceName(this),"nongdu",6);
        tv_concentration.setText(""+PreferenceUtil.getPrinterParams(this,PreferenceUtil.getPrintSetDeviceName(this),"nongdu",6));
        sb_print_concentration.setProgress(PreferenceUtil.getPrinterParams(this,PreferenceUtil.getPrintSetDeviceName(this),"nongdu",6));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back_ll:
                if (ClickFilter.filter()) {
                    return;
                }
                // Both branches close the screen; isFinished is set first so queued progress
                // messages are ignored.
                if (isFinished) {
                    finish();
                } else {
                    isFinished = true;
                    finish();
                }
                break;
            case R.id.printer_copy_add_iv://份数添加
                // Parses the field the user may have edited; an empty or non-numeric value counts
                // as 1. There is no upper bound, only the minimum of 1 on decrement.
                mPrintNum = readPrintNum();
                // There is no upper limit on the count; "5" in the field becomes 6.
                mPrintNum = mPrintNum + 1;
                backupPrintNum = mPrintNum;
                mPrintNumEdt.setText("" + mPrintNum);
                break;
            case R.id.printer_copy_less_iv://份数减法
                mPrintNum = readPrintNum();
                mPrintNum = mPrintNum - 1;
                // A count below 1 is raised back to 1 with a toast, so "1" stays 1 and "" also
                // gives 1.
                if (mPrintNum < 1) {
                    mPrintNum = 1;
                    WidgetUtil.showToast(R.string.print_copy_min_options, this);
                }
                backupPrintNum = mPrintNum;
                mPrintNumEdt.setText("" + mPrintNum);
                break;
            case R.id.iv_printer_density_add://浓度加
                // The density buttons go through the seek bar, which clamps the value to its range
                // and updates mPrintDensity through its listener. The new value reaches the
                // printer at the next print.
                sb_print_concentration.setProgress(mPrintDensity + 1);
                break;
            case R.id.iv_printer_density_plus://浓度减
                sb_print_concentration.setProgress(mPrintDensity - 1);
                break;

            case R.id.rl_print_devicetype:
                if (ClickFilter.filter()) {
                    return;
                }

                startActivity(ConnectActivity.class);

                break;
            case R.id.tv_print_start:
                // The print button uses its own debounce filter, so repeated taps do not start two
                // jobs.
                if (ClickFilter.filter1()) {
                    return;
                }
                sendPrintData();
                break;

        }
    }

    /**
     * Only ids[0] is looked up; if it matches nothing, the list stays empty.
     */
    private void createTemplets(long[] ids) {
        templetList.clear();

        Templet templets = null;
        templets = templetDB.queryTempletById(ids[0]);

        if (templets != null) {
            templetList.add(templets);
        }
    }

    private void startPrint() {

    }


    /**
     * Switches the dialog to its completion state, then saves the printed template. Save type 1
     * updates the stored record. Any other type is inserted as a new record with copies of its
     * items and its picture copied to the cache path. Exceptions are logged and swallowed.
     */
    public void onBlueToothFinished() {
        try {
            mProgressCancelBtn.setVisibility(View.VISIBLE);
            mProgressCancelBtn.setText(R.string.yes);
            mProgressText.setText(getString(R.string.print_complete));
            isFinished = true;
            this.templet = curTempletView.getTemplet();
            BLogUtil.d( "==打印完成=" + templet);
            if (templet == null) {
                return;
            }
            BLogUtil.d( "保存模板类型：" + templet.getSaveType());
            if (templet != null) {

                // Save type 1 means the template is already stored: its counter is raised and the
                // time updated. The database update runs on a background thread.
                if (templet.getSaveType() == 1) {
                    if (templet == null || templet.getId() == null) {
                        return;
                    }
                    if (!templet.getIsPrinted()) {
                        templet.setIsPrinted(true);
                    }
                    // Adds one to whatever print number the template holds at this point.
                    int printnum = templet.getPrintNum() + 1;
                    templet.setPrintNum(printnum);
                    templet.setTempletTime(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss"));
                    // The database update runs on a new thread, away from the main thread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            templetDB.updateTempletForPrint(templet);
                        }
                    });
                    thread.start();
                } else {//存储在临时目录的需要先存储再更新
                    // A template without an id is not saved.
                    if (templet == null || templet.getId() == null) {
                        return;
                    }
                    if (!templet.getIsPrinted()) {
                        templet.setIsPrinted(true);
                    }
                    // Items are copied with copyOne so the inserted record does not share Item
                    // objects with the view.
                    List<Item> itemList = curTempletView.getItemList();
                    List<Item> itemList_copy = new ArrayList<>();
                    for (Item item :
                            itemList) {
                        itemList_copy.add(item.copyOne());
                    }

                    // The id is cleared before insertTemplet is called.
                    templet.setId(null);
                    String path = FileUtil.getCachePath(mActivity);
                    File file = new File(path);
                    // The picture is copied to the cache path; if there is no local picture or the
                    // copy left no file, the template keeps its original picture path.
                    if (templet.getPicPath() != null) {
                        copyFileUsingFileStreams(new File(templet.getPicPath()), file);
                    }
                    if (templet.getPicPath() == null || !file.exists()) {
                        path = templet.getPicPath();
                    }
                    templet.setPicPath(path);

                    // After the insert the template is marked as save type 1, so printing the same
                    // object again takes the update branch.
                    templet.setSaveType(1);
                    templet.setTempletTime(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss"));
                    templetDB.insertTemplet(templet, itemList_copy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only disconnection leads to an action; the scan and data callbacks just log or do nothing.
     */
    class BleListenerImpl extends BleListener {

        @Override
        public void onStart() {
            BLogUtil.d( "开始扫描>>>");
        }

        @Override
        public void onStop() {
            BLogUtil.d( "停止扫描>>>");
        }

        @Override
        public void onChanged(BleDevice bleDevice, byte[] value) {

        }

        @Override
        public void onConnectionChanged(final BleDevice bleDevice) {
            super.onConnectionChanged(bleDevice);
            if (bleDevice != null) {
                // On disconnect the job is marked finished, the progress dialog is dismissed and
                // the device panel switches to its not connected state.
                if (bleDevice.isDisconnected()) {
                    WidgetUtil.showToast("设备断开连接", mActivity);
                    isFinished = true;
                    mProgressDialog.dismiss();
                    updateDeviceStatusUI();
                }
            }
        }

        @Override
        public boolean filterDevice(BleDevice bleDevice, int rssi, byte[] scanRecord) {
            // Returns false for every scanned device.
            return false;
        }

        @Override
        public void onReady(BleDevice bleDevice) {

        }
    }
}
