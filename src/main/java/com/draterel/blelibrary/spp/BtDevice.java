/*
 * Wraps one open RFCOMM socket: open starts a daemon thread that reads into a buffer and passes
 * each chunk to the manager, while write sends under the object's lock. The closed flag, shared by
 * both threads, ends the read loop and makes close report to the manager once. The manager learns
 * of the end of the link through onClosed.
 */
package com.draterel.blelibrary.spp;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * One open SPP link: writes go to the socket, and a reader thread hands what arrives to BtManager
 * until the link ends.
 */
public class BtDevice {
    private final BtManager manager;
    private final String name;
    private final String address;
    private BluetoothSocket socket;
    private OutputStream out;
    /**
     * volatile because close may run on the writer's thread while the reader thread polls it.
     */
    private volatile boolean closed;

    BtDevice(BtManager manager, String name, String address) {
        this.manager = manager;
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * out is set before the reader starts, so a reply and a write can happen at once.
     */
    void open(BluetoothSocket socket) throws IOException {
        this.socket = socket;
        this.out = socket.getOutputStream();
        InputStream in = socket.getInputStream();
        Thread reader = new Thread(() -> read(in), "SPP read " + address);
        // A daemon thread does not keep the process alive on its own.
        reader.setDaemon(true);
        reader.start();
    }

    private void read(InputStream in) {
        // Each chunk is copied to its real length: a 20-byte reply reaches the manager as 20
        // bytes, not 1024.
        byte[] buffer = new byte[1024];
        try {
            int count;
            // read returns -1 at end of stream, which ends the loop like a close does.
            while (!closed && (count = in.read(buffer)) > 0) {
                manager.onRead(Arrays.copyOf(buffer, count), this);
            }
        } catch (IOException e) {
            // The link is gone; fall through and close it.
        }
        // Reached on end of stream or error; close returns early if the link was already closed.
        close();
    }

    /**
     * synchronized so that writes from different threads are not interleaved on the stream.
     */
    synchronized boolean write(byte[] data) {
        if (closed) {
            return false;
        }
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            // A failed write ends the link, and the manager drops it from its list.
            close();
            return false;
        }
    }

    /**
     * Closes the socket; listeners hear STATE_DISCONNECTED once.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
        manager.onClosed(this);
    }

    @Override
    public String toString() {
        return "BtDevice{" + name + ", " + address + "}";
    }
}
