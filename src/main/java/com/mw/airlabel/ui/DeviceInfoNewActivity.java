/*
 * Shows details of the connected printer and lets the user set its auto power-off timer,
 * disconnect it, or push a firmware file to it. Replies arriving over BLE
 * (BleListenerImpl.onChanged) or classic SPP (btDeviceListener.onRead) both go to reData. reData
 * fills one field and sends the next query, so initData's serial-number request starts a chain:
 * serial number, battery, off timer and firmware version. OTA progress and results come back
 * through listener, which forwards them as what-codes 3, 4 and 5 to mHandler for display.
 * isClickDisconnect marks a user-requested disconnect so that only that one closes the screen
 * through the BLE connection callback.
 */
package com.mw.airlabel.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SPUtils;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.BleProtocol;
import com.mw.airlabel.ble.OtaAgreement;
import com.mw.airlabel.common.utils.ByteUtils;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.mw.airlabel.main.view.dialog.SelectorDialog;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.tools.FileHelper;
import com.mw.airlabel.main.view.widget.LMFirmwareOTATestDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceInfoNewActivity extends SuperActivity implements View.OnClickListener {

    private BleManager bleManager;
    private BleListenerImpl bleListener;
    private ImageView mIv_device_icon;

    private TextView mDeviceNameTv;
    private TextView mDeviceMacTv;
    private TextView mDeviceSnTv;
    private TextView mDeviceBatteryTv;
    private TextView mDeviceFirmwareTv;
    private TextView mDevicePowerTv;

    private Button bt_device_disconnect;
    private ConstraintLayout clShutDown;
    /**
     * Set only when the user confirms a disconnect. onConnectionChanged finishes the screen and
     * posts a scan request only while it is true, so link drops from other causes leave the screen
     * open.
     */
    private boolean isClickDisconnect;
    private String curDevcieName;
    private String curDevcieMac;
    /**
     * Index into the power-off choices (0 for never, 1 to 3 for timed). Both setTimeUI, from the
     * device reply, and the dialog's clickOk keep it current, and it is passed to initItem to
     * preselect the current choice.
     */
    private int curSelectPosition;
    private String printId;
    private final String TAG = "LMDeviceInfoActivity";
    private int count = 0;
    /**
     * Created on the main thread, so the no-arg Handler binds to its looper and OTA callbacks from
     * any thread are displayed there. what 3 carries an int percentage, 4 reports success and 5
     * reports failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // msg.obj is the boxed Integer set in onProgress; this cast fits only that sender.
                int data = (int) msg.obj;
                updateProgressSending(data);
            } else if (msg.what == 4) {
                Toast.makeText(DeviceInfoNewActivity.this, "升级成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 5) {
                Toast.makeText(DeviceInfoNewActivity.this, "升级失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Assigned only in initTestView, while updateProgressSending dereferences them, so the test
     * layout must be set up before any progress message arrives.
     */
    ProgressBar progressBar;
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so curDevcieName, curDevcieMac and printId
        // are already set for anything that call triggers.
        curDevcieName = this.getIntent().getStringExtra("deviceName");
        curDevcieMac = this.getIntent().getStringExtra("mac");
        printId = this.getIntent().getStringExtra("printId");
        bleListener = new BleListenerImpl();
        bleManager = BleManager.getInstance();
        // Listeners are registered on the shared managers before super.onCreate, whose initData sends
        // the first query, so its answer is not missed. The BLE one is removed in onDestroy, but the
        // SPP listener is set and never cleared here.
        bleManager.registerBleListener(bleListener);
        BtManager.getBtManager().setBtDeviceListener(btDeviceListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the BLE listener stops the shared manager from delivering replies to reData for
        // this finished screen.
        if (bleManager != null) {
            bleManager.unRegisterBleListener(bleListener);
        }
        // otaAgreement becomes non-null only once a firmware file was picked, so the OTA listener
        // is detached only in that case.
        if (otaAgreement != null) {
            OtaAgreement.getInstance().unListener();
        }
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
    protected void onStop() {
        super.onStop();
    }

    BtManager.BtDeviceListener btDeviceListener = new BtManager.BtDeviceListener() {
        @Override
        public void onStartScan() {

        }

        @Override
        public void onStopScan() {

        }

        @Override
        public void onStateChanged(int state, BtDevice device) {
            LogUtil.d(TAG, "设备的状态：" + state);
        }

        @Override
        public void onFound(BtDevice device) {
        }

        @Override
        public void onDevicesChanged() {

        }

        @Override
        public void onRead(byte[] data, BtDevice device) {
            // Classic Bluetooth replies use the same frame format as BLE ones, so both paths share
            // reData.
            LogUtil.d(TAG, "SPP硬件回的数据：" + ByteUtils.BinaryToHexString(data));
            reData(data);
        }

        @Override
        public void onWrite(byte[] data, BtDevice device) {

        }

        @Override
        public void onError(int error, BtDevice device) {
            LogUtil.d(TAG, "=====onError:" + error);
        }
    };

    @Override
    protected void initView() {
        mDeviceNameTv = (TextView) findViewById(R.id.tv_devinfo_name_value);

        mDeviceBatteryTv = (TextView) findViewById(R.id.tv_devinfo_battery_value);

        mDevicePowerTv = (TextView) findViewById(R.id.tv_devinfo_power_value);

        mDeviceSnTv = (TextView) findViewById(R.id.tv_devinfo_sn_value);

        mDeviceFirmwareTv = (TextView) findViewById(R.id.tv_devinfo_firmware_value);
        mDeviceMacTv = (TextView) findViewById(R.id.tv_devinfo_mac_value);
        mIv_device_icon = (ImageView) findViewById(R.id.iv_device_icon);
        clShutDown = (ConstraintLayout) findViewById(R.id.cl_shutdown);
        mDeviceFirmwareTv.setText("0");
        //    初始化 设备图片
        showNavBarDeviceInfo();
        // With no BLE and no SPP device connected, every field is blanked instead of showing the
        // intent's name, MAC and serial.
        if (BleManager.getInstance().getConnectedDevices().size() <= 0 && BtManager.getBtManager().getConnectedDevices().size() <= 0) {
            mDeviceNameTv.setText("");
            mDeviceMacTv.setText("");
            mDeviceBatteryTv.setText("");
            mDevicePowerTv.setText("");
            mDeviceSnTv.setText("");
            mDeviceFirmwareTv.setText("");
        } else {
            mDeviceNameTv.setText(curDevcieName);
            mDeviceMacTv.setText(curDevcieMac);
            mDeviceSnTv.setText(printId + "");
        }
    }

    /**
     * Shows the firmware-test panel when the testUpdate preference is true, which is also the
     * default when it was never stored. Its button opens the file picker.
     */
    private void initTestView() {
        if (SPUtils.get(this, "testUpdate", true)) {
            findViewById(R.id.layoutTest).setVisibility(View.VISIBLE);
            progressBar = findViewById(R.id.download_progressBar);
            tvState = findViewById(R.id.download_text);
            findViewById(R.id.btnUpdate).setOnClickListener(v -> {
                chooseFile();
            });
        } else {
            findViewById(R.id.layoutTest).setVisibility(View.GONE);
        }

    }

    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//任意类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 111 is handled; a cancelled pick returns a non-OK
        // code and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            Uri fileOuri = data.getData();
            handleSelectedFile(fileOuri);
        }
    }

    private void handleSelectedFile(Uri uri) {

        // The content Uri is turned into a file path so FileInputStream can open it. Any failure
        // from here on, including an unresolved path, lands in the catch and is only logged.
        String filePath = FileHelper.getFileAbsolutePath(this, uri);
        LogUtil.d("aaagg", "filePath:" + filePath);
        // Storing the singleton here is what makes otaAgreement non-null, which onDestroy and
        // LMBtprinterUpdate depend on.
        otaAgreement = OtaAgreement.getInstance();

        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(filePath));
            // The buffer is sized from available() and filled by one read call, so the whole file
            // is held in memory at once.
            int size = in.available();
            byte[] firmwareData = new byte[size];
            in.read(firmwareData);
            LogUtil.d("aaagg", "filePath:" + "firmwareData.length:" + firmwareData.length);
            // An empty file shows nothing; otherwise the test dialog receives the bytes and
            // handles the send.
            if (firmwareData.length > 0) {
                //  弹框
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LMFirmwareOTATestDialog dialog = new LMFirmwareOTATestDialog(mActivity, null, "5", false);
                        dialog.show();
                        dialog.setOTAData(firmwareData);
                        dialog.setTitle("发现新固件");
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.d("aaagg", "filePath:" + "Exception");
        }

    }

    OtaAgreement otaAgreement;
    /**
     * OTA callbacks may arrive off the main thread, so each one only packs a Message for mHandler
     * instead of touching views. onProgress sends what 3 with the percentage, onFinishSend sends 4
     * and onError sends 5.
     */
    OtaAgreement.OtaAgreementListener listener = new OtaAgreement.OtaAgreementListener() {
        @Override
        public void onProgress(int per) {
            BLogUtil.d("============OTA进度：" + per);
            LogUtil.d("aaagg", "filePath: OTA进度:");
            Message message = Message.obtain();
            message.obj = per;
            message.what = 3;
            mHandler.sendMessage(message);
        }

        @Override
        public void onFinishSend() {
            BLogUtil.d("============OTA成功");
            LogUtil.d("aaagg", "filePath: OTA成功:");
            Message message = Message.obtain();
            message.what = 4;
            mHandler.sendMessage(message);

        }

        @Override
        public void onError() {
            BLogUtil.d("============OTA失败：");
            LogUtil.d("aaagg", "filePath: OTA失败:");
            Message message = Message.obtain();
            message.what = 5;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Sends only when a BLE or SPP device is connected, and expects handleSelectedFile to have set
     * otaAgreement first. Progress and the result go to listener.
     */
    private void LMBtprinterUpdate(byte[] firmwareData) {
        BLogUtil.d("=====发送OTA文件数据到设备==" + firmwareData.length);
        LogUtil.d("aaagg", "filePath:" + "firmwareData.length:" + firmwareData.length);
        if (BleManager.getInstance().getConnectedDevices().size() > 0 || BtManager.getBtManager().getConnectedDevices().size() > 0) {
            LogUtil.d("aaagg", "filePath: get device:");
            otaAgreement.sendOTAData(firmwareData, listener);
        }
    }

    /**
     * The float is truncated to an int, e.g. 42.9 becomes 42, and is shown both on the bar and as
     * text such as 42%.
     */
    public void updateProgressSending(float v) {
        Log.d(TAG, " updateProgressSending v :" + v);
        int per = (int) v;
        progressBar.setProgress(per);
        tvState.setText(per + "%");
        Log.d(TAG, "sending : " + per + "%");
    }


    /**
     * Picks the device image from the cached device list by index. Names starting with 200_ or 201
     * use the second entry and all others use the first. Nothing is loaded when that entry is
     * missing or no device is connected.
     */
    private void showNavBarDeviceInfo() {
        List<LMDeviceTypeBean> devices = CacheDataHelper.getInstance().getMyDevices();
        if (BleManager.getInstance().getConnectedDevices().size() > 0 || BtManager.getBtManager().getConnectedDevices().size() > 0) { // 代表有设备连接
            // && binds tighter than ||, so each startsWith is guarded by its own null check.
            if (curDevcieName != null && curDevcieName.startsWith("200_") || curDevcieName != null && curDevcieName.startsWith("201")) {
                if (devices.size() > 1) {
                    Glide.with(mActivity).load(devices.get(1).getPicturePath()).apply(new RequestOptions()).into(mIv_device_icon);
                }
            } else {
                if (devices.size() > 0) {
                    Glide.with(mActivity).load(devices.get(0).getPicturePath()).apply(new RequestOptions()).into(mIv_device_icon);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // 查询打印机信息
        BleProtocol.getPrinterNumber();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        bt_device_disconnect = (Button) findViewById(R.id.bt_device_disconnect);
        bt_device_disconnect.setOnClickListener(this);
        clShutDown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_shutdown:
                // The dialog opens on curSelectPosition, the choice last read from the device or
                // picked here.
                SelectorDialog selectorDialog = new SelectorDialog(mActivity, R.style.colorDialog);
                selectorDialog.show();
                selectorDialog.initItem(curSelectPosition);
                selectorDialog.setTitle("");
                selectorDialog.setOnItemListerer(new SelectorDialog.OnItemListerer() {
                    @Override
                    public void clickOk(final int position, final String timeStamp) {
                        mDevicePowerTv.setText(timeStamp);
                        curSelectPosition = position;
                        // Positions map to the protocol values 165 (never), 1, 3 and 6, the
                        // inverse of setTimeUI. Choosing position 2 sends 3, and a later reply of
                        // 3 selects position 2 again. Any other position sends nothing.
                        switch (position) {
                            case 0:
                                BleProtocol.setTimerOff(165);
                                break;
                            case 1:
                                BleProtocol.setTimerOff(1);
                                break;
                            case 2:
                                BleProtocol.setTimerOff(3);
                                break;
                            case 3:
                                BleProtocol.setTimerOff(6);
                                break;
                        }
                    }

                    @Override
                    public void onItem(int item, String value) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.bt_device_disconnect:
                try {
                    // BLE is checked first, so when both managers hold a link, only the BLE one is
                    // offered for disconnect.
                    if (BleManager.getInstance().getConnectedDevices().size() > 0) {
                        SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
                        saveReminderDialog.show();
                        saveReminderDialog.setTitle("提示");
                        saveReminderDialog.setContent("已连接到打印机，是否断开当前的连接？");
                        saveReminderDialog.setCancelOrOk("取消", "断开");
                        saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                            @Override
                            public void clickOk() {
                                try {
                                    isClickDisconnect = true;
                                    // The screen is not closed here; it waits for
                                    // onConnectionChanged to report the disconnect and then
                                    // finishes.
                                    BleManager.getInstance().disconnectAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    } else if (BtManager.getBtManager().getConnectedDevices().size() > 0) {
                        SaveReminderDialog saveReminderDialog1 = new SaveReminderDialog(mActivity, R.style.colorDialog);
                        saveReminderDialog1.show();
                        saveReminderDialog1.setTitle("提示");
                        saveReminderDialog1.setContent("已连接到打印机，是否断开当前的连接？");
                        saveReminderDialog1.setCancelOrOk("取消", "断开");

                        saveReminderDialog1.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                            @Override
                            public void clickOk() {
                                try {
                                    isClickDisconnect = true;
                                    // Only the first SPP connection is closed. The screen finishes
                                    // at once, since the SPP listener here does not react to state
                                    // changes.
                                    BtManager.getBtManager().getConnectedDevices().get(0).close();
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    }
                } catch (Exception e) {
                }

                break;
            default:
                break;
        }
    }

    /**
     * Maps the device's off-timer code to the label and dialog position: 1 gives 10 minutes and
     * position 1, 3 gives 30 minutes and 2, and 6 gives 60 minutes and 3. Any other code,
     * including the 165 sent for never, shows never and position 0.
     */
    private void setTimeUI(int type) {
        if (type == 1) {
            curSelectPosition = 1;
            mDevicePowerTv.setText("10分钟后");
        } else if (type == 3) {
            curSelectPosition = 2;
            mDevicePowerTv.setText("30分钟后");
        } else if (type == 6) {
            curSelectPosition = 3;
            mDevicePowerTv.setText("60分钟后");
        } else {
            curSelectPosition = 0;
            mDevicePowerTv.setText("从不关机");
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_device_info;
    }

    /**
     * A frame holds its type in byte 1, the payload length in byte 2 and the payload from byte 3
     * on. Each branch acts only when the total length equals the payload length plus 3. Only the
     * serial-number branch also checks byte 0 for 0x5F.
     */
    private void reData(byte[] data) {
        if (data.length >= 3) {
            if (data[0] == 0x5F && data[1] == 0x02) {//编号
                final byte number = data[2];
                StringBuffer stringBuffer = new StringBuffer();
                // Example: 5F 02 03 0A 1B 2C has payload length 3 and total length 6, so it
                // passes. Each payload byte goes through ByteUtils.byteToHex, with a colon between
                // bytes but none after the last.
                if (data.length == number + 3) {
                    for (int i = 3; i < data.length; i++) {
                        byte b = data[i];
                        BLogUtil.i("======value:" + b);
                        String s = ByteUtils.byteToHex(b);
                        stringBuffer.append(s);
                        if (i < data.length - 1) {
                            stringBuffer.append(":");
                        }
                    }
                    // This local printId shadows the field, which keeps the intent value.
                    final String printId = stringBuffer.toString();
                    Log.d(TAG, "接收到硬件回的设备信息 printId：" + printId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceSnTv.setText(printId + "");
                        }
                    });
                    // Each branch sends the next query only after a valid reply, so requests go
                    // serial number, battery, off timer and version, one at a time.
                    BleProtocol.getPrinterElectricQuantity();
                }
            } else if (data[1] == 0x04) {// 电量
                byte dataLength = data[2];
                if (data.length == dataLength + 3) {
                    final byte power = data[3];// 电量值
                    Log.d(TAG, "接收到硬件回的设备信息 power：" + power);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The battery byte counts steps of 20 percent, e.g. 4 shows 80%.
                            mDeviceBatteryTv.setText(power * 20 + "%");
                        }
                    });
                    BleProtocol.getPrinterOffTime();
                }
            } else if (data[1] == 0x01) {// 自动关机时间
                byte dataLength = data[2];
                if (data.length == dataLength + 3) {
                    final byte timer = data[3];
                    Log.d(TAG, "接收到硬件回的设备信息自动关机时间：" + timer);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setTimeUI writes views and curSelectPosition, so it runs on the UI
                            // thread.
                            setTimeUI(timer);
                        }
                    });
                    BleProtocol.getPrinterVersion();
                }
            } else if (data[1] == 0x20) {// 硬件版本
                byte dataLength = data[2];
                if (data.length == dataLength + 3) {
                    // Bytes 4 and 5 form a big-endian 16-bit number, with 0xff masks dropping sign
                    // extension: 01 02 gives 258. Payload byte 3 is not used.
                    int s0 = (data[5] & 0xff);// 最低位
                    int s1 = (data[4] & 0xff);
                    int version = (s1 << 8) | s0;
                    Log.d(TAG, "接收到硬件回的设备信息 version：" + version);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceFirmwareTv.setText(version + "");
                        }
                    });
                }
            }
        }
    }

    class BleListenerImpl extends BleListener {
        @Override
        public void onStart() {
            BLogUtil.d("开始扫描>>>");
        }

        @Override
        public void onStop() {
            BLogUtil.d("停止扫描>>>");
        }

        @Override
        public boolean filterDevice(final BleDevice device, final int rssi, final byte[] scanRecord) {
            return false;
        }

        @Override
        public void onReady(final BleDevice device) {

        }

        @Override
        public void onChanged(final BleDevice device, final byte[] data) {
            BLogUtil.d(device.getBleAddress() + "====收到硬件的数据>>>>:" + ByteUtils.BinaryToHexString(data));
            reData(data);
        }

        @Override
        public void onConnectionChanged(final BleDevice device) {
            // Only a user-confirmed disconnect posts the startScan event on EventBus and closes
            // the screen; other link changes are ignored.
            super.onConnectionChanged(device);
            if (device != null && device.isDisconnected()) {
                if (isClickDisconnect) {
                    EventBus.getDefault().post("startScan");
                    finish();
                }
            }
        }
    }

}
