/*
 * Holds the data part of FirmwareVersionResultBean. Every field is a String, so version must be
 * parsed as a number before comparing. As text "10.0" sorts before "9.5", while as numbers 10.0 is
 * the newer one. content is free text stored alongside the version.
 */
package com.mw.airlabel.bean;

/**
 * Latest firmware of a device model: version is a decimal number; filekey is the file to download.
 */
public class FirmwareVersionBean {
    private String version;
    private String filekey;
    private String filePath;
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilekey() {
        return filekey;
    }

    public void setFilekey(String filekey) {
        this.filekey = filekey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Lists all four fields for logging.
     */
    @Override
    public String toString() {
        return "FirmwareVersionBean{" +
            "version=" + version +
            ", filekey=" + filekey +
            ", filePath=" + filePath +
            ", content=" + content +
            '}';
    }
}
