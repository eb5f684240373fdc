/*
 * Request body for a verification message: the content, an integer type and an integer usage code,
 * plus an optional mobile number.
 */
package com.mw.airlabel.bean;

public class MessageBean {

    /**
     * verification_type : 1
     * code_use : 3
     */

    private int verification_type;
    private String verification_content;
    private int code_use;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Leaves every field at its default, with ints at 0 and strings null, for code that fills it
     * through setters.
     */
    public MessageBean() {
    }

    /**
     * The arguments come in a different order from the fields, with content first, then type, then
     * use; mobile must be set separately.
     */
    public MessageBean(String verification_content, int verification_type, int code_use) {
        this.verification_type = verification_type;
        this.verification_content = verification_content;
        this.code_use = code_use;
    }

    public int getVerification_type() {
        return verification_type;
    }

    public void setVerification_type(int verification_type) {
        this.verification_type = verification_type;
    }

    public String getVerification_content() {
        return verification_content;
    }

    public void setVerification_content(String verification_content) {
        this.verification_content = verification_content;
    }

    public int getCode_use() {
        return code_use;
    }

    public void setCode_use(int code_use) {
        this.code_use = code_use;
    }
}
