package com.draterel.blelibrary.ble.callback;

/**
 * Answer to an MTU request: the MTU the device granted and the GATT status.
 */
public abstract class BleMtuCallback<T> {
    /**
     * Called straight from the GATT callback, not on the main thread.
     */
    public abstract void onMtuChanged(T device, int mtu, int status);
}
