/*
 * Wraps one LMProductMarkeBean as data beside BaseBean's fields; data stays null if it was never
 * set.
 */
package com.mw.airlabel.bean;

/**
 * Reply of getproductinfo.
 */
public class LMProductMarketRetBean extends BaseBean {
    private LMProductMarkeBean data;

    public LMProductMarkeBean getData() {
        return data;
    }

    public void setData(LMProductMarkeBean data) {
        this.data = data;
    }
}
