// Stand-in for the WeChat open SDK's factory (a sign-in service, not rebuilt): the handle it makes answers a
// sign-in request as WeChat would once the user agrees: it starts the app's wxapi.WXEntryActivity with a
// granted answer carrying a newly generated code. No user data: the backend turns the code into an account.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true in this stub, unlike the WeChat SDK, which reports whether WeChat is
                // installed.
                return true;
            }

            @Override
            public boolean sendReq(SendAuth.Req req) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = 0;
                resp.code = UUID.randomUUID().toString().replace("-", "");
                resp.state = req.state;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return true;
            }
        };
    }
}
