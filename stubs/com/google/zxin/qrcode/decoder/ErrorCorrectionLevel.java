/*
 * Stand-in for com.google.zxin.qrcode.decoder.ErrorCorrectionLevel, from a patched copy of the zxing
 * barcode library that no registry serves: the QR error correction levels the app names, handed on
 * to com.google.zxing's levels of the same names (EncodeHintType.toZxing).
 */
package com.google.zxin.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L, H
}
