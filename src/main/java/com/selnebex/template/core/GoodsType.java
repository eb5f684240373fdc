/*
 * Plain holder for one goods category: a nullable id, a name and an int type, plus a boolean flag
 * that no constructor sets, each reached through a getter and setter.
 */
package com.selnebex.template.core;

/**
 * A goods category (table GOODS_TYPE); selectStatus only marks the entry picked in a list and is
 * not stored.
 */
public class GoodsType {
    private Long id;
    private String typeName;
    private int type;
    private boolean selectStatus;

    /**
     * selectStatus is not a parameter, so an object built here starts with it false.
     */
    public GoodsType(Long id, String typeName, int type) {
        this.id = id;
        this.typeName = typeName;
        this.type = type;
    }

    public GoodsType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Override
    public String toString() {
        // selectStatus is left out, so two objects that differ only in that flag print the same.
        return "GoodsType{" + "id=" + id + ", typeName='" + typeName + '\'' + ", type=" + type + '}';
    }
}
