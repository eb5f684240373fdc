package com.syrovia.bluetooth;

/**
 * Takes the bytes the printer notifies, in the order they arrive.
 */
interface DataReceiver {

    /**
     * data holds the bytes of one notification and is fed in arrival order.
     */
    void feed(byte[] data);
}
