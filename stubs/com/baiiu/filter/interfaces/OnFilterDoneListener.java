// Stand-in for com.baiiu.filter.interfaces.OnFilterDoneListener (the drop-down filter menu, not served by
// any registry): told when a menu's choice is made, with the app's current selections.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, int selectCategoryId, int selectDeviceId,
                      int selectSizeFrom, int selectSizeTo);
}
