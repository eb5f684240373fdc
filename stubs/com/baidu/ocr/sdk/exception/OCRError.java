// Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu's cloud OCR SDK, not served by any registry):
// why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
