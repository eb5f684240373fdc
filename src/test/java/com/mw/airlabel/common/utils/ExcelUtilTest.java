/*
 * Uses Apache POI to write small workbooks in both the binary .xls format and the .xlsx format
 * into a temporary folder, then checks what ExcelUtil reads back from them. The checks cover the
 * text of each cell type, the flat list of non-empty cells, which sheets are kept, null for a
 * missing file, Java serialization of a parsed sheet, and the product rows read from a product
 * file. write builds the shared fixture, and the asserts index into it by sheet, row and column,
 * so any change to the fixture's layout changes the expected values.
 */
package com.mw.airlabel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.bean.ExcelSheetBean;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.main.view.activity.JobStart;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.List;

/** How ExcelUtil reads cells of each type, in both file formats. */
@RunWith(RobolectricTestRunner.class)
public class ExcelUtilTest {
    /**
     * Each test gets a fresh directory, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Fills the given workbook and saves it under the temporary folder. HSSFWorkbook and
     * XSSFWorkbook share the Workbook interface, so one layout serves both formats. Row 0 holds a
     * header and row 1 holds the cells under test.
     */
    private File write(Workbook book, String name) throws Exception {
        org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("s");
        sheet.createRow(0).createCell(0).setCellValue("header");
        Row row = sheet.createRow(1);
        row.createCell(0).setCellValue(12.0);
        // This large number must come back in plain digits, "12300000000", not in exponent form.
        row.createCell(1).setCellValue(1.23E10);
        CellStyle dateStyle = book.createCellStyle();
        // The cell's own date style is yyyy-mm-dd, yet the expected text is day/month/two-digit
        // year. ExcelUtil therefore applies its own pattern to date cells.
        dateStyle.setDataFormat(book.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
        Calendar day = Calendar.getInstance();
        day.set(2021, Calendar.MARCH, 5);
        row.createCell(2).setCellValue(day);
        row.getCell(2).setCellStyle(dateStyle);
        // A2 holds 12, so the formula evaluates to 12 * 2 + 0.5 = 24.5, and the read text is that
        // value, not the formula.
        row.createCell(3).setCellFormula("A2*2+0.5");
        row.createCell(4).setCellFormula("CONCATENATE(\"ab\",\"c\")");
        row.createCell(5).setCellValue(true);
        // This cell is created but never given a value; it reads as "" in parseExcelFile and is
        // left out by readExcelFile.
        row.createCell(6);
        // A second sheet that has only its header row. It drives the sheet-count asserts of the
        // second test.
        book.createSheet("row 0 only").createRow(0).createCell(0).setCellValue("x");
        File file = new File(dir.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        return file;
    }

    @Test
    public void numbersPlainDatesDayMonthYearFormulasEvaluatedInBothFormats() throws Exception {
        // The same checks run once on each format.
        for (File file : new File[]{write(new HSSFWorkbook(), "t.xls"), write(new XSSFWorkbook(), "t.xlsx")}) {
            // The first sheet's rows are indexed from 0, so index 1 is the data row.
            List<ExcelBean> cells = ExcelUtil.parseExcelFile(file.getPath()).sheetBeans.get(0).excelBeans.get(1);
            String[] expected = {"12", "12300000000", "05/03/21", "24.5", "abc", "true", ""};
            for (int c = 0; c < expected.length; c++) {
                // The failure message names the file and the column, which tells the two formats
                // apart.
                assertEquals(file.getName() + " cell " + c, expected[c], cells.get(c).getContent());
            }
            // readExcelFile keeps only non-empty cells, with their row and column.
            List<ExcelBean> read = ExcelUtil.readExcelFile(file.getPath());
            // That is the header cell, the six non-blank cells of the data row and one more cell,
            // eight in all.
            assertEquals(1 + 6 + 1, read.size());
            // Index 6 is the sixth cell of the data row. Cells therefore come in row-then-column
            // order with zero-based numbers: column 5, row 1.
            assertEquals(5, read.get(6).getCloum());
            assertEquals(1, read.get(6).getRow());
        }
    }

    @Test
    public void sheetWithOnlyTheFirstRowIsSkippedInXlsxNotInXlsAndAMissingFileGivesNull() throws Exception {
        // In the xlsx file the sheet holding only row 0 is left out, so one sheet bean remains.
        assertEquals(1, ExcelUtil.parseExcelFile(write(new XSSFWorkbook(), "one.xlsx").getPath()).sheetBeans.size());
        // In the xls file the same layout reports 2 in the result's sheet field.
        assertEquals(2, ExcelUtil.parseExcelFile(write(new HSSFWorkbook(), "one.xls").getPath()).sheet);
        // A path that does not exist gives null rather than an exception. This holds both for the
        // general parse and for the product parse.
        assertNull(ExcelUtil.parseExcelFile(new File(dir.getRoot(), "none.xls").getPath()));
        assertNull(ExcelUtil.parseExcelFileToProductLib(new File(dir.getRoot(), "none.xlsx").getPath()));
    }

    @Test
    public void aParsedSheetIsSerializableWithItsCells() throws Exception {
        ExcelSheetBean sheet = ExcelUtil.parseExcelFile(write(new XSSFWorkbook(), "s.xlsx").getPath()).sheetBeans.get(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The parsed sheet goes through Java serialization and back. This would fail if the sheet
        // or its cell beans were not Serializable.
        new ObjectOutputStream(bytes).writeObject(sheet);
        ExcelSheetBean copy = (ExcelSheetBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy keeps its cells indexed by row, then column.
        assertEquals("header", copy.excelBeans.get(0).get(0).getContent());
        assertEquals("12", copy.excelBeans.get(1).get(0).getContent());
    }

    @Test
    public void productFilesSkipTheHeaderAndKeepPricesAsShownInBothFormats() throws Exception {
        for (String name : new String[]{"p.xls", "p.xlsx"}) {
            // The same header row and the same single data row are written to a file with each
            // extension. The two prices are written as the numbers 12.0 and 3.8.
            File file = JobStart.excel(new File(dir.getRoot(), name), new Object[]{"EAN-13", "name", "origin", "unit", "size", "level", "retail", "sale"},
                    new Object[]{"6901234567892", "Green tea", "Hangzhou", "box", "250g", "A", 12.0, 3.8});
            List<LMProductLibBean> products = ExcelUtil.parseExcelFileToProductLib(file.getPath());
            // The header row is skipped, so only the one product remains.
            assertEquals(name, 1, products.size());
            assertEquals(name, "Green tea", products.get(0).getProductName());
            // A whole-number price loses its ".0": 12.0 reads as "12", while 3.8 stays "3.8".
            assertEquals(name, "12", products.get(0).getProductRetailPrice());
            assertEquals(name, "3.8", products.get(0).getProductSalePrice());
        }
    }

    @Test
    public void anXlsProductSheetWithAMissingRowKeepsEveryProduct() throws Exception {
        Workbook book = new HSSFWorkbook();
        org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("s");
        // Only the header row has a cell in column 0; each product row sets only column 1, the
        // name.
        sheet.createRow(0).createCell(0).setCellValue("EAN-13");
        sheet.createRow(1).createCell(1).setCellValue("Green tea");
        // Row index 2 never exists in the sheet, so the rows are 0, 1 and 3.
        sheet.createRow(3).createCell(1).setCellValue("Rice"); // row 2 left out
        File file = new File(dir.getRoot(), "gap.xls");
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        List<LMProductLibBean> products = ExcelUtil.parseExcelFileToProductLib(file.getPath());
        // Rows 1 and 3 both become products, in sheet order, and the gap adds no empty product.
        assertEquals(2, products.size());
        assertEquals("Green tea", products.get(0).getProductName());
        assertEquals("Rice", products.get(1).getProductName());
    }
}
