package com.draterel.blelibrary.manager.queue;

import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.utils.LogUtil;

/**
 * The shared queue of delayed writes: each task is written, when its time comes, to the connected
 * device with the task's address.
 */
public class WriteQueue extends Queue {
    private static final WriteQueue INSTANCE = new WriteQueue();

    public static WriteQueue getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(RequestTask requestTask) {
        Ble<BleDevice> ble = Ble.getInstance();
        // Only fully connected devices count. A task for a device that is connecting or unknown is
        // dropped and not retried.
        for (BleDevice device : ble.getConnetedDevices()) {
            if (device.getBleAddress().equals(requestTask.getAddress())) {
                // False when the characteristic is missing or the previous write was not confirmed
                // within a second; the task is not retried.
                boolean result = ble.writeByUuid(device, requestTask.getData(), requestTask.getUuid());
                LogUtil.d("queued write to " + requestTask.getAddress() + ": " + result);
                return;
            }
        }
        LogUtil.d("queued write dropped, not connected: " + requestTask.getAddress());
    }
}
