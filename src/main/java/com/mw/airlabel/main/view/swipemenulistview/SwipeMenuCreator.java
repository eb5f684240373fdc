/*
 * Callback interface whose create method receives a SwipeMenu to fill in.
 */
package com.mw.airlabel.main.view.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
