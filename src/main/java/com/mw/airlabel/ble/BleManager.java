/*
 * Wraps one shared Ble library instance to scan for label printers, connect to them and write
 * commands to them, and passes every library callback on to the registered BleListener list. init
 * must run once before use; it sets the service and characteristic UUIDs, the timeouts and the
 * Bluetooth on/off callback. A connection goes through connect, then onReady (the gatt is stored
 * and notify is enabled), then onNotifySuccess (listeners are told the device is ready, and MTU
 * 512 is requested 100 ms later), then onChanged for each printer reply. Writes go by
 * characteristic UUID, either to one device or to every connected device.
 */
package com.mw.airlabel.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.callback.BleConnectCallback;
import com.draterel.blelibrary.ble.callback.BleMtuCallback;
import com.draterel.blelibrary.ble.callback.BleNotiftCallback;
import com.draterel.blelibrary.ble.callback.BleScanCallback;
import com.draterel.blelibrary.ble.callback.BleStatusCallback;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.ble.utils.ByteUtils;
import com.draterel.blelibrary.ble.utils.TaskExecutor;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.manager.queue.RequestTask;
import com.draterel.blelibrary.manager.queue.WriteQueue;
import com.draterel.blelibrary.utils.LogUtil;
import com.draterel.blelibrary.utils.ThreadUtils;
import com.draterel.blelibrary.utils.callback.CallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "BleManager";

    /**
     * 写入指令默认延时时间
     */
    private static final long DEFALUT_WRITE_DELAY = 50;

    /**
     * 广播服务的uuid
     */
    public final static UUID UUID_SERVICE = UUID.fromString("00001804-0000-1000-8000-00805f9b34fb");
    /**
     * 写指令的uuid
     */
    public final static UUID UUID_WRITE_CHA = UUID.fromString("00002a07-0000-1000-8000-00805f9b34fb");
    /**
     * 写指令的uuid
     */
    public final static UUID UUID_WRITE2_CHA = UUID.fromString("00002a07-0000-1000-8000-00805f9b34fb");
    /**
     * 写指令的uuid
     */
    public final static UUID UUID_WRITE3_CHA = UUID.fromString("00002a03-0000-1000-8000-00805f9b34fb");
    /**
     * 读指令的uuid
     */
    public final static UUID UUID_READ_CHA = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    /**
     * OTA升级的服务的uuid
     */
    public final static UUID UUID_OTA_SERVICE = UUID.fromString("0000ae00-0000-1000-8000-00805F9B34FB");
    /**
     * OTA升级写指令的uuid
     */
    public final static UUID UUID_OTA_WRITE_CHA = UUID.fromString("0000ae01-0000-1000-8000-00805F9B34FB");
    /**
     * OTA升级读取通知消息
     */
    public final static UUID UUID_OTA_NOTIFY_CHA = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static BleManager instance = new BleManager();

    /**
     * Library singleton taken at field init; init still has to configure it through
     * Ble.options().create before scans or connections.
     */
    private Ble<BleDevice> ble = Ble.getInstance();


    /********************ble 连接相关***********************/
    private List<BleListener> bleListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Gatt of the last device whose services became ready; only onReady sets it, and volatile lets
     * readers on other threads see the newest value without locking.
     */
    private volatile BluetoothGatt mConnectedBtGatt;

    private void setConnectedBtGatt(BluetoothGatt mConnectedBtGatt) {
        synchronized (this) {
            this.mConnectedBtGatt = mConnectedBtGatt;
        }
    }

    public BluetoothGatt getmConnectedBtGatt() {
        return mConnectedBtGatt;
    }

    /**
     * Set once by init and never cleared, so calling released() does not let init run again.
     */
    private boolean hasInitBle = false;

    public int getBleMtu() {
        return mBleMtu;
    }

    public void setBleMtu(int mBleMtu) {
        this.mBleMtu = mBleMtu;
    }

    /**
     * Starts at 20 and changes only through setBleMtu; the per-device value from onMtuChanged is
     * stored on the BleDevice, not here.
     */
    private int mBleMtu = 20;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Context app) {
        // Repeat calls return here, so the options and the status callback are applied once.
        if (hasInitBle) {
            return;
        }
        hasInitBle = true;
        Ble.options()
                .setLogTAG("Label")
                .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                .setAutoConnect(false)//设置是否自动连接
                .setConnectTimeout(10000)//设置连接超时时长
                .setScanPeriod(12 * 1000)//设置扫描时长
                .setUuidService(UUID_SERVICE)//设置主服务的uuid
                .setUuidWriteCha(UUID_WRITE_CHA)//设置可写特征的uuid
                .setUuidReadCha(UUID_READ_CHA)//设置可读特征的uuid
                .setUuidOtaService(UUID_OTA_SERVICE)//设置OTA升级服务的uuid
                .setUuidOtaWriteCha(UUID_OTA_WRITE_CHA)//设置OTA可写特征的uuid
                .setUuidOtaNotifyCha(UUID_OTA_NOTIFY_CHA)//设置OTA可通知特征的uuid
                .create(app);  //一定要调用
        // Registered after create, so Bluetooth on/off changes reach every listener through
        // bleStatusCallback.
        Ble.getInstance().setBleStatusCallback(bleStatusCallback);
    }

    public boolean isInitSDK() {
        return hasInitBle;
    }

    /**
     * 获取已经连接上的设备集合
     *
     * @return
     */
    public List<BleDevice> getConnectedDevices() {
        return ble != null ? ble.getConnetedDevices() : null;
    }

    /**
     * 判断是否存在已经连接中的设备
     *
     * @return
     */
    public boolean isExistConnectedDevice() {
        // With two printers connected this is true; with an empty list or a null list it is false.
        return ble != null && getConnectedDevices() != null && getConnectedDevices().size() > 0;
    }

    public boolean isSameDevcieType(BleDevice bleDevice) {

        List<BleDevice> devices = getConnectedDevices();
        if (devices != null && devices.size() > 0) {
            // Compares only with the first connected device; with none connected, any device
            // counts as the same type.
            return bleDevice.getShoeType() == devices.get(0).getShoeType();
        }

        return true;
    }

    public boolean isScaning() {
        return ble.isScanning();
    }

    public void unRegisterBleListener(BleListener bleListener) {
        this.bleListeners.remove(bleListener);
    }

    /**
     * Duplicates are ignored, so one listener gets each event once; the list is copy-on-write, so
     * screens may register and unregister while events arrive on the Bluetooth threads.
     */
    public void registerBleListener(BleListener bleListener) {
        if (!bleListeners.contains(bleListener)) {
            bleListeners.add(bleListener);
        }
    }

    /**
     * 开始扫描蓝牙打印机
     */
    public void startScan() {
        // Does nothing while a scan is running, so repeated calls start at most one scan.
        if (ble != null && !ble.isScanning()) {
            ble.startScan(scanCallback);
            LogUtil.d("开始扫描 ");
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        if (ble != null) {
            ble.stopScan();
        }
    }

    public void released() {
        if (ble != null) {
            ble.released();
        }
    }

    /**
     * 连接设备
     */
    public void connect(BleDevice device) {
        if (ble != null) {
            // Results come back through connectCallback, which leads on to onReady and notify
            // setup.
            ble.connect(device, connectCallback);
        }
    }

    public void disconnect(BleDevice device) {
        ble.disconnect(device);
    }

    /**
     * 发送打印浓度
     */
    public boolean sendPrintConcentration(BleDevice device, int value) {
        // The device argument is not passed on; the clamped value goes to every connected device
        // through writeAll, so the result is true whenever any device is connected.
        return BleProtocol.sendPrintNongdu(value);
    }

    /**
     * 取消打印
     */
    public boolean cancelPrint(BleDevice device) {
        return BleProtocol.cancelPrint(device);
    }

    BleStatusCallback bleStatusCallback = new BleStatusCallback() {
        @Override
        public void onBluetoothStatusChanged(boolean isOn) {
            LogUtil.d("=============蓝牙开启状态：" + isOn);
            // Listeners are called directly on the thread the library reports from.
            for (BleListener listener : bleListeners) {
                listener.onBluetoothEnableChanged(isOn);
            }
        }
    };

    List<BleDevice> newlist = new ArrayList<>();
    /**
     * Listeners decide which scan results to keep in filterDevice; nothing is filtered here.
     */
    private final BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {

        @Override
        public void onLeScan(final BleDevice device, final int rssi, final byte[] scanRecord) {
            for (BleListener listener : bleListeners) {
                listener.filterDevice(device, rssi, scanRecord);
            }

        }

        @Override
        public void onStart() {
            for (BleListener bleListener : bleListeners) {
                bleListener.onStart();
            }

        }

        @Override
        public void onStop() {
            for (BleListener bleListener : bleListeners) {
                bleListener.onStop();
            }
        }
    };


    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(final BleDevice device) {
            LogUtil.d("====连接状态======：" + device.getConnectionState() + " bleListeners:" + bleListeners.size());
            // Posted to the main thread, unlike the scan and notify callbacks, so listeners can
            // update views on connect and disconnect.
            TaskExecutor.mainThread(new Runnable() {
                @Override
                public void run() {
                    for (BleListener listener : bleListeners) {
                        listener.onConnectionChanged(device);
                    }
                }
            });

        }

        @Override
        public void onConnectTimeOut(BleDevice device) {
            // Only the base behaviour runs; listeners get no separate timeout event from here.
            super.onConnectTimeOut(device);
        }



        @Override
        public void onReady(BleDevice device, BluetoothGatt gatt) {
            super.onReady(device, gatt);
            //服务发现成功，开始监听notify
            setConnectedBtGatt(gatt);
            // Commands are sent only after notify succeeds: onNotifySuccess is what tells
            // listeners the device is ready.
            ble.startNotify(device, notiftCallback);

        }
    };
    private BleNotiftCallback<BleDevice> notiftCallback = new BleNotiftCallback<BleDevice>() {

        @Override
        public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
            LogUtil.d("收到打印机回的数据:" + ByteUtils.BinaryToHexString(characteristic.getValue()));
            //数据返回成功
            for (BleListener listener : bleListeners) {
                LogUtil.d("onChanged service uuid:" + characteristic.getService().getUuid());
                // Each listener gets the raw bytes of whatever characteristic changed, whichever
                // service it belongs to.
                listener.onChanged(device, characteristic.getValue());
            }
        }

        @Override
        public void onNotifySuccess(final BleDevice device) {
            //监听成功，表示可以发送指令了
            for (BleListener listener : bleListeners) {
                // Listeners hear onReady before the MTU request below is even sent, so their first
                // writes go out before the larger MTU is negotiated.
                listener.onReady(device);
            }
            // The MTU request waits 100 ms after notify succeeds.
            ThreadUtils.asyncDelay(100, new CallBack() {
                @Override
                public void execute() {
                    ble.setMTU(device.getBleAddress(), 512, new BleMtuCallback<BleDevice>() {

                        @Override
                        public void onMtuChanged(BleDevice bleDevice, int mtu, int status) {
                            LogUtil.d("设置MTU返回结果：" + status + " device:" + bleDevice.toString() + " mtu:" + mtu + " status:" + status);
                            // Stores the usable payload per write by taking off the 3-byte ATT
                            // header: a granted MTU of 512 gives 509, and 23 gives 20. The status
                            // is logged but not checked.
                            bleDevice.setMtuStatus(mtu - 3);
                        }
                    });
                }
            });


        }

    };

    public void disconnectAll() {
        // Calls disconnect once for each device the library currently lists as connected.
        for (BleDevice bleDevice : ble.getConnetedDevices()) {
            disconnect(bleDevice);
        }
    }


    /************************************write 方法*****************************************************/


    /**
     * 往某一个通道中写入指令
     *
     * @param bleDevice
     * @param datas
     */
    public boolean write(BleDevice bleDevice, byte[] datas) {
        // Always uses channel 1, the main write characteristic, and returns the library's write
        // result for this one device.
        return writeIntenal(bleDevice, datas, UUID_WRITE_CHA, 0, 1);
    }

    /**
     * 加入队列中，延时发送指令
     *
     * @param requestTask
     */
    void writeQueue(RequestTask requestTask) {
        // The command is queued instead of written at once; WriteQueue sends it after the 50 ms
        // default delay.
        writeQueueDelay(DEFALUT_WRITE_DELAY, requestTask);
    }

    /**
     * 加入队列中，延时发送指令
     *
     * @param delayTime 延时发送指令
     * @param requestTask
     */
    private void writeQueueDelay(long delayTime, RequestTask requestTask) {
        WriteQueue.getInstance().put(delayTime, requestTask);
    }



    /**
     * 第二通道中写入指令
     *
     * @param bleDevice
     * @param datas
     */
    public void writeBy2(BleDevice bleDevice, byte[] datas) {
        // UUID_WRITE2_CHA holds the same UUID as UUID_WRITE_CHA, so this writes to the same
        // characteristic as write; it differs only in the logged channel number and in returning
        // nothing.
        writeIntenal(bleDevice, datas, UUID_WRITE2_CHA, 0, 2);
    }

    /**
     * 第三通道中写入指令
     *
     * @param bleDevice
     * @param datas
     */
    public void writeBy3(BleDevice bleDevice, byte[] datas) {
        // Targets UUID_WRITE3_CHA; the write result is dropped.
        writeIntenal(bleDevice, datas, UUID_WRITE3_CHA, 0, 3);
    }

    /**
     * 写指令
     *
     * @param bleDevice
     * @param datas
     * @return
     */
    private boolean writeIntenal(BleDevice bleDevice, byte[] datas, UUID uuid, int index, int channal) {
        // index is not used; uuid picks the characteristic, and channal only labels the log line.
        boolean result = ble.writeByUuid(bleDevice, datas, uuid);
        LogUtil.d(bleDevice.getBleName() + "--channal:" + channal + "--result:" + result + "---" + ByteUtils.BinaryToHexString(datas));
        return result;
    }

    public boolean writeAll(byte[] datas) {
        LogUtil.d("ble:" + ble);
        List<BleDevice> connetedDevices = ble.getConnetedDevices();
        LogUtil.d("======connetedDevices:" + connetedDevices.size());
        // Returns true as soon as one device is connected, whatever each write returned; it
        // returns false only when none is connected.
        if (!connetedDevices.isEmpty()) {
            for (BleDevice bleDevice : connetedDevices) {
                write(bleDevice, datas);
            }
            return true;
        }
        return false;
    }

}
