// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.Ean8Encoder), on zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.EAN8Writer;
import com.syrovia.symbology.BarcodeFormat;

public class Ean8Encoder extends LinearEncoder {

    public Ean8Encoder() {
        super(BarcodeFormat.EAN_8, new EAN8Writer());
    }
}
