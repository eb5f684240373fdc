/*
 * Holds the data part of AppVersionResultBean, filled from the reply by field name. versioncode is
 * a String, and as text "10" sorts before "9", so parse it as a number before comparing it with
 * the installed version code.
 */
package com.mw.airlabel.bean;

/**
 * Latest app version: versioncode compared with the installed one, path the download page.
 */
public class AppVersionBean {
    private String versioncode;
    private String path;
    private String description;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Lists all three fields, and AppVersionResultBean.toString embeds this text when the whole
     * reply is printed.
     */
    @Override
    public String toString() {
        return "AppVersionBean{" +
            "versioncode=" + versioncode +
            ", path=" + path +
            ", description=" + description +
            '}';
    }
}
