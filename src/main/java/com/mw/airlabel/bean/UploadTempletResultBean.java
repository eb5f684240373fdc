package com.mw.airlabel.bean;

/**
 * Reply of upload_label and my/label/{id}; data is the stored template id.
 */
public class UploadTempletResultBean extends BaseBean {
    /**
     * Boxed, so a reply without an id leaves null. Unboxing it into a long then throws
     * NullPointerException.
     */
    private Long data;

    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }
}
