// Stand-in for com.facebook.FacebookCallback (Facebook's sign-in SDK, kept out of the build: see
// CallbackManager): told how a sign-in ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
