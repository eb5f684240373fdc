package com.mw.airlabel.common.baidu.ocr.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the picture being cropped with its frame and mask on top.
 */
public class OCRFrameLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; this two-argument constructor is the one layout inflation
     * calls.
     */
    public OCRFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
