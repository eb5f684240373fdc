package com.mw.airlabel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.mw.airlabel.common.event.WeChatOkEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with its answer to the sign-in request of LoginActivity.wxLogin. A granted
 * sign-in posts WeChatOkEvent with WeChat's code, which LoginActivity logs in with; the screen closes at once.
 */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response is read from the extras WeChat starts this screen with.
        SendAuth.Resp resp = new SendAuth.Resp(getIntent().getExtras());
        // 0 is WeChat's success code. A denied or cancelled sign-in posts nothing, so the login
        // screen gets no event at all.
        if (resp.errCode == 0 && resp.code != null) {
            WeChatOkEvent event = new WeChatOkEvent();
            event.wechatId = resp.code;
            EventBus.getDefault().post(event);
        }
        // Closes in every case, so this screen never stays on top.
        finish();
    }
}
