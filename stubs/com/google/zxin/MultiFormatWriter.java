/*
 * Stand-in for com.google.zxin.MultiFormatWriter, from a patched copy of the zxing barcode library
 * that no registry serves. EAN-13 and EAN-8 go to this package's EAN writers (they honour
 * TEXT_HEIGHT and record the digit areas); every other format to com.google.zxing.MultiFormatWriter.
 */
package com.google.zxin;

import com.google.zxin.common.BitMatrix;
import com.google.zxin.oned.EAN13Writer;
import com.google.zxin.oned.EAN8Writer;

import java.util.Map;

public final class MultiFormatWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format == BarcodeFormat.EAN_13) {
            return new EAN13Writer().encode(contents, format, width, height, hints);
        }
        if (format == BarcodeFormat.EAN_8) {
            return new EAN8Writer().encode(contents, format, width, height, hints);
        }
        try {
            return BitMatrix.of(new com.google.zxing.MultiFormatWriter().encode(contents, format.toZxing(),
                    width, height, EncodeHintType.toZxing(hints)));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
