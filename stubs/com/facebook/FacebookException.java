// Stand-in for com.facebook.FacebookException (Facebook's sign-in SDK, kept out of the build: see
// CallbackManager): why a Facebook request failed.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
