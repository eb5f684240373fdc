package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.tools.ClickFilter;
import com.mw.airlabel.ui.PrintNewActivity;
import com.mw.airlabel.ui.PrinterJobsTest;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editor's Excel side: a sheet bound to text, 1D and 2D items (one page per row), the page preview, printing every page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExcelEditorJobsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    @After
    public void closeAll() {
        // Runs after every test, failed ones included, so whatever PrinterJobsTest.release frees
        // does not carry into the next test.
        PrinterJobsTest.release();
    }

    /** The launcher to Home with the sheet in Download/, then Home's new label to the editor. */
    static EditTemplateActivity editor(MainActivity main) throws Exception {
        // The sheet's values fix the checks below: a header plus three rows gives 4 preview rows
        // and 3 pages, with rice on page 3 and milk's code 6901234567809.
        JobStart.excel(new File(Environment.getExternalStorageDirectory(), "Download/goods.xlsx"), new Object[]{"name", "code", "link"}, new Object[]{"tea", "6901234567892", "a.example/1"},
                new Object[]{"milk", "6901234567809", "a.example/2"}, new Object[]{"rice", "6901234567816", "a.example/3"});
        // Home is looked up by its fragment tag; newLabel starts from it to reach the editor.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
        return LabelJobsTest.newLabel(home, "Shelf");
    }

    /** My files as the editor opened it: the sheet picked from the phone's files and listed. */
    static MyFilesActivity pickSheet(ShadowActivity.IntentForResult toFiles) throws Exception {
        // Both the Excel button and the text item's content panel open My files with request code
        // 50, so a wrong start fails here first.
        assertEquals(50, toFiles.requestCode);
        MyFilesActivity files = JobRun.open(MyFilesActivity.class, toFiles.intent);
        JobRun.tap(files.findViewById(R.id.file_from_local_tv));
        ShadowActivity.IntentForResult scan = shadowOf(files).getNextStartedActivityForResult();
        // The local file list is built straight from the intent My files started, so its result
        // can be read back afterwards.
        ExcelFileListActivity local = Robolectric.buildActivity(ExcelFileListActivity.class, scan.intent).setup().get();
        RecyclerView found = local.findViewById(R.id.excellist_rv);
        // The list fills after setup, not during it: this polls up to 50 times at 100 ms, about 5
        // s, until at least one file shows.
        for (int i = 0; i < 50 && found.getAdapter().getItemCount() == 0; i++) {
            JobStart.runLooper(100);
        }
        JobRun.tap(JobStart.shownRow(found, 0));
        // The list is not checked for finishing, unlike back(); its result code and intent are
        // passed on as they stand.
        shadowOf(files).receiveResult(scan.intent, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        return files;
    }

    /** Hands a child screen's result to its caller, as the system does when the child finishes. */
    private static void back(Activity caller, Intent started, Activity child) {
        // A result is only delivered when the child finishes, so this fails rather than pass on a
        // result the app never sent.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Binds one column row: its edit area opens a popup, typeId picks the kind (text, 1D or 2D
     * code), and zh_ok confirms it. The latest popup is the one that tap just opened.
     */
    private static void bind(RecyclerView columns, int row, int typeId) {
        JobRun.tap(JobStart.shownRow(columns, row).findViewById(R.id.adapter_excel_edit_ll));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.tap(pop.findViewById(typeId));
        JobRun.tap(pop.findViewById(R.id.zh_ok));
    }

    private StandInPrinter connectPrinter(MainActivity main) throws Exception {
        // Location is granted before connecting, ahead of the connect path in
        // PrinterJobsTest.connect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInPrinter printer = new StandInPrinter("D200_X1", "12:34:56:78:9A:C1");
        PrinterJobsTest.connect(printer, main.findViewById(R.id.ll_printer));
        return printer;
    }

    @Test
    public void excelButtonBindsColumnsAsItemsWithAPagePerRowPreviewsAndPrintsEveryPage() throws Exception {
        // The printer is connected from Home before the editor opens, so the print screen later
        // finds it connected.
        MainActivity main = JobStart.toMain();
        StandInPrinter printer = connectPrinter(main);
        EditTemplateActivity editor = editor(main);
        JobRun.tap(editor.findViewById(R.id.ll_main_edit_excel_input));
        ShadowActivity.IntentForResult toFiles = shadowOf(editor).getNextStartedActivityForResult();
        MyFilesActivity files = pickSheet(toFiles);

        // The row's preview shows the sheet: header and three rows.
        JobRun.tap(JobStart.shownRow(files.findViewById(R.id.file_datas_rv), 0).findViewById(R.id.adapter_preview_tv));
        // Tapping the row's preview text starts ExcelPreviewActivity; the 800 ms looper run lets
        // it load the sheet.
        ExcelPreviewActivity preview = JobRun.open(ExcelPreviewActivity.class, JobStart.next(ExcelPreviewActivity.class));
        JobStart.runLooper(800);
        // 4 = the header row plus three goods rows.
        assertEquals(4, ((ListView) preview.findViewById(R.id.excel_preview_right_content)).getAdapter().getCount());

        // Tapping the row itself, not its preview, starts ExcelOpenActivity for a result, where
        // the columns are bound.
        JobRun.tap(JobStart.shownRow(files.findViewById(R.id.file_datas_rv), 0));
        ShadowActivity.IntentForResult toOpen = shadowOf(files).getNextStartedActivityForResult();
        ExcelOpenActivity open = JobRun.open(ExcelOpenActivity.class, toOpen.intent);
        JobStart.runLooper(1000);
        RecyclerView columns = open.findViewById(R.id.excelopen_rv);
        // Columns 0, 1 and 2 are bound as text, 1D code and 2D code.
        bind(columns, 0, R.id.zh_text);
        bind(columns, 1, R.id.zh_onecode);
        bind(columns, 2, R.id.zh_twocode);
        JobRun.tap(open.findViewById(R.id.excel_open_load));
        // Results go back innermost first: My files finishes only after it has the open screen's
        // result, and only then can the editor get My files' result.
        back(files, toOpen.intent, open);
        back(editor, toFiles.intent, files);

        // Each column is one item titled by its header; each further row is one page.
        TempletView label = editor.findViewById(R.id.templetView);
        List<String> titles = new ArrayList<>();
        for (ItemView item : label.getItems()) {
            titles.add(item.mItem.getExcelTitle());
        }
        assertEquals(List.of("name", "code", "link"), titles);
        // The three data rows below the header become three pages.
        assertEquals(3, label.getTotal());
        assertEquals("3", ((TextView) editor.findViewById(R.id.edit_multi_total)).getText().toString());

        // The page preview: a thumbnail per page; the third one shows page 3 (rice).
        LabelJobsTest.draw(editor);
        // (kept before the thumbnails come: they carry the same id)
        TextView pageIndex = editor.findViewById(R.id.tv_page_index);
        // The index reads page/total and starts on the first page.
        assertEquals("1/3", pageIndex.getText().toString());
        JobRun.tap(pageIndex);
        GridView pages = editor.findViewById(R.id.grid_item);
        // Thumbnails arrive after the tap: this polls up to about 5 s for all three.
        for (int i = 0; i < 50 && pages.getAdapter().getCount() < 3; i++) {
            JobStart.runLooper(100);
        }
        assertEquals(3, pages.getAdapter().getCount());
        // A layout pass is forced so the grid has child views to tap.
        pages.requestLayout();
        JobStart.runLooper(100);
        // Children are indexed from the first visible position, so thumbnail 2 (page 3) is child 2
        // when the grid starts at 0.
        JobRun.tap(pages.getChildAt(2 - pages.getFirstVisiblePosition()));
        JobStart.runLooper(200); // a list runs its item click after the pressed-state time
        assertEquals("3/3", pageIndex.getText().toString());
        // Item 0 is the name column, so page 3 shows the third goods row, rice.
        assertEquals("rice", label.getItems().get(0).mItem.content);

        // Print: 3 pages of a 40 x 30 mm label (320 x 240 dots, 10 bands of 5 + 960 bytes) after the
        // density (0D 34 d) and the start (1D 0E); each page ends 1D 0B, the last 1D 0C.
        StandInPrinter.waitFor(() -> printer.received.size() > 0);
        LabelJobsTest.draw(editor);
        JobRun.tap(editor.findViewById(R.id.edit_print));
        PrintNewActivity print = JobRun.open(PrintNewActivity.class, JobStart.next(PrintNewActivity.class));
        printer.received.reset();
        ClickFilter.filter1();
        JobStart.runLooper(1100);
        JobRun.tap(print.findViewById(R.id.tv_print_start));
        // One page is 10 bands of 965 bytes: 5 header bytes plus 960 data bytes. 320 x 240 dots is
        // 76800 bits, or 9600 bytes, split into 10 bands of 960.
        int page = 10 * 965;
        // Expected total: 5 lead bytes plus 3 pages of 9650 data bytes and a 2-byte end each, so 5
        // + 3 × 9652 = 28961. Polls up to about 10 s.
        for (int i = 0; i < 100 && printer.received.size() < 5 + 3 * (page + 2); i++) {
            JobStart.runLooper(100);
        }
        byte[] got = printer.received.toByteArray();
        assertEquals(5 + 3 * (page + 2), got.length);
        for (int k = 0; k < 3; k++) {
            // The end of page k follows k earlier 2-byte ends. For k = 0 that is 9655; for k = 2
            // it is 5 + 28950 + 4 = 28959, the last two of the 28961 bytes.
            int end = 5 + (k + 1) * page + k * 2;
            assertArrayEquals(new byte[]{0x1D, (byte) (k < 2 ? 0x0B : 0x0C)}, Arrays.copyOfRange(got, end, end + 2));
        }
    }

    /**
     * A text item's content panel: "from Excel" picks a file and one column (ExcelInportColumActivity);
     * "column" again, left, routes the file's row to ExcelOpenOldActivity, whose cell the item then shows.
     */
    @Test
    public void textItemContentPanelBindsOneColumnAndTheOldScreensCellFillsTheItem() throws Exception {
        EditTemplateActivity editor = editor(JobStart.toMain());
        JobRun.tap(editor.findViewById(R.id.ll_main_edit_text));
        // A text item is added first, and then the row at position 4 of the tab list is opened,
        // which shows the content panel.
        JobRun.tap(JobStart.shownRow(editor.findViewById(R.id.rv_tab_qu), 4).findViewById(R.id.text));
        JobRun.tap(editor.findViewById(R.id.ll_nr_bm));
        ShadowActivity.IntentForResult toFiles = shadowOf(editor).getNextStartedActivityForResult();
        // to_type 0 is what this panel's "from Excel" start carries, unlike the to_type 3 of the
        // column button below.
        assertEquals(0, toFiles.intent.getIntExtra("to_type", -1));
        MyFilesActivity files = pickSheet(toFiles);
        JobRun.tap(JobStart.shownRow(files.findViewById(R.id.file_datas_rv), 0));
        ShadowActivity.IntentForResult toColumns = shadowOf(files).getNextStartedActivityForResult();
        ExcelInportColumActivity columns = JobRun.open(ExcelInportColumActivity.class, toColumns.intent);
        JobStart.runLooper(1000);
        // The tap on column position 1, code, both picks the column and finishes the column
        // screen; no confirm step follows.
        JobRun.tap(JobStart.shownRow(columns.findViewById(R.id.excelopen_rv), 1));
        back(files, toColumns.intent, columns);
        back(editor, toFiles.intent, files);

        TempletView label = editor.findViewById(R.id.templetView);
        ItemView text = label.getItems().get(0);
        assertEquals("code", text.mItem.getExcelTitle());
        // The item spans three pages, one per code cell, and shows the first one, tea's.
        assertEquals(3, text.getTotal());
        assertEquals("6901234567892", text.mItem.content);
        assertEquals("code", ((TextView) editor.findViewById(R.id.tv_nr_bm_type)).getText().toString());

        // "column" with the file bound: My files opens column choice at once (to_type 3); left
        // without a choice, the file's row opens the old cell screen.
        JobRun.tap(editor.findViewById(R.id.ll_nr_bm_type));
        toFiles = shadowOf(editor).getNextStartedActivityForResult();
        files = JobRun.open(MyFilesActivity.class, toFiles.intent);
        // With a file already bound, My files starts the column screen at once, without a row tap.
        columns = JobRun.open(ExcelInportColumActivity.class, shadowOf(files).getNextStartedActivityForResult().intent);
        JobRun.tap(columns.findViewById(R.id.excelopen_back_ll));
        assertTrue(columns.isFinishing());
        // After the column screen is left without a choice, the file's row opens the old cell
        // screen instead.
        JobRun.tap(JobStart.shownRow(files.findViewById(R.id.file_datas_rv), 0));
        ShadowActivity.IntentForResult toCells = shadowOf(files).getNextStartedActivityForResult();
        ExcelOpenOldActivity cells = JobRun.open(ExcelOpenOldActivity.class, toCells.intent);
        JobStart.runLooper(1000);
        RecyclerView list = cells.findViewById(R.id.excelopen_rv);
        int[] cell = new int[2];
        int[] backAt = new int[2];
        JobStart.shownRow(list, 0).getLocationOnScreen(cell);
        View backLl = cells.findViewById(R.id.excelopen_back_ll);
        backLl.getLocationOnScreen(backAt);
        // The first cell row must start at or below the bottom edge of the title bar's Back area.
        assertTrue("the first cell lies below the title bar's Back", cell[1] >= backAt[1] + backLl.getHeight());
        // Milk's 13-digit code, taken as a 1D code, comes back whole.
        int code = 0;
        // Row order on the cell screen isn't fixed here: this scans rows until a cell's text ends
        // with milk's code.
        while (!((TextView) JobStart.shownRow(list, code).findViewById(R.id.adapter_excel_content_tv)).getText().toString().endsWith(" 6901234567809")) {
            code++;
        }
        JobRun.tap(JobStart.shownRow(list, code).findViewById(R.id.adapter_excel_edit_ll));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.tap(pop.findViewById(R.id.zh_onecode));
        JobRun.tap(pop.findViewById(R.id.zh_ok));
        back(files, toCells.intent, cells);
        back(editor, toFiles.intent, files);
        assertEquals("6901234567809", text.mItem.content);
        // A single picked cell binds one value, so the item drops to one page.
        assertEquals(1, text.getTotal());
    }

    /** A blank header cell before a column: the column tapped, or all of them loaded, come with their own header. */
    @Test
    public void columnsAfterABlankHeaderCellAreCachedWithTheirOwnHeaderAndCells() throws Exception {
        // The header's blank middle cell lies between name and code; the sheet goes in app files,
        // so only the direct intent below reaches it.
        File sheet = JobStart.excel(new File(RuntimeEnvironment.getApplication().getFilesDir(), "blank.xlsx"), new Object[]{"name", "", "code"},
                new Object[]{"tea", "a", "6901234567892"}, new Object[]{"milk", "b", "6901234567809"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcelInportColumActivity.class).putExtra("file_path", sheet.getPath());
        ExcelInportColumActivity columns = JobRun.open(ExcelInportColumActivity.class, intent);
        JobStart.runLooper(1000);
        JobRun.tap(JobStart.shownRow(columns.findViewById(R.id.excelopen_rv), 1));
        // Position 1 is the code column, so the blank-headed column is not listed as one. The
        // cached entry is a JSON array, header first and then each cell.
        assertEquals(List.of("[\"code\",\"6901234567892\",\"6901234567809\"]"), CacheDataHelper.getInstance().getExcelDatas("excel_text"));

        // A fresh screen from the same intent, so the load-all tap below starts from a new list.
        columns = JobRun.open(ExcelInportColumActivity.class, intent);
        JobStart.runLooper(1000);
        JobRun.tap(columns.findViewById(R.id.excel_open_load));
        // Loading all caches name and code in sheet order and leaves out the blank-headed column.
        assertEquals(List.of("[\"name\",\"tea\",\"milk\"]", "[\"code\",\"6901234567892\",\"6901234567809\"]"),
                CacheDataHelper.getInstance().getExcelDatas("excel_text"));
    }
}
