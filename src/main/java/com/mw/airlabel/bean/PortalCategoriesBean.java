/*
 * Here data is the list of CategoryItemBean itself, with no wrapper object or count around it.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Categories of the cloud print portal.
 */
public class PortalCategoriesBean extends BaseBean {
    private List<CategoryItemBean> data;

    public List<CategoryItemBean> getData() {
        return data;
    }

    public void setData(List<CategoryItemBean> data) {
        this.data = data;
    }
}
