// Stand-in for com.baiiu.filter.util.UIUtil (the drop-down filter menu, not served by any registry).
package com.baiiu.filter.util;

import android.content.Context;

public class UIUtil {
    // dp to pixels, rounded
    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
