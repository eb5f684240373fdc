/*
 * Request body sent with the verification code. Its snake_case field names are the payload keys,
 * so renaming a field changes what the server receives. login_type tells the server whether
 * login_content holds a phone number or an email.
 */
package com.mw.airlabel.bean;

/**
 * Body of user/bind: binds a phone or email to the account logged in.
 */
public class BindBean {
    private int login_type;
    private String login_content;
    private String verification_code;

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getLogin_content() {
        return login_content;
    }

    public void setLogin_content(String login_content) {
        this.login_content = login_content;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
