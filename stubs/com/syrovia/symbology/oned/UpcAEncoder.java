// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.UpcAEncoder), on zxing: a UPC-A
// is the EAN-13 of its digits behind a 0, as zxing's UPCAWriter writes it.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.EAN13Writer;
import com.syrovia.symbology.BarcodeFormat;

public class UpcAEncoder extends LinearEncoder {

    public UpcAEncoder() {
        super(BarcodeFormat.UPC_A, new EAN13Writer());
    }

    @Override
    public boolean[] encode(String contents) {
        return super.encode("0" + contents);
    }
}
