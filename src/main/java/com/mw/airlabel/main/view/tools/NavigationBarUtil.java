package com.mw.airlabel.main.view.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * Height of the on-screen navigation bar.
 */
public class NavigationBarUtil {

    /** The navigation bar height when the bar takes room below the app, else 0. */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        // getSize leaves out system decoration such as the navigation bar, while getRealSize
        // covers the whole display. Equal heights mean no bar below the app; a bar at the side
        // also gives 0.
        display.getSize(size);
        display.getRealSize(realSize);
        if (realSize.y == size.y) {
            return 0;
        }
        Resources resources = activity.getResources();
        // The system dimension is looked up by name. An id of 0 means it does not exist.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
