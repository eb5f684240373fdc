package com.syrovia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Test-side stand-in of a BLE label printer on Robolectric's Bluetooth shadows: a vendor service with a
 * write-without-response and a notify characteristic. It answers each new GATT link of its device (unless
 * told not to), records the notification switch and the bytes written to it, and can acknowledge writes,
 * answer MTU requests (when told to; the shadow grants the size asked for), notify, and drop the link.
 */
final class StandInBlePrinter {

    private static final UUID SERVICE = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final BluetoothDevice device;
    boolean answersConnect = true;
    boolean acknowledgesWrites = true;
    boolean answersMtu;
    byte[] clientConfig;
    final ByteArrayOutputStream received = new ByteArrayOutputStream();
    final List<Integer> chunks = new ArrayList<>();
    BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    StandInBlePrinter(String address) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
    }

    ShadowBluetoothGatt shadowGatt() {
        return shadowOf(gatt);
    }

    private void onNewGatt(BluetoothGatt newGatt) {
        gatt = newGatt;
        app = shadowGatt().getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowGatt().addDiscoverableService(service);
        shadowGatt().allowCharacteristicNotification(notify);
        // The shadow calls back on the calling thread; this callback sits between it and the app's.
        shadowGatt().setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                clientConfig = descriptor.getValue();
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                chunks.add(c.getValue().length);
                received.write(c.getValue(), 0, c.getValue().length);
                if (acknowledgesWrites) app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                if (answersMtu) app.onMtuChanged(g, mtu, status);
            }
        });
        // A real link comes up later than connectGatt() returns.
        if (answersConnect) new Handler(Looper.getMainLooper()).post(() -> shadowGatt().notifyConnection(device.getAddress()));
    }

    void notifyApp(byte[] value) {
        notify.setValue(value);
        app.onCharacteristicChanged(gatt, notify);
    }

    void dropLink() {
        shadowGatt().notifyDisconnection(device.getAddress());
    }
}
