package com.draterel.blelibrary.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.utils.LogUtil;
import com.draterel.blelibrary.utils.ThreadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Classic Bluetooth (SPP) side of the library: an RFCOMM socket to a printer, writes to it, and its
 * replies and state changes handed to every registered BtDeviceListener.
 */
public class BtManager {
    /**
     * Distinct from BleDevice's connection states.
     */
    public static final int STATE_DISCONNECTED = 2561;
    public static final int STATE_CONNECTING = 2562;
    public static final int STATE_CONNECTED = 2563;
    /**
     * onError code: the socket could not be opened.
     */
    public static final int ERROR_CONNECT = 1;
    /**
     * The Serial Port Profile service UUID of the Bluetooth specification.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final BtManager btManager = new BtManager();

    private Context context;
    private final List<BtDeviceListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write because the reader and connect threads change these lists while listener loops
     * iterate them.
     */
    private final List<BtDevice> connectedDevices = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        btManager.context = context.getApplicationContext();
    }

    public static BtManager getBtManager() {
        return btManager;
    }

    public void setBtDeviceListener(BtDeviceListener listener) {
        // The same listener registered twice is kept once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unBindBtDeviceListener(BtDeviceListener listener) {
        listeners.remove(listener);
    }

    public List<BtDevice> getConnectedDevices() {
        return new ArrayList<>(connectedDevices);
    }

    /**
     * Opens the socket to the device's address on a background thread: listeners hear connecting,
     * then connected, or an error and disconnected. An address already connected is left alone.
     */
    public void connect(BleDevice device) {
        for (BtDevice connected : connectedDevices) {
            if (connected.getAddress().equals(device.getBleAddress())) {
                return;
            }
        }
        BtDevice btDevice = new BtDevice(this, device.getBleName(), device.getBleAddress());
        // Reported before the thread starts, so connecting always comes first.
        stateChanged(STATE_CONNECTING, btDevice);
        ThreadUtils.async(() -> {
            BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
            // Falls back to the default adapter when init was never called.
            BluetoothAdapter adapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
            try {
                if (adapter == null || !adapter.isEnabled()) {
                    throw new IOException("Bluetooth is off");
                }
                // A running discovery slows the connect, so it is cancelled first.
                adapter.cancelDiscovery();
                BluetoothSocket socket = adapter.getRemoteDevice(device.getBleAddress()).createRfcommSocketToServiceRecord(SPP_UUID);
                // connect blocks until the link is up or fails, which is why this runs off the
                // main thread.
                socket.connect();
                btDevice.open(socket);
            } catch (IOException | SecurityException e) {
                LogUtil.d("SPP connect failed: " + device.getBleAddress() + " " + e);
                for (BtDeviceListener listener : listeners) {
                    // onError runs on this background thread, while state changes are posted to
                    // the main thread.
                    listener.onError(ERROR_CONNECT, btDevice);
                }
                stateChanged(STATE_DISCONNECTED, btDevice);
                return;
            }
            // Added only once the socket is open, so writeData never reaches a half-open device.
            connectedDevices.add(btDevice);
            stateChanged(STATE_CONNECTED, btDevice);
            for (BtDeviceListener listener : listeners) {
                // onDevicesChanged runs on the background thread.
                listener.onDevicesChanged();
            }
        });
    }

    /**
     * Writes to the first connected device; false when none is connected or the write fails.
     */
    public boolean writeData(byte[] data) {
        if (connectedDevices.isEmpty()) {
            return false;
        }
        // All writes go to the earliest connected device still in the list.
        BtDevice device = connectedDevices.get(0);
        boolean result = device.write(data);
        if (result) {
            for (BtDeviceListener listener : listeners) {
                // onWrite is called only on success, on the caller's thread.
                listener.onWrite(data, device);
            }
        }
        return result;
    }

    /**
     * Called on the device's reader thread.
     */
    void onRead(byte[] data, BtDevice device) {
        for (BtDeviceListener listener : listeners) {
            listener.onRead(data, device);
        }
    }

    void onClosed(BtDevice device) {
        // remove is true only once, so listeners hear the disconnect once per device.
        if (connectedDevices.remove(device)) {
            stateChanged(STATE_DISCONNECTED, device);
            for (BtDeviceListener listener : listeners) {
                listener.onDevicesChanged();
            }
        }
    }

    /**
     * On the main thread: the screens' listeners refresh their lists from it.
     */
    private void stateChanged(int state, BtDevice device) {
        ThreadUtils.ui(() -> {
            for (BtDeviceListener listener : listeners) {
                listener.onStateChanged(state, device);
            }
        });
    }

    /**
     * Events of the SPP link. This library does no classic discovery (printers are found by the BLE
     * scan), so onStartScan, onStopScan and onFound are not called by it.
     */
    public interface BtDeviceListener {
        void onStartScan();

        void onStopScan();

        void onFound(BtDevice device);

        /**
         * @param state STATE_DISCONNECTED 2561, STATE_CONNECTING 2562 or STATE_CONNECTED 2563
         */
        void onStateChanged(int state, BtDevice device);

        void onDevicesChanged();

        void onRead(byte[] data, BtDevice device);

        void onWrite(byte[] data, BtDevice device);

        void onError(int error, BtDevice device);
    }
}
