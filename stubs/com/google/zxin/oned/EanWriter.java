/*
 * Part of the stand-in for com.google.zxin.oned, from a patched copy of the zxing barcode library
 * that no registry serves: com.google.zxing encodes the EAN digits into modules; this draws them as
 * zxing does (margin hint, default 9 modules), but keeps TEXT_HEIGHT pixels under the data bars free
 * (the guard bars run on to the bottom) and records the digit boxes in the BitMatrix fields.
 */
package com.google.zxin.oned;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.EncodeHintType;
import com.google.zxin.WriterException;
import com.google.zxin.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Map;

abstract class EanWriter {
    private static final int GUARD = 3;
    private static final int MIDDLE_GUARD = 5;

    private final BarcodeFormat format;
    private final OneDimensionalCodeWriter delegate;
    /** Module where the middle guard starts, and where the end guard starts. */
    private final int middle;
    private final int end;

    EanWriter(BarcodeFormat format, OneDimensionalCodeWriter delegate, int middle, int end) {
        this.format = format;
        this.delegate = delegate;
        this.middle = middle;
        this.end = end;
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != this.format) {
            throw new IllegalArgumentException("Can only encode " + this.format + ", but got " + format);
        }
        boolean[] code = delegate.encode(contents);
        int fullWidth = code.length + EncodeHintType.intHint(hints, EncodeHintType.MARGIN, 9);
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int left = (outputWidth - code.length * multiple) / 2;
        int barBottom = Math.max(1, outputHeight - EncodeHintType.intHint(hints, EncodeHintType.TEXT_HEIGHT, 0));

        BitMatrix matrix = new BitMatrix(outputWidth, outputHeight);
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                boolean guard = i < GUARD || (i >= middle && i < middle + MIDDLE_GUARD) || i >= end;
                matrix.setRegion(left + i * multiple, 0, multiple, guard ? outputHeight : barBottom);
            }
        }
        matrix.startL = 0;
        matrix.startR = left;
        matrix.moddleL = left + GUARD * multiple;
        matrix.moddleR = left + middle * multiple;
        matrix.endL = left + (middle + MIDDLE_GUARD) * multiple;
        matrix.endR = left + end * multiple;
        matrix.startT = matrix.moddleT = matrix.endT = barBottom;
        matrix.startB = matrix.moddleB = matrix.endB = outputHeight;
        return matrix;
    }
}
