// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.ItfEncoder and its kin), on zxing.
// zxing writes no China Post, Matrix or Industrial 2 of 5: those refuse every text here.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.ITFWriter;
import com.syrovia.symbology.BarcodeFormat;

public class ItfEncoder extends LinearEncoder {

    public ItfEncoder() {
        super(BarcodeFormat.ITF, new ITFWriter());
    }

    /** ITF-14: an ITF of exactly 14 digits. */
    public static class Itf14Encoder extends LinearEncoder {
        public Itf14Encoder() {
            super(BarcodeFormat.ITF_14, new ITFWriter());
        }

        @Override
        public boolean[] encode(String contents) {
            if (contents.length() != 14) throw new IllegalArgumentException("ITF-14 holds 14 digits");
            return super.encode(contents);
        }
    }

    public static class ChinaPostEncoder extends LinearEncoder {
        public ChinaPostEncoder() {
            super(BarcodeFormat.CHINA_POST, null);
        }
    }

    public static class Matrix25Encoder extends LinearEncoder {
        public Matrix25Encoder() {
            super(BarcodeFormat.MATRIX_25, null);
        }
    }

    public static class Industrial25Encoder extends LinearEncoder {
        public Industrial25Encoder() {
            super(BarcodeFormat.INDUSTRIAL_25, null);
        }
    }
}
