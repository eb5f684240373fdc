/*
 * Carries a single logout content string, set through the only constructor and changeable later by
 * its setter.
 */
package com.mw.airlabel.bean;

public class LogoutUserBean {

    private String logout_content;

    public LogoutUserBean(String logout_content) {
        this.logout_content = logout_content;
    }

    public String getLogout_content() {
        return logout_content;
    }

    public void setLogout_content(String logout_content) {
        this.logout_content = logout_content;
    }
}
