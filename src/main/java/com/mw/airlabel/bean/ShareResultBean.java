package com.mw.airlabel.bean;

/**
 * Reply of getsharelabelbykey: the shared template.
 */
public class ShareResultBean extends BaseBean {
    /**
     * The shared template; null until set, so check it before use.
     */
    private ShareBean data;

    public ShareBean getData() {
        return data;
    }

    public void setData(ShareBean data) {
        this.data = data;
    }
}
