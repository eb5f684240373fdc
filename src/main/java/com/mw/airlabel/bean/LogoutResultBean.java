/*
 * Serializable logout response holding a message, a status code and a nested integer result.
 */
package com.mw.airlabel.bean;

import java.io.Serializable;

public class LogoutResultBean implements Serializable {
    private String msg;
    private DataBean data;
    private int code;


    public static class DataBean implements Serializable{
        private int logout_result;
    }
}
