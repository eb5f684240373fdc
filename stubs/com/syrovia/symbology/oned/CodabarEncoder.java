// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.CodabarEncoder), on zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.CodaBarWriter;
import com.syrovia.symbology.BarcodeFormat;

public class CodabarEncoder extends LinearEncoder {

    public CodabarEncoder() {
        super(BarcodeFormat.CODABAR, new CodaBarWriter());
    }
}
