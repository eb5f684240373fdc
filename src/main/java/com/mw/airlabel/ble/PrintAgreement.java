/*
 * Sends print image data to a BLE printer in one of two modes and relays the printer's status
 * replies to a listener. In acknowledgement mode, printD200 and getSendData build raw MTU-sized
 * chunks and write the first one. After that, each 5A 11 22 33 reply writes the next chunk, and a
 * short 5A 0C reply reports completion. In timer mode, printYh and getSendYhData build 132-byte
 * chunks that the handler's message 0 loop writes every curTime milliseconds. A single 0x13 byte
 * from the printer pauses that loop and 0x11 resumes it. Both modes share byteList and the
 * listener, and 5A-prefixed status replies map to error codes 0 to 3.
 */
package com.mw.airlabel.ble;

import android.os.Handler;
import android.os.Message;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.ble.utils.ByteUtils;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.utils.LogUtil;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintAgreement {

    /**
     * Next packet the timer loop will write; set to 0 when a timer job starts and when the loop
     * runs past the end.
     */
    private int curSendIndex;
    /**
     * Delay in milliseconds between timer-mode writes.
     */
    private int curTime;
    /**
     * True while a timer-paced job (printYh) has packets left to send.
     */
    private boolean yhSending;
    /**
     * Packet list of the current job for either mode; each send replaces it, dropping any unsent
     * packets of the previous job.
     */
    List<byte[]> byteList;
    byte[] sendData;
    BleManager bleManager;
    BleListenerImpl bleListener;

    DiyAgreementListener listener;

    public static PrintAgreement instance;

    /**
     * Lazily creates the single instance without synchronization; the constructor registers the
     * BLE listener once per instance.
     */
    public static PrintAgreement getInstance() {
        if (instance == null) {
            instance = new PrintAgreement();
        }
        return instance;
    }

    private PrintAgreement() {
        curSendIndex = 0;
        curTime = 50;
        bleManager = BleManager.getInstance();
        bleListener = new BleListenerImpl();
        bleManager.registerBleListener(bleListener);
    }

    /**
     * Last packet written in acknowledgement mode; each acknowledgement reply increments it before
     * the next write.
     */
    int index = 0;

    /**
     * Devices whose name starts with 200_, D200 or 201 use acknowledgement pacing with MTU-sized
     * chunks. All others use fixed 132-byte chunks sent on a timer. Both branches of the
     * Yhan/Brilenia check set curTime to 50. A null dataBs throws when its length is logged.
     */
    public void sendMoreDefaultAnim(BleDevice device, byte[] dataBs, DiyAgreementListener listener) {
        LogUtil.d("发送diy图片长度：" + dataBs.length);
        if (dataBs != null) {
            this.sendData = dataBs;
            this.listener = listener;
            LogUtil.d("dataBs长度:" + dataBs.length);

            if (device.getBleName().startsWith("200_") || device.getBleName().startsWith("D200") || device.getBleName().startsWith("201")) {
                printD200(device, dataBs);
            } else {
                if (device.getBleName().equals("Yhan") || device.getBleName().contains("Brilenia")) {
                    curTime = 50;
                } else {
                    curTime = 50;
                }
                LogUtil.d("=====curTime:" + curTime);
                printYh(device, this.sendData);
            }

        }
    }

    /**
     * Clears yhSending so a resume byte cannot restart the timer loop over this
     * acknowledgement-mode list. Only packet 0 is written here, to the given device.
     */
    private void printD200(BleDevice device, byte[] sendData) {
        yhSending = false;
        byteList = getSendData(device, sendData);
        if (byteList != null && byteList.size() > 0) {
            index = 0;
            byte[] buffer = byteList.get(index);
            if (buffer != null) {

                LogUtil.d("发送第" + index + "包数据：" + buffer.length + "  " + ByteUtils.BinaryToHexString(buffer));
                BleManager.getInstance().write(device, buffer);
            }
        }
    }

    /**
     * Nothing is written synchronously: it reports 0 progress and posts message 0, and the first
     * write happens when the handler processes it.
     */
    private void printYh(BleDevice device, byte[] dataBs) {
        byteList = getSendYhData(device, dataBs);
        if (byteList != null && byteList.size() > 0) {
            index = 0;
            curProgress = 0;
            curSendIndex = 0;
            yhSending = true;
            if (listener != null) {
                listener.onProgress(null, curProgress);
                BLogUtil.d("打印进度：" + curProgress);
            }
            startSend();
        }
    }

    /**
     * Uses writeAll rather than the device-specific write; the result is only logged, so a failed
     * write is not retried and the loop still advances.
     */
    private void sendYhDataByIndex(int index) {
        LogUtil.d("=====");
        if (byteList != null && byteList.size() > 0) {
            byte[] buffer = byteList.get(index);
            if (buffer != null) {

                boolean result = BleManager.getInstance().writeAll(buffer);
                LogUtil.d(result + " 发送第" + index + "包数据：" + buffer.length + "  " + ByteUtils.BinaryToHexString(buffer));
            }
        }

    }

    private int curProgress;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * calls getInstance, and ticks and pauses are handled in the order they were posted.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops any queued tick so repeated startSend calls never leave two write
                    // loops running.
                    handler.removeMessages(0);
                    // After the last packet, the next tick finds curSendIndex equal to the list
                    // size, resets state and does not reschedule.
                    if (curSendIndex == byteList.size()) {
                        handler.removeMessages(0);
                        curSendIndex = 0;
                        yhSending = false;
                        LogUtil.d(" 最后一包了。停止发送");
                    } else {
                        sendYhDataByIndex(curSendIndex);
                        curSendIndex++;
                        // Example: with 10 packets, writing packet 3 makes curSendIndex 4 and
                        // progress 40.
                        curProgress = (int) (((float) curSendIndex / (float) byteList.size()) * 100);
                        if (listener != null) {
                            listener.onProgress(null, curProgress);
                            BLogUtil.d("打印进度：" + curProgress);
                            // Completion is reported once the last packet has gone out.
                            if (curSendIndex == byteList.size()) {
                                listener.onProgress(null, 100);
                                listener.onFinishSend(null);
                            }
                        }
                        // Re-posts itself, which keeps the loop going until the end check or a
                        // message 1.
                        handler.sendEmptyMessageDelayed(0, curTime);
                    }

                    break;
                case 1:
                    // curSendIndex is kept, so resuming continues from the first unsent packet.
                    handler.removeMessages(0);
                    break;
            }
        }


    };

    public void startSend() {
        handler.sendEmptyMessage(0);

    }

    public void stopSend() {
        handler.sendEmptyMessage(1);

    }

    /**
     * Splits into fixed 132-byte chunks with no header; the MTU is logged but does not affect the
     * size. Example: 300 bytes gives 132, 132 and 36. Empty data gives an empty list, so printYh
     * starts nothing.
     */
    private List<byte[]> getSendYhData(BleDevice device, byte[] data) {
        if (device == null) {
            return null;
        }
        List<byte[]> dataBytesList = new ArrayList<>();
        dataBytesList.clear();
        //设置单个发送数据最大长度为132（单字包大小）
        int length = 132;
        LogUtil.d("MTU设置状态：" + device.isMtuStatus());

        byte[] buffer = null;

        //最后的数据
        int yushu = data.length % length;
        //根据总字节拆分包数
        int frameTotal;
        if (data.length % length == 0) {
            frameTotal = data.length / length;
        } else {
            frameTotal = data.length / length + 1;
        }
        BLogUtil.d(">>>>>>最后的数据yushu：" + yushu + " 总数：" + data.length + " 每包大小：" + frameTotal);
        BLogUtil.d("frameTotal：" + frameTotal);

        int index = 0;

        for (int i = 0; i < frameTotal; i++) {
            if (i == frameTotal - 1) {
                if (yushu > 0) {
                    //如果最后一包数据有YUSHU长度，就使用YUSHU 不用按现有的LENGTH,否则会出现数据不的错误
                    buffer = new byte[yushu];
                    //字节拷贝.复制字节数组
                    System.arraycopy(data, index, buffer, 0, yushu);
                    index = 0;
                    BLogUtil.d(">>>>>>最后的数据：yushu:" + yushu + " index:" + index);
                    dataBytesList.add(buffer);
                } else {
                    buffer = new byte[length];
                    //字节拷贝.复制字节数组
                    System.arraycopy(data, index, buffer, 0, length);
                    dataBytesList.add(buffer);
                }

            } else {
                //分包
                buffer = new byte[length];
                BLogUtil.d(">>>>>>每包的数据：length:" + length + " index:" + index);
                //字节拷贝.复制字节数组
                System.arraycopy(data, index, buffer, 0, length);
                index += length;
                dataBytesList.add(buffer);
            }
        }
        LogUtil.d(">>>>>>总包数：" + dataBytesList.size());
        return dataBytesList;
    }

    /**
     * Chunk size is the reported MTU when it exceeds 20, otherwise 18, and chunks carry no header.
     * Example: MTU 185 and 400 bytes give chunks of 185, 185 and 30.
     */
    private List<byte[]> getSendData(BleDevice device, byte[] data) {
        if (device == null) {
            return null;
        }
        List<byte[]> dataBytesList = new ArrayList<>();
        dataBytesList.clear();
        //设置单个发送数据最大长度为18（单字包大小）
        int length = 18;
        LogUtil.d("MTU设置状态：" + device.isMtuStatus());
        if (device.isMtuStatus() > 20) {
            length = device.isMtuStatus();
            LogUtil.d("======mtu=length:" + length);
        }

        byte[] buffer = null;

        //最后的数据
        int yushu = data.length % length;
        //根据总字节拆分包数
        int frameTotal;
        if (data.length % length == 0) {
            frameTotal = data.length / length;
        } else {
            frameTotal = data.length / length + 1;
        }
        BLogUtil.d("最后的数据yushu：" + yushu + " 总数：" + data.length + " 每包大小：" + frameTotal);
        BLogUtil.d("frameTotal：" + frameTotal);

        int index = 0;

        for (int i = 0; i < frameTotal; i++) {
            if (i == frameTotal - 1) {
                //最后一包使用YUSHU长度，整除时为完整的一包
                int lastLength = yushu > 0 ? yushu : length;
                buffer = new byte[lastLength];
                //字节拷贝.复制字节数组
                System.arraycopy(data, index, buffer, 0, lastLength);
                index = 0;
                BLogUtil.d(">>>>>>最后的数据：yushu:" + yushu + " index:" + index);
                dataBytesList.add(buffer);
            } else {
                //分包
                buffer = new byte[length];
                BLogUtil.d(">>>>>>每包的数据：length:" + length + " index:" + index);
                //字节拷贝.复制字节数组
                System.arraycopy(data, index, buffer, 0, length);
                index += length;
                dataBytesList.add(buffer);

            }
        }

        return dataBytesList;
    }

    class BleListenerImpl extends BleListener {
        @Override
        public void onChanged(BleDevice bleDevice, byte[] data) {
            LogUtil.d("收到硬件回数据：" + ByteUtils.BinaryToHexString(data));
            // A pause byte stops the timer loop; resume restarts it only while a timer job still
            // has packets left.
            if (data.length == 1 && data[0] == 0x13) {
                LogUtil.d("收到暂停打印");
                printFlag = true;
                stopSend();
            } else if (data.length == 1 && data[0] == 0x11) {
                LogUtil.d("收到继续打印");
                printFlag = false;
                if (yhSending) {
                    startSend();
                }
            }
            // Only the first matching status check fires; the error code follows the check order
            // for second bytes 04, 10, 09 and 0D.
            if (getIsLowBatteryShow(data)) {
                if (listener != null) {
                    listener.onError(bleDevice, 0);
                }
            } else if (getIsThermalShow(data)) {
                if (listener != null) {
                    listener.onError(bleDevice, 1);
                }
            } else if (getIsThermalHide(data)) {
                if (listener != null) {
                    listener.onError(bleDevice, 2);
                }
            } else if (getIsPagerError(data)) {
                if (listener != null) {
                    listener.onError(bleDevice, 3);
                }
            }
            boolean flag = (data != null) & (data.length >= 4);
            if (flag) {
                if (data[0] == (byte) 0x5A && data[1] == (byte) 0x11 && data[2] == (byte) 0x22 && data[3] == (byte) 0x33) {

                    index++;

                    // After the last packet is acknowledged index equals the list size, so nothing
                    // is written. Example with 4 packets: the first reply makes index 1 and
                    // reports (2/4)*100 = 50.
                    if (byteList != null && index < byteList.size() && index > 0) {

                        byte[] buffer = byteList.get(index);
                        LogUtil.d("总包数：" + byteList.size() + " 发送第" + (index + 1) + "包数据：" + buffer.length + "  " + ByteUtils.BinaryToHexString(buffer));
                        boolean result = BleManager.getInstance().write(bleDevice,buffer);
                        int value = (int) (((float) (index + 1) / (float) byteList.size()) * 100);
                        BLogUtil.d("===="+"打印进度：" + value + " listener:"+listener + " result:"+result);
                        if (listener != null ) {
                            listener.onProgress(bleDevice, value);
                            BLogUtil.d("打印进度：" + value);
                        }

                    }
                }
            } else {
                // Reached only for replies shorter than 4 bytes, so a finish reply must be 2 or 3
                // bytes long to be reported.
                boolean rightFlag = (data != null) & (data.length >= 2);
                if (rightFlag && data[0] == (byte) 0x5A && data[1] == (byte) 0x0C) {
                    //发送完成
                    if (listener != null) {
                        listener.onFinishSend(bleDevice);
                        LogUtil.d("发送打印完成");
                    }
                    index = 0;
                }
            }

        }
    }

    /**
     * Each of these checks needs at least 2 bytes with first byte 5A and matches on the second
     * byte.
     */
    private boolean getIsThermalShow(byte[] data) {
        boolean rightFlag = (data.length >= 2);
        return rightFlag && data[0] == (byte) 0x5A && data[1] == (byte) 0x10;
    }

    private boolean getIsLowBatteryShow(byte[] data) {
        boolean rightFlag = (data.length >= 2);
        return rightFlag && data[0] == (byte) 0x5A && data[1] == (byte) 0x04;
    }

    private boolean getIsThermalHide(byte[] data) {
        boolean rightFlag = (data.length >= 2);
        return rightFlag && data[0] == (byte) 0x5A && data[1] == (byte) 0x09;
    }

    private boolean getIsPagerError(byte[] data) {
        boolean rightFlag = (data.length >= 2);
        return rightFlag && data[0] == (byte) 0x5A && data[1] == (byte) 0xD;
    }

    public interface DiyAgreementListener {
        void onError(BleDevice device, int errorType);

        void onFinishSend(BleDevice device);

        void onProgress(BleDevice device, int progress);
    }


    /**
     * Set true by the pause byte 0x13 and false by the resume byte 0x11.
     */
    boolean printFlag = false;
}
