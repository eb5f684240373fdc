package com.mw.airlabel.ble;

import static com.mw.airlabel.ble.StandInPrinter.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.printmanager.instructions.ImageConvert;
import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BleLayerTest {
    private final BleManager manager = BleManager.getInstance();
    private final List<BleDevice> found = new CopyOnWriteArrayList<>();
    private final List<byte[]> answers = new CopyOnWriteArrayList<>();
    private final BleListener listener = new BleListener() {
        @Override
        public boolean filterDevice(BleDevice device, int rssi, byte[] scanRecord) {
            found.add(device);
            return false;
        }

        @Override
        public void onChanged(BleDevice device, byte[] data) {
            answers.add(data);
        }
    };

    @Before
    public void setUp() {
        manager.init(RuntimeEnvironment.getApplication());
        manager.registerBleListener(listener);
    }

    @After
    public void tearDown() {
        manager.unRegisterBleListener(listener);
        manager.released();
    }

    /** Scans until the printer's advertisement arrives, as ConnectActivity does. */
    private BleDevice scan(StandInPrinter printer) {
        printer.advertise();
        manager.startScan();
        waitFor(() -> !found.isEmpty());
        manager.stopScan();
        return found.get(0);
    }

    /** Two bands of ESC * image data, 2314 bytes: more than one MTU. */
    private static byte[] printBytes() {
        Bitmap bitmap = Bitmap.createBitmap(384, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 384; x += 3) {
            bitmap.setPixel(x, x % 48, Color.BLACK);
        }
        return new ImageConvert().printPicture(bitmap, 0, 1);
    }

    @Test
    public void findsConnectsQueriesAndPrintsOverBle() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_A1", "12:34:56:78:9A:BC");
        BleDevice device = scan(printer);
        assertEquals("D200_A1", device.getBleName());
        manager.connect(device);
        waitFor(() -> device.isMtuStatus() == 509);

        assertTrue(BleProtocol.getPrinterVersion());
        waitFor(() -> !answers.isEmpty());
        byte[] answer = answers.get(0);
        // Parsed as ConnectActivity does: command 0x20, length, version in bytes 4 and 5.
        assertEquals(0x20, answer[1]);
        assertEquals(answer.length, 3 + answer[2]);
        assertEquals(285, (answer[4] << 8) | answer[5]);

        byte[] print = printBytes();
        List<Integer> progress = new CopyOnWriteArrayList<>();
        PrintAgreement.getInstance().sendMoreDefaultAnim(device, print, new PrintAgreement.DiyAgreementListener() {
            public void onError(BleDevice device, int errorType) {
            }

            public void onFinishSend(BleDevice device) {
            }

            public void onProgress(BleDevice device, int value) {
                progress.add(value);
            }
        });
        waitFor(() -> progress.contains(100));
        byte[] received = printer.received.toByteArray();
        assertArrayEquals(print, Arrays.copyOfRange(received, 3, received.length));

        // A resume code after the job has finished does not send the job again.
        printer.send(new byte[]{0x11});
        waitFor(() -> answers.stream().anyMatch(a -> a.length == 1 && a[0] == 0x11));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(received.length, printer.received.size());
    }

    /** A printer on the timer-paced path is told the job is done after a one-packet job too. */
    @Test
    public void aOnePacketTimerPacedJobFinishes() {
        BleDevice device = scan(new StandInPrinter("Yhan_T1", "12:34:56:78:9A:C0"));
        manager.connect(device);
        waitFor(() -> device.isMtuStatus() > 0);
        boolean[] finished = {false};
        PrintAgreement.getInstance().sendMoreDefaultAnim(device, new byte[100], new PrintAgreement.DiyAgreementListener() {
            public void onError(BleDevice device, int errorType) {
            }

            public void onFinishSend(BleDevice device) {
                finished[0] = true;
            }

            public void onProgress(BleDevice device, int value) {
            }
        });
        waitFor(() -> finished[0]);
    }

    @Test
    public void packetsFollowTheGrantedMtu() {
        StandInPrinter printer = new StandInPrinter("201_B2", "12:34:56:78:9A:BE");
        printer.maxMtu = 185;
        BleDevice device = scan(printer);
        manager.connect(device);
        waitFor(() -> device.isMtuStatus() > 0);

        PrintAgreement.getInstance().sendMoreDefaultAnim(device, new byte[1000], null);
        waitFor(() -> printer.received.size() == 1000);
        List<Integer> sizes = new ArrayList<>();
        for (byte[] write : printer.writes) {
            sizes.add(write.length);
        }
        assertEquals(Arrays.asList(182, 182, 182, 182, 182, 90), sizes);
    }

    @Test
    public void findsConnectsQueriesAndPrintsOverSppThenLosesTheLink() throws Exception {
        StandInPrinter printer = new StandInPrinter("LM01_C3", "12:34:56:78:9A:BF");
        printer.listenSpp();
        BleDevice device = scan(printer);
        BtManager.init(RuntimeEnvironment.getApplication());
        BtManager bt = BtManager.getBtManager();
        SppEvents events = new SppEvents();
        bt.setBtDeviceListener(events);
        try {
            bt.connect(device);
            waitFor(() -> events.states.contains(BtManager.STATE_CONNECTED));
            assertEquals("LM01_C3", bt.getConnectedDevices().get(0).getName());

            // ConnectActivity.readOTALm01Version's query; DeviceInfoNewActivity parses 5F 02 len id.
            byte[] query = {0x1D, 0x49, 0x02, 0x00};
            assertTrue(bt.writeData(query));
            waitFor(() -> !events.reads.isEmpty());
            assertArrayEquals(new byte[]{0x5F, 0x02, 6, 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBF}, events.reads.get(0));

            assertTrue(BleProtocol.sendPrintNongduLm01(8));
            byte[] print = printBytes();
            assertTrue(bt.writeData(print));
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            expected.write(query);
            expected.write(new byte[]{0x08, 0x32, 8});
            expected.write(print);
            waitFor(() -> printer.received.size() == expected.size());
            assertArrayEquals(expected.toByteArray(), printer.received.toByteArray());

            printer.switchOff();
            waitFor(() -> events.states.contains(BtManager.STATE_DISCONNECTED));
            assertEquals(Arrays.asList(BtManager.STATE_CONNECTING, BtManager.STATE_CONNECTED, BtManager.STATE_DISCONNECTED), events.states);
        } finally {
            bt.unBindBtDeviceListener(events);
        }
    }

    private static class SppEvents implements BtManager.BtDeviceListener {
        final List<Integer> states = new CopyOnWriteArrayList<>();
        final List<byte[]> reads = new CopyOnWriteArrayList<>();

        public void onStartScan() {
        }

        public void onStopScan() {
        }

        public void onFound(BtDevice device) {
        }

        public void onStateChanged(int state, BtDevice device) {
            states.add(state);
        }

        public void onDevicesChanged() {
        }

        public void onRead(byte[] data, BtDevice device) {
            reads.add(data);
        }

        public void onWrite(byte[] data, BtDevice device) {
        }

        public void onError(int error, BtDevice device) {
        }
    }
}
