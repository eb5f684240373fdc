package com.draterel.blelibrary.ble.callback;

/**
 * Scan events: start, each advertisement seen (with its raw scan record), and stop.
 */
public abstract class BleScanCallback<T> {
    /**
     * scanRecord is null when the result had no scan record.
     */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }
}
