/*
 * Draws 27 index entries, A to Z then #, spaced evenly over the view's height, and turns touches
 * into letter picks. onTouchEvent maps the finger's y to a row, records it in touched, tells the
 * listener and the preview text view, then redraws. onDraw highlights the row held in touched.
 * Lifting or cancelling clears touched and hides the preview.
 */
package com.mw.airlabel.main.view.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the country list: touching or sliding over a letter tells the listener that
 * letter and shows it large in the given text view until the finger lifts.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the entry under the finger, or -1 when there is none.
     */
    private int touched = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice; e.g. a 540 px view gives 20 px per row.
        float rowHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#6D8AEF") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of descent + ascent lowers the baseline
            // until the glyph is centred on its row's middle (10 px for row 0 in the example).
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The method always returns true so the view keeps getting move events; UP and CANCEL both
        // end the gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // E.g. y = 100 in a 540 px view gives 100 / 540 * 27 = 5, the letter F. The cast truncates
        // toward zero, so a touch less than one row above the top still maps to row 0.
        int row = (int) (event.getY() / getHeight() * LETTERS.length);
        // Zero height is excluded because the division above then gives no valid row. Rows out of
        // range are ignored, and the listener fires only when the row changes, not on every move
        // within one row.
        if (getHeight() > 0 && row >= 0 && row < LETTERS.length && row != touched) {
            touched = row;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[row]);
            }
            if (textView != null) {
                textView.setText(LETTERS[row]);
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
