/*
 * Runs Baidu's general OCR on the image file named by the launching intent. It joins the
 * recognised word blocks into newline-separated text in an editable field, and OK hands that text
 * back to the caller. initData starts the recognition behind a progress dialog, and the listener's
 * callbacks dismiss it and then either fill the field or show a toast. initEvent wires back, which
 * returns no result, and OK.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.databinding.ActivityLMEditZhiNengInfoBinding;

import java.io.File;

/**
 * The text recognised (Baidu OCR) in the picture at the "path" extra, one line per word block,
 * shown for editing. OK returns RESULT_OK with the edited text as "yuyin_result" and
 * "yuyin_resultDealText", the extras the editor reads for requests 30 and 41.
 */
public class EditSmartInfoActivity extends ViewBindingActivity<ActivityLMEditZhiNengInfoBinding> {

    @Override
    public ActivityLMEditZhiNengInfoBinding getViewBind() {
        return ActivityLMEditZhiNengInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("path");
        // With no path, no recognition runs and the field stays empty, so OK then returns an empty
        // string.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        GeneralBasicParams params = new GeneralBasicParams();
        // Asks the service to detect the image's orientation, so rotated photos can still be read.
        params.setDetectDirection(true);
        params.setImageFile(new File(path));
        // The dialog stays up until one of the two callbacks below dismisses it.
        showMPdDialog();
        OCR.getInstance(this).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                dismissMPdDialog();
                StringBuilder text = new StringBuilder();
                for (WordSimple word : result.getWordList()) {
                    // A newline goes between blocks, never before the first: blocks "A" and "B"
                    // give "A\nB".
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(word.getWords());
                }
                getBinding().editText.setText(text);
                // Puts the cursor after the last recognised character.
                getBinding().editText.setSelection(text.length());
            }

            @Override
            public void onError(OCRError error) {
                dismissMPdDialog();
                // On failure the field keeps whatever it held, and the user can still type and
                // press OK.
                WidgetUtil.showToast(R.string.ocr_no_text, getSelf());
            }
        });
    }

    @Override
    protected void initEvent() {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED and no data.
        getBinding().editYuyinBackBtn.setOnClickListener(v -> finish());
        getBinding().editYuyinOkBtn.setOnClickListener(v -> {
            String text = getBinding().editText.getText().toString();
            Intent data = new Intent();
            data.putExtra("yuyin_result", text);
            // Both extras carry the same edited text.
            data.putExtra("yuyin_resultDealText", text);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
