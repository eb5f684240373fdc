/*
 * Realm-persisted record of one logo, holding its id, name, picture path, category name and id,
 * and its creation and modification times as raw strings.
 */
package com.mw.airlabel.bean;

import io.realm.RealmObject;

/**
 * No field is marked as the primary key, so Realm can hold several objects with the same id, and a
 * lookup by id may match more than one.
 */
public class LogoBean extends RealmObject {

    /**
     * id : 48
     * name : 测试logo9
     * picture : /cdn/file/2016110711323925781448951181.xls
     * createTime : 2016-11-10 05:08:50
     * modifiedTime : null
     * categoryName : 12
     * categoryId : 56
     */

    private int id;
    private String name;
    private String picture;
    /**
     * Both times are stored as text exactly as given; the sample shows that modifiedTime can be
     * null, so readers must handle a null string.
     */
    private String createTime;
    private String modifiedTime;
    private String categoryName;
    private int categoryId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
