// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.Code39Encoder and its kin), on zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.syrovia.symbology.BarcodeFormat;

public class Code39Encoder extends LinearEncoder {

    public Code39Encoder() {
        super(BarcodeFormat.CODE_39, new Code39Writer());
    }

    public static class Code93Encoder extends LinearEncoder {
        public Code93Encoder() {
            super(BarcodeFormat.CODE_93, new Code93Writer());
        }
    }

    /** Full ASCII Code 39: zxing's writer turns to it for text beyond the basic set. */
    public static class ExtendedCode39Encoder extends LinearEncoder {
        public ExtendedCode39Encoder() {
            super(BarcodeFormat.ECODE_39, new Code39Writer());
        }
    }
}
