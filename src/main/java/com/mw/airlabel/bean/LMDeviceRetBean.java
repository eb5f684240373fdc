/*
 * Reply to getdevicelist, nested as {code, msg, data: {deviceResponseList: [...]}}, with each
 * entry parsed into an LMDeviceTypeBean.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getdevicelist.
 */
public class LMDeviceRetBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the "deviceResponseList" key inside data; the field name must match that key
     * exactly for the list to be filled.
     */
    public static class DataBean {
        private List<LMDeviceTypeBean> deviceResponseList;

        public List<LMDeviceTypeBean> getDeviceResponseList() {
            return deviceResponseList;
        }

        public void setDeviceResponseList(List<LMDeviceTypeBean> deviceResponseList) {
            this.deviceResponseList = deviceResponseList;
        }
    }
}
