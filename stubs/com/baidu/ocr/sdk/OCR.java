// Stand-in for com.baidu.ocr.sdk.OCR (Baidu's cloud OCR SDK, not served by any registry). The cloud service
// is not rebuilt: a token request is granted locally (the keys are not checked with anyone, and nothing
// takes them for real keys), so the screens that wait for a token can go on. The listener hears on the
// main thread, after the call returns, as it would from the network. Recognition is Baidu's cloud service, which
// can't be had here: a request for a picture that exists is answered with an error saying so, and the screens
// go on with the text left for the user to type.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            main.post(() -> listener.onError(new OCRError("the API key and the secret key are both needed")));
            return;
        }
        main.post(() -> listener.onResult(new AccessToken()));
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            main.post(() -> listener.onError(new OCRError("no picture to read")));
            return;
        }
        main.post(() -> listener.onError(new OCRError("the cloud text recognition service is not available")));
    }
}
