/*
 * Broadcast receiver commented as handling local language changes; its onReceive ignores the
 * context and intent, so delivery has no effect.
 */
package com.mw.airlabel.main.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @decs:本地语言改变的广播
 */

public class LocalChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
