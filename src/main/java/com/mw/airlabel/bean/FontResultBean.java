/*
 * Reply to getfontlist, nested as {code, msg, data: {fonts: [...]}}. The parsed FontBean entries
 * start with download 0 and progress 0 until the app fills in their local state.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getfontlist.
 */
public class FontResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the "fonts" key inside data.
     */
    public static class DataBean {
        private List<FontBean> fonts;

        public List<FontBean> getFonts() {
            return fonts;
        }

        public void setFonts(List<FontBean> fonts) {
            this.fonts = fonts;
        }
    }
}
