/*
 * Same shape as LabelsBean: a BaseBean with one DataBean holding totalCount and a list of
 * LabelItemBean for the current page.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of gettemplatelist and gettemplates: one page of labels; totalCount counts all matches.
 */
public class TemplateResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalCount can exceed labels.size(). For example, 45 matches with a page of 20 give
         * totalCount 45 and 20 labels.
         */
        private int totalCount;
        private List<LabelItemBean> labels;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LabelItemBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelItemBean> labels) {
            this.labels = labels;
        }
    }
}
