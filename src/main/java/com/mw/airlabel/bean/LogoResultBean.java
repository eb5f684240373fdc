/*
 * Holds the logo list reply: a BaseBean with one DataBean that pairs totalCount with a list of
 * LogoBean, each read back as stored.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getlogolist.
 */
public class LogoResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalCount;
        /**
         * The list is stored and returned without copying, so callers share it with the bean.
         */
        private List<LogoBean> logos;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LogoBean> getLogos() {
            return logos;
        }

        public void setLogos(List<LogoBean> logos) {
            this.logos = logos;
        }
    }
}
