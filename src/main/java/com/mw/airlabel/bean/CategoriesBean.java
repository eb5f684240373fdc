/*
 * Mirrors the reply shape {code, msg, data: {categories: [...]}}. Callers reach the list through
 * getData().getCategories(), so a reply without data leaves nothing to read.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getcategorylist for template categories.
 */
public class CategoriesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The extra wrapper level matches the nested "categories" key inside data.
     */
    public static class DataBean {
        private List<CategoryItemBean> categories;

        public List<CategoryItemBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryItemBean> categories) {
            this.categories = categories;
        }
    }
}
