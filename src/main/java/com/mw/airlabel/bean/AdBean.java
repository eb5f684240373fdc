/*
 * Holds the data part of LMAdRetBean, which is a single list of advertisement items.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Advertisements of the start screen.
 */
public class AdBean {
    private List<LMAdItemBean> adResponseList;

    public List<LMAdItemBean> getAdResponseList() {
        return adResponseList;
    }

    public void setAdResponseList(List<LMAdItemBean> adResponseList) {
        this.adResponseList = adResponseList;
    }
}
