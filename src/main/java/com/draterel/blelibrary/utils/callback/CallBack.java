package com.draterel.blelibrary.utils.callback;

/**
 * A piece of work handed to ThreadUtils.
 */
public interface CallBack {
    /**
     * When handed to ThreadUtils, this runs on a daemon worker thread, not on the UI thread.
     */
    void execute();
}
