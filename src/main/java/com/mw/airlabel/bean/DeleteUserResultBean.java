/*
 * Holds the reply to an account deletion: a result code, a message, and a nested data part with
 * the deletion result and the content it applied to, all Serializable.
 */
package com.mw.airlabel.bean;

import java.io.Serializable;

public class DeleteUserResultBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public static class DataBean implements Serializable{
        private int delete_result;
        private String delete_content;
    }
}
