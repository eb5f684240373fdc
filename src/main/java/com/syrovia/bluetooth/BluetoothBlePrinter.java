/*
 * Drives a BLE printer link as a message-driven state machine. connect() queues a ConnectTask on
 * the main thread. GattCallback wraps each GATT callback in a task that rechecks isCurrentGatt and
 * delivers it as a message to processMessage, which dispatches on the current state. Setup runs
 * through GATT connect, service discovery, descriptor writes and, on API 21 and later, MTU
 * negotiation before STATE_IDLE; any timeout or failure leads to STATE_DISCONNECTED. write()
 * stores a buffer plus one pending buffer, and the chunk loop alternates STATE_WRITE_CHUNK and
 * STATE_WAIT_WRITE until finishWrite() reports through onWriteFinished. The gatt, service,
 * characteristic and receiver fields are read and cleared under the object's monitor so that stale
 * callbacks are dropped.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.syrovia.common.AppHelper;
import com.syrovia.common.ArrayHelper;
import com.syrovia.common.HexHelper;
import com.syrovia.common.Logger;
import com.syrovia.common.StateMachine;
import com.syrovia.common.TextHelper;
import com.syrovia.data.DataPacket;
import com.syrovia.printer.IDzPrinter;
import com.syrovia.view.MainThread;

import java.util.LinkedList;
import java.util.List;

import java.util.UUID;

/**
 * processMessage is final, so subclasses hook in only through the abstract methods at the end of
 * the class.
 */
public abstract class BluetoothBlePrinter extends StateMachine {

    public static final Logger LOG = Logger.create("Printer.BluetoothBLE");

    // 状态机事件
    private static final int EVENT_ENTER = 2130706673;
    private static final int EVENT_EXIT = 2130706674;
    private static final int EVENT_TIMEOUT = 2130706675;
    private static final int EVENT_TIMER = 2130706676;
    /**
     * States that arm startStateTimeout handle this event, while states that arm startTimeout
     * handle EVENT_TIMEOUT.
     */
    private static final int EVENT_STATE_TIMEOUT = 2130706678;

    // 消息
    static final int MSG_CONNECTION_STATE_CHANGED = 1;
    static final int MSG_SERVICES_DISCOVERED = 2;
    static final int MSG_DESCRIPTOR_WRITE = 3;
    static final int MSG_MTU_CHANGED = 4;
    static final int MSG_RSSI_READ = 5;
    static final int MSG_CHARACTERISTIC_WRITE = 257;
    static final int MSG_DATA_RECEIVED = 258;
    /**
     * These two codes come from the public write() and setHighPriority() calls; the lower codes
     * are sent by the GATT callback tasks.
     */
    static final int MSG_START_WRITE = 513;
    static final int MSG_SET_HIGH_PRIORITY = 514;

    // 状态
    private static final int STATE_DISCONNECTED = 16777216;
    private static final int STATE_CONNECTING = 268435456;
    /**
     * connect() jumps straight to this state. Setup then moves through the following states in the
     * order listed, and a timeout in any of them falls back to STATE_DISCONNECTED.
     */
    private static final int STATE_CONNECTING_GATT = 269484032;
    private static final int STATE_DISCOVERING_SERVICES = 270532608;
    private static final int STATE_ENABLING_NOTIFICATION = 271581184;
    private static final int STATE_REQUESTING_MTU = 272629760;
    private static final int STATE_CONNECTED = 536870912;
    private static final int STATE_READY = 537919488;
    private static final int STATE_IDLE = 537919744;
    private static final int STATE_READING_RSSI = 537920512;
    private static final int STATE_WRITING = 538968064;
    private static final int STATE_WRITE_CHUNK = 538968320;
    private static final int STATE_WAIT_WRITE = 538968576;

    /**
     * Each override ignores callbacks from any gatt other than the current one. It then packs the
     * arguments into a task and passes it to printer.post instead of acting in place.
     */
    public final class GattCallback extends BluetoothGattCallback {

        BluetoothBlePrinter printer;

        protected GattCallback() {
            printer = BluetoothBlePrinter.this;
        }

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Checked here and again when the task runs, because disconnect() can clear gatt
            // between posting and running.
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isDebugEnabled()) LOG.debug("MyBluetoothGattCallback.onConnectionStateChange(" + gatt.getDevice() + ", " + status + ", " + newState + ")");
            printer.post(new ConnectionStateTask(this, gatt, status, newState));
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isDebugEnabled()) LOG.debug("MyBluetoothGattCallback.onServicesDiscovered(" + gatt.getDevice() + ", " + status + ")");
            printer.post(new ServicesDiscoveredTask(this, gatt, status));
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isDebugEnabled()) LOG.debug("MyBluetoothGattCallback.onDescriptorWrite(" + gatt.getDevice() + ", " + status + ")");
            printer.post(new DescriptorWriteTask(this, gatt, status));
        }

        @Override
        public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isDebugEnabled()) LOG.debug("MyBluetoothGattCallback.onReadRemoteRssi(" + gatt.getDevice() + ", " + rssi + ", " + status + ")");
            printer.post(new RssiReadTask(this, gatt, status, rssi));
        }

        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isDebugEnabled()) LOG.debug("MyBluetoothGattCallback.onMtuChanged(" + gatt.getDevice() + ", " + mtu + ", " + status + ")");
            printer.post(new MtuChangedTask(this, gatt, status, mtu));
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (!printer.isCurrentGatt(gatt)) return;
            if (LOG.isVerboseEnabled()) LOG.verbose("MyBluetoothGattCallback.onCharacteristicWrite(" + gatt.getDevice() + ", " + status + ")");
            printer.post(new CharacteristicWriteTask(this, gatt, status));
        }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            if (!printer.isCurrentGatt(gatt)) return;
            byte[] value = characteristic.getValue();
            // Notifications with a null or empty value are dropped before anything is posted.
            if (value == null || value.length <= 0) return;
            if (LOG.isVerboseEnabled()) LOG.verbose("MyBluetoothGattCallback.onCharacteristicChanged(" + gatt.getDevice() + ", " + value.length + ")");
            printer.post(new CharacteristicChangedTask(this, gatt, value));
        }
    }

    protected final Context context;

    protected BluetoothDevice device;
    protected BluetoothGatt gatt;

    public BluetoothBlePrinter(Context context) {
        super("DzPrinter.BluetoothBLE");
        // Falls back to the application context when the caller passes null.
        this.context = context != null ? context : AppHelper.getContext();
        transitionTo(STATE_DISCONNECTED);
    }

    /**
     * Returns true once the connection attempt is queued, not when the link is up; progress is
     * reported through onConnectionChanged. An empty address or disabled Bluetooth returns false
     * and leaves the current link alone.
     */
    public final boolean connect(String address) {
        if (TextUtils.isEmpty(address)) return false;
        if (!AppHelper.isBluetoothEnabled()) return false;

        // Queued messages from the previous link are discarded and the old gatt is handed off for
        // closing first, so leftover events cannot steer the new attempt.
        clearMessages();
        disconnect();
        // getRemoteDevice throws on a malformed address; the catch turns that into false.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            if (device == null) return false;
            // The state is set before the task is posted, so the first connection-state message
            // finds STATE_CONNECTING_GATT and its 10000 timeout.
            transitionTo(STATE_CONNECTING_GATT);
            MainThread.getHandler().post(new ConnectTask(this, device));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Detaches the current link. The fields are cleared under the monitor first, so isCurrentGatt
     * rejects every later callback from the old gatt; closing is then posted to the main thread. A
     * second call finds gatt null and returns. The state itself is not changed here.
     */
    public final void disconnect() {
        BluetoothGatt gatt = this.gatt;
        if (gatt == null) return;

        BluetoothDevice device = this.device;
        synchronized (this) {
            this.device = null;
            this.gatt = null;
            this.service = null;
            this.writeCharacteristic = null;
            this.notifyCharacteristic = null;
        }

        MainThread.getHandler().post(new CloseGattTask(this, gatt, device));
    }

    /**
     * The receiver exists only between STATE_CONNECTED's enter and exit handlers, so this check
     * ties the public calls to that stage.
     */
    private boolean hasReceiver() {
        boolean result;
        synchronized (this) {
            result = this.receiver != null;
        }
        return result;
    }

    /**
     * Holds at most two buffers, one being written and one pending. A further call while both are
     * held returns false. Completion is reported asynchronously through onWriteFinished, not by
     * the return value.
     */
    public final boolean write(byte[] buffer, int offset, int size) {
        if (buffer == null || size <= 0) return false;
        if (size > buffer.length) return false;
        if (!hasReceiver()) return false;

        if (writeBuffer != null) { // 上个Buffer未完成写入
            // There is one pending slot; onWriteChunk loads it when the current buffer is used up.
            if (pendingBuffer != null) return false;
            pendingBuffer = buffer;
            pendingOffset = 0;
            pendingLength = size;
            if (LOG.isInfoEnabled()) LOG.info("BluetoothBLE.write(" + size + ") is pending successfully");
            return true;
        }

        writeBuffer = buffer;
        writeOffset = 0;
        writeRemaining = size;
        // A zero from sendMessage means no state accepted MSG_START_WRITE, so the buffer is
        // released and the call fails. Of the handlers here, only STATE_READY returns 1 for it.
        if (sendMessage(MSG_START_WRITE, 0, null) == 0) {
            writeBuffer = null;
            return false;
        }

        if (LOG.isInfoEnabled()) LOG.info("BluetoothBLE.write(" + size + ") is submitted successfully");
        return true;
    }

    /**
     * In STATE_READY, true starts RSSI polling in STATE_READING_RSSI; in STATE_READING_RSSI, false
     * returns to STATE_IDLE. The result is whether the current state reported the message as
     * handled.
     */
    public final boolean setHighPriority(boolean highPriority) {
        if (!hasReceiver()) return false;
        return sendMessage(MSG_SET_HIGH_PRIORITY, highPriority ? 1 : 0, null) != 0;
    }

    /**
     * Set only by a successful chooseService and cleared by disconnect(). writeCharacteristic
     * carries outgoing chunks, and the descriptors of notifyCharacteristic are written in
     * STATE_ENABLING_NOTIFICATION.
     */
    private BluetoothGattService service;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Takes the first service that passes the UUID filters and has a write-without-response
     * characteristic plus a notify characteristic on which setCharacteristicNotification succeeds.
     * The first matching write characteristic is used, and notify candidates are tried in order.
     * The fields are assigned only on success. A null or empty list, or a null gatt, gives false.
     */
    private boolean chooseService(List<BluetoothGattService> services) {

        if (services != null && services.size() > 0) {
            if (gatt == null) {
                return false;
            }

            for (BluetoothGattService service : services) {
                // 跳过系统服务（UUID格式：0000xxxx-0000-1000-8000-00805F9B34FB）
                // 跳过xxxxFFC0格式的服务
                // 跳过短UUID中1800~2AFF范围内的服务以及FFC0

                String serviceUuidString = TextHelper.toUpperCase(service.getUuid().toString());
                // Uppercasing is needed because UUID.toString yields lowercase hex. For example,
                // 0000FFE0-0000-1000-8000-00805F9B34FB matches the first test and is skipped, and
                // 12ABFFC0-... is skipped because characters 4 to 8 read FFC0.
                if (serviceUuidString.startsWith("0000") && serviceUuidString.endsWith("-0000-1000-8000-00805F9B34FB") ||
                        "FFC0".equals(TextHelper.substring(serviceUuidString, 4, 8)) ||
                        serviceUuidString.length() <= 4 && (serviceUuidString.compareTo("1800") >= 0 && serviceUuidString.compareTo("2AFF") <= 0 || "FFC0".equals(serviceUuidString))) {
                    continue;
                }

                List<BluetoothGattCharacteristic> allCharacteristics = service.getCharacteristics();
                if (allCharacteristics != null && allCharacteristics.size() > 0) {
                    BluetoothGattCharacteristic writeCharacteristic = null;
                    for (BluetoothGattCharacteristic characteristic : allCharacteristics) {
                        int property = characteristic.getProperties();
                        // Only write-without-response qualifies, which matches the
                        // WRITE_TYPE_NO_RESPONSE set before every chunk.
                        if ((property & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                            writeCharacteristic = characteristic;
                            break;
                        }
                    }

                    if (writeCharacteristic != null) {
                        // find NotifyCharacteristic.
                        for (BluetoothGattCharacteristic characteristic : allCharacteristics) {
                            int property = characteristic.getProperties();
                            if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                try {
                                    // Local notification enabling is the acceptance test; if it
                                    // returns false or throws, the next notify characteristic is
                                    // tried.
                                    if (gatt.setCharacteristicNotification(characteristic, true)) {
                                        this.service = service;
                                        this.writeCharacteristic = writeCharacteristic;
                                        this.notifyCharacteristic = characteristic;
                                        if (LOG.isInfoEnabled())
                                            LOG.info("chooseService() success: mBluetoothGattService = " + this.service.getUuid() + ", mWriteCharacteristic = " + this.writeCharacteristic.getUuid() + ", mNotifyCharacteristic = " + this.notifyCharacteristic.getUuid());
                                        return true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        return false;
    }

    /**
     * A working copy of the notify characteristic's descriptors, consumed from the front one write
     * at a time. It is null outside STATE_ENABLING_NOTIFICATION.
     */
    private List<BluetoothGattDescriptor> descriptorQueue;
    /**
     * The standard Client Characteristic Configuration descriptor, which is written first.
     */
    private static UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /**
     * Tried from stateIndex toward the end, largest first. If 153 is granted, chunkSize becomes
     * 150.
     */
    private static int[] MTU_SIZES = {153, 63, 23};

    /**
     * 20 bytes fits the default MTU of 23 minus the 3-byte ATT header. Each link starts at 20, and a
     * granted MTU sets it to that MTU minus 3.
     */
    protected int chunkSize = 20;

    /**
     * Returns 1 when the event is consumed and 0 otherwise; write() and setHighPriority treat a
     * zero from sendMessage as refusal. Enter and exit handlers arm and cancel each state's
     * timers, so no timer outlives its state.
     */
    @Override
    public final int processMessage(int state, int event, int arg, Object obj) {
        switch (state) {
        case STATE_DISCONNECTED:
            if (event == EVENT_ENTER) {
                // Entering this state closes the link through disconnect(), which does nothing
                // once gatt is already null.
                disconnect();
            }
            return 0;
        case STATE_CONNECTING:
            switch (event) {
            case EVENT_ENTER:
                onConnectionChanged(device, IDzPrinter.PrinterState.Connecting);
                // If the link is not further along within 10000, the state timeout drops it.
                startStateTimeout(10000L);
                break;
            case EVENT_EXIT:
                stopStateTimeout();
                break;
            case EVENT_STATE_TIMEOUT:
                transitionTo(STATE_DISCONNECTED);
                return 1;
            default:
                break;
            }
            return 0;
        case STATE_CONNECTING_GATT:
            return onConnectingGatt(event, arg);
        case STATE_DISCOVERING_SERVICES:
            return onDiscoveringServices(event, arg);
        case STATE_ENABLING_NOTIFICATION:
            return onEnablingNotification(event);
        case STATE_REQUESTING_MTU:
            return onRequestingMtu(event, arg, obj);
        case STATE_CONNECTED:
            return onConnected(event, obj);
        case STATE_READY:
            switch (event) {
            // A write starts the chunk loop; a high-priority request starts RSSI polling, and a
            // request of false is consumed without change.
            case MSG_START_WRITE:
                transitionTo(STATE_WRITE_CHUNK);
                return 1;
            case MSG_SET_HIGH_PRIORITY:
                if (arg != 0) transitionTo(STATE_READING_RSSI);
                return 1;
            default:
                return 0;
            }
        case STATE_READING_RSSI:
            return onReadingRssi(event, arg, obj);
        case STATE_WRITING:
            switch (event) {
            case MSG_CHARACTERISTIC_WRITE:
                // Only a failed status ends the buffer early here; a success is consumed without
                // further action.
                if (writeBuffer != null && arg != BluetoothGatt.GATT_SUCCESS) {
                    finishWrite(false);
                }
                return 1;
            case EVENT_ENTER:
                if (LOG.isDebugEnabled()) {
                    // The byte at writeOffset + 1 is logged as the command byte, guarded by
                    // writeRemaining >= 2.
                    LOG.debug("mBluetoothGatt.writeCharacteristic() start " + writeRemaining + (writeRemaining >= 2 ? ", command " + HexHelper.toHex(writeBuffer[writeOffset + 1], false) : ""));
                }
                // Allows 3 per remaining byte plus 3000; for example, 1000 bytes gives 6000.
                startStateTimeout(writeRemaining * 3 + 3000);
                break;
            case EVENT_EXIT:
                if (LOG.isDebugEnabled()) {
                    LOG.debug("mBluetoothGatt.writeCharacteristic() finished.");
                }
                // Leaving the write flow drops both the current and the pending buffer, so the
                // next write() starts fresh.
                pendingBuffer = null;
                writeBuffer = null;
                stopStateTimeout();
                break;
            case EVENT_STATE_TIMEOUT:
                finishWrite(false);
                return 1;
            default:
                break;
            }
            return 0;
        case STATE_WRITE_CHUNK:
            return onWriteChunk(event);
        case STATE_WAIT_WRITE:
            switch (event) {
            case MSG_CHARACTERISTIC_WRITE:
                if (writeBuffer != null && arg == BluetoothGatt.GATT_SUCCESS) {
                    // A successful chunk replaces the long wait set on entry with a short pause: 4
                    // for chunks of 20 or less, 2 for larger chunks.
                    startTimeout((chunkSize <= 20) ? 4 : 2);
                }
                return 0;
            case EVENT_ENTER:
                // Without a write callback the next chunk still goes out after chunkSize * 3 +
                // 2000, for example 2060 for 20-byte chunks.
                startTimeout(chunkSize * 3 + 2000);
                break;
            case EVENT_EXIT:
                stopTimeout();
                break;
            case EVENT_TIMEOUT:
                // Either timeout returns to STATE_WRITE_CHUNK, which sends the next chunk or
                // finishes.
                transitionTo(STATE_WRITE_CHUNK);
                return 1;
            default:
                break;
            }
            return 0;
        default:
            return 0;
        }
    }

    /**
     * Waits for the profile to report STATE_CONNECTED, then asks for high connection priority and
     * starts service discovery. A discoverServices call that returns false or throws, or a 10000
     * timeout, disconnects. Other newState values are consumed without a change.
     */
    private int onConnectingGatt(int event, int arg) {
        switch (event) {
        case MSG_CONNECTION_STATE_CHANGED:
            if (arg == BluetoothProfile.STATE_CONNECTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Guarded because requestConnectionPriority exists only from API 21; a
                        // failure here does not stop discovery.
                        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if (gatt.discoverServices()) { // 调用是异步的，会收到onServicesDiscovered回调
                        transitionTo(STATE_DISCOVERING_SERVICES);
                        return 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                transitionTo(STATE_DISCONNECTED);
            }
            return 1;
        case EVENT_ENTER:
            startTimeout(10000L);
            break;
        case EVENT_EXIT:
            stopTimeout();
            break;
        case EVENT_TIMEOUT:
            transitionTo(STATE_DISCONNECTED);
            return 1;
        default:
            break;
        }
        return 0;
    }

    /**
     * On entry, reports Connected2. A success status with a usable service moves on to
     * notification setup; any other status, no usable service, or an exception disconnects.
     */
    private int onDiscoveringServices(int event, int arg) {
        switch (event) {
        case MSG_SERVICES_DISCOVERED:
            try {
                if (arg == BluetoothGatt.GATT_SUCCESS && chooseService(gatt.getServices())) {
                    transitionTo(STATE_ENABLING_NOTIFICATION);
                    return 1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            transitionTo(STATE_DISCONNECTED);
            return 1;
        case EVENT_ENTER:
            onConnectionChanged(device, IDzPrinter.PrinterState.Connected2);
            startTimeout(10000L);
            break;
        case EVENT_EXIT:
            stopTimeout();
            break;
        case EVENT_TIMEOUT:
            transitionTo(STATE_DISCONNECTED);
            return 1;
        default:
            break;
        }
        return 0;
    }

    /**
     * Writes ENABLE_NOTIFICATION_VALUE to each descriptor of the notify characteristic in turn.
     * Each step is triggered by the descriptor-write message or by the 10 timer. A write that is
     * rejected or throws moves on at the next timer tick, and each accepted write re-arms the 3000
     * timeout. An empty queue ends the state.
     */
    private int onEnablingNotification(int event) {
        switch (event) {
        case EVENT_ENTER: {
            descriptorQueue = notifyCharacteristic.getDescriptors();
            // Copied into a LinkedList so removals leave the characteristic's own list untouched.
            descriptorQueue = new LinkedList<BluetoothGattDescriptor>(descriptorQueue);

            // 优先写入客户端配置描述符
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptorQueue.remove(descriptor);
                descriptorQueue.add(0, descriptor);
            }

            startTimeout(3000L);
            // The first write is sent on the timer tick rather than during entry.
            startTimer(10L);
            return 0;
        }
        case EVENT_EXIT:
            descriptorQueue = null;
            stopTimeout();
            stopTimer();
            return 0;
        case EVENT_TIMEOUT:
            transitionTo(STATE_DISCONNECTED);
            return 1;
        case MSG_DESCRIPTOR_WRITE:
        case EVENT_TIMER:
            break;
        default:
            return 0;
        }

        List<BluetoothGattDescriptor> queue = descriptorQueue;
        if (queue != null && !queue.isEmpty()) {
            BluetoothGattDescriptor descriptor = descriptorQueue.get(0);
            descriptorQueue.remove(0);
            try {
                if (descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) && gatt.writeDescriptor(descriptor)) {
                    // Re-armed for each accepted write, so setup aborts only when one descriptor
                    // stalls for the whole 3000.
                    startTimeout(3000L);
                    return 1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // 写入失败，继续下一个描述符
            startTimer(10L);
        } else {
            // requestMtu needs API 21, so older devices go straight to idle with chunkSize 20.
            transitionTo((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? STATE_REQUESTING_MTU : STATE_IDLE);
        }
        return 1;
    }

    /**
     * Requests sizes from MTU_SIZES one at a time, starting at stateIndex. A granted MTU sets
     * chunkSize and ends negotiation. A failed status or a 3000 timeout steps to the next smaller
     * size. A requestMtu call that returns false or throws ends at once. For example, starting at
     * index 0, if 153 times out and 63 is granted, chunkSize becomes 60.
     */
    private int onRequestingMtu(int event, int arg, Object obj) {
        switch (event) {
        case EVENT_ENTER:
            chunkSize = 20;
            // Android 6.0以下或LeMobile设备从较小的MTU开始尝试
            stateIndex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TextHelper.areEqual(Build.MANUFACTURER, "LeMobile") ? 0 : 1;
            startTimer(1L);
            return 0;
        case EVENT_EXIT:
            stopTimeout();
            stopTimer();
            return 0;
        case EVENT_TIMEOUT:
            break;
        case EVENT_TIMER:
            try {
                if (gatt.requestMtu(MTU_SIZES[stateIndex])) {
                    startTimeout(3000L);
                    return 1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            transitionTo(STATE_IDLE);
            return 1;
        case MSG_MTU_CHANGED:
            // obj is the MTU reported by the callback minus the 3-byte header; 63 gives 60.
            if (arg == 0) chunkSize = (Integer) obj - 3;
            break;
        default:
            return 0;
        }

        // Because && binds tighter than ||, a granted MTU ends negotiation without advancing
        // stateIndex; otherwise the index advances, and negotiation ends after 23 has been tried.
        if (event == MSG_MTU_CHANGED && arg == 0 || ++stateIndex >= MTU_SIZES.length) {
            transitionTo(STATE_IDLE);
        } else {
            startTimer(1L);
        }
        return 1;
    }

    /**
     * Notification bytes are fed to the receiver here. The receiver is swapped under the monitor
     * because hasReceiver() reads it from the callers of write() and setHighPriority().
     */
    private int onConnected(int event, Object obj) {
        switch (event) {
        case MSG_DATA_RECEIVED:
            this.receiver.feed((byte[]) obj);
            return 1;
        case EVENT_ENTER:
            synchronized (this) {
                this.receiver = new ReceiveHandler(this);
            }
            onConnectionChanged(device, IDzPrinter.PrinterState.Connected);
            break;
        case EVENT_EXIT:
            synchronized (this) {
                this.receiver = null;
            }
            break;
        default:
            break;
        }
        return 0;
    }

    /**
     * Polls RSSI: the first read comes 10 after entry, then 300 after each result, and 3000 after
     * a read that returns false or throws. Each successful negative reading is passed to onError.
     */
    private int onReadingRssi(int event, int arg, Object obj) {
        switch (event) {
        case MSG_RSSI_READ:
            if (arg == BluetoothGatt.GATT_SUCCESS && obj instanceof Integer) {
                int rssi = (Integer) obj;
                if (rssi < 0) onError(rssi);
            }
            startTimeout(300L);
            return 1;
        case MSG_SET_HIGH_PRIORITY:
            if (arg == 0) transitionTo(STATE_IDLE);
            return 0;
        case EVENT_ENTER:
            startTimeout(10L);
            break;
        case EVENT_EXIT:
            stopTimeout();
            break;
        case EVENT_TIMEOUT:
            try {
                if (gatt.readRemoteRssi()) return 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            startTimeout(3000L);
            return 1;
        default:
            break;
        }
        return 0;
    }

    /**
     * Entry arms a zero timeout, so sending happens on the timeout event. Each pass sends
     * min(writeRemaining, chunkSize) bytes from writeOffset and waits in STATE_WAIT_WRITE. For
     * example, 50 bytes with chunkSize 20 go out as 20, 20 and 10; the fourth pass sees 0
     * remaining and either loads the pending buffer or finishes successfully.
     */
    private int onWriteChunk(int event) {
        switch (event) {
        case EVENT_ENTER:
            startTimeout(0L);
            break;
        case EVENT_EXIT:
            stopTimeout();
            break;
        case EVENT_TIMEOUT: {
            int remaining = writeRemaining;
            byte[] chunk = null;
            if (remaining <= 0) {
                byte[] pending = pendingBuffer;
                if (pending != null) {
                    writeBuffer = pending;
                    writeOffset = pendingOffset;
                    writeRemaining = pendingLength;
                    pendingBuffer = null;
                    if (LOG.isInfoEnabled()) LOG.info("BluetoothBLE.write(" + writeRemaining + ") for pending data");
                    // The pending buffer's first chunk is sent on the next timeout, in this same
                    // state.
                    startTimeout(1L);
                } else {
                    finishWrite(true);
                }
            } else {
                try {
                    int chunkLength = Math.min(remaining, chunkSize);
                    byte[] buffer = writeBuffer;
                    int offset = writeOffset, length = offset + chunkLength;
                    if (buffer != null && offset >= 0 && length >= 0 && offset < length && offset < buffer.length) {
                        // The end index is clipped to the buffer length before copying.
                        if (length > buffer.length) length = buffer.length;
                        chunk = new byte[length - offset];
                        ArrayHelper.copy(chunk, 0, buffer, offset, length);
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("mBluetoothGatt.writeCharacteristic() count = " + chunkLength);
                    }
                    // Set before every write, matching the PROPERTY_WRITE_NO_RESPONSE check in
                    // chooseService.
                    writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    if (writeCharacteristic.setValue(chunk) && gatt.writeCharacteristic(writeCharacteristic)) {
                        // Offsets advance only after the stack accepts the write; a rejected write
                        // or an exception ends the buffer with failure.
                        writeOffset += chunkLength;
                        writeRemaining -= chunkLength;
                        transitionTo(STATE_WAIT_WRITE);
                        return 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                finishWrite(false);
            }
            return 1;
        }
        default:
            break;
        }
        return 0;
    }

    private DataReceiver receiver;

    /**
     * A non-null writeBuffer marks a write in progress, and pendingBuffer holds the one queued
     * write.
     */
    private byte[] writeBuffer, pendingBuffer;
    private int writeOffset, writeRemaining;
    private int pendingOffset, pendingLength;

    /**
     * Compares object identity under the monitor, so callbacks from a replaced gatt, or any
     * callback after disconnect() cleared gatt, are ignored.
     */
    protected final boolean isCurrentGatt(BluetoothGatt gatt) {
        boolean result;
        synchronized (this) {
            result = gatt == this.gatt;
        }
        return result;
    }

    /**
     * By the time onWriteFinished runs, writeBuffer is already null and the move to STATE_IDLE has
     * been requested, so a write() from that callback starts a new buffer rather than a pending
     * one.
     */
    private void finishWrite(boolean succeeded) {
        writeBuffer = null;
        if (succeeded) {
            LOG.info("BluetoothBLE.writeFinished() success.");
        } else {
            LOG.error("BluetoothBLE.writeFinished() failed.");
        }
        transitionTo(STATE_IDLE);
        onWriteFinished(succeeded);
    }

    /**
     * Called with every successful negative reading taken in STATE_READING_RSSI.
     */
    protected abstract void onError(int rssi);

    /**
     * Receives Connecting, Connected2 when discovery starts, and Connected when STATE_CONNECTED is
     * entered.
     */
    protected abstract void onConnectionChanged(BluetoothDevice device, IDzPrinter.PrinterState state);

    protected abstract void onDataReceived(DataPacket data);

    protected abstract void onLog(String tag);

    /**
     * True once the current and pending buffers have been fully accepted; false after a rejected
     * write, a failed write status or a timeout.
     */
    protected abstract void onWriteFinished(boolean succeeded);
}
