// Stand-in for the WeChat open SDK's sign-in request (a sign-in service, not rebuilt): the fields the app sets.
package com.tencent.mm.opensdk.modelmsg;

public class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }
}
