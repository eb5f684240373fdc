/*
 * Shares a label's XML content together with its key, software type, organization and username.
 * The fields are public and can also be reached through getters and setters.
 */
package com.mw.airlabel.bean;

public class ShareBean {

    public String key;
    public long organizationId;
    public String softWareType;//CODESOFT 或者 NiceLaber
    public String value;//xml 内容

    public String username;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSoftWareType() {
        return softWareType;
    }

    public void setSoftWareType(String softWareType) {
        this.softWareType = softWareType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The telephone accessors read and write the username field; there is no separate telephone
     * field.
     */
    public String getTelephone() {
        return username;
    }

    public void setTelephone(String telephone) {
        this.username = telephone;
    }

    /**
     * Leaves out organizationId and prints username under the telephone label.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "key='" + key + '\'' +
                ", softWareType='" + softWareType + '\'' +
                ", value='" + value + '\'' +
                ", telephone='" + username + '\'' +
                '}';
    }
}
