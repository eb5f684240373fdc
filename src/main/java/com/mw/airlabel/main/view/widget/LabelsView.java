/*
 * A ViewGroup that shows one TextView per string, flowing them left to right and wrapping when the
 * next one would pass the right padding edge. setLabels rebuilds the children and wires each one
 * to the click listener. onMeasure and onLayout walk the children with the same wrapping rule:
 * measure sizes the view and layout places the labels. The two methods must stay alike.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mw.airlabel.R;

import java.util.List;

/**
 * Text labels laid out left to right, wrapping onto new lines (the search history); a tap on one tells
 * the listener which.
 */
public class LabelsView extends ViewGroup {
    /**
     * 8 dp in pixels: the space between labels and between lines, and the unit for label padding.
     */
    private final int gap;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** Shows these labels in place of the ones shown; null shows none. */
    public void setLabels(List<String> labels) {
        // The old labels and their click lambdas are dropped, so callers pass the full list each
        // time.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            // Horizontal padding is twice the vertical: 16 dp by 8 dp.
            label.setPadding(gap * 2, gap, gap * 2, gap);
            label.setBackgroundResource(R.drawable.selector_common_button_white);
            // Captured per label so the callback reports that label's own index and text.
            final int position = i;
            final String data = labels.get(i);
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick((TextView) v, data, position);
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for labels inside the padding; the spec size is used whatever the spec mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps at least one label on each line, even one wider than maxWidth. E.g. with
            // maxWidth 300, gap 20 and widths 120, 120, 100, x runs 140 then 280; 280 + 100 > 300,
            // so the third label wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x ends one gap past the label, but the fit test above leaves that gap out, so a
            // label may end flush at maxWidth.
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's height is added here because y only grows on a wrap.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always fills the given size; the height is the content height, limited by the
        // spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width actually laid out, normally the measured width, so lines break where onMeasure
        // expected.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The same test as in onMeasure, using the sizes it measured.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
