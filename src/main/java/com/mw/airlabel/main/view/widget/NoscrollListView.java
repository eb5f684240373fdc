/*
 * ListView that reports a height large enough to lay out every row, so it can sit inside a
 * scrolling parent without scrolling by itself. Only onMeasure changes behavior; the constructors
 * pass straight through.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.mw.airlabel.main.view.goods.LeftAdapter;

public class NoscrollListView extends ListView {

    public NoscrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits store the mode. AT_MOST with that size makes ListView measure all of its rows and
        // take their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnItemClickListener(LeftAdapter.ClickItemListener clickItemListener) {

    }
}
