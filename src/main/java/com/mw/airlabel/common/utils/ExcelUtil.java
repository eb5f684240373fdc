/*
 * Reads Excel workbooks with Apache POI into three shapes: one flat list of non-empty cells across
 * all sheets, product-library beans built from the data rows of the first sheet, and a per-sheet
 * grid of every cell. Each public method first checks that the file exists. It then uses the .xlsx
 * reader when the path ends with "xlsx" and the .xls reader otherwise, creating a formula
 * evaluator for each sheet. Every cell goes through getCellAsString, so a formula gives its
 * computed result and a missing cell gives an empty string. A missing file or any exception while
 * reading makes the method return null.
 */
package com.mw.airlabel.common.utils;

import android.util.Log;

import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.bean.ExcelParentBean;
import com.mw.airlabel.bean.ExcelSheetBean;
import com.mw.airlabel.bean.LMProductLibBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 对excle信息解析的工具类
 */

public class ExcelUtil {
    /**
     * Log tag for the missing-file messages; the product reader logs its count under a different
     * tag.
     */
    private static final String TAG = "ExcelUtil";
    //解析excel
    public static List<ExcelBean>  readExcelFile(String filePath) {
        // Collects cells from every sheet into one list, each with its zero-based row and column.
        // The bean carries no sheet index, so cells from different sheets can share the same
        // coordinates. Empty cells are left out.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                //File文件路径不存在
                Log.e(TAG, filePath + " not exsit");
                return null;
            }

            List<ExcelBean> list = new ArrayList<ExcelBean>();
            // The format is chosen from the path suffix alone, and endsWith is case-sensitive, so
            // a path ending in "XLSX" or any other suffix goes to the .xls reader.
            if (filePath.endsWith("xlsx")) {
                InputStream is = new FileInputStream(new File(filePath));
                XSSFWorkbook workbook = new XSSFWorkbook(is); //得到Excel工作簿对象
                int sheetNum = workbook.getNumberOfSheets();
                for (int i = 0; i < sheetNum; i++) {
                    XSSFSheet sheet = workbook.getSheetAt(i); ///得到Excel工作表对象
                    // This is one past the last row index, not the count of rows that exist. A
                    // sheet with rows only at 0 and 5 gives 6.
                    int totalRow = sheet.getLastRowNum() + 1; ///得到Excel工作表的行
                    //循环Excel的行
                    XSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    for (int r = 0; r < totalRow; r++) {
                        Row row = sheet.getRow(r);  ///得到Excel工作表指定行的单元格
                        if (row == null)
                            continue;
                        // getLastCellNum is one past the last cell index, or -1 for a row with no
                        // cells, so c < totalColumn visits exactly the indexes up to the last cell
                        // and none for an empty row.
                        int totalColumn = row.getLastCellNum();
                        for (int c = 0; c < totalColumn; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            // Blank, error and missing cells all come back as "", so this check
                            // keeps them out of the list.
                            if ((content != null) && (!"".equals(content))) {
                                list.add(createCellBean(r, c, content));
                            }
                        }
                    }
                }
            } else {
                InputStream is = new FileInputStream(new File(filePath));
                HSSFWorkbook workbook = new HSSFWorkbook(is); //得到Excel工作簿对象
                int sheetNum = workbook.getNumberOfSheets();
                for (int i = 0; i < sheetNum; i++) {
                    HSSFSheet sheet = workbook.getSheetAt(i); ///得到Excel工作表对象
                    // Same walk as the .xlsx branch, using the .xls classes.
                    int totalRow = sheet.getLastRowNum() + 1; ///得到Excel工作表的行
                    //循环Excel的行
                    HSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    for (int r = 0; r < totalRow; r++) {
                        Row row = sheet.getRow(r);  ///得到Excel工作表指定行的单元格
                        if (row == null)
                            continue;
                        int totalColumn = row.getLastCellNum();
                        for (int c = 0; c < totalColumn; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            if ((content != null) && (!"".equals(content))) {
                                list.add(createCellBean(r, c, content));
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            // The exception is swallowed without logging, so callers only see null.
            return null;
        }
    }
    //将excel文件的第一个工作表解析成产品库数据
    public static List<LMProductLibBean>  parseExcelFileToProductLib(String filePath) {
        // Row 0 is treated as the header, and each later existing row becomes one
        // LMProductLibBean, with each column's text passed to setProductWithRow by column index
        // and missing cells passed as "". Failures print the stack trace and return null.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                Log.e(TAG, filePath + " not exsit");
                return null;
            }

            List<LMProductLibBean> productLibBeans = new ArrayList<>();
            if (filePath.endsWith("xlsx")) {
                InputStream is = new FileInputStream(new File(filePath));
                XSSFWorkbook workbook = new XSSFWorkbook(is);
                int sheetNum = workbook.getNumberOfSheets();
                // Forcing the count to 1 limits reading to the first sheet; a workbook with no
                // sheets makes getSheetAt throw, so the method returns null.
                sheetNum = 1;
                for (int i = 0; i < sheetNum; i++) {
                    XSSFSheet sheet = workbook.getSheetAt(i);
                    int lastRowNum = sheet.getLastRowNum();
                    // getLastRowNum is 0 when the only row is the header at index 0, so such a
                    // sheet produces no beans.
                    if(lastRowNum== 0){
                        continue;
                    }

                    XSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    int maxCloum = 0;
                    //从第二行开始读取
                    for (int r = 1; r <= lastRowNum; r++) {
                        Row row = sheet.getRow(r);
                        // Rows that were never written have no Row object and produce no bean, so
                        // list order follows existing rows, not row numbers.
                        if(row == null)
                            continue;
                        LMProductLibBean label = new LMProductLibBean();
                        short lastCellNum = row.getLastCellNum();
                        List<ExcelBean> list = new CopyOnWriteArrayList<ExcelBean>();
                        // Here c also reaches getLastCellNum itself, one past the last cell, so
                        // each row gets one extra setProductWithRow call with "": for cells in
                        // columns A to C, c runs 0 to 3.
                        for (int c = 0; c <= lastCellNum; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            if (content == null)
                                content = "";
                            label.setProductWithRow(c,content);
                            if (c > maxCloum)
                                maxCloum = c;
                        }
                        productLibBeans.add(label);
                    }
                    // Logs how many beans the first sheet produced.
                    Log.e("qob", "LMProductLibBean num "+productLibBeans.size());
                }
            } else {
                InputStream is = new FileInputStream(new File(filePath));
                HSSFWorkbook workbook = new HSSFWorkbook(is);
                int sheetNum = workbook.getNumberOfSheets();
                sheetNum = 1;
                for (int i = 0; i < sheetNum; i++) {
                    HSSFSheet sheet = workbook.getSheetAt(i);
                    // This test counts existing rows, so a header-only sheet is not skipped, but
                    // the row loop starts at 1 and adds nothing for it.
                    int numberOfRows = sheet.getPhysicalNumberOfRows();
                    if(numberOfRows == 0)
                        continue;

                    HSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    int maxCloum = 0;
                    // As for .xlsx, reading starts at row 1 (row 0 is the header); column c runs
                    // up to the last cell index.
                    for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                        Row row = sheet.getRow(r);
                        if(row == null)
                            continue;
                        LMProductLibBean label = new LMProductLibBean();
                        // c stops before getLastCellNum, so unlike the .xlsx branch no extra empty
                        // column is passed.
                        int totalColumn = row.getLastCellNum();
                        for (int c = 0; c < totalColumn; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            if (content == null)
                                content = "";
                            label.setProductWithRow(c,content);
                            if (c > maxCloum)
                                maxCloum = c;
                        }
                        productLibBeans.add(label);
                    }
                }
            }
            return productLibBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //解析excel
    public static ExcelParentBean  parseExcelFile(String filePath) {
        // Builds one ExcelSheetBean per kept sheet. Its excelBeans holds one list per existing
        // row, with a bean for every column, blank ones included as "". row is the count of
        // existing rows and cloum is the widest column index reached plus one. Failures print the
        // stack trace and return null.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                //File文件路径不存在
                Log.e(TAG, filePath + " not exsit");
                return null;
            }

            ExcelParentBean parentBean = new ExcelParentBean();
            if (filePath.endsWith("xlsx")) {
                InputStream is = new FileInputStream(new File(filePath));
                XSSFWorkbook workbook = new XSSFWorkbook(is); //得到Excel工作簿对象
                int sheetNum = workbook.getNumberOfSheets();
                for (int i = 0; i < sheetNum; i++) {
                    XSSFSheet sheet = workbook.getSheetAt(i);
                    ExcelSheetBean bean = new ExcelSheetBean();
                    int lastRowNum = sheet.getLastRowNum();
                    // A sheet whose last row index is 0, such as one holding a single row at index
                    // 0, is skipped in this branch.
                    if(lastRowNum== 0){
                        continue;
                    }

                    XSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    int maxCloum = 0, maxRow = 0;
                    for (int r = 0; r <= lastRowNum; r++) {
                        Row row = sheet.getRow(r);
                        if(row == null)
                            continue;
                        short lastCellNum = row.getLastCellNum();
                        List<ExcelBean> list = new CopyOnWriteArrayList<ExcelBean>();
                        // c runs through getLastCellNum inclusive, so each row list ends with one
                        // extra empty bean, and cloum comes out one larger than in the .xls
                        // branch: for cells A to C, c runs 0 to 3 and cloum is 4, where .xls gives
                        // 3.
                        for (int c = 0; c <= lastCellNum; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            if (content == null)
                                content = "";
                            list.add(createCellBean(r, c, content));
                            if (c > maxCloum)
                                maxCloum = c;
                        }
                        // maxRow counts only rows that exist, so gaps in the row numbering do not
                        // raise bean.row; a row with no cells still adds an empty list and is
                        // counted.
                        maxRow++;
                        bean.excelBeans.add(list);
                    }
                    bean.row = maxRow;
                    bean.cloum = maxCloum + 1;
                    parentBean.sheetBeans.add(bean);
                }
            } else {
                InputStream is = new FileInputStream(new File(filePath));
                HSSFWorkbook workbook = new HSSFWorkbook(is);
                int sheetNum = workbook.getNumberOfSheets();
                parentBean.sheet = sheetNum;
                for (int i = 0; i < sheetNum; i++) {
                    HSSFSheet sheet = workbook.getSheetAt(i);
                    // Only sheets with no existing rows are skipped here, so unlike the .xlsx
                    // branch a one-row sheet is kept.
                    int numberOfRows = sheet.getPhysicalNumberOfRows();
                    if(numberOfRows == 0)
                        continue;

                    ExcelSheetBean bean = new ExcelSheetBean();
                    // The physical row count is the number of existing rows, the same thing maxRow
                    // counts in the .xlsx branch.
                    bean.row = numberOfRows;
                    HSSFFormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    int maxCloum = 0;
                    for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                        Row row = sheet.getRow(r);
                        if(row == null)
                            continue;
                        int totalColumn = row.getLastCellNum();
                        List<ExcelBean> list = new CopyOnWriteArrayList<ExcelBean>();
                        for (int c = 0; c < totalColumn; c++) {
                            String content = getCellAsString(row, c, formulaEvaluator);
                            if (content == null)
                                content = "";
                            list.add(createCellBean(r, c, content));
                            if (c > maxCloum)
                                maxCloum = c;
                        }
                        bean.excelBeans.add(list);
                    }
                    bean.cloum = maxCloum+1;
                    parentBean.sheetBeans.add(bean);
                }
            }
            // Replaces the earlier .xls sheet count with the number of sheets actually kept, so
            // skipped sheets are not counted in either format.
            parentBean.sheet = parentBean.sheetBeans.size();
            return parentBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Evaluates one cell and formats the result by type: the evaluator gives a formula's computed
     * result, or the stored value for any other cell. Blank and error results fall to the default
     * branch and return "".
     */
    protected static String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        String value = "";
        try {
            Cell cell = row.getCell(c);
            // For a missing cell getCell returns null, and the NullPointerException that follows
            // is caught below, so the result stays "".
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType()) {
                case Cell.CELL_TYPE_BOOLEAN:
                    // Appending to "" turns the boolean into "true" or "false".
                    value = value + cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    // The number as the sheet shows it, without scientific notation. For example,
                    // 12.0 gives "12", 3.8 gives "3.8" and 1.23E10 gives "12300000000".
                    BigDecimal bigDecimal = BigDecimal.valueOf(numericValue).stripTrailingZeros();

                    // The date check reads the cell's own number format, so a formula result is
                    // shown as a date only if the formula cell has a date format. Dates come out
                    // as day/month/two-digit year.
                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue.getNumberValue();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    } else {
                        value = value + bigDecimal.toPlainString();
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = value + cellValue.getStringValue();
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            //单元格不存在时返回空字符串
        }
        return value;
    }

    /**
     * Wraps one cell's zero-based row, column and text in an ExcelBean, always with zhType 0.
     */
    private static ExcelBean createCellBean(int row, int cloum, String content){
        ExcelBean bean = new ExcelBean();
        bean.setRow(row);
        bean.setCloum(cloum);
        bean.setContent(content);
        bean.setZhType(0);
        return bean;
    }
}
