// Stand-in for com.baiiu.filter.view.FilterCheckedTextView (the drop-down filter menu, not served by any
// registry): a row of a filter list whose text turns the accent blue while it is the checked row.
package com.baiiu.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#6D8AEF"), Color.parseColor("#333333")}));
    }
}
