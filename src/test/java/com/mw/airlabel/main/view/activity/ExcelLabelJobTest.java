package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.utils.CacheDataHelper;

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
import java.util.List;

/** Excel-bound label: the editor's Excel button opens My files; pick a file, bind columns, back to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExcelLabelJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    private static void bind(RecyclerView columns, int row, int typeId) {
        JobRun.tap(JobStart.shownRow(columns, row).findViewById(R.id.adapter_excel_edit_ll));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.tap(pop.findViewById(typeId));
        JobRun.tap(pop.findViewById(R.id.zh_ok));
    }

    /** From the launcher: Home's new label, the editor's Excel button, the sheet picked from the phone's files. */
    @Test
    public void boundTextAndBarcodeColumnsAreCachedHeaderFirstAndReturnedToTheEditor() throws Exception {
        EditTemplateActivity editor = ExcelEditorJobsTest.editor(JobStart.toMain());
        JobRun.tap(editor.findViewById(R.id.ll_main_edit_excel_input));
        MyFilesActivity files = ExcelEditorJobsTest.pickSheet(shadowOf(editor).getNextStartedActivityForResult());

        JobRun.tap(JobStart.shownRow(files.findViewById(R.id.file_datas_rv), 0));
        ShadowActivity.IntentForResult openIntent = shadowOf(files).getNextStartedActivityForResult();
        assertEquals(ExcelOpenActivity.class.getName(), openIntent.intent.getComponent().getClassName());
        ExcelOpenActivity open = Robolectric.buildActivity(ExcelOpenActivity.class, openIntent.intent).setup().get();
        JobStart.runLooper(1000);
        RecyclerView columns = open.findViewById(R.id.excelopen_rv);
        assertEquals(3, columns.getAdapter().getItemCount());
        bind(columns, 0, R.id.zh_text);
        bind(columns, 2, R.id.zh_twocode); // first a 2D code (QR), then locked below
        bind(columns, 1, R.id.zh_onecode);
        JobRun.tap(JobStart.shownRow(columns, 2).findViewById(R.id.adapter_excel_jy_ll));
        JobRun.tap(open.findViewById(R.id.excel_open_load));

        // Each bound column is cached header first: the editor takes the header as the item's
        // title and each further cell as one page. The locked column carries nothing.
        CacheDataHelper cache = CacheDataHelper.getInstance();
        assertEquals(List.of("[\"name\",\"tea\",\"milk\",\"rice\"]"), cache.getExcelDatas("excel_text"));
        assertEquals(List.of("[\"code\",\"6901234567892\",\"6901234567809\",\"6901234567816\"]"), cache.getExcelDatas("excel_one"));
        assertNull(cache.getExcelDatas("excel_two"));
        assertEquals(List.of(3), cache.getCodeType()); // Code128: the picker was left untouched

        shadowOf(files).receiveResult(openIntent.intent, shadowOf(open).getResultCode(), shadowOf(open).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        Intent back = shadowOf(files).getResultIntent();
        assertEquals(100, back.getIntExtra("itemview_type", -1));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/goods.xlsx").getPath(), back.getStringExtra("file_path"));
        assertTrue(files.isFinishing());
    }

    /** A blank header cell before a column: that column is still cached with its own header first. */
    @Test
    public void aColumnAfterABlankHeaderCellKeepsItsHeader() throws Exception {
        File sheet = JobStart.excel(new File(RuntimeEnvironment.getApplication().getFilesDir(), "blank.xlsx"), new Object[]{"name", "", "code"},
                new Object[]{"tea", "a", "6901234567892"}, new Object[]{"milk", "b", "6901234567809"});
        ExcelOpenActivity open = Robolectric.buildActivity(ExcelOpenActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExcelOpenActivity.class)
                .putExtra("file_path", sheet.getPath()).putExtra("from_edit", true)).setup().get();
        JobStart.runLooper(1000);
        JobRun.tap(open.findViewById(R.id.excel_open_load));
        assertEquals(List.of("[\"name\",\"tea\",\"milk\"]", "[\"code\",\"6901234567892\",\"6901234567809\"]"),
                CacheDataHelper.getInstance().getExcelDatas("excel_text"));
    }
}
