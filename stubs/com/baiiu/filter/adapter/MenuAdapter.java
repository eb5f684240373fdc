// Stand-in for com.baiiu.filter.adapter.MenuAdapter (the drop-down filter menu, not served by any
// registry): what a filter menu asks of the app: its menus, their titles, their views and bottom margins.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
