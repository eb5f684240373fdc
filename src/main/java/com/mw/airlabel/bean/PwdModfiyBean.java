/*
 * Password-change request holding a login type, login content, verification code and new password,
 * all supplied to its one constructor.
 */
package com.mw.airlabel.bean;

public class PwdModfiyBean {
    /**
     * login_type : 1
     * verification_code : 11111
     * newpassword : 3433
     */
    private int login_type;
    private String login_content;
    /**
     * Because the code is a String, leading zeros, as in 01234, are kept, which an int would drop.
     */
    private String verification_code;
    private String newpassword;

    /**
     * There is no no-argument constructor, so every instance must be built with all four values;
     * the setters can replace them later.
     */
    public PwdModfiyBean(int login_type, String login_content, String verification_code, String newpassword) {
        this.login_type = login_type;
        this.login_content = login_content;
        this.verification_code = verification_code;
        this.newpassword = newpassword;
    }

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

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
