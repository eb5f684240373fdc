/*
 * Holds a label list reply: a BaseBean with one DataBean that pairs a count with a list of
 * LabelItemBean.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of the label lists (same shape as TemplateResultBean).
 */
public class LabelsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalCount is kept apart from the list, so it need not equal labels.size(); when unset
         * it reads 0.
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
