/*
 * Stand-in for com.google.zxin.qrcode.QRCodeWriter, from a patched copy of the zxing barcode library
 * that no registry serves; hands the encoding on to com.google.zxing.qrcode.QRCodeWriter.
 */
package com.google.zxin.qrcode;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.EncodeHintType;
import com.google.zxin.WriterException;
import com.google.zxin.common.BitMatrix;

import java.util.Map;

public final class QRCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            return BitMatrix.of(new com.google.zxing.qrcode.QRCodeWriter().encode(contents, format.toZxing(),
                    width, height, EncodeHintType.toZxing(hints)));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
