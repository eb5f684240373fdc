// Stand-in for com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener (Baidu's cloud
// speech SDK, not served by any registry): passes the recogniser's final result to the caller's Handler as
// a message whose what and arg1 are both STATUS_FINISHED and whose obj is the text.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.util.Log;

public class MessageStatusRecogListener {
    public static final int STATUS_FINISHED = 6;
    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    public void onAsrFinalResult(String text) {
        handler.obtainMessage(STATUS_FINISHED, STATUS_FINISHED, 0, text).sendToTarget();
    }

    public void onAsrError(int error) {
        Log.w("MessageStatusRecogListener", "recognition failed, error " + error);
    }
}
