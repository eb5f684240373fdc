/*
 * Stand-in for com.google.zxin.oned.EAN8Writer, from a patched copy of the zxing barcode library
 * that no registry serves: com.google.zxing.oned.EAN8Writer encodes, EanWriter draws (7 digits get
 * their check digit from zxing).
 */
package com.google.zxin.oned;

import com.google.zxin.BarcodeFormat;

public final class EAN8Writer extends EanWriter {
    public EAN8Writer() {
        super(BarcodeFormat.EAN_8, new com.google.zxing.oned.EAN8Writer(), 31, 64);
    }
}
