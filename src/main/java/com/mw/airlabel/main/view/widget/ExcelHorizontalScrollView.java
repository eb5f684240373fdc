/*
 * A horizontal scroller that mirrors its scroll position onto one other view. Each scroll change
 * is copied to the view given to setScrollView, so two areas stay aligned while the user scrolls
 * one of them.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 水平滚动
 */
public class ExcelHorizontalScrollView extends HorizontalScrollView {
    private View mView;
    public ExcelHorizontalScrollView(Context context){
        super(context);
    }
    
    public ExcelHorizontalScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        super.onScrollChanged(l, t, oldl, oldt);
        if(mView !=null){
            // Both offsets are copied, so the linked view gets the same x and y positions as this
            // scroller.
            mView.scrollTo(l, t);
        }
    }

    public void setScrollView(View view){
        this.mView = view;
    }
}
