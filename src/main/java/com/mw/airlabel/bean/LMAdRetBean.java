/*
 * Adds the advertisement data (an AdBean) to BaseBean's code and msg.
 */
package com.mw.airlabel.bean;

/**
 * Reply of advertisement.
 */
public class LMAdRetBean extends BaseBean {
    private AdBean data;

    public AdBean getData() {
        return data;
    }

    public void setData(AdBean data) {
        this.data = data;
    }
}
