// Small replacement of the printer vendor's SDK (com.syrovia.symbology.oned.UpcEncoder and UpcEEncoder), on zxing.
package com.syrovia.symbology.oned;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.UPCEWriter;
import com.syrovia.symbology.BarcodeFormat;

public abstract class UpcEncoder extends LinearEncoder {

    protected UpcEncoder(BarcodeFormat format, OneDimensionalCodeWriter writer) {
        super(format, writer);
    }

    public static class UpcEEncoder extends UpcEncoder {
        public UpcEEncoder() {
            super(BarcodeFormat.UPC_E, new UPCEWriter());
        }
    }
}
