package com.draterel.blelibrary.manager.queue;

import static org.junit.Assert.assertArrayEquals;

import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.StandInPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WriteQueueTest {

    /** Each task waits for the ones put before it, so a short delay never overtakes a long one. */
    @Test
    public void tasksReachThePrinterInTheOrderPut() {
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        StandInPrinter printer = new StandInPrinter("D200_F6", "12:34:56:78:9A:C2");
        BleDevice device = new BleDevice(printer.device.getAddress(), printer.name);
        BleManager.getInstance().connect(device);
        // Writes start only once the device reports a positive MTU value.
        StandInPrinter.waitFor(() -> device.isMtuStatus() > 0);
        try {
            WriteQueue queue = WriteQueue.getInstance();
            String address = device.getBleAddress();
            // Sorting by delay (80, 0, 20) would send bytes 2, 3, 1; the assertion below expects
            // 1, 2, 3.
            queue.put(80, RequestTask.newWriteTask(address, new byte[]{1}, BleManager.UUID_WRITE_CHA));
            queue.put(0, RequestTask.newWriteTask(address, new byte[]{2}, BleManager.UUID_WRITE_CHA));
            queue.put(20, RequestTask.newWriteTask(address, new byte[]{3}, BleManager.UUID_WRITE_CHA));
            StandInPrinter.waitFor(() -> printer.received.size() == 3);
            assertArrayEquals(new byte[]{1, 2, 3}, printer.received.toByteArray());
        } finally {
            // Releasing the Ble singleton in finally ends the connection even when the assertion
            // fails.
            Ble.getInstance().released();
        }
    }
}
