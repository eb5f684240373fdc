package com.mw.airlabel.common.baidu.ocr.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of an OCR camera step (the taken picture with its confirm and cancel buttons).
 */
public class OCRCameraLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; this two-argument constructor is the one layout inflation
     * calls.
     */
    public OCRCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
