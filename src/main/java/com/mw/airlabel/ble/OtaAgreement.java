/*
 * Splits a firmware image into numbered packets and sends them to the device one at a time, moving
 * on only when the device replies. The single instance registers a BLE listener and a BtManager
 * device listener when it is built, and both pass incoming bytes to receiveData. sendOTAData
 * builds the packet list and writes packet 0. Each acknowledgement reply then increments the
 * shared index, writes the next packet and reports progress, while finish and error replies reset
 * the index. The packet list, index and listener are instance fields, so a new transfer replaces
 * whatever an earlier one left.
 */
package com.mw.airlabel.ble;

import android.os.Handler;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.ble.utils.ByteUtils;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.LogUtil;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.ArrayList;
import java.util.List;

public class OtaAgreement {
    /**
     * Packets of the current transfer, each with an 8-byte header, rebuilt by every sendOTAData
     * call.
     */
    List<byte[]> byteList;
    byte[] data;
    BleManager bleManager;
    BleListenerImpl bleListener;
    BtManager btManager;

    OtaAgreementListener otaAgreementListener;
    public static OtaAgreement instance;
    /**
     * Lazily creates the single instance without synchronization, so the constructor's listener
     * registration happens once per instance.
     */
    public static OtaAgreement getInstance() {
        if (instance == null) {
            instance = new OtaAgreement();
        }
        return instance;
    }

    /**
     * Registers on both transports so an acknowledgement is handled whichever link delivers it.
     */
    private OtaAgreement() {
        bleManager = BleManager.getInstance();
        bleListener = new BleListenerImpl();
        bleManager.registerBleListener(bleListener);

        btManager= BtManager.getBtManager();
        btManager.setBtDeviceListener(btDeviceListener);
    }
    /**
     * Position of the last packet written; receiveData increments it before choosing the next
     * packet.
     */
    int index = 0;
    /**
     * Only writes packet 0; every later packet is sent from receiveData when an acknowledgement
     * arrives, so progress depends entirely on replies. An empty dataBs yields zero packets and
     * nothing is sent.
     */
    public void sendOTAData(byte[] dataBs,OtaAgreementListener otaAgreementListener) {
        LogUtil.d("发送OTA：" + dataBs.length);
        if (dataBs != null) {
            this.data = dataBs;
            this.otaAgreementListener = otaAgreementListener;
            LogUtil.d("dataBs长度:" + dataBs.length);
            byteList = getSendData(dataBs);
            if (byteList != null && byteList.size() > 0) {
                // Resetting before the first write keeps acknowledgements of an earlier transfer
                // from shifting the count.
                index = 0;
                byte[] buffer = byteList.get(index);
                if (buffer != null) {

                    LogUtil.d("发送第" + index + "包数据：" + buffer.length + "  " + ByteUtils.BinaryToHexString(buffer));

                    BleManager.getInstance().writeAll(buffer);
                }
            }
        }
    }

    /**
     * Returns true only for at least 7 bytes whose bytes 1 to 6 match the constants; byte 0 is not
     * checked.
     */
    private boolean parseSendDataCommand(byte[] buffer) {
        //PLAYOK
        int totalCommandLength = 7;
        if (buffer != null && totalCommandLength <= buffer.length && buffer[1] == 0x50 && buffer[2] == 0x4C && buffer[3]
                == 0x41 && buffer[4] == 0x59 && buffer[5] == 0x4F && buffer[6] == 0x4B) {
            return true;
        }
        return false;

    }

    /**
     * Chunk size is 10 bytes unless the first connected device reports an MTU above 20, in which
     * case it is that MTU minus the 8 header bytes. Example: MTU 128 gives 120; a 250-byte image
     * gives yushu 10 and frameTotal 3, so packets 0 and 1 are 128 bytes and packet 2 is 18 bytes
     * with length field 00 0A.
     */
    private List<byte[]> getSendData(byte[] dataBytes) {
        List<byte[]> dataBytesList = new ArrayList<>();
        dataBytesList.clear();
        //设置单个发送数据最大长度为10（单字包大小）
        int length = 10;
        List<BleDevice> connectedDevices = BleManager.getInstance().getConnectedDevices();
        byte[] buffer = null;
        if (connectedDevices != null && connectedDevices.size() > 0) {
            // Reads the MTU of the first connected device only, even though writeAll sends to
            // whatever BleManager targets.
            if (connectedDevices.get(0).isMtuStatus() > 20) {
                length = connectedDevices.get(0).isMtuStatus() - 8;
                LogUtil.d("======mtu=length:" + length);
            }
        }

        //最后的数据
        int yushu = dataBytes.length % length;
        //根据总字节拆分包数
        int frameTotal;
        // Ceiling division, so a partial tail still gets its own packet.
        if (dataBytes.length % length == 0) {
            frameTotal = dataBytes.length / length;
        } else {
            frameTotal = dataBytes.length / length + 1;
        }
        BLogUtil.d("最后的数据yushu：" + yushu + " 总数：" + dataBytes.length + "大小：" + frameTotal);
        BLogUtil.d("frameTotal：" + frameTotal);

        int index = 0;

        for (int i = 0; i < frameTotal; i++) {
            if (i == frameTotal - 1) {
                    //最后一包使用YUSHU长度，整除时为完整的一包
                    int lastLength = yushu > 0 ? yushu : length;
                    buffer = new byte[8 + lastLength];
                    //第一个字节为0x08
                    buffer[0] = 0x08;
                    //第二个字节为0x35
                    buffer[1] = 0x35;
                    //第3、4个字节为总包数
                    buffer[2] = (byte) ((frameTotal >> 8) & 0xFF);
                    // The header's count, sequence and length fields are big-endian 16-bit values,
                    // high byte first.
                    buffer[3] = (byte) (frameTotal & 0xFF);
                    //第5、6个字节为包的序号(从0开始)
                    buffer[4] = (byte) ((i >> 8) & 0xFF);
                    buffer[5] = (byte) (i & 0xFF);
                    //第7、8个为本包数据长度
                    buffer[6] = (byte) ((lastLength >> 8) & 0xFF);
                    buffer[7] = (byte) (lastLength & 0xFF);
                    // index points just past the last full chunk, so this copies exactly the
                    // remaining bytes.
                    System.arraycopy(dataBytes, index, buffer, 8, lastLength);
                    BLogUtil.d(">>>>>>最后的数据：yushu:" + buffer.length + " index:" + index + " yushu:" + yushu);
                    dataBytesList.add(buffer);
                    index = 0;

            } else {
                //分包
                buffer = new byte[8 + length];
                //第一个字节为0x08
                buffer[0] = 0x08;
                //第二个字节为0x35
                buffer[1] = 0x35;
                //第3、4个字节为总包数
                buffer[2] = (byte) ((frameTotal >> 8) & 0xFF);
                buffer[3] = (byte) (frameTotal & 0xFF);
                //第5、6个字节为包的序号(从0开始)
                buffer[4] = (byte) ((i >> 8) & 0xFF);
                buffer[5] = (byte) (i & 0xFF);
                //第7、8个为本包数据长度
                buffer[6] = (byte) ((length >> 8) & 0xFF);
                buffer[7] = (byte) (length & 0xFF);

                BLogUtil.d(">>>>>>每包的数据：length:" + buffer.length + " index:" + index + " length:" + length);
                System.arraycopy(dataBytes, index, buffer, 8, length);
                // Advances the source offset only for full chunks; the tail packet reads from the
                // final offset.
                index += length;
                dataBytesList.add(buffer);

            }
        }

        return dataBytesList;
    }

    /**
     * 处理硬件回复的数据
     *
     * @param data
     */
    private void receiveData(byte[] data) {
        LogUtil.d("收到硬件回数据：" + ByteUtils.BinaryToHexString(data));
        // Replies shorter than 4 bytes are ignored.
        boolean flag = (data != null) & (data.length >= 4);
        if (flag) {
            if (data[0] == (byte) 0x55 && data[1] == (byte) 0x66 && data[2] == (byte) 0x77) {

                // Acknowledgement: sends the next packet. Example with 5 packets: the reply to
                // packet 0 makes index 1, packet 1 is written and progress is (2/5)*100 = 40.
                if (data[3] == (byte) 0x10) {
                    //数据接收完成，发下一包数据
                    index++;
                    // After the last packet is acknowledged index equals the list size, so nothing
                    // more is written; completion is reported only by a 0x20 or 0x11 reply.
                    if (byteList != null && index < byteList.size() && index > 0) {

                        byte[] buffer = byteList.get(index);
                        LogUtil.d("总包数：" + byteList.size() + " 发送第" + (index + 1) + "包数据：" + buffer.length + "  " + ByteUtils.BinaryToHexString(buffer));
                        BleManager.getInstance().writeAll(buffer);
                        int value = (int) (((float) (index + 1) / (float) byteList.size()) * 100);

                        if (otaAgreementListener != null) {
                            otaAgreementListener.onProgress(value);
                            BLogUtil.d("发送进度：" + value);
                        }

                    }
                    // Any acknowledgement cancels a pending timeout run.
                    mHandler.removeCallbacks(runnable);
                } else if (data[3] == (byte) 0x20 || data[3] == (byte) 0x11) {
                    //所有数据发送完成
                    if (otaAgreementListener != null) {
                        otaAgreementListener.onFinishSend();
                        LogUtil.d("发送数据完成");
                    }

                    // Resetting lets the next transfer's acknowledgements count from zero.
                    index = 0;
                    mHandler.removeCallbacks(runnable);
                } else if (data[3] == (byte) 0x12
                        || data[3] == (byte) 0x13 || data[3] == (byte) 0x14) {
                    BLogUtil.d("发送OTA数据错误");
                    //发送错误就停止继续发送
                    if (otaAgreementListener != null) {
                        otaAgreementListener.onError();
                        LogUtil.d("发送OTA数据完成");
                    }
                    index = 0;
                    mHandler.removeCallbacks(runnable);
                }

            }

        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance.
     */
    Handler mHandler = new Handler();
    /**
     * When run it reports an error and resets the index; receiveData removes it on every reply it
     * recognises.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (otaAgreementListener != null) {
                otaAgreementListener.onError();
                LogUtil.d("发送打印完成超时");
            }

            index = 0;
        }
    };

    /**
     * Detaches both listeners but keeps the static instance, so a later getInstance returns this
     * object without registering again.
     */
    public void unListener() {
        if (bleListener != null) {
            BleManager.getInstance().unRegisterBleListener(bleListener);
        }
        if (btDeviceListener != null) {
            BtManager.getBtManager().unBindBtDeviceListener(btDeviceListener);
        }
    }

    class BleListenerImpl extends BleListener {
        @Override
        public void onChanged(BleDevice bleDevice, byte[] data) {
            receiveData(data);

        }
    }

    /**
     * Only onRead matters here; it feeds serial-link replies into the same receiveData path as BLE
     * notifications.
     */
    BtManager.BtDeviceListener btDeviceListener = new BtManager.BtDeviceListener() {
        @Override
        public void onStartScan() {

        }

        @Override
        public void onStopScan() {

        }

        @Override
        public void onFound(BtDevice btDevice) {

        }

        @Override
        public void onStateChanged(int i, BtDevice btDevice) {

        }

        @Override
        public void onDevicesChanged() {

        }

        @Override
        public void onRead(byte[] bytes, BtDevice btDevice) {
            receiveData(bytes);
        }

        @Override
        public void onWrite(byte[] data, BtDevice btDevice) {

        }

        @Override
        public void onError(int i, BtDevice btDevice) {

        }
    };


    /**
     * Receives progress as a whole percentage 0 to 100, plus one finish or error callback per
     * transfer.
     */
    public interface OtaAgreementListener {
        void onError();

        void onFinishSend();

        void onProgress(int progress);
    }


}
