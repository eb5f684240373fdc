/*
 * Combines the server fields with local state that the app keeps updating. The no-argument
 * constructor leaves download at 0, which means not loaded. The two-argument constructor sets only
 * the name and that state. After a download finishes, setLocationPath and setDownload(1) mark the
 * font as usable.
 */
package com.mw.airlabel.bean;

/**
 * A font the server offers (name, fileKey, path = its download URL), with its local state:
 * locationPath once on disk, download 0 not loaded, 1 loaded, 2 loading, and progress in percent.
 */
public class FontBean {
    private String name;
    private String fileKey;
    private String path;
    private String language;
    private String locationPath;
    private int download;
    private int progress;

    public FontBean() {
    }

    public FontBean(String name, int download) {
        this.name = name;
        this.download = download;
    }

    public String getName() {
        return name;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * language has a setter only; no getter reads it here.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocationPath() {
        return locationPath;
    }

    public void setLocationPath(String locationPath) {
        this.locationPath = locationPath;
    }

    /**
     * Returns the raw state 0, 1 or 2. isDownload is true only for 1, so a font still loading (2)
     * counts as not downloaded.
     */
    public int getDownLoad() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public boolean isDownload() {
        return download == 1;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Percent from 0 to 100, meaningful while download is 2.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
