// Stand-in for com.facebook.login.LoginManager (Facebook's sign-in SDK, kept out of the build: see
// com.facebook.CallbackManager). Facebook sign-in is not available: each sign-in asked for ends in
// onError of the registered callback, on the main thread after the call returns.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        fail();
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        fail();
    }

    /**
     * callbackManager is ignored in this stub, but the Facebook SDK registers the callback with
     * it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void fail() {
        main.post(() -> {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook sign-in is not available in this build"));
            }
        });
    }
}
