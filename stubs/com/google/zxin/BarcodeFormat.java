/*
 * Stand-in for com.google.zxin.BarcodeFormat, from a patched copy of the zxing barcode library that
 * no registry serves: the formats the app names, each handed on to the same-named format of the
 * served com.google.zxing.
 */
package com.google.zxin;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF_417, QR_CODE;

    public com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
