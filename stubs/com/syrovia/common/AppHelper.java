// Small replacement of the printer vendor's SDK (com.syrovia.common.AppHelper): the members BluetoothBlePrinter
// calls.
package com.syrovia.common;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class AppHelper {

    private AppHelper() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static boolean isBluetoothEnabled() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
