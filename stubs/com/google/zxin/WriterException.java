/*
 * Stand-in for com.google.zxin.WriterException, from a patched copy of the zxing barcode library
 * that no registry serves: thrown when com.google.zxing cannot encode the content.
 */
package com.google.zxin;

public final class WriterException extends Exception {
    public WriterException(Throwable cause) {
        super(cause);
    }
}
