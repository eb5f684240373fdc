/*
 * Stores one category node in the Realm database under its integer id, with its level, name,
 * language, owning organization id and creation and update times kept as strings. Nodes nest
 * through the children list of the same type, so a whole category tree can hang from its top
 * nodes. The selected flag lives only on the Java object and is never written to the database.
 * Setting upCategoryId also sets parentId, so the two hold the same value when that setter is
 * used.
 */
package com.mw.airlabel.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class CategoryItemBean extends RealmObject {
    private int parentId;
    private String createTime;//创建时间
    private String haveSub;//是否有子类
    /**
     * Realm primary key: each stored category needs a distinct id, and this value picks out the
     * row when objects are written or looked up.
     */
    @PrimaryKey
    private int id;
    private int level;//第几级类型
    private String name;//类名
    private int upCategoryId;//上一级类id
    private RealmList<CategoryItemBean> children;//子集数据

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
        // Both fields take the value here, while setParentId changes only parentId; after
        // setUpCategoryId(7) both getters return 7, but a later setParentId(9) leaves upCategoryId
        // at 7.
        this.parentId=upCategoryId;
        this.upCategoryId = upCategoryId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public RealmList<CategoryItemBean> getChildren() {
        return children;
    }

    public void setChildren(RealmList<CategoryItemBean> children) {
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
        // The text labels updateTime as modifiedTime and prints upCategoryId under the name
        // parentId; language and organizationId are left out, and children is printed through the
        // list's own toString.
        return "CategoryItemBean{" +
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
