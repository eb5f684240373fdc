/*
 * Holds an account deletion request, filled either through the four-argument constructor or the
 * empty constructor plus setters; what delete_content must contain depends on the value of
 * delete_type.
 */
package com.mw.airlabel.bean;

public class DeleteUserBean {
    private int delete_type;// 删除类型：0：用户删除， 1：租户删除
    private String delete_content;//删除内容：当删除类型是用户删除：为手机号，当删除类型是租户删除：为租户编号
    private String password;//用户密码
    private String smscode;//验证码

    /**
     * Stores the four arguments as given with no checks, so a delete_type other than 0 or 1, or a
     * null content, password or code, is kept unchanged.
     */
    public DeleteUserBean(int delete_type, String delete_content, String password, String smscode) {
        this.delete_type = delete_type;
        this.delete_content = delete_content;
        this.password = password;
        this.smscode = smscode;
    }

    public DeleteUserBean() {
    }

    public int getDelete_type() {
        return delete_type;
    }

    public void setDelete_type(int delete_type) {
        this.delete_type = delete_type;
    }

    public String getDelete_content() {
        return delete_content;
    }

    public void setDelete_content(String delete_content) {
        this.delete_content = delete_content;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
