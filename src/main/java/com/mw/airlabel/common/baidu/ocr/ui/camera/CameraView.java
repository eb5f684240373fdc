package com.mw.airlabel.common.baidu.ocr.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The OCR screen's camera preview area. Stand-in: no camera runs on this host, so it shows a dark
 * surface where the preview would be; the mask and buttons laid over it work as usual.
 */
public class CameraView extends FrameLayout {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dark fill under the preview, seen wherever no preview is drawn.
        setBackgroundColor(Color.parseColor("#202020"));
    }
}
