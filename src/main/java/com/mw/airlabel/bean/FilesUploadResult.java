/*
 * Reply to a file upload, nested as {code, msg, data: {fileUploadResponseList: [...]}}. Each entry
 * pairs a server file key with the URL where the file can be fetched. Callers match entries to
 * their local files by list index, so the list length should equal the number of files sent.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of uploadfiles: one entry per uploaded file, in the order sent.
 */
public class FilesUploadResult extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints code and msg through BaseBean's getters and data through DataBean.toString, so one
     * log line shows the whole reply.
     */
    @Override
    public String toString() {
        return "FilesUploadResult{" +
            "code=" + getCode() +
            ", msg=" + getMsg() +
            ", data=" + data +
            '}';
    }

    /**
     * Wrapper for the "fileUploadResponseList" key inside data.
     */
    public static class DataBean {
        private List<FileUploadResponseListBean> fileUploadResponseList;

        public List<FileUploadResponseListBean> getFileUploadResponseList() {
            return fileUploadResponseList;
        }

        public void setFileUploadResponseList(List<FileUploadResponseListBean> fileUploadResponseList) {
            this.fileUploadResponseList = fileUploadResponseList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                "fileUploadResponseList=" + fileUploadResponseList +
                '}';
        }

        /**
         * One uploaded file. fileKey is what later requests refer to, and url is where the stored
         * file can be fetched.
         */
        public static class FileUploadResponseListBean {
            private String fileKey;
            private String url;

            public String getFileKey() {
                return fileKey;
            }

            public void setFileKey(String fileKey) {
                this.fileKey = fileKey;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Printed as part of DataBean.toString's list output.
             */
            @Override
            public String toString() {
                return "FileUploadResponseListBean{" +
                    "fileKey=" + fileKey +
                    ", url=" + url +
                    '}';
            }
        }
    }
}
