package com.mw.airlabel.bean;

/**
 * Common reply of the server: code 200 is success, any other code comes with msg saying why.
 */
public class BaseBean {
    /**
     * When a reply carries no code this stays 0, which counts as failure, not success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
            "code=" + code +
            ", msg=" + msg +
            '}';
    }
}
