package com.mw.airlabel.main.view.activity.templateedit;

import com.mw.airlabel.main.view.bean.FileBean;

/**
 * A row of the file list: the four fields of a FileBean and whether the row is selected for deleting.
 */
public class ShowFileBean {
    private String fileName;
    private String filePath;
    private String fileSize;
    private String fileTime;
    private boolean select;

    public ShowFileBean(String fileName, String filePath, String fileSize, String fileTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A new unmanaged FileBean with the same four fields; the selection is not part of it. */
    public FileBean toFileBean() {
        return new FileBean(fileName, filePath, fileSize, fileTime);
    }
}
