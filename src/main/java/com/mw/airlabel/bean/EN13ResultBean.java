package com.mw.airlabel.bean;

/**
 * Reply of a label search by code.
 */
public class EN13ResultBean extends BaseBean {
    /**
     * This is the search result; read it only when code is 200.
     */
    private EN13ResultData data;

    public EN13ResultData getData() {
        return data;
    }

    public void setData(EN13ResultData data) {
        this.data = data;
    }
}
