/*
 * Lists nearby label printers found by BLE scanning and connects the one the user taps, over BLE
 * through BleManager or, for names starting with "LM", over classic Bluetooth SPP through
 * BtManager. Both connection paths end the same way: they show the connected row, then send
 * version and printer-number requests through BleProtocol. BLE replies are parsed in
 * BleListenerImpl.onChanged. A version reply starts a server firmware query through MyHandler, and
 * a printer-number reply is uploaded with phone and app details. The devices list behind
 * DeviceAdapter, curDevice, version and printId are shared by the listeners, click handlers and
 * refreshDeviceData. initEvent relies on the adapter that initView creates.
 */
package com.mw.airlabel.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.ThreadUtils;
import com.mw.airlabel.AppData;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FirmwareVersionBean;
import com.mw.airlabel.bean.FirmwareVersionResultBean;
import com.mw.airlabel.bean.ShareResult;
import com.mw.airlabel.bean.UploadDeviceInfoBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.BleProtocol;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.AppUtils;
import com.mw.airlabel.common.utils.ByteUtils;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMFirmwareOTADialog;
import com.mw.airlabel.main.view.widget.LMFirmwareOTATestDialog;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Implements EasyPermissions.PermissionCallbacks so the permission library can report the result
 * of the location permission request back to this screen.
 */
public class ConnectActivity extends SuperActivity implements EasyPermissions.PermissionCallbacks {
    private final static String TAG = "ConnectActivity";
    /**
     * Holds the data from the last firmware query that returned code 200. It is handed to both OTA
     * dialogs when they are first built.
     */
    private FirmwareVersionBean serverVersionBean;
    /**
     * Built lazily by ota() and reused afterwards; MyHandler messages 2, 3 and 4 drive its
     * progress and dismissal.
     */
    private LMFirmwareOTATestDialog updateDialogLm01;
    private ObjectAnimator objectAnimator;
    @BindView(R.id.tv_connected_title)
    TextView tvConnectedDeviceName;
    @BindView(R.id.rv_my_connected_list)
    RecyclerView rcvConnectedList;
    @BindView(R.id.iv_no_connect_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_nodata_tip)
    RelativeLayout rlNullData;
    @BindView(R.id.rv_my_scan_list)
    RecyclerView rcvScanDeviceList;
    @BindView(R.id.rl_connect_item)
    RelativeLayout rlConnect;
    /**
     * Scan results shown by deviceAdapter, which wraps this same list object. filterDevice appends
     * to it, and it is cleared once a connection is made or Bluetooth is switched off.
     */
    List<BleDevice> devices = new ArrayList<>();
    List<BtDevice> btDevices = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private final static int REQUEST_LOCATION_PERMISSIONS = 2;
    /**
     * The device shown in the connected row and used when opening the details screen. Several
     * paths write it (SPP connect, onReady, refreshDeviceData, BLE disconnect), and the last
     * writer wins.
     */
    private BleDevice curDevice;
    private int version;//固件版本号
    private String printId;//设备ID
    /**
     * Created in initView; it keeps only a weak reference to the activity and also runs the
     * firmware server query.
     */
    private MyHandler handler = null;
    private LMFirmwareOTADialog updateDialog = null;
    BleManager bleManager;
    private BleListenerImpl bleListener;

    /**
     * SPP listener, registered in initView and unbound in onDestroy. Work that touches views is
     * posted through runOnUiThread or ThreadUtils.ui, so it runs on the main thread whatever
     * thread delivers the callback.
     */
    BtManager.BtDeviceListener btDeviceListener = new BtManager.BtDeviceListener() {
        @Override
        public void onStateChanged(int state, BtDevice btDevice) {
            LogUtil.d(TAG, "设备的状态：" + state);
            // The state the code logs as a successful connection. The scan list is emptied and BLE
            // scanning stopped so that only the connected row remains on screen.
            if (state == 2563) {
                devices.clear();
                BleManager.getInstance().stopScan();
                deviceAdapter.notifyDataSetChanged();
                // curDevice is normally set by onClickConnect before BtManager.connect, but a BLE
                // disconnect can clear it; it is then rebuilt from the SPP device, as
                // refreshDeviceData does.
                if (curDevice == null && btDevice != null) {
                    curDevice = new BleDevice();
                    curDevice.setBleName(btDevice.getName());
                    curDevice.setBleAddress(btDevice.getAddress());
                }
                if (curDevice != null) {
                    curDevice.setConnectionState(2505);
                    LogUtil.d(TAG, "===========curDevice.getBleName():" + curDevice.getBleName());
                }
                // Names starting with "LM" set device type 1, while onReady sets 0 for BLE
                // connections, so the stored type follows whichever transport connected last.
                if (curDevice != null && curDevice.getBleName().startsWith("LM")) {
                    AppData.getInstance().setDeviceType(1);
                }
                LogUtil.d(TAG, "==========设备连接成功====" + devices.size());
                // After the row is shown, this waits 500 ms, asks for the printer version, waits
                // 200 ms and asks for the printer number, the same order and gaps that onReady
                // uses for BLE.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rlConnect != null) {
                            rlConnect.setVisibility(View.VISIBLE);
                        }
                        if (tvConnectedDeviceName != null) {
                            if (curDevice != null) {
                                tvConnectedDeviceName.setText(curDevice.getBleName());
                            }
                            deviceAdapter.notifyDataSetChanged();
                            BtManager.getBtManager().getConnectedDevices();
                            LogUtil.d(TAG, "==========连接后的设备数：" + BtManager.getBtManager().getConnectedDevices().size());
                        }
                        //发送指令获取版本号
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        BleProtocol.getPrinterVersion();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //发送指令获取打印机编号
                        BleProtocol.getPrinterNumber();
                        // Closes the "连接中" progress dialog that onClickConnect opened before
                        // connecting.
                        dismissMPdDialog();
                    }
                });
            } else if (state == 2562) {
                LogUtil.d(TAG, "==========设备连接中====");
            } else if (state == 2561) {
                LogUtil.d(TAG, "==========设备断开==");
                ThreadUtils.ui(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("connect_dissmiss");
                        BleManager.getInstance().startScan();
                    }
                });
            }
        }

        @Override
        public void onFound(BtDevice btDevice) {
            LogUtil.d(TAG, "======发现设备：" + btDevice);
        }

        @Override
        public void onStartScan() {
            LogUtil.d(TAG, "=======开始扫描设备");
        }

        @Override
        public void onStopScan() {
            LogUtil.d(TAG, "=======停止扫描设备");
        }

        @Override
        public void onDevicesChanged() {

        }

        @Override
        public void onError(int error, BtDevice btDevice) {
            LogUtil.d(TAG, "=====onError:" + error);
        }

        @Override
        public void onRead(byte[] data, BtDevice btDevice) {
            LogUtil.d(TAG, "SPP硬件回的数据：" + ByteUtils.BinaryToHexString(data));
        }

        @Override
        public void onWrite(byte[] data, BtDevice btDevice) {
            LogUtil.d(TAG, "======写入数据： " + ByteUtils.byteArrayToHexStr(data));
        }
    };
    /**
     * In this class it serves only as the queue on which refresh schedules runnableStopAnim;
     * messages sent to it have no effect.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
        }
    };

    /**
     * Posted by refresh to end the refresh icon spin after a delay.
     */
    Runnable runnableStopAnim = new Runnable() {
        @Override
        public void run() {
            stopAnim();
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_connection_list;
    }

    @Override
    protected void initView() {
        // The SPP listener and EventBus registration happen here, before any connect can be
        // tapped, and are both undone in onDestroy.
        BtManager.getBtManager().setBtDeviceListener(btDeviceListener);
        EventBus.getDefault().register(this);
        handler = new MyHandler(mActivity);
        // The adapter holds the devices list itself, so any change to that list followed by
        // notifyDataSetChanged updates the screen.
        deviceAdapter = new DeviceAdapter(mActivity, devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rcvScanDeviceList.setLayoutManager(layoutManager);
        rcvScanDeviceList.setAdapter(deviceAdapter);
        // refresh spins the icon for 10 seconds, and refreshDeviceData restores the connected row
        // for a printer that was already connected before this screen opened.
        refresh();
        refreshDeviceData();
    }

    /**
     * Reads the whole bundled firmware asset into a buffer sized by available(). Any exception is
     * printed and null is returned.
     */
    public byte[] getFromAssets() {
        try {

            InputStream stream = getResources().getAssets().open("D201_SV29_标签寿命正常.bin");
            int lenght = stream.available();
            byte[] buffer = new byte[lenght];
            stream.read(buffer);
            LogUtil.d(TAG, "OTA文件的长度：" + lenght);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the firmware on the calling thread, then shows the test OTA dialog on the UI thread.
     * The dialog is built once with the serverVersionBean current at that moment and reused on
     * later taps.
     */
    private void ota() {
        byte[] otaData = getFromAssets();
        LogUtil.d(TAG, "开始OTA");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (updateDialogLm01 == null) {
                    updateDialogLm01 = new LMFirmwareOTATestDialog(mActivity, serverVersionBean, "5", false);
                }
                // serverVersionBean is only set after a server query succeeds with code 200.
                // Before that it is null, so the file path is only read when it is set.
                Log.d("LMDeviceInfo", "updateDialog.show:" + (serverVersionBean != null ? serverVersionBean.getFilePath() : null));
                updateDialogLm01.show();
                // otaData is the asset content, or null when getFromAssets caught an exception.
                updateDialogLm01.setOTAData(otaData);
                updateDialogLm01.setTitle("发现新固件");
            }
        });
    }

    /**
     * Removing the pending stop first restarts the 10-second window. For example, tapping refresh
     * 7 seconds after the previous tap moves the stop to 10 seconds from the new tap instead of 3.
     */
    private void refresh() {
        startAnim();
        mHandler.removeCallbacks(runnableStopAnim);
        mHandler.postDelayed(runnableStopAnim, 10 * 1000);
    }

    @Override
    protected void initData() {
        // All BLE setup and the first scan start from initBle.
        initBle();
    }

    @Override
    protected void initEvent() {
        // Only taps on disconnected devices do anything; a tap on a device that is already
        // connected is ignored.
        deviceAdapter.setClickListener(new DeviceAdapter.ClickListener() {
            @Override
            public void onClickConnect(BleDevice device) {
                if (device.isDisconnected()) {
                    showMPdDialog("连接中");
                    /**
                     * 在连接之前先断开已有的设备，
                     * 默认每次只连接一个设备
                     */
                    List<BleDevice> connectedDevices = BleManager.getInstance().getConnectedDevices();
                    // Only BLE connections known to BleManager are closed here before the new
                    // connect.
                    if (connectedDevices.size() > 0) {
                        for (int i = 0; i < connectedDevices.size(); i++) {
                            BleManager.getInstance().disconnect(connectedDevices.get(i));
                        }
                    }
                    // For SPP, curDevice is set before connecting because the SPP connected
                    // callback reads it. For BLE, curDevice is set later in onReady.
                    if (device.getBleName().startsWith("LM")) {
                        curDevice = device;
                        BtManager.getBtManager().connect(device);
                    } else {
                        BleManager.getInstance().connect(device);
                    }
                }
            }
        });
    }

    @OnClick({
            R.id.tv_navbar_title_right,
            R.id.iv_navbar_back,
            R.id.iv_no_connect_refresh,
            R.id.rl_connect_item})
    public void onViewClicked(View view) {
        // Back finishes the screen, refresh restarts the spin and scan, the connected row opens
        // device details, and the right title button starts the test OTA flow.
        switch (view.getId()) {
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.iv_no_connect_refresh:
                refresh();
                refreshDeviceData();
                // bleManager is assigned in initBle, which runs from initData.
                bleManager.startScan();
                break;
            case R.id.rl_connect_item:
                if (curDevice != null) {
                    LogUtil.d(TAG, "====curDevice:" + curDevice.getBleName() + "  address:" + curDevice.getBleAddress());
                    Intent intent = new Intent(mActivity, DeviceInfoNewActivity.class);
                    intent.putExtra("deviceName", curDevice.getBleName());
                    intent.putExtra("mac", curDevice.getBleAddress());
                    // printId comes from the last printer-number reply and stays null until such a
                    // reply has been parsed.
                    intent.putExtra("printId", printId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_navbar_title_right:
                ota();
                break;

        }
    }

    /**
     * The listener is registered before Bluetooth is checked. When Bluetooth is off, the app asks
     * to turn it on and scanning later starts from onBluetoothEnableChanged(true); when it is on,
     * the flow goes straight to the permission check.
     */
    private void initBle() {
        bleListener = new BleListenerImpl();
        bleManager = BleManager.getInstance();
        bleManager.registerBleListener(bleListener);
        if (!Ble.getInstance().isBleEnable()) {
            Ble.getInstance().turnOnBlueTooth(mActivity);
        } else {
            requestCameraPermissions();
        }
    }

    /**
     * Any exception from starting the scan is printed and swallowed, so the screen stays open
     * without a scan.
     */
    private void scan() {
        try {
            if (bleManager != null) {
                bleManager.startScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EasyPermissions calls this annotated method again once every permission asked for with
     * request code 2 is granted, so a grant leads straight to scan().
     */
    @AfterPermissionGranted(REQUEST_LOCATION_PERMISSIONS)
    private void requestCameraPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        BLogUtil.d("===是否有开启定位权限:" + EasyPermissions.hasPermissions(this, perms));
        if (EasyPermissions.hasPermissions(this, perms)) {
            scan();
        } else {
            showLocationPermissionApplyDialog();
        }
    }

    /**
     * Shows an explanation before the system permission prompt. Cancel only closes it, so no scan
     * starts until refresh or another request.
     */
    public void showLocationPermissionApplyDialog() {
        final ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.show();
        reminderDialog.setCancel(getString(R.string.permission_btn_cancel));
        reminderDialog.setOk(getString(R.string.permission_btn_apply));
        reminderDialog.setContent(getString(R.string.location_permission));
        reminderDialog.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                reminderDialog.dismiss();
            }

            @Override
            public void clickOk() {
                reminderDialog.dismiss();
                // 这里调用权限申请
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                // Uses REQUEST_LOCATION_PERMISSIONS so the grant reaches the
                // @AfterPermissionGranted method above.
                EasyPermissions.requestPermissions(ConnectActivity.this, getString(R.string.location_permission), REQUEST_LOCATION_PERMISSIONS, perms);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated requestCameraPermissions handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // and the user can try again through refresh.
        if (EasyPermissions.somePermissionPermanentlyDenied(mActivity, perms)) {
            new AppSettingsDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setRationale("蓝牙扫描需要请求定位权限")
                    .build()
                    .show();
        }
    }

    /**
     * Receives BLE scan, data, connection and adapter-state events from BleManager for the
     * lifetime of this screen.
     */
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
        public boolean filterDevice(BleDevice bleDevice, int rssi, byte[] scanRecord) {
            if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getBleName())) {
                BLogUtil.d("扫描到的广播数据：" + bleDevice.getBleName());
                if (bleDevice.getBleName().startsWith("200_") || bleDevice.getBleName().startsWith("D200")
                        || bleDevice.getBleName().startsWith("201") || bleDevice.getBleName().startsWith("Yhan")
                        || bleDevice.getBleName().startsWith("Brilenia") || bleDevice.getBleName().startsWith("LM")) {
                    for (BleDevice device : devices) {
                        if (TextUtils.equals(device.getBleAddress(), bleDevice.getBleAddress())) {
                            return true;
                        }
                    }
                    BLogUtil.d("扫描到的设备：" + bleDevice.getBleAddress() + " bleDevice type:" + bleDevice.getBleName());
                    devices.add(bleDevice);
                    // Each newly found device also re-runs the connected-row check in
                    // refreshDeviceData, not just the list refresh.
                    refreshDeviceData();
                }
            }
            return false;
        }

        @Override
        public void onChanged(final BleDevice device, byte[] value) {
            BLogUtil.d(device.getBleAddress() + "====收到硬件的数据:" + ByteUtils.BinaryToHexString(value));
            if (value.length >= 3) {
                // Command 0x20 is the version reply, with the header byte not checked. The version
                // is bytes 4 and 5, high byte first. For example, 0x01 and 0x1D give 285. The
                // bytes are signed, so each is masked to 0..255 before combining.
                if (value[1] == (byte) 0x20) {
                    // length is a signed byte, so a length byte above 0x7F gives a negative value
                    // and the size check can never pass.
                    int length = value[2];
                    if (value.length == 3 + length) {
                        //此时为设备信息
                        version = (((value[4] & 0xFF) << 8)) | (value[5] & 0xFF);
                        Log.d(TAG, "接收到硬件回的设备信息1 version：" + version);
                        device.setVersion(version);
                        // Names starting with "201" query firmware for "D201"; every other name
                        // queries "D200".
                        if (device.getBleName().startsWith("201")) {
                            //查询对应的固件版本号
                            handler.queryFirmware("D201");
                        } else {
                            handler.queryFirmware("D200");
                        }
                    }
                } else if (value[0] == (byte) 0x5F && value[1] == (byte) 0x02) {
                    int length = value[2];
                    StringBuffer stringBuffer = new StringBuffer();
                    if (value.length == 3 + length) {
                        //此时为设备信息
                        for (int i = 3; i < value.length; i++) {
                            byte valus = value[i];
                            BLogUtil.i("======value:" + valus);
                            stringBuffer.append(ByteUtils.byteToHex(valus));
                            if (i < value.length - 1) {
                                stringBuffer.append(":");
                            }
                        }
                        printId = stringBuffer.toString();
                        Log.d(TAG, "接收到硬件回的设备信息 printId：" + printId);
                        // The parsed number is uploaded first, then the battery level is
                        // requested.
                        uploadDeviceInfo(device, printId);
                        BleProtocol.getPrinterElectricQuantity();
                    }
                }
            }
        }

        @Override
        public void onConnectionChanged(BleDevice device) {
            super.onConnectionChanged(device);
            if (device != null) {
                if (device.isDisconnected()) {
                    if (BleManager.getInstance().getConnectedDevices().size() == 0) {
                        curDevice = null;
                        if (rlConnect != null) {
                            rlConnect.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        @Override
        public void onBluetoothEnableChanged(boolean enable) {
            if (enable) {
                requestCameraPermissions();
            } else {
                clearDeviceList();
                Ble.getInstance().turnOnBlueTooth(mActivity);
            }
        }

        @Override
        public void onReady(final BleDevice bleDevice) {
            AppData.getInstance().setDeviceType(0);
            ThreadUtils.ui(new Runnable() {
                @Override
                public void run() {
                    if (bleDevice.isConnected()) {
                        curDevice = bleDevice;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        BleProtocol.getPrinterVersion();
                        //发送指令获取打印机编号
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        BleProtocol.getPrinterNumber();
                        dismissMPdDialog();
                        if (rlConnect != null) {
                            rlConnect.setVisibility(View.VISIBLE);
                        }
                        if (tvConnectedDeviceName != null) {
                            tvConnectedDeviceName.setText(bleDevice.getBleName());
                            // The scan list is cleared only inside this null check on the title
                            // view.
                            devices.clear();
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs the firmware server query and drives the test OTA dialog through messages. It holds the
     * activity weakly so pending work does not keep it alive.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }


        private void queryFirmware(String targetName) {
            BLogUtil.d("=====查询后台固件版本号======");
            ConnectActivity activity = (ConnectActivity) mActivityReference.get();
            // Each terminal path (completed, error or next) closes the progress dialog; only
            // onNext goes on to compare versions.
            MwLabelHttpHelper.getAppFirmWare(targetName).subscribe(new Subscriber<FirmwareVersionResultBean>() {
                                                                       @Override
                                                                       public void onCompleted() {
                                                                           activity.dismissMPdDialog();                                                                       }

                                                                       @Override
                                                                       public void onError(Throwable e) {
                                                                           e.printStackTrace();
                                                                           activity.dismissMPdDialog();
                                                                           Log.d("updateFirmware", "版本查询失败");
                                                                       }

                                                                       @Override
                                                                       public void onNext(FirmwareVersionResultBean resultBean) {
                                                                           activity.dismissMPdDialog();
                                                                           handleQueryFirmwareUpdateResult(resultBean);
                                                                       }
                                                                   }
            );
        }

        /**
         * A code other than 200 returns early and leaves serverVersionBean unchanged; otherwise
         * the data is stored even when null, and the comparison runs only when it is present.
         */
        private void handleQueryFirmwareUpdateResult(FirmwareVersionResultBean resultBean) {
            ConnectActivity activity = (ConnectActivity) mActivityReference.get();
            Log.e("qob", "handleQueryResult " + resultBean);
            if (resultBean.getCode() != 200) {
                Log.e("handle", "handleQueryFirmwareUpdateResult : " + activity.getString(R.string.fail_text));
                return;
            }
            serverVersionBean = resultBean.getData();
            if (null != serverVersionBean) {
                LogUtil.d(TAG, "查询后台版本号成功：" + serverVersionBean.getVersion());
                // The server version is parsed as a decimal int. For example, "286" against a
                // device version of 285 shows the dialog; 285 or lower shows nothing.
                final int serverVersion = Integer.parseInt(serverVersionBean.getVersion());
                LogUtil.i(TAG, "serverVersion==" + serverVersion + " deviceVersion:" + version);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (serverVersion > version) {

                            // The dialog is built with the device version at the time of the first
                            // offer and reused for later offers.
                            if (updateDialog == null) {
                                updateDialog = new LMFirmwareOTADialog(mActivity, serverVersionBean, version + "", true);
                            }
                            Log.d("LMDeviceInfo", "updateDialog.show");
                            updateDialog.show();
                            updateDialog.setTitle("发现新固件");
                        }
                    }
                });

            }
        }


        /**
         * Compares the two strings as text, ignoring case, not as numbers. "9" against "10" gives
         * a positive result, because '9' sorts after '1', so it returns true.
         */
        private boolean isNeedUpdateFirmware(String serverVersion, String deviceCurrentVersion) {
            int result = 0;
            BLogUtil.d("固件的版本号：" + serverVersion + " oldVersion:" + deviceCurrentVersion);
            result = serverVersion.compareToIgnoreCase(deviceCurrentVersion);
            if (result > 0) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * msg.obj carries a Float for what 2 (transfer progress) and 3 (upgrade progress); what 4
         * closes the dialog.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ConnectActivity activity = (ConnectActivity) mActivityReference.get();
            int type = msg.what;
            switch (type) {
                case 2:
                    float i = (Float) msg.obj;
                    if (activity.updateDialogLm01 != null) {
                        activity.updateDialogLm01.updateProgressDealing(i);
                    }
                    // The cast truncates, so 0.99 gives 0 and the toast appears only once progress
                    // reaches 1.0.
                    if ((int) i == 1) {
                        Toast.makeText(activity, "固件发送完成，准备升级...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    float progress = (Float) msg.obj;
                    if (activity.updateDialogLm01 != null) {
                        // Progress is a fraction; 0.42 is shown as 42.
                        activity.updateDialogLm01.updateProgress((int) (progress * 100));
                    }
                    if ((int) progress == 1) {
                        Toast.makeText(activity, "升级成功!", Toast.LENGTH_SHORT).show();
                        // Queues what 4 one second after success so the dialog closes by itself.
                        activity.handler.sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                case 4:
                    if (activity.updateDialogLm01 != null) {
                        activity.updateDialogLm01.dismiss();
                    }
                    break;
            }
        }
    }


    /**
     * 刷新列表
     */
    private void refreshDeviceData() {
        // Hides the empty tip, then fills the connected row from the first BLE connection. An SPP
        // connection checked afterwards overrides curDevice, because its block runs last.
        deviceAdapter.notifyDataSetChanged();
        if (null != rlNullData) {
            rlNullData.setVisibility(View.GONE);
        }
        List<BleDevice> connectedList = BleManager.getInstance().getConnectedDevices();
        List<BtDevice> btConnectedList = BtManager.getBtManager().getConnectedDevices();
        if (connectedList != null && connectedList.size() > 0) {
            curDevice = connectedList.get(0);
            rlConnect.setVisibility(View.VISIBLE);
            tvConnectedDeviceName.setText(curDevice.getBleName());
        }
        if (connectedList == null || connectedList.size() == 0) {
            rlConnect.setVisibility(View.GONE);
        }
        if (btConnectedList.size() > 0) {
            curDevice = new BleDevice();
            BtDevice btDevice = btConnectedList.get(0);
            curDevice.setBleName(btDevice.getName());
            curDevice.setBleAddress(btDevice.getAddress());
            rlConnect.setVisibility(View.VISIBLE);
            tvConnectedDeviceName.setText(curDevice.getBleName());
        }
    }


    /**
     * Shows the empty tip and empties the scan list; it runs when Bluetooth is switched off.
     */
    private void clearDeviceList() {
        rlNullData.setVisibility(View.VISIBLE);
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * The animator is created once, with one linear turn per second repeating without end, and
     * each later call restarts the same instance.
     */
    public void startAnim() {
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 360);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setDuration(1000);
        }
        objectAnimator.start();
    }

    public void stopAnim() {
        if (objectAnimator != null) {
            // cancel stops the rotation at its current angle rather than resetting it.
            objectAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops scanning and removes the BLE listener registered in initBle, then the SPP listener
        // and EventBus subscription from initView.
        if (bleManager != null) {
            bleManager.stopScan();
            bleManager.unRegisterBleListener(bleListener);
        }
        BtManager.getBtManager().unBindBtDeviceListener(btDeviceListener);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. Only the exact string "startScan" triggers a refresh, row
     * update and new BLE scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScan(String message) {
        if ("startScan".equals(message)) {
            refresh();
            refreshDeviceData();
            bleManager.startScan();
        }
    }

    /**
     * Builds the upload from the device name, MAC, printer number, phone and app details. The
     * firmware field comes from device.getVersion(), which the 0x20 branch sets. String
     * concatenation turns a null value into the text "null".
     */
    private void uploadDeviceInfo(BleDevice bleDevice,String printId) {

        UploadDeviceInfoBean uploadDeviceInfoBean = new UploadDeviceInfoBean();
        uploadDeviceInfoBean.setDeviceName(bleDevice.getBleName());
        uploadDeviceInfoBean.setOrganizationId(2);
        uploadDeviceInfoBean.setPhoneModel(AppUtils.getSystemModel());
        uploadDeviceInfoBean.setSystemVersion(AppUtils.getSystemVersion());
        uploadDeviceInfoBean.setSystemType("android");
        uploadDeviceInfoBean.setMac(bleDevice.getBleAddress());
        uploadDeviceInfoBean.setAppVersion(AppUtils.getAppVersionName(mActivity));
        uploadDeviceInfoBean.setAppPacket(AppUtils.getAppPackageName(mActivity));
        uploadDeviceInfoBean.setAppChanel("server");
        uploadDeviceInfoBean.setOrganizationName("示例机构");
        uploadDeviceInfoBean.setPrinterid("" + printId);
        uploadDeviceInfoBean.setFirmware("" + bleDevice.getVersion());
        uploadDeviceInfoBean.setManufacturer(bleDevice.getBleName());
        BLogUtil.d("上传的设备信息："+uploadDeviceInfoBean.toString());
        // Failures reach an empty handler, so they are neither logged nor retried.
        MwLabelHttpHelper.uploadDeviceInfo(uploadDeviceInfoBean)
                .subscribe(new Action1<ShareResult>() {
                    @Override
                    public void call(ShareResult commonResult) {
                        Log.e("qob", "上传成功 " + commonResult);
                        handleResult(commonResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        com.selnebex.template.util.BLogUtil.d("=====上传的设备信息:" + uploadDeviceInfoBean.toString());
    }


    /**
     * Only code 200 is logged; any other result is passed over silently.
     */
    private void handleResult(ShareResult commonResult) {
        if (commonResult.getCode() == 200) {
            com.selnebex.template.util.BLogUtil.d("上传成功");
        }
    }
    /**
     * Writes a 4-byte command over the SPP connection; in this class SPP data received back
     * reaches only onRead, which logs it.
     */
    private void readOTALm01Version() {
        //读取OTA固件信息的命令
        byte[] data = new byte[]{0x1D, 0x49, 0x02, 0x00};
        BtManager.getBtManager().writeData(data);
    }
}
