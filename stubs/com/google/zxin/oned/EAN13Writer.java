/*
 * Stand-in for com.google.zxin.oned.EAN13Writer, from a patched copy of the zxing barcode library
 * that no registry serves: com.google.zxing.oned.EAN13Writer encodes, EanWriter draws (12 digits get
 * their check digit from zxing).
 */
package com.google.zxin.oned;

import com.google.zxin.BarcodeFormat;

public final class EAN13Writer extends EanWriter {
    public EAN13Writer() {
        super(BarcodeFormat.EAN_13, new com.google.zxing.oned.EAN13Writer(), 45, 92);
    }
}
