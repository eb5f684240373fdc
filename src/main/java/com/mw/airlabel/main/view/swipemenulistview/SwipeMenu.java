package com.mw.airlabel.main.view.swipemenulistview;

import android.content.Context;

/**
 * The swipe menu of one list row, handed to SwipeMenuCreator.create to be filled.
 */
public class SwipeMenu {

    /**
     * Context for building the menu items.
     */
    private final Context mContext;

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
