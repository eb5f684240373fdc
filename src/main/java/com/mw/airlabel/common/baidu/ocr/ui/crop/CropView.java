package com.mw.airlabel.common.baidu.ocr.ui.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the taken picture whole, centred, for the crop frame laid over it.
 */
public class CropView extends ImageView {
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the aspect ratio and shows the whole picture, leaving bars where the ratios
        // differ.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
