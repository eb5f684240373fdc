/*
 * End-to-end Robolectric test of the goods screen reached from Home. It adds goods by hand,
 * through a scanned barcode that the backend names, and by importing a spreadsheet in the product
 * library. It then checks the rows stored in TempletDB, the shown count, search and filtering by
 * type. The backend runs once for the whole class, and each test closes the screens it opened. The
 * helpers are public static so other tests can reach this screen and read its lists the same way.
 */
package com.mw.airlabel.main.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.main.view.activity.ImportProductInfoActivity;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.TempletDB;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Goods: add by hand with a new type (an empty name refused), by scan (server lookup) and from the product library; search and filter by type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsHomeActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    @After
    public void closeScreens() {
        // Runs after each test so that screens left open do not carry over into the next test.
        JobRun.closeScreens();
    }

    /** From the launcher: Home's goods entry opens the goods screen. */
    public static GoodsHomeActivity openGoods() throws Exception {
        return openGoods(JobStart.toMain());
    }

    public static GoodsHomeActivity openGoods(MainActivity main) throws Exception {
        JobRun.tap(main.findViewById(R.id.ll_library_goods));
        return JobRun.open(GoodsHomeActivity.class, JobRun.next());
    }

    /** A view of the popup menu shown last. */
    public static View popup(int id) {
        // Only the popup window shown last is searched, so call this right after the tap that
        // opened the menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** An icon button: its word is drawn over it by its frame, which a person taps. */
    public static View icon(View image) {
        return (View) image.getParent();
    }

    /** The row at pos of a list, laid out in its window. */
    public static View row(RecyclerView list, int pos) {
        return JobStart.shownRow(list, pos);
    }

    /** The row at pos of a goods table list (all rows shown), laid out in its window. */
    public static View row(ListView list, int pos) {
        // The whole window is laid out again and the main looper runs for 20 ms so the list's
        // children exist. getChildAt counts laid-out children, so pos matches the adapter position
        // only while the list starts at its first row.
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildAt(pos);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void addMenu(GoodsHomeActivity goods, int entry) {
        JobRun.tap(goods.findViewById(R.id.tv_add));
        JobRun.tap(popup(entry));
    }

    @Test
    public void addByHandWithANewTypeByScanAndFromTheLibraryThenSearchAndFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsHomeActivity goods = openGoods();

        addMenu(goods, R.id.tv_manual_add);
        Dialog add = ShadowDialog.getLatestDialog();
        JobRun.tap(add.findViewById(R.id.tv_add));
        // Add is tapped while the name is empty, and the dialog must stay open. The same dialog is
        // filled in and reused below.
        assertTrue("an empty name is refused", add.isShowing());
        JobRun.type(add.findViewById(R.id.et_name), "Green tea");
        JobRun.type(add.findViewById(R.id.et_goods_code), "6900000000011");
        JobRun.tap(add.findViewById(R.id.rl_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.rcv_goods_type);
        // Before any type has been made, the picker lists the unclassified type first and the
        // add-type row second.
        assertEquals(app.getString(R.string.unclassified), text(row(typeList, 0), R.id.tv_type_name));
        assertEquals("+ " + app.getString(R.string.add_type), text(row(typeList, 1), R.id.tv_type_name));
        JobRun.tap(row(typeList, 1));
        Dialog name = ShadowDialog.getLatestDialog();
        JobRun.type(name.findViewById(R.id.tv_content), "Drinks");
        JobRun.tap(name.findViewById(R.id.tv_ok));
        // After the name dialog's OK, row 1 shows Drinks, so the new type sits ahead of the add
        // row. Tapping it and then OK copies it into the goods dialog.
        assertEquals("Drinks", text(row(typeList, 1), R.id.tv_type_name));
        JobRun.tap(row(typeList, 1));
        JobRun.tap(types.findViewById(R.id.tv_ok));
        assertEquals("Drinks", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());
        JobRun.tap(add.findViewById(R.id.tv_add));

        TempletDB db = new TempletDB(app);
        List<GoodsInfo> stored = db.getAllGoodInfo();
        assertEquals(1, stored.size());
        assertEquals("Drinks", stored.get(0).getTypeName());
        // The goods keeps the type's id as well as its name. This check expects Drinks to be the
        // first stored type.
        assertEquals(db.getAllGoodType().get(0).getId().intValue(), stored.get(0).getType());

        // Scan: the camera returns a barcode, the server names the product, the dialog saves it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        addMenu(goods, R.id.tv_scan_add);
        ShadowActivity.IntentForResult scan = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The test answers the capture screen itself, with a codedContent extra holding the
        // barcode. It then runs the looper for a second so the lookup reply can arrive and open
        // the filled-in dialog.
        shadowOf(goods).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "6901234567892"));
        JobStart.runLooper(1000);
        Dialog scanned = ShadowDialog.getLatestDialog();
        assertEquals("矿泉水 550ml", ((EditText) scanned.findViewById(R.id.et_name)).getText().toString());
        JobRun.tap(scanned.findViewById(R.id.tv_ok));
        assertEquals("2", ((TextView) goods.findViewById(R.id.tv_goods_count)).getText().toString());
        assertEquals(2, db.getAllGoodInfo().size());

        ListView rows = goods.findViewById(R.id.lv_left);
        // 6901234 appears only in the scanned code, not in 6900000000011, so one row remains.
        // Clearing the search brings the full list back.
        JobRun.type(goods.findViewById(R.id.et_search_input), "6901234");
        assertEquals(1, rows.getAdapter().getCount());
        JobRun.type(goods.findViewById(R.id.et_search_input), "");
        RecyclerView chips = goods.findViewById(R.id.rcv_goods_type);
        assertEquals(app.getString(R.string.all), text(row(chips, 0), R.id.tv_title));
        // Chip 0 is the all filter. The last chip is tapped, and by the assertion message it keeps
        // only unclassified goods, which only the scanned product is.
        JobRun.tap(row(chips, chips.getAdapter().getItemCount() - 1));
        assertEquals("only the scanned goods are unclassified", 1, rows.getAdapter().getCount());

        // From the product library: a file shared into it is imported, and its products become goods when it is left.
        addMenu(goods, R.id.tv_excel_add);
        // Robolectric does not launch activities on its own, so the library screen is built here
        // from the intent the menu entry started.
        ActivityController<ImportProductInfoActivity> library = Robolectric.buildActivity(ImportProductInfoActivity.class,
                JobStart.next(ImportProductInfoActivity.class)).setup();
        File file = JobStart.excel(new File(app.getFilesDir(), "lib.xlsx"), new Object[]{"EAN-13", "name"},
                new Object[]{"6900000000028", "Oolong"});
        // The file is a header row plus one product. It reaches the already running screen through
        // newIntent, together with the flag and its path.
        library.newIntent(new Intent().putExtra("keyFromMyFile", true).putExtra("keyFilePath", file.getPath()));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        JobRun.tap(icon(library.get().findViewById(R.id.iv_navbar_back)));
        assertEquals("3", ((TextView) goods.findViewById(R.id.tv_goods_count)).getText().toString());
        // The imported product is the third stored goods, after the two added earlier. The
        // database is closed because this test opened it.
        assertEquals("Oolong", db.getAllGoodInfo().get(2).getProductName());
        db.close();
    }
}
