package com.draterel.blelibrary.ble.callback;

/**
 * Bluetooth being switched on or off on the phone.
 */
public interface BleStatusCallback {
    /**
     * Called only for fully on or off, never for the turning states.
     */
    void onBluetoothStatusChanged(boolean isOn);
}
