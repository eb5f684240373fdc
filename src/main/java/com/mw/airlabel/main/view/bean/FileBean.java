/*
 * Realm-persisted record of one file, keeping name, path, size and time as strings, which
 * toLmShowFileBean copies into a ShowFileBean.
 */
package com.mw.airlabel.main.view.bean;

import com.mw.airlabel.main.view.activity.templateedit.ShowFileBean;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class FileBean extends RealmObject {

    @Required
    private String fileName;
    @Required
    private String filePath;
    private String fileSize;
    private String fileTime;

    /**
     * Leaves filePath null, so it must be set before this object is written to Realm.
     */
    public FileBean(String fileName, String fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }


    public FileBean(String fileName, String filePath, String fileSize, String fileTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
    }

    /**
     * Realm needs a public no-argument constructor to build objects it reads back.
     */
    public FileBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }


    /**
     * Arguments go in the order name, path, size, time.
     */
    public ShowFileBean toLmShowFileBean() {
        return new ShowFileBean(fileName, filePath, fileSize, fileTime);
    }
}
