// Small replacement of the printer vendor's SDK (com.syrovia.symbology.qrcode.encoder.QrCode): an encoded QR
// symbol.
package com.syrovia.symbology.qrcode.encoder;

public final class QrCode {

    private final ByteMatrix matrix;

    QrCode(ByteMatrix matrix) {
        this.matrix = matrix;
    }

    public ByteMatrix getMatrix() {
        return matrix;
    }
}
