/*
 * A ListView that measures itself tall enough to show every row, so that an outer scroll container
 * does the scrolling instead.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 竖直滚动
 */
public class ExcelListView extends ListView {
    public ExcelListView(Context context) {
        super(context);
    }

    public ExcelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExcelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is capped by Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in
        // the top two bits; AT_MOST with this cap makes the list report its full content height.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
