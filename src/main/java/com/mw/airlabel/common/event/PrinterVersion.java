/*
 * Event object carrying one integer printer version, set at construction and changeable through
 * its setter.
 */
package com.mw.airlabel.common.event;

public class PrinterVersion {
    private int version;

    public PrinterVersion(int version){
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
