package com.syrovia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Looper;

import com.syrovia.data.DataPacket;
import com.syrovia.printer.IDzPrinter.PrinterState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothBlePrinterTest {

    private static final String ADDRESS = "00:11:22:AA:BB:CC";

    private static final class RecordingPrinter extends BluetoothBlePrinter {
        final List<PrinterState> states = new ArrayList<>();
        final List<Boolean> writes = new ArrayList<>();
        final List<DataPacket> packets = new ArrayList<>();

        RecordingPrinter() {
            super(null);
        }

        /**
         * Errors and log lines are ignored; only the three lists are asserted.
         */
        @Override protected void onError(int rssi) { }
        @Override protected void onConnectionChanged(BluetoothDevice device, PrinterState state) { states.add(state); }
        @Override protected void onDataReceived(DataPacket data) { packets.add(data); }
        @Override protected void onLog(String tag) { }
        @Override protected void onWriteFinished(boolean succeeded) { writes.add(succeeded); }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A package of the printer link: 1F, command, data length, data, complement of the byte sum. */
    private static byte[] pack(int command, int size) {
        byte[] p = new byte[size + 4];
        p[0] = 0x1F;
        p[1] = (byte) command;
        p[2] = (byte) size;
        byte sum = (byte) (command + size);
        // The data bytes are 0, 1, 2, … and each is added to the running sum. Example: pack(0x22,
        // 3) is 1F 22 03 00 01 02; the sum is 0x22 + 3 + 0 + 1 + 2 = 0x28, so the last byte is
        // ~0x28 = 0xD7.
        for (int i = 0; i < size; i++) sum += p[3 + i] = (byte) i;
        p[size + 3] = (byte) ~sum;
        return p;
    }

    /** Connects; the three MTU sizes time out after 3 s each, as no MTU reply reaches the printer. */
    private static RecordingPrinter connected(StandInBlePrinter standIn) {
        RecordingPrinter printer = new RecordingPrinter();
        assertTrue(printer.connect(ADDRESS));
        // 9500 ms covers the three 3 s MTU waits (9000 ms) with room to spare.
        idle(9500);
        return printer;
    }

    @Test
    public void connectsEnablesNotificationAndSendsAPackageWhole() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        RecordingPrinter printer = connected(standIn);
        assertEquals(Arrays.asList(PrinterState.Connecting, PrinterState.Connected2, PrinterState.Connected), printer.states);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, standIn.clientConfig);

        byte[] data = pack(0x21, 40);
        assertTrue(printer.write(data, 0, data.length));
        idle(100);
        assertArrayEquals(data, standIn.received.toByteArray());
        // The 44-byte package (40 data bytes + 4) goes out as 20 + 20 + 4, and the write reports
        // success once for the whole buffer.
        assertEquals(Arrays.asList(20, 20, 4), standIn.chunks);
        assertEquals(Arrays.asList(true), printer.writes);

        byte[] reply = pack(0x22, 3);
        // The 7-byte reply arrives as 4 bytes and then 3, and it is reassembled into one packet.
        standIn.notifyApp(Arrays.copyOfRange(reply, 0, 4));
        standIn.notifyApp(Arrays.copyOfRange(reply, 4, reply.length));
        idle(10);
        assertEquals(1, printer.packets.size());
        assertEquals(0x22, printer.packets.get(0).command);
        assertArrayEquals(new byte[]{0, 1, 2}, printer.packets.get(0).data);
    }

    /** A printer that answers the MTU request is ready at once, and its MTU of 153 carries 150-byte chunks. */
    @Test
    public void mtuReplyEndsConnectingAndSetsChunkSize() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        standIn.answersMtu = true;
        RecordingPrinter printer = new RecordingPrinter();
        assertTrue(printer.connect(ADDRESS));
        // With the MTU answered, 100 ms is enough and there is no 3 s wait.
        idle(100);
        assertEquals(Arrays.asList(PrinterState.Connecting, PrinterState.Connected2, PrinterState.Connected), printer.states);

        byte[] data = pack(0x21, 200);
        assertTrue(printer.write(data, 0, data.length));
        idle(100);
        assertArrayEquals(data, standIn.received.toByteArray());
        // 200 + 4 = 204 bytes split as 150 + 54.
        assertEquals(Arrays.asList(150, 54), standIn.chunks);
    }

    /** A link that never comes up is given up after 10 s: the machine goes to disconnected and closes it. */
    @Test
    public void connectTimeoutDisconnects() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        standIn.answersConnect = false;
        RecordingPrinter printer = new RecordingPrinter();
        assertTrue(printer.connect(ADDRESS));
        // At 9900 ms the 10 s timeout hasn't fired, so the connection is still open; 200 ms more
        // passes it.
        idle(9900);
        assertFalse(standIn.shadowGatt().isClosed());
        idle(200);
        assertTrue(standIn.shadowGatt().isClosed());
        assertEquals(Arrays.asList(PrinterState.Connecting, PrinterState.Disconnected), printer.states);
        assertFalse(printer.write(new byte[]{1}, 0, 1));
    }

    /** A dropped link is closed and reported; connect() then leaves the connected states for a new link. */
    @Test
    public void droppedLinkIsClosedAndReconnects() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        RecordingPrinter printer = connected(standIn);
        standIn.dropLink();
        idle(10);
        assertTrue(standIn.shadowGatt().isClosed());
        // Index 3 follows the three connect states.
        assertEquals(PrinterState.Disconnected, printer.states.get(3));

        assertTrue(printer.connect(ADDRESS));
        idle(9500);
        assertEquals(Arrays.asList(PrinterState.Disconnected, PrinterState.Connecting, PrinterState.Connected2,
                PrinterState.Connected), printer.states.subList(3, 7));
        assertFalse(standIn.shadowGatt().isClosed());
    }

    /** One buffer is written and one waits; the waiting one follows it, and a third is refused meanwhile. */
    @Test
    public void aSecondWriteWaitsAndAThirdIsRefused() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        RecordingPrinter printer = connected(standIn);
        byte[] first = pack(0x21, 16), second = pack(0x23, 1);
        assertTrue(printer.write(first, 0, first.length));
        assertTrue(printer.write(second, 0, second.length));
        assertFalse(printer.write(first, 0, first.length));
        idle(100);
        // The first buffer (16 + 4 = 20 bytes) fits one chunk, and the waiting one (1 + 4 = 5)
        // follows it.
        assertEquals(Arrays.asList(20, 5), standIn.chunks);
        assertArrayEquals(second, Arrays.copyOfRange(standIn.received.toByteArray(), 20, 25));
        assertEquals(Arrays.asList(true), printer.writes);
    }

    /**
     * Without acknowledgements each chunk waits 2060 ms, and the whole write of 44 bytes times out after
     * 44 * 3 + 3000 = 3132 ms, failing it before the third chunk.
     */
    @Test
    public void unacknowledgedChunksTimeOut() {
        StandInBlePrinter standIn = new StandInBlePrinter(ADDRESS);
        RecordingPrinter printer = connected(standIn);
        // Acknowledgements stop only after connecting, so the connection itself is unaffected.
        standIn.acknowledgesWrites = false;
        byte[] data = pack(0x21, 40);
        assertTrue(printer.write(data, 0, data.length));
        // At 2000 ms the first chunk is still inside its 2060 ms wait. By 3100 ms the second chunk
        // has gone, but the 3132 ms write timeout has not fired. By 3200 ms the write has failed,
        // and 3000 ms more shows no third chunk.
        idle(2000);
        assertEquals(Arrays.asList(20), standIn.chunks);
        idle(1100);
        assertEquals(Arrays.asList(20, 20), standIn.chunks);
        assertTrue(printer.writes.isEmpty());
        idle(100);
        assertEquals(Arrays.asList(false), printer.writes);
        idle(3000);
        assertEquals(Arrays.asList(20, 20), standIn.chunks);
    }
}
