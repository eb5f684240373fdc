/*
 * Groups one IOSPrintSet with labels kept as a list of lists of IOSLabel; getPrinterSetting and
 * setPrinterSetting read and write the labelSettings field, and toString prints that field under
 * the name printerSetting.
 */
package com.selnebex.template.ios;

import java.util.List;

public class IOSItem {

    //标签设置
    public IOSPrintSet labelSettings;
    public List<List<IOSLabel>> labels;

    public IOSPrintSet getPrinterSetting() {
        return labelSettings;
    }

    public void setPrinterSetting(IOSPrintSet printerSetting) {
        this.labelSettings = printerSetting;
    }

    public List<List<IOSLabel>> getLabels() {
        return labels;
    }

    public void setLabels(List<List<IOSLabel>> labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        return "IOSItem{" +
                "printerSetting=" + labelSettings +
                ", labels=" + labels +
                '}';
    }
}
