/*
 * Keeps one logo category node in the Realm database, identified by its integer id, with level,
 * name, language, organization id and string timestamps. Child nodes of the same type sit in the
 * children list, so the nodes form a tree that can be walked from its top entries downward.
 * Because selected is marked to be ignored, Realm stores nothing for it and it exists only on the
 * Java object. The upCategoryId setter writes parentId as well, keeping the two equal when it is
 * the one called.
 */
package com.mw.airlabel.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class CategoryLogoItemBean extends RealmObject {
    private int parentId;
    private String createTime;//创建时间
    private String haveSub;//是否有子类
    /**
     * Realm primary key, so two stored logo categories may not share an id; the id is how Realm
     * finds a row on write or query.
     */
    @PrimaryKey
    private int id;
    private int level;//第几级类型
    private String name;//类名
    private int upCategoryId;//上一级类id
    private RealmList<CategoryLogoItemBean> children;//子集数据

    private String language;//语言
    @Ignore
    private boolean selected;//是否选中
    private String updateTime;//更新时间
    private long organizationId;//所属组织id

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHaveSub() {
        return haveSub;
    }

    public void setHaveSub(String haveSub) {
        this.haveSub = haveSub;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpCategoryId() {
        return upCategoryId;
    }

    public void setUpCategoryId(int upCategoryId) {
        // parentId is overwritten along with upCategoryId; setParentId on its own does not touch
        // upCategoryId, so calling setUpCategoryId(3) and then setParentId(5) leaves the two
        // fields at 5 and 3.
        this.parentId=upCategoryId;
        this.upCategoryId = upCategoryId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public RealmList<CategoryLogoItemBean> getChildren() {
        return children;
    }

    public void setChildren(RealmList<CategoryLogoItemBean> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // updateTime appears under the label modifiedTime and upCategoryId under the label
        // parentId; language and organizationId are not printed, and children uses the list's own
        // toString.
        return "CategoryLogoItemBean{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", haveSub='" + haveSub + '\'' +
                ", level=" + level +
                ", modifiedTime='" + updateTime + '\'' +
                ", name='" + name + '\'' +
                ", parentId=" + upCategoryId +
                ", childrenList=" + children +
                ", selected=" + selected +
                '}';
    }
}
