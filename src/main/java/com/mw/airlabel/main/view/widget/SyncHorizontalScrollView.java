package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller that moves another view along with it, so a table's header row and its data
 * rows scroll sideways together.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View view;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any view may be given. Only its horizontal position is copied; its vertical position is
     * kept.
     */
    public void setScrollView(View view) {
        this.view = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Comparing positions first ends the echo when two of these are linked to each other: the
        // second scrollTo finds the first view already at l and stops.
        if (view != null && view.getScrollX() != l) {
            view.scrollTo(l, view.getScrollY());
        }
    }
}
