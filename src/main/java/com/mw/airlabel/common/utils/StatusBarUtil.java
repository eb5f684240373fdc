package com.mw.airlabel.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar icon colour for the screen behind it.
 */
public class StatusBarUtil {

    /** Light (white) status bar icons, for a dark or coloured top. */
    public static void changStatusIconCollor(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light-status-bar bit and keeps the other system UI flags on the decor.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons, for a light top. */
    public static void changStatusIconCollor2(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Sets only the light-status-bar bit, keeping the other flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
