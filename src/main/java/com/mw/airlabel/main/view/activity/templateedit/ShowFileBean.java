package com.mw.airlabel.main.view.activity.templateedit;

import com.mw.airlabel.main.view.bean.FileBean;

/**
 * A row of the file list: the stored file's name, path, size and time, plus whether it is
 * selected in edit mode.
 */
public class ShowFileBean {

    private final String fileName;
    private final String filePath;
    private final String fileSize;
    private final String fileTime;
    /**
     * The only mutable field. It starts unselected and is toggled by the list's edit mode.
     */
    private boolean select;

    public ShowFileBean(String fileName, String filePath, String fileSize, String fileTime) {
        // The four values are kept as the strings given; nothing is parsed or checked.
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

    public String getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** An unmanaged FileBean with the same four fields. */
    public FileBean toFileBean() {
        return new FileBean(fileName, filePath, fileSize, fileTime);
    }
}
