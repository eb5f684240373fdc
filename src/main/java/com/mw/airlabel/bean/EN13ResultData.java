/*
 * Wraps a set of label results: labels holds the UploadTempletBean items received and totalCount a
 * total kept separately from the list, so the two are not tied to each other by this class.
 */
package com.mw.airlabel.bean;

import java.util.List;

public class EN13ResultData {
    private int totalCount;
    private List<UploadTempletBean> labels;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<UploadTempletBean> getLabels() {
        return labels;
    }

    public void setLabels(List<UploadTempletBean> labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        return "EN13ResultData{" +
                "totalCount=" + totalCount +
                ", labels=" + labels +
                '}';
    }
}
