package com.mw.airlabel.common.event;

public class PrinterVersion {
    private int version;

    public PrinterVersion(int version){
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Despite the name, this replaces the version value.
     */
    public void setPrintId(int id) {
        this.version = id;
    }
}
