// Small replacement of the printer vendor's SDK (com.syrovia.symbology.EncodeHintType): the hints the barcode
// writers pass on.
package com.syrovia.symbology;

public enum EncodeHintType {
    CHARACTER_SET, MARGIN, QRCODE_VERSION, ERROR_CORRECTION, ENCODING_SEGMENT
}
