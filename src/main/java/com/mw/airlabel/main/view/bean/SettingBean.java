package com.mw.airlabel.main.view.bean;

import android.content.Intent;

/**
 * One row of the settings list: its kind and the screen it opens.
 */
public class SettingBean {

    private final int type;
    /**
     * Held as passed, so changes made to the Intent afterwards show here.
     */
    private final Intent intent;

    public SettingBean(int type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }

    public int getType() {
        return type;
    }

    public Intent getIntent() {
        return intent;
    }
}
