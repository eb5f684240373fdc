package com.mw.airlabel.main.view.tools;

import android.os.SystemClock;

/**
 * Tap debouncing: each method returns true when its previous call was under a second ago, so the
 * tap is dropped. filter and filter1 keep separate times.
 */
public class ClickFilter {

    private static final long INTERVAL = 1000;
    private static long sLastClick;
    private static long sLastClick1;

    public static synchronized boolean filter() {
        long now = SystemClock.elapsedRealtime();
        // The time is stored even for a dropped tap, so taps kept under a second apart all stay
        // dropped.
        boolean tooSoon = now - sLastClick < INTERVAL;
        sLastClick = now;
        return tooSoon;
    }

    public static synchronized boolean filter1() {
        long now = SystemClock.elapsedRealtime();
        boolean tooSoon = now - sLastClick1 < INTERVAL;
        sLastClick1 = now;
        return tooSoon;
    }
}
