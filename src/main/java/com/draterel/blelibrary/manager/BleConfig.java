/*
 * Scans a raw BLE advertising record for a manufacturer-specific structure that begins with the
 * four product bytes. It uses the match either to say whether the device belongs to the product or
 * to read the device type byte that follows. Both methods walk the record the same way: each
 * structure is a length byte, then that many bytes, the first of which is the AD type. Any parse
 * failure, including a structure that runs past the end of the array, yields false or 0 rather
 * than an exception.
 */
package com.draterel.blelibrary.manager;

public class BleConfig {
    public final static int BLE_GAP_AD_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF; //自定义数据,厂家自定义的数据
    //Broadcast bytes, used to filter devices, determine whether it is a developer's own device, use this set of bytes to match
    // 广播字节,用来过滤设备的，判断是否是开发者自己的设备的,用这一组字节来匹配
    public static final byte[] BROADCAST_AiTURE_PRODUCT = new byte[]{0x54, 0x52, 0x00, 0x6C};

    /**
     * Returns true at the first structure with type 0xFF, a length above 4, and bytes 1 to 4 equal
     * to the product bytes; for example 06 FF 54 52 00 6C 01 matches.
     */
    public static boolean matchProduct(byte[] scanRecord) {
        try {
            if (scanRecord == null || scanRecord.length <= 0) {
                return false;
            }
            int index = 0;
            while (true) {
                int length = scanRecord[index++] & 0xFF;
                // A zero length byte copies nothing, and the scan goes straight to the end check.
                if (length > 0) {
                    // A length above 31 cannot fit a legacy advertising payload, so the record is
                    // treated as corrupt and the scan stops.
                    if (length > 31) {
                        return false;
                    }
                    byte[] adv_data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        adv_data[i] = scanRecord[index++];
                    }
                    //First match whether is 0XFF
                    //先匹配是不是0XFF
                    if (length > BROADCAST_AiTURE_PRODUCT.length && (adv_data[0] & 0xFF) == BLE_GAP_AD_TYPE_MANUFACTURER_SPECIFIC_DATA) {
                        boolean flag = true;
                        for (int j = 0; j < BROADCAST_AiTURE_PRODUCT.length; j++) {
                            // Once one byte differs, flag stays false for the remaining
                            // comparisons.
                            if (flag && adv_data[j + 1] == BROADCAST_AiTURE_PRODUCT[j]) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                        }
                        if (flag) {
                            return true;
                        }
                    }
                }
                if (index >= scanRecord.length) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Matches the same way as matchProduct and returns the byte right after the product bytes,
     * adv_data[5], or 0 when nothing matches.
     */
    public static int getDeviceType(byte[] scanRecord) {
        try {
            if (scanRecord == null || scanRecord.length <= 0) {
                return 0;
            }
            int index = 0;
            while (true) {
                int length = scanRecord[index++] & 0xFF;
                if (length > 0) {
                    if (length > 31) {
                        return 0;
                    }
                    byte[] adv_data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        adv_data[i] = scanRecord[index++];
                    }
                    //First match whether is 0XFF
                    //先匹配是不是0XFF
                    if (length > BROADCAST_AiTURE_PRODUCT.length && (adv_data[0] & 0xFF) == BLE_GAP_AD_TYPE_MANUFACTURER_SPECIFIC_DATA) {
                        boolean flag = true;
                        for (int j = 0; j < BROADCAST_AiTURE_PRODUCT.length; j++) {
                            if (flag && adv_data[j + 1] == BROADCAST_AiTURE_PRODUCT[j]) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                        }
                        // length > 4 only guarantees five bytes, so length >= 6 is needed to read
                        // adv_data[5]; for 07 FF 54 52 00 6C 03 xx the result is 3.
                        if (flag && length >= 6) {
                            // The cast sign-extends the byte, so values 0x80 to 0xFF come back
                            // negative.
                            return (int) adv_data[5];
                        }
                    }
                }
                if (index >= scanRecord.length) {
                    return 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
