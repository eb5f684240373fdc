// Stand-in for the WeChat open SDK's API handle (a sign-in service, not rebuilt): the served SDK's classes fail
// bytecode verification under Robolectric's instrumentation. WXAPIFactory makes the handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(SendAuth.Req req);
}
