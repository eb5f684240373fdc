// Small replacement of the printer vendor's SDK (com.syrovia.common.StateMachine), written from what
// BluetoothBlePrinter calls. States are ints whose bytes nest: a state's parent is the state with its lowest
// non-zero byte cleared (0x20100100 -> 0x20100000 -> 0x20000000). Runs on the main thread's Handler.
package com.syrovia.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayDeque;

public abstract class StateMachine {

    // The event numbers BluetoothBlePrinter handles.
    private static final int EVENT_ENTER = 0x7f0000f1;
    private static final int EVENT_EXIT = 0x7f0000f2;
    private static final int EVENT_TIMEOUT = 0x7f0000f3;
    private static final int EVENT_TIMER = 0x7f0000f4;
    private static final int EVENT_STATE_TIMEOUT = 0x7f0000f6;

    /** Free for the states' own use, e.g. an index into a list of tries. */
    protected int stateIndex;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Marks posted messages and tasks, so clearMessages() drops them but keeps timeouts and the timer. */
    private final Object token = new Object();
    private final Runnable timeout = () -> sendMessage(EVENT_TIMEOUT, 0, null);
    private final Runnable stateTimeout = () -> sendMessage(EVENT_STATE_TIMEOUT, 0, null);
    private final Runnable timer = () -> sendMessage(EVENT_TIMER, 0, null);
    private int state;

    /** name: the machine's name in the vendor's logs; this replacement logs nothing. */
    protected StateMachine(String name) {
    }

    /** Returns non-zero when the state handled the event; unhandled messages go on to the parent state. */
    public abstract int processMessage(int state, int event, int arg, Object obj);

    private static int parentOf(int state) {
        for (int mask = 0xff; mask != 0; mask <<= 8) {
            if ((state & mask) != 0) return state & ~mask;
        }
        return 0;
    }

    private static boolean isWithin(int state, int ancestor) {
        for (int s = state; s != 0; s = parentOf(s)) {
            if (s == ancestor) return true;
        }
        return false;
    }

    /**
     * Leaves the current state and its parents up to the first one the target lies in (EVENT_EXIT to each),
     * then enters the states down to the target (EVENT_ENTER to each). A transition to the current state or
     * to one of its parents enters nothing.
     */
    protected final synchronized void transitionTo(int target) {
        int common = target;
        while (common != 0 && !isWithin(state, common)) common = parentOf(common);
        while (state != common) {
            int leaving = state;
            state = parentOf(leaving);
            processMessage(leaving, EVENT_EXIT, 0, null);
        }
        ArrayDeque<Integer> path = new ArrayDeque<>();
        for (int s = target; s != common; s = parentOf(s)) path.push(s);
        for (int s : path) {
            state = s;
            processMessage(s, EVENT_ENTER, 0, null);
        }
    }

    /** Runs the message now on the current state and up its parents; returns the handling state's result. */
    public final synchronized int sendMessage(int event, int arg, Object obj) {
        for (int s = state; s != 0; s = parentOf(s)) {
            int result = processMessage(s, event, arg, obj);
            if (result != 0) return result;
        }
        return 0;
    }

    public final void postMessage(int event, int arg) {
        post(() -> sendMessage(event, arg, null));
    }

    public final void post(Runnable task) {
        handler.postAtTime(task, token, SystemClock.uptimeMillis());
    }

    protected final void clearMessages() {
        handler.removeCallbacksAndMessages(token);
    }

    private void schedule(Runnable event, long delayMillis) {
        handler.removeCallbacks(event);
        handler.postDelayed(event, delayMillis);
    }

    /** EVENT_TIMEOUT after delayMillis; a new start replaces the pending one. */
    protected final void startTimeout(long delayMillis) {
        schedule(timeout, delayMillis);
    }

    protected final void stopTimeout() {
        handler.removeCallbacks(timeout);
    }

    /** EVENT_STATE_TIMEOUT, kept apart from EVENT_TIMEOUT so a parent state can time its children. */
    protected final void startStateTimeout(long delayMillis) {
        schedule(stateTimeout, delayMillis);
    }

    protected final void stopStateTimeout() {
        handler.removeCallbacks(stateTimeout);
    }

    /** EVENT_TIMER once after delayMillis. */
    protected final void startTimer(long delayMillis) {
        schedule(timer, delayMillis);
    }

    protected final void stopTimer() {
        handler.removeCallbacks(timer);
    }
}
