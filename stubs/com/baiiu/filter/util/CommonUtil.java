// Stand-in for com.baiiu.filter.util.CommonUtil (the drop-down filter menu, not served by any registry).
package com.baiiu.filter.util;

import java.util.Collection;

public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
