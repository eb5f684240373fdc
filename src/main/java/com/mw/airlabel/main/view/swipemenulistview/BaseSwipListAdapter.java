/*
 * Abstract list adapter whose getSwipEnableByPosition returns true for every position unless a
 * subclass overrides it.
 */
package com.mw.airlabel.main.view.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position){
        return true;
    }

}
