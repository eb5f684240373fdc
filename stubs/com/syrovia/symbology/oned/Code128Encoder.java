// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.Code128Encoder), on zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.Code128Writer;
import com.syrovia.symbology.BarcodeFormat;

public class Code128Encoder extends LinearEncoder {

    public Code128Encoder() {
        super(BarcodeFormat.CODE_128, new Code128Writer());
    }
}
