/*
 * Realm-persisted font record holding a name, a storage path and a language, all marked @Required,
 * so none may be null when the object is stored.
 */
package com.mw.airlabel.main.view.bean;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class FontsBean extends RealmObject {

    // 字体名字
    @Required
    private String name;
    // 字体存储路径
    @Required
    private String path;
    // 字体语言
    @Required
    private String language;

    /**
     * Realm needs this public no-argument constructor, and the fields are then filled through the
     * setters.
     */
    public FontsBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
