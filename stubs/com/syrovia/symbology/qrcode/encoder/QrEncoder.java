// Small replacement of the printer vendor's SDK (com.syrovia.symbology.qrcode.encoder.QrEncoder): hands the
// encoding on to zxing's QR encoder.
package com.syrovia.symbology.qrcode.encoder;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.Encoder;
import com.syrovia.symbology.EncodeHintType;
import com.syrovia.symbology.qrcode.correction.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrEncoder {

    private QrEncoder() {
    }

    /** Throws WriterException when the text does not fit a QR symbol. */
    public static QrCode encode(String contents, ErrorCorrectionLevel level, Map<EncodeHintType, Object> hints)
            throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            put(zxingHints, com.google.zxing.EncodeHintType.CHARACTER_SET, hints.get(EncodeHintType.CHARACTER_SET));
            put(zxingHints, com.google.zxing.EncodeHintType.QR_VERSION, hints.get(EncodeHintType.QRCODE_VERSION));
            // Segment encoding: zxing's compact mode splits the text into the shortest mix of modes.
            put(zxingHints, com.google.zxing.EncodeHintType.QR_COMPACT, hints.get(EncodeHintType.ENCODING_SEGMENT));
        }
        com.google.zxing.qrcode.decoder.ErrorCorrectionLevel zxingLevel =
                com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(level.name());
        return new QrCode(new ByteMatrix(Encoder.encode(contents, zxingLevel, zxingHints).getMatrix()));
    }

    private static void put(Map<com.google.zxing.EncodeHintType, Object> map, com.google.zxing.EncodeHintType key,
            Object value) {
        if (value != null) map.put(key, value.toString());
    }
}
