/*
 * Takes the product library screen through a whole job: it is opened from the fourth row of the My
 * tab, fed Excel files, previewed, searched and emptied. Each file is written as a sheet and
 * passed to My files as a view intent; My files finishes and forwards it, and the forward is
 * delivered to the library screen already open through pause, newIntent and resume. Every import
 * waits on a confirm dialog, whose text is checked and then accepted. The product count on screen
 * and the rows in the database are checked after each step.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Product library: import from Excel files shared in (.xls and .xlsx, header skipped, prices as shown), duplicate EAN-13 warning, preview and search, delete all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // A view intent with the file's URI and the Excel MIME type, as another app would send to
        // open the file.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        MyFilesActivity files = Robolectric.buildActivity(MyFilesActivity.class, view).setup().get();
        // Takes the next started intent for the library screen, which My files started while
        // forwarding the file.
        Intent forward = JobStart.next(ImportProductInfoActivity.class);
        assertEquals(true, files.isFinishing());
        // Delivered to the existing screen rather than a new one, so the same screen and its count
        // view show the import.
        library.pause().newIntent(forward).resume();
    }

    private static void confirm(String expectedMessage) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is compared in full before OK is tapped; OK is what starts the import.
        assertEquals(expectedMessage, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        JobRun.tap(dialog.findViewById(R.id.tv_ok));
    }

    @Test
    public void importWarnsAboutDuplicatesPreviewSearchesAndDeleteAllEmptiesTheLibrary() throws Exception {
        // Empties the product table, so the counts start at zero whatever earlier tests stored.
        DBHelper.getInstance().delete(LMProductLibBean.class);
        MainActivity main = JobStart.toMain();
        // Row index 3 of the My tab's module list opens the product library.
        JobRun.tap(JobStart.shownRow(JobStart.myTab(main).findViewById(R.id.my_modules_rv), 3));
        ActivityController<ImportProductInfoActivity> library =
                Robolectric.buildActivity(ImportProductInfoActivity.class, JobStart.next(ImportProductInfoActivity.class)).setup();
        ImportProductInfoActivity screen = library.get();
        JobRun.tap(screen.findViewById(R.id.ll_mylib_wechat));

        Application app = RuntimeEnvironment.getApplication();
        // Nine columns in the order the import reads them; the header row itself is not imported.
        Object[] header = {"EAN-13", "name", "origin", "unit", "size", "level", "retail", "sale", "clerk"};
        // Prices go in as numbers 12 and 3.8, and must come back as "12" and "3.8", not in a
        // decimal form such as "12.0".
        share(library, JobStart.excel(new File(app.getFilesDir(), "lib1.xls"), header,
                new Object[]{"6901234567892", "Green tea", "Hangzhou", "box", "250g", "A", 12, 3.8, "Li"},
                new Object[]{"6901234567809", "Black tea", "Yunnan", "box", "200g", "B", 9, 8, "Li"}));
        confirm(app.getString(R.string.lm_mylib_sure_upload));
        TextView count = screen.findViewById(R.id.tv_library_product_num);
        assertEquals("2", count.getText().toString());
        // Row 0 is the first product of the first file, the green tea.
        LMProductLibBean tea = DBHelper.getInstance().queryAll(LMProductLibBean.class).get(0);
        assertEquals("12 3.8", tea.getProductRetailPrice() + " " + tea.getProductSalePrice());

        // A second file repeats one EAN-13: the user is warned how many will be overwritten.
        share(library, JobStart.excel(new File(app.getFilesDir(), "lib2.xlsx"), header,
                new Object[]{"6901234567892", "Green tea", "Hangzhou", "box", "250g", "A", 12, 3.8, "Li"},
                new Object[]{"6901234567816", "Oolong", "Fujian", "bag", "100g", "A", 20, 18, "Wu"}));
        // The prompt leads with the number of duplicate EAN-13 codes, here 1, before the warning
        // text.
        confirm(1 + app.getString(R.string.upload_1));
        // Two rows in, one duplicate, so the total goes from 2 to 3, not 4: the duplicate replaces
        // the stored row.
        assertEquals("3", count.getText().toString());
        tea = DBHelper.getInstance().queryAll(LMProductLibBean.class).get(0);
        // The replaced row still has its name and both prices as the second file gave them.
        assertEquals("Green tea 12 3.8", tea.getProductName() + " " + tea.getProductRetailPrice() + " " + tea.getProductSalePrice());

        // Preview lists header + 3 products; search narrows by name or code.
        JobRun.tap(screen.findViewById(R.id.tv_lib_preview_title));
        ProductPreviewActivity preview = Robolectric.buildActivity(ProductPreviewActivity.class,
                JobStart.next(ProductPreviewActivity.class)).setup().get();
        ListView rows = preview.findViewById(R.id.excel_preview_left_index);
        // Four rows: the header row plus the three products.
        assertEquals(4, rows.getAdapter().getCount());
        JobRun.type(preview.findViewById(R.id.et_search_input), "tea");
        JobRun.tap(preview.findViewById(R.id.product_preview_search_button));
        // "tea" matches Green tea and Black tea but not Oolong, so two products plus the header
        // remain.
        assertEquals(3, rows.getAdapter().getCount());

        JobRun.tap(screen.findViewById(R.id.tv_lib_delete_title));
        // The positive button of the confirm dialog runs the delete.
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_positive_btn));
        assertEquals("0", count.getText().toString());
        // Both the shown count and the database are checked, so screen and table must agree after
        // the delete.
        assertEquals(0, DBHelper.getInstance().queryAll(LMProductLibBean.class).size());
    }
}
