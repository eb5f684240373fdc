/*
 * A GridView that measures itself to its full content height, so it can sit inside a scroll
 * container without clipping rows or scrolling on its own.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInScrollView extends GridView {
    public GridViewInScrollView(Context context){
        super(context);
    }

    public GridViewInScrollView(Context context, AttributeSet attr){
        super(context, attr);
    }
    
    public GridViewInScrollView(Context context, AttributeSet attr, int defStyle){
        super(context, attr, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The layout editor preview uses the parent's normal measurement.
        if(isInEditMode()){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Shifting by 2 keeps the size below the two bits of a MeasureSpec that hold the mode, and
        // AT_MOST lets the grid grow to the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
