// Small replacement of the printer vendor's SDK (com.syrovia.symbology.qrcode.encoder.ByteMatrix), read from
// zxing's ByteMatrix.
package com.syrovia.symbology.qrcode.encoder;

public final class ByteMatrix {

    private final com.google.zxing.qrcode.encoder.ByteMatrix cells;

    ByteMatrix(com.google.zxing.qrcode.encoder.ByteMatrix cells) {
        this.cells = cells;
    }

    public int getWidth() {
        return cells.getWidth();
    }

    public int getHeight() {
        return cells.getHeight();
    }

    /** 1 for a dark module, 0 for a light one. */
    public byte get(int x, int y) {
        return cells.get(x, y);
    }
}
