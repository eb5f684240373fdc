/*
 * Holds one sheet as row and column counts plus a nested list of cells; only the outer list is
 * copy-on-write, and the inner lists are whatever list type is added to it.
 */
package com.mw.airlabel.bean;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExcelSheetBean implements Serializable {
    public int row;//行数
    public int cloum;//列数
    public List<List<ExcelBean>> excelBeans = new CopyOnWriteArrayList<>();

    @Override
    public String toString() {
        return "ExcelSheetBean{" +
                "row=" + row +
                ", cloum=" + cloum +
                ", excelBeans=" + excelBeans +
                '}';
    }
}
