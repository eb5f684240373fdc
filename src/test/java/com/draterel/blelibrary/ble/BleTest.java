/*
 * Drives the Ble singleton against a StandInPrinter under Robolectric, once for a normal connect
 * and disconnect and once for a printer that never answers. Each test checks the order of
 * connection states the callback records, which events fired, and that the gatt opened for the
 * device ends up closed.
 */
package com.draterel.blelibrary.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.draterel.blelibrary.ble.callback.BleConnectCallback;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.StandInPrinter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BleTest {
    private final Ble<BleDevice> ble = Ble.getInstance();
    /**
     * Copy-on-write lists, because the library appends to them from its callback thread while the
     * test thread reads them.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final BleConnectCallback<BleDevice> callback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            states.add(device.getConnectionState());
        }

        @Override
        public void onConnectTimeOut(BleDevice device) {
            events.add("timeout");
        }

        @Override
        public void onReady(BleDevice device, BluetoothGatt gatt) {
            events.add("ready");
        }
    };

    @Before
    public void setUp() {
        // BleManager hands the library its UUIDs and timings.
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void connectThenDisconnectWalksTheStates() {
        StandInPrinter printer = new StandInPrinter("D200_D4", "12:34:56:78:9A:C0");
        BleDevice device = new BleDevice(printer.device.getAddress(), printer.name);
        ble.connect(device, callback);
        // Waits for the onReady event, so the connected-device list is checked only after onReady
        // has fired.
        StandInPrinter.waitFor(() -> events.contains("ready"));
        assertEquals(Arrays.asList(device), ble.getConnetedDevices());

        ble.disconnect(device);
        StandInPrinter.waitFor(device::isDisconnected);
        // The callback must see exactly these three states, in this order, across one connect and
        // one disconnect.
        assertEquals(Arrays.asList(BleDevice.CONNECTING, BleDevice.CONNECTED, BleDevice.DISCONNECTED), states);
        assertTrue(ble.getConnetedDevices().isEmpty());
        assertTrue(shadowOf(shadowOf(printer.device).getBluetoothGatts().get(0)).isClosed());
    }

    @Test
    public void connectToAnUnreachablePrinterTimesOut() {
        StandInPrinter printer = new StandInPrinter("D200_E5", "12:34:56:78:9A:C1");
        printer.reachable = false;
        BleDevice device = new BleDevice(printer.device.getAddress(), printer.name);
        ble.connect(device, callback);
        // idleFor advances the main looper's clock and runs the messages due in that span; after
        // 9900 ms the timeout is not yet due, so the device must still be connecting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertTrue(device.isConnectting());

        // BleManager sets a 10 s connect timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At 9900 + 100 = 10000 ms the timeout fires once, onReady never runs, and the states go
        // straight from CONNECTING to DISCONNECTED.
        assertEquals(Arrays.asList("timeout"), events);
        assertEquals(Arrays.asList(BleDevice.CONNECTING, BleDevice.DISCONNECTED), states);
        assertTrue(shadowOf(shadowOf(printer.device).getBluetoothGatts().get(0)).isClosed());
    }
}
