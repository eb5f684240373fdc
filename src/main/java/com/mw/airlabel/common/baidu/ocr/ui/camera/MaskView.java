package com.mw.airlabel.common.baidu.ocr.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the picture outside a card-shaped frame (85.6 x 54, an ID card) in the middle, and outlines
 * the frame, to show where the text to read should sit.
 */
public class MaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame is 90% of the view's width, with height from the 85.6:54 ratio. A 1000x1600
        // view gives 900 by about 567.8, with its top at about 516.
        float width = getWidth() * 0.9f;
        // On a wide, short view the height is capped at 90%, and the frame no longer keeps the
        // card ratio.
        float height = Math.min(width * 54 / 85.6f, getHeight() * 0.9f);
        RectF frame = new RectF((getWidth() - width) / 2, (getHeight() - height) / 2,
                (getWidth() + width) / 2, (getHeight() + height) / 2);
        paint.setStyle(Paint.Style.FILL);
        // 0x99 alpha is about 60% opaque black.
        paint.setColor(0x99000000);
        // Top and bottom strips span the full width, and the side strips only the frame's height.
        // No area is dimmed twice, and the frame stays clear.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        // The 3 px stroke is centred on the frame edge, half inside and half outside.
        canvas.drawRect(frame, paint);
    }
}
