// Small replacement of the printer vendor's SDK (com.syrovia.symbology.BarcodeFormat): the symbologies the
// barcode writers name.
package com.syrovia.symbology;

public enum BarcodeFormat {
    AZTEC, CHINA_POST, CODABAR, CODE_128, CODE_39, CODE_93, DATA_MATRIX, EAN_13, EAN_8, ECODE_39, INDUSTRIAL_25,
    ISBN, ITF, ITF_14, MATRIX_25, MAXICODE, PDF_417, QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E,
    UPC_EAN_EXTENSION
}
