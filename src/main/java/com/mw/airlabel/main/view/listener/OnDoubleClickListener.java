/*
 * Callback interface whose single method, onDoubleClick, takes no arguments and returns nothing.
 */
package com.mw.airlabel.main.view.listener;

public interface OnDoubleClickListener {

    public void onDoubleClick();
}
