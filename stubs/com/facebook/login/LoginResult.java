// Stand-in for com.facebook.login.LoginResult (Facebook's sign-in SDK, kept out of the build: see
// com.facebook.CallbackManager): what a successful sign-in gives; the stand-in never signs in.
package com.facebook.login;

/**
 * Facebook's LoginResult carries the access token and granted permissions; this one holds nothing.
 */
public class LoginResult {
}
