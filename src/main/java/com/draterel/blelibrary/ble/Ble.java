/*
 * Runs BLE for the library through one shared instance: scans that stop themselves, GATT
 * connections kept per address, notification switching, MTU requests and writes. Options holds the
 * settings in a static that every method reads, and Options.create stores the application context
 * and registers a receiver for adapter on/off broadcasts; adapter() needs that context before any
 * scan or connect can act. Scan results pass through deviceFor so that one object stands for each
 * address. connect builds a Connection, which is itself the GATT callback and owns the gatt, the
 * connect timeout, the notify queue and a one-permit write semaphore; drop takes it out of the
 * map, closes the gatt and reports DISCONNECTED.
 */
package com.draterel.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draterel.blelibrary.ble.callback.BleConnectCallback;
import com.draterel.blelibrary.ble.callback.BleMtuCallback;
import com.draterel.blelibrary.ble.callback.BleNotiftCallback;
import com.draterel.blelibrary.ble.callback.BleScanCallback;
import com.draterel.blelibrary.ble.callback.BleStatusCallback;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The BLE side of the library, one per process: scans for devices, connects over GATT, turns on
 * notifications, asks for an MTU and writes to a characteristic by UUID. The service and
 * characteristic UUIDs and the timings come from the caller through {@link #options()}.
 */
public class Ble<T extends BleDevice> {
    /**
     * Client Characteristic Configuration descriptor, the standard switch for notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * How long a write waits for the device to confirm the previous one (GATT allows one at a time).
     */
    private static final long WRITE_WAIT_MS = 1000;
    /**
     * Request code passed to startActivityForResult, so the calling activity can recognise the
     * reply in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 0xB1E;

    /**
     * Settings sit in a static shared by all callers, so they can be filled through options()
     * before create runs.
     */
    private static final Options OPTIONS = new Options();
    /**
     * A single instance serves every T; getInstance casts it, which works because generics are
     * erased at runtime.
     */
    private static final Ble<BleDevice> INSTANCE = new Ble<>();

    /**
     * Main-thread handler for the scan-stop and connect-timeout tasks; stopScan and drop cancel
     * them with removeCallbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Address to device object; deviceFor adds entries and nothing here removes them, so a device
     * seen again gets its old object back.
     */
    private final Map<String, T> devices = new ConcurrentHashMap<>();
    /**
     * Address to live Connection, put by connect and removed by drop; concurrent because GATT
     * callbacks may run on a different thread from the callers.
     */
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private Context context;
    /**
     * These callback and flag fields are volatile because the broadcast receiver and the scan
     * callback read them on other threads.
     */
    private volatile BleStatusCallback statusCallback;
    private volatile BleScanCallback<T> scanCallback;
    private volatile boolean scanning;

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    private void init(Context context) {
        // Keeping the application context rather than an activity means the registered receiver
        // does not hold on to a screen.
        this.context = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra yields ERROR, which equals neither ON nor OFF, so nothing is
                // reported.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                BleStatusCallback callback = statusCallback;
                // Intermediate states such as turning on or off are ignored; only the final ON or
                // OFF reaches the callback.
                if (callback != null && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                    callback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From Android 13, registerReceiver needs an export flag, so the newer overload is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    private BluetoothAdapter adapter() {
        // context is null until create has run, so before then this returns null and scanning and
        // connecting do nothing.
        BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
        return manager == null ? null : manager.getAdapter();
    }

    private void log(String msg) {
        if (OPTIONS.logBleEnable) {
            Log.d(OPTIONS.logTag, msg);
        }
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        this.statusCallback = callback;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on.
     */
    public void turnOnBlueTooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    /******************************** scan ********************************/

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Scans for the configured scan period, then stops by itself; a second call while scanning is
     * ignored.
     */
    public void startScan(BleScanCallback<T> callback) {
        BluetoothAdapter adapter = adapter();
        // The scanner is taken as null while the adapter is off, so the guard below covers both a
        // missing adapter and Bluetooth being off.
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // A second call while scanning returns without calling onStart or replacing the stored
        // callback.
        if (scanning || scanner == null) {
            return;
        }
        // The flag and callback are set before startScan, so the first result already finds the
        // callback.
        scanning = true;
        scanCallback = callback;
        callback.onStart();
        // With the default scanPeriod of 10000, stopScan runs by itself ten seconds later unless
        // the caller stops first.
        handler.postDelayed(stopScanTask, OPTIONS.scanPeriod);
        scanner.startScan(leScanCallback);
    }

    public void stopScan() {
        // The guard lets stopScan be called again by the timer or onScanFailed after the caller
        // already stopped, without a second onStop.
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeCallbacks(stopScanTask);
        BluetoothAdapter adapter = adapter();
        // If Bluetooth was switched off mid-scan there is no scanner to stop, but the flag is
        // still reset and onStop still fires.
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        // The field is cleared before onStop, so results arriving late are dropped by the null
        // check in onScanResult.
        BleScanCallback<T> callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onStop();
        }
    }

    /**
     * A single Runnable object, so removeCallbacks finds exactly the one that was posted.
     */
    private final Runnable stopScanTask = this::stopScan;

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Read once into a local because stopScan may clear the field from another thread
            // during this method.
            BleScanCallback<T> callback = scanCallback;
            if (callback == null) {
                return;
            }
            ScanRecord record = result.getScanRecord();
            // bytes is null when the result carries no scan record.
            byte[] bytes = record == null ? null : record.getBytes();
            T device = deviceFor(result.getDevice().getAddress());
            String name = record == null ? null : record.getDeviceName();
            // The name advertised in the record is preferred; otherwise the name the system
            // reports for the device is used.
            device.setBleName(name != null ? name : result.getDevice().getName());
            // The raw record, possibly null, is passed to BleConfig to set the device type.
            device.setShoeType(BleConfig.getDeviceType(bytes));
            callback.onLeScan(device, result.getRssi(), bytes);
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed: " + errorCode);
            // A failed scan ends like a finished one: the flag is reset and onStop is called.
            stopScan();
        }
    };

    /**
     * One device object per address, so every scan result and connection event about a device
     * carries the same object.
     */
    @SuppressWarnings("unchecked")
    private T deviceFor(String address) {
        // computeIfAbsent on a ConcurrentHashMap creates at most one object per address, with a
        // null name that scan results fill in.
        return devices.computeIfAbsent(address, a -> (T) new BleDevice(a, null));
    }

    /******************************** connection ********************************/

    /**
     * Starts a GATT connection to a disconnected device; the callback hears every state change,
     * onConnectTimeOut when the link is not up within the connect timeout, and onReady once the
     * services are discovered.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        BluetoothAdapter adapter = adapter();
        // Only a DISCONNECTED device starts a connection; calling again while it is CONNECTING or
        // CONNECTED returns silently.
        if (adapter == null || !adapter.isEnabled() || !device.isDisconnected()) {
            return;
        }
        Connection connection = new Connection(device, callback);
        // Registered before connectGatt, so disconnect and the other lookups by address find it as
        // soon as the attempt starts.
        connections.put(device.getBleAddress(), connection);
        // The state is CONNECTING before the timeout is posted, since the timeout acts only in
        // that state.
        connection.setState(BleDevice.CONNECTING);
        // With the default connectTimeout of 10000, a link not up after ten seconds is reported
        // through onConnectTimeOut and dropped.
        handler.postDelayed(connection.timeout, OPTIONS.connectTimeout);
        // The Connection is passed as the GATT callback; gatt is stored from the return value and
        // again in onConnectionStateChange.
        connection.gatt = adapter.getRemoteDevice(device.getBleAddress()).connectGatt(context, OPTIONS.autoConnect, connection);
    }

    /**
     * A connected device is told to disconnect and its callback finishes the job; an attempt still
     * in progress is dropped at once.
     */
    public void disconnect(T device) {
        Connection connection = connections.get(device.getBleAddress());
        if (connection == null) {
            return;
        }
        // A connected link is asked to disconnect, and its STATE_DISCONNECTED callback then calls
        // drop; otherwise drop closes it at once.
        if (connection.device.isConnected() && connection.gatt != null) {
            connection.gatt.disconnect();
        } else {
            connection.drop();
        }
    }

    public List<T> getConnetedDevices() {
        List<T> list = new ArrayList<>();
        // Only CONNECTED devices count; attempts still in progress are left out.
        for (Connection connection : connections.values()) {
            if (connection.device.isConnected()) {
                list.add(connection.device);
            }
        }
        return list;
    }

    /**
     * Stops scanning and drops every connection.
     */
    public void released() {
        stopScan();
        // Iterates a copy because drop removes entries from the map.
        for (Connection connection : new ArrayList<>(connections.values())) {
            if (connection.gatt != null) {
                connection.gatt.disconnect();
            }
            // drop closes the gatt right after disconnect without waiting for the callback; a
            // later callback finds nothing to remove and reports nothing more.
            connection.drop();
        }
    }

    /**
     * Turns on notifications of the configured read characteristic and, when the device has it,
     * the OTA notify characteristic; onNotifySuccess follows once they are on.
     */
    public void startNotify(T device, BleNotiftCallback<T> callback) {
        Connection connection = connections.get(device.getBleAddress());
        if (connection == null || connection.gatt == null) {
            return;
        }
        connection.notifyCallback = callback;
        // Clears what a previous call left, so the characteristics are queued afresh.
        connection.pendingNotify.clear();
        connection.notifying = false;
        // find reads the gatt's discovered services, so this finds anything only after discovery,
        // that is after onReady.
        BluetoothGattCharacteristic read = connection.find(OPTIONS.uuidService, OPTIONS.uuidReadCha);
        BluetoothGattCharacteristic ota = connection.find(OPTIONS.uuidOtaService, OPTIONS.uuidOtaNotifyCha);
        if (read != null) {
            connection.pendingNotify.add(read);
        }
        // The same characteristic is not queued twice when both settings name it.
        if (ota != null && ota != read) {
            connection.pendingNotify.add(ota);
        }
        // Descriptor writes go one at a time: each CCCD write completion in onDescriptorWrite
        // starts the next.
        connection.enableNextNotify();
    }

    public void setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        Connection connection = connections.get(address);
        if (connection == null || connection.gatt == null) {
            return;
        }
        connection.mtuCallback = callback;
        // The answer arrives in onMtuChanged; each connection keeps one MTU callback, and a later
        // call replaces it.
        connection.gatt.requestMtu(mtu);
    }

    /**
     * Writes to the characteristic with this UUID in any service of the device. Returns false when
     * the device is not connected, has no such characteristic, or did not confirm the previous write
     * in time.
     */
    public boolean writeByUuid(T device, byte[] data, UUID uuid) {
        Connection connection = device == null ? null : connections.get(device.getBleAddress());
        if (connection == null || connection.gatt == null || data == null || !device.isConnected()) {
            return false;
        }
        // A null service UUID searches every service, and the first match in the order the gatt
        // lists them wins.
        BluetoothGattCharacteristic characteristic = connection.find(null, uuid);
        // false also covers a write that timed out waiting for the previous one or was refused.
        return characteristic != null && connection.write(characteristic, data);
    }

    /**
     * One GATT link and its callbacks.
     */
    private class Connection extends BluetoothGattCallback {
        final T device;
        final BleConnectCallback<T> connectCallback;
        volatile BluetoothGatt gatt;
        volatile BleNotiftCallback<T> notifyCallback;
        volatile BleMtuCallback<T> mtuCallback;
        /**
         * Characteristics still waiting for their CCCD write; only startNotify and the
         * descriptor-write chain touch it.
         */
        final ArrayDeque<BluetoothGattCharacteristic> pendingNotify = new ArrayDeque<>();
        /**
         * True once at least one descriptor write has started, so onNotifySuccess is skipped when
         * nothing could be enabled.
         */
        boolean notifying;
        /**
         * One permit: write takes it and onCharacteristicWrite, or a refused write, gives it back,
         * so at most one write is outstanding.
         */
        final Semaphore writing = new Semaphore(1);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                // Does nothing if the link came up or was dropped before the timeout fired.
                if (device.isConnectting()) {
                    log("connect timeout: " + device);
                    connectCallback.onConnectTimeOut(device);
                    drop();
                }
            }
        };

        Connection(T device, BleConnectCallback<T> connectCallback) {
            this.device = device;
            this.connectCallback = connectCallback;
        }

        void setState(int state) {
            device.setConnectionState(state);
            connectCallback.onConnectionChanged(device);
        }

        /**
         * Forgets the link: closes the gatt and reports the device disconnected, once.
         */
        void drop() {
            handler.removeCallbacks(timeout);
            // remove(key, this) succeeds only for this exact connection and only once, so a
            // repeated drop neither closes the gatt again nor reports a second DISCONNECTED.
            if (connections.remove(device.getBleAddress(), this)) {
                if (gatt != null) {
                    gatt.close();
                }
                // The agreed payload size is reset to 0, as an MTU is agreed per link.
                device.setMtuStatus(0);
                setState(BleDevice.DISCONNECTED);
            }
        }

        /**
         * The characteristic in the given service, or in any service when serviceUuid is null.
         */
        BluetoothGattCharacteristic find(UUID serviceUuid, UUID uuid) {
            // Before discovery the list is empty, so the result is null.
            for (BluetoothGattService service : gatt.getServices()) {
                if (serviceUuid == null || service.getUuid().equals(serviceUuid)) {
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                    if (characteristic != null) {
                        return characteristic;
                    }
                }
            }
            return null;
        }

        @SuppressWarnings("deprecation")
        boolean write(BluetoothGattCharacteristic characteristic, byte[] data) {
            try {
                // Waits up to WRITE_WAIT_MS, 1000 ms, for the previous write's completion; the
                // calling thread blocks meanwhile.
                if (!writing.tryAcquire(WRITE_WAIT_MS, TimeUnit.MILLISECONDS)) {
                    return false;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            // Write without response is chosen whenever the characteristic supports it, else a
            // write with response.
            int type = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
            boolean ok;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the call returns a status code, compared with GATT_SUCCESS;
                // older versions return a boolean.
                ok = gatt.writeCharacteristic(characteristic, data, type) == BluetoothGatt.GATT_SUCCESS;
            } else {
                characteristic.setValue(data);
                characteristic.setWriteType(type);
                ok = gatt.writeCharacteristic(characteristic);
            }
            // A refused write gets no completion callback, so the permit is returned here; on
            // success it stays taken until onCharacteristicWrite.
            if (!ok) {
                writing.release();
            }
            return ok;
        }

        @SuppressWarnings("deprecation")
        void enableNextNotify() {
            // An empty queue means every characteristic has been handled.
            BluetoothGattCharacteristic characteristic = pendingNotify.poll();
            if (characteristic == null) {
                if (notifying && notifyCallback != null) {
                    notifyCallback.onNotifySuccess(device);
                }
                return;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
            // Characteristics without a CCCD or refused by the stack are skipped; the recursion
            // goes at most as deep as the queue is long.
            if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                log("notify not possible on " + characteristic.getUuid());
                enableNextNotify();
                return;
            }
            notifying = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            log("connection state " + device + " status " + status + " newState " + newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // Stored here too, so the field is set even if this callback runs before
                // connectGatt's return value has been stored.
                this.gatt = gatt;
                handler.removeCallbacks(timeout);
                setState(BleDevice.CONNECTED);
                // Discovery results come in onServicesDiscovered, which decides whether onReady is
                // called.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Any disconnect, whatever its status, ends in drop, including a failed first
                // attempt.
                drop();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A device without the configured write characteristic cannot take the app's commands.
            if (status == BluetoothGatt.GATT_SUCCESS && find(OPTIONS.uuidService, OPTIONS.uuidWriteCha) != null) {
                connectCallback.onReady(device, gatt);
            } else {
                log("no usable service: " + status);
                // Disconnecting leads to a STATE_DISCONNECTED callback, which calls drop.
                gatt.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only CCCD writes advance the queue, and they advance it whatever the status.
            if (CCCD.equals(descriptor.getUuid())) {
                enableNextNotify();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Released whatever the status, which lets the next write go ahead.
            writing.release();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Read once into a local because startNotify may replace the callback from another
            // thread.
            BleNotiftCallback<T> callback = notifyCallback;
            if (callback != null) {
                callback.onChanged(device, characteristic);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuCallback<T> callback = mtuCallback;
            if (callback != null) {
                callback.onMtuChanged(device, mtu, status);
            }
        }
    }

    /**
     * The settings BleManager hands over once, then create.
     */
    public static class Options {
        String logTag = "Ble";
        boolean logBleEnable;
        boolean autoConnect;
        /**
         * Milliseconds before an attempt still CONNECTING is abandoned.
         */
        long connectTimeout = 10000;
        /**
         * Milliseconds a scan runs before stopScan runs by itself.
         */
        long scanPeriod = 10000;
        /**
         * While uuidService is null, find searches every service for the read and write
         * characteristics.
         */
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidOtaService;
        UUID uuidOtaWriteCha;
        UUID uuidOtaNotifyCha;

        public Options setLogTAG(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Options setLogBleEnable(boolean logBleEnable) {
            this.logBleEnable = logBleEnable;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setUuidService(UUID uuidService) {
            this.uuidService = uuidService;
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public Options setUuidReadCha(UUID uuidReadCha) {
            this.uuidReadCha = uuidReadCha;
            return this;
        }

        public Options setUuidOtaService(UUID uuidOtaService) {
            this.uuidOtaService = uuidOtaService;
            return this;
        }

        public Options setUuidOtaWriteCha(UUID uuidOtaWriteCha) {
            this.uuidOtaWriteCha = uuidOtaWriteCha;
            return this;
        }

        public Options setUuidOtaNotifyCha(UUID uuidOtaNotifyCha) {
            this.uuidOtaNotifyCha = uuidOtaNotifyCha;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context) {
            // init stores the context and registers the state receiver; this must run before scans
            // or connects can do anything.
            Ble<T> ble = getInstance();
            ble.init(context);
            return ble;
        }
    }
}
