/*
 * Folder entry pairing an integer imageRes with a folder name and an optional Long id. Its three
 * constructors differ only in whether they set id.
 */
package com.selnebex.template.core;

public class TagFolder {
    private Long id;
    private int imageRes;
    private String folderName;

    /**
     * Leaves id null. Use the three-argument constructor or setId to give the folder an
     * identifier.
     */
    public TagFolder(int imageRes, String folderName) {
        this.imageRes = imageRes;
        this.folderName = folderName;
    }

    /**
     * Leaves id and folderName null and imageRes 0.
     */
    public TagFolder(){}

    public TagFolder(Long id, int imageRes, String folderName) {
        this.id = id;
        this.imageRes = imageRes;
        this.folderName = folderName;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "TagFolder{" +
                "id=" + id +
                ", imageRes=" + imageRes +
                ", folderName='" + folderName + '\'' +
                '}';
    }
}
