package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.common.utils.DBHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Product library: import from an Excel file shared in, duplicate EAN-13 warning, preview and search, delete all. */
@RunWith(RobolectricTestRunner.class)
public class ImportProductInfoActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    /** The chat app hands the file to the app; My files passes it on to the open library screen. */
    private static void share(ActivityController<ImportProductInfoActivity> library, File file) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        MyFilesActivity files = Robolectric.buildActivity(MyFilesActivity.class, view).setup().get();
        Intent forward = JobStart.next(ImportProductInfoActivity.class);
        assertEquals(true, files.isFinishing());
        library.pause().newIntent(forward).resume();
    }

    private static void confirm(String expectedMessage) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expectedMessage, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void importWarnsAboutDuplicatesPreviewSearchesAndDeleteAllEmptiesTheLibrary() throws Exception {
        DBHelper.getInstance().delete(LMProductLibBean.class);
        MainActivity main = JobStart.toMain();
        JobStart.row(JobStart.myTab(main).findViewById(R.id.my_modules_rv), 3).performClick();
        ActivityController<ImportProductInfoActivity> library =
                Robolectric.buildActivity(ImportProductInfoActivity.class, JobStart.next(ImportProductInfoActivity.class)).setup();
        ImportProductInfoActivity screen = library.get();
        screen.findViewById(R.id.ll_mylib_wechat).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Object[] header = {"EAN-13", "name", "origin", "unit", "size", "level", "retail", "sale", "clerk"};
        share(library, JobStart.excel(new File(app.getFilesDir(), "lib1.xlsx"), header,
                new Object[]{"6901234567892", "Green tea", "Hangzhou", "box", "250g", "A", 12.5, 10, "Li"},
                new Object[]{"6901234567809", "Black tea", "Yunnan", "box", "200g", "B", 9, 8, "Li"}));
        confirm(app.getString(R.string.lm_mylib_sure_upload));
        TextView count = screen.findViewById(R.id.tv_library_product_num);
        assertEquals("2", count.getText().toString());
        assertEquals("10", DBHelper.getInstance().queryAll(LMProductLibBean.class).get(0).getProductSalePrice());

        // A second file repeats one EAN-13: the user is warned how many will be overwritten.
        share(library, JobStart.excel(new File(app.getFilesDir(), "lib2.xlsx"), header,
                new Object[]{"6901234567892", "Green tea 2", "Hangzhou", "box", "250g", "A", 13, 11, "Li"},
                new Object[]{"6901234567816", "Oolong", "Fujian", "bag", "100g", "A", 20, 18, "Wu"}));
        confirm(1 + app.getString(R.string.upload_1));
        assertEquals("3", count.getText().toString());

        // Preview lists header + 3 products; search narrows by name or code.
        screen.findViewById(R.id.tv_navbar_edit).performClick();
        ProductPreviewActivity preview = Robolectric.buildActivity(ProductPreviewActivity.class,
                JobStart.next(ProductPreviewActivity.class)).setup().get();
        ListView rows = preview.findViewById(R.id.excel_preview_left_index);
        assertEquals(4, rows.getAdapter().getCount());
        ((EditText) preview.findViewById(R.id.et_search_input)).setText("tea");
        preview.findViewById(R.id.iv_search_icon).performClick();
        assertEquals(3, rows.getAdapter().getCount());

        screen.findViewById(R.id.tv_lib_delete_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_positive_btn).performClick();
        assertEquals("0", count.getText().toString());
        assertEquals(0, DBHelper.getInstance().queryAll(LMProductLibBean.class).size());
    }
}
