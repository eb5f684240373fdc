/*
 * Adds the latest-version data to BaseBean's code and msg; read data only after checking that code
 * is 200.
 */
package com.mw.airlabel.bean;

/**
 * Reply of getlastedversion.
 */
public class AppVersionResultBean extends BaseBean {
    private AppVersionBean data;

    public AppVersionBean getData() {
        return data;
    }

    public void setData(AppVersionBean data) {
        this.data = data;
    }

    /**
     * Reads code and msg through the getters, because BaseBean keeps those fields private.
     */
    @Override
    public String toString() {
        return "AppVersionResultBean{" +
            "code=" + getCode() +
            ", msg=" + getMsg() +
            ", data=" + data +
            '}';
    }
}
