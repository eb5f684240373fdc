/*
 * Holds the address, payload and UUID of one write; because the constructor is private,
 * newWriteTask is the only way to build one.
 */
package com.draterel.blelibrary.manager.queue;

import java.util.UUID;

/**
 * 发送的数据
 */
public class RequestTask {
    private String address;
    private byte[] data;
    private UUID uuid;

    private RequestTask(String address, byte[] data, UUID uuid) {
        this.address = address;
        this.data = data;
        this.uuid = uuid;
    }

    public static RequestTask newWriteTask(String address, byte[] data, UUID uuid) {
        return new RequestTask(address, data, uuid);
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getData() {
        return data;
    }

    public UUID getUuid() {
        return uuid;
    }
}
