package com.mw.airlabel.common.utils;

import android.content.res.Resources;

/**
 * Unit conversion with the screen density.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // The 0.5 rounds: 10 dp at density 2.75 is 27.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
