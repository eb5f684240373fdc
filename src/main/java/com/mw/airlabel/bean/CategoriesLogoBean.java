/*
 * Same shape as CategoriesBean, except the entries are CategoryLogoItemBean. This lets template
 * and icon categories each be parsed into their own item type from the same getcategorylist reply
 * layout.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getcategorylist for icon (logo) categories.
 */
public class CategoriesLogoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper matching the nested "categories" key inside data.
     */
    public static class DataBean {
        private List<CategoryLogoItemBean> categories;

        public List<CategoryLogoItemBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryLogoItemBean> categories) {
            this.categories = categories;
        }
    }
}
