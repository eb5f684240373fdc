// Stand-in for com.baidu.aip.asrwakeup3.core.mini.AutoCheck (Baidu's cloud speech SDK, not served by any
// registry): checks that recognition can run here (the microphone and network permissions, a speech
// recogniser on the device) and reports to the Handler as message 100 with itself as obj; the problems
// found are then in obtainErrorMessage.
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import java.util.Map;

public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final StringBuilder errors = new StringBuilder();

    // enableOffline: offline recognition is not part of this stand-in
    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errors.setLength(0);
            for (String permission : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    errors.append("missing permission ").append(permission).append('\n');
                }
            }
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                errors.append("no speech recogniser on this device\n");
            }
        }
        handler.obtainMessage(100, this).sendToTarget();
    }

    public synchronized String obtainErrorMessage() {
        return errors.toString();
    }
}
