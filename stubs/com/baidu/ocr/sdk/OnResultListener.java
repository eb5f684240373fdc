// Stand-in for com.baidu.ocr.sdk.OnResultListener (Baidu's cloud OCR SDK, not served by any registry):
// told the result of a request, or its error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
