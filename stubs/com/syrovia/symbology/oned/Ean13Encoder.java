// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.Ean13Encoder and IsbnEncoder), on
// zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.EAN13Writer;
import com.syrovia.symbology.BarcodeFormat;

public class Ean13Encoder extends LinearEncoder {

    public Ean13Encoder() {
        super(BarcodeFormat.EAN_13, new EAN13Writer());
    }

    /** ISBN-13: an EAN-13 in the book ranges 978 and 979. */
    public static class IsbnEncoder extends LinearEncoder {
        public IsbnEncoder() {
            super(BarcodeFormat.ISBN, new EAN13Writer());
        }

        @Override
        public boolean[] encode(String contents) {
            if (!contents.startsWith("978") && !contents.startsWith("979")) {
                throw new IllegalArgumentException("An ISBN starts with 978 or 979");
            }
            return super.encode(contents);
        }
    }
}
