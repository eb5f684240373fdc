// Stand-in for the WeChat open SDK's sign-in request and answer (a sign-in service, not rebuilt): the fields
// the app sets on a request, and the answer WeChat hands the app's WXEntryActivity in the intent's extras.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }

    public static class Resp {
        /** 0: the user granted the sign-in. */
        public int errCode = -1;
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            if (bundle != null) {
                errCode = bundle.getInt("errCode", -1);
                code = bundle.getString("code");
                state = bundle.getString("state");
            }
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt("errCode", errCode);
            bundle.putString("code", code);
            bundle.putString("state", state);
        }
    }
}
