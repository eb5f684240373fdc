/*
 * Callback interface with two no-argument methods, onDanClick and onDanSingeClick, neither
 * returning a value.
 */
package com.mw.airlabel.main.view.listener;

public interface LMOnSingeClickListener {

    public void onDanClick();

    public void onDanSingeClick();

}
