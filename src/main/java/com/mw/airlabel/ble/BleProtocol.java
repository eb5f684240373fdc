/*
 * Builds fixed printer command byte arrays, sends them and returns whether the send was accepted.
 * Most commands go to every connected BLE printer through BleManager.writeAll. cancelPrint goes to
 * one device through BleManager.write, and the Lm01 and 201 density variants go over BtManager
 * instead. Density values are clamped to 1..15 before sending.
 */
package com.mw.airlabel.ble;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.LogUtil;
import com.mw.airlabel.common.utils.ByteUtils;

/**
 * 发送指令给BLE打印机
 */
public class BleProtocol {

    /**
     * 发送设置打印机浓度
     *
     * @param value 浓度值，范围1-15
     * @return
     */
    public static boolean sendPrintNongduLm01(int value) {
        // Clamps out-of-range input: 0 or -3 becomes 1, 16 or 200 becomes 15, and 7 is sent as is,
        // so the byte cast below never wraps.
        if (value <= 0) {
            value = 1;
        } else if (value >= 0x10) {
            value = 0xF;
        }
        // Differs from sendPrintNongdu201 only in its two leading bytes.
        byte[] datas = new byte[]{0x8, 0x32, (byte)value};
        boolean result = BtManager.getBtManager().writeData(datas);
        LogUtil.d("发送结果打印浓度：" + value + " " + result);
        return result;
    }

    /**
     * 发送设置打印机浓度
     *
     * @param value 浓度值，范围1-15
     * @return
     */
    public static boolean sendPrintNongdu201(int value) {
        if (value <= 0) {
            value = 1;
        } else if (value >= 0x10) {
            value = 0xF;
        }
        // Same bytes as sendPrintNongdu; only the transport differs, BtManager here and BLE
        // writeAll there.
        byte[] datas = new byte[]{0x0D, 0x34, (byte)value};
        boolean result = BtManager.getBtManager().writeData(datas);
        LogUtil.d("发送结果打印浓度：" + value + " " + result);
        return result;
    }

    /**
     * 发送设置打印机浓度
     *
     * @param value 浓度值，范围1-15
     * @return
     */
    public static boolean sendPrintNongdu(int value) {
        if (value <= 0) {
            value = 1;
        } else if (value >= 0x10) {
            value = 0xF;
        }
        byte[] datas = new byte[]{0x0D, 0x34, (byte)value};
        // The result is true if any BLE device is connected, not a confirmation from the printer.
        boolean result = BleManager.getInstance().writeAll(datas);
        LogUtil.d("发送结果打印浓度：" + value + " " + result);
        return result;
    }



    /**
     * 取消打印
     *
     * @param bleDevice
     * @return
     */
    public static boolean cancelPrint(BleDevice bleDevice) {
        byte[] bytes = new byte[]{29, 12};
        // Sent only to the given device, on the main write characteristic.
        boolean result = BleManager.getInstance().write(bleDevice, bytes);
        LogUtil.d("发送结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }

    /**
     * 发送获取打印机id号
     *
     * @return
     */
    public static boolean getPrinterNumber() {
        // The query commands share the 0x1D 0x49 prefix and differ only in the last byte: 1 for
        // off time, 2 for ID, 4 for battery, 32 for firmware version. Any answer comes back later
        // through the notify callback, not as this return value.
        byte[] bytes = new byte[]{0x1D, 0x49, 2};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获取打印机ID结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }

    /**
     * 发送获取打印机电量
     *
     * @return
     */
    public static boolean getPrinterElectricQuantity() {
        byte[] bytes = new byte[]{0x1D, 0x49, 4};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获取打印机电量结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }

    /**
     * 发送获取打印机关机时间
     *
     * @return
     */
    public static boolean getPrinterOffTime() {
        byte[] bytes = new byte[]{0x1D, 0x49, 1};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获取打印机关机时间结果：" + result);
        return result;
    }

    /**
     * 发送获取打印机固件版本号
     *
     * @return
     */
    public static boolean getPrinterVersion() {
        byte[] bytes = new byte[]{29, 0x49, 32};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获取打印机固件版本号结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }

    /**
     * 修改蓝牙名称
     *
     * @return
     */
    public static boolean updateBleName() {
        // Takes no name argument; the same fixed bytes are sent every time.
        byte[] bytes = new byte[]{0x8, (byte) 0xA3, 50,48,49};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获修改蓝牙名称结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }


    /**
     * 设置打印机自动关机时间
     * @param intervalTime 自动关机时间值
     * @return
     */
    public static boolean setTimerOff(int intervalTime) {
        // Only the low 8 bits are sent: 30 goes out as 30, but 300 goes out as 44, so callers must
        // keep the value within 0..255.
        byte[] bytes = new byte[]{0x0D, 0x33, (byte)intervalTime};
        boolean result = BleManager.getInstance().writeAll(bytes);
        LogUtil.d("发送获取打印机固件版本号结果：" + ByteUtils.BinaryToHexString(bytes) + "  result:" + result);
        return result;
    }

}
