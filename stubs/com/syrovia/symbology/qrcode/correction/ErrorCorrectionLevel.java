// Small replacement of the printer vendor's SDK (com.syrovia.symbology.qrcode.correction.ErrorCorrectionLevel):
// the QR levels, lowest first, named as in zxing.
package com.syrovia.symbology.qrcode.correction;

public enum ErrorCorrectionLevel {
    L, M, Q, H
}
