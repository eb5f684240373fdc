// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.LinearEncoder): a one-dimensional
// symbology whose bars zxing's writer of the same symbology computes.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.syrovia.barcode.writer.BarcodeWriter;
import com.syrovia.symbology.BarcodeFormat;

public abstract class LinearEncoder {

    private final BarcodeFormat format;
    private final OneDimensionalCodeWriter writer;

    /** A null writer marks a symbology zxing does not write: encode() refuses every text. */
    protected LinearEncoder(BarcodeFormat format, OneDimensionalCodeWriter writer) {
        this.format = format;
        this.writer = writer;
    }

    public BarcodeWriter.Request prepare(String contents) {
        return new BarcodeWriter.Request(format, contents);
    }

    /**
     * One entry a module, true for a bar, no quiet zone. Throws IllegalArgumentException for text the
     * symbology can't hold.
     */
    public boolean[] encode(String contents) {
        if (writer == null) throw new UnsupportedOperationException(format + " is not supported");
        return writer.encode(contents);
    }
}
