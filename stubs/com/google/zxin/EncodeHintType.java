/*
 * Stand-in for com.google.zxin.EncodeHintType, from a patched copy of the zxing barcode library that
 * no registry serves. TEXT_HEIGHT is the patch's own hint: the pixels an EAN writer keeps free under
 * its data bars for the digits (the guard bars run on to the bottom). The others are handed on to
 * com.google.zxing.
 */
package com.google.zxin;

import com.google.zxin.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public enum EncodeHintType {
    CHARACTER_SET, ERROR_CORRECTION, MARGIN, TEXT_HEIGHT;

    /** The hints zxing knows, in zxing's types; TEXT_HEIGHT is left out. */
    public static Map<com.google.zxing.EncodeHintType, Object> toZxing(Map<EncodeHintType, ?> hints) {
        Map<com.google.zxing.EncodeHintType, Object> out = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> e : hints.entrySet()) {
                if (e.getKey() == TEXT_HEIGHT || e.getValue() == null) {
                    continue;
                }
                Object value = e.getValue();
                if (value instanceof ErrorCorrectionLevel) {
                    value = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(((ErrorCorrectionLevel) value).name());
                }
                out.put(com.google.zxing.EncodeHintType.valueOf(e.getKey().name()), value);
            }
        }
        return out;
    }

    /** An integer hint (given as a number or as text), or def when it is absent. */
    public static int intHint(Map<EncodeHintType, ?> hints, EncodeHintType type, int def) {
        Object value = hints == null ? null : hints.get(type);
        return value == null ? def : Integer.parseInt(value.toString().trim());
    }
}
