/*
 * Stand-in for com.google.zxin.common.BitMatrix, from a patched copy of the zxing barcode library
 * that no registry serves: a com.google.zxing BitMatrix (the members the app calls are handed on to
 * it) plus the patch's fields, which an EAN writer sets to the boxes where the digits go, under the
 * data bars (top = bottom of the data bars, bottom = bottom of the guard bars): start = the quiet
 * zone left of the start guard (EAN-13's leading digit), moddle = between the start and middle
 * guards, end = between the middle and end guards. They stay 0 for other codes.
 */
package com.google.zxin.common;

public final class BitMatrix {
    public int startL, startT, startR, startB;
    public int moddleL, moddleT, moddleR, moddleB;
    public int endL, endT, endR, endB;

    private final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(int width, int height) {
        this(new com.google.zxing.common.BitMatrix(width, height));
    }

    private BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
    }

    /** Wraps a matrix made by com.google.zxing. */
    public static BitMatrix of(com.google.zxing.common.BitMatrix bits) {
        return new BitMatrix(bits);
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }

    public void set(int x, int y) {
        bits.set(x, y);
    }

    public void setRegion(int left, int top, int width, int height) {
        bits.setRegion(left, top, width, height);
    }

    public void clear() {
        bits.clear();
    }

    public int getWidth() {
        return bits.getWidth();
    }

    public int getHeight() {
        return bits.getHeight();
    }

    public int[] getEnclosingRectangle() {
        return bits.getEnclosingRectangle();
    }

    public int[] getTopLeftOnBit() {
        return bits.getTopLeftOnBit();
    }
}
