/*
 * Holds a workbook as a sheet count plus a list of sheets; the count is a separate field, not
 * derived from the list size. The list is copy-on-write, so iterating it while another thread adds
 * a sheet does not throw.
 */
package com.mw.airlabel.bean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExcelParentBean {
    public int sheet;//sheet数
    public List<ExcelSheetBean> sheetBeans = new CopyOnWriteArrayList<>();

    @Override
    public String toString() {
        return "ExcelParentBean{" +
                "sheet=" + sheet +
                ", sheetBeans=" + sheetBeans +
                '}';
    }
}
