package com.mw.airlabel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Booleans in one named SharedPreferences file of the app.
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String name) {
        // Needs Utils.init first. Instances built with the same name share one file and its
        // values.
        sp = UIUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** False when the key was never stored. */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes in the background; a read right after still sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }
}
