// Stand-in for com.facebook.CallbackManager (Facebook's sign-in SDK). The served facebook-login 16.3.0
// builds here, but its LoginManager can't start without the SDK initialised with a Facebook app id, which
// this app has none of (and initialising talks to Facebook's servers), so sign-in is a plain stand-in:
// no Facebook screen ever opens, so no activity result is Facebook's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false here, while Facebook's manager hands a matching result to its
            // registered callback.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
