package com.mw.airlabel.main.view.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.main.view.activity.ImportProductInfoActivity;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.TempletDB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Goods: add by hand with a new type, by scan (server lookup) and from the product library; search and filter by type. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHomeActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    static GoodsHomeActivity openGoods() throws Exception {
        MainActivity main = JobStart.toMain();
        main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey").getView()
                .findViewById(R.id.ll_library_goods).performClick();
        return Robolectric.buildActivity(GoodsHomeActivity.class, JobStart.next(GoodsHomeActivity.class)).setup().get();
    }

    private static void addMenu(GoodsHomeActivity goods, int entry) {
        goods.findViewById(R.id.tv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addByHandWithANewTypeAndByScanThenSearchAndFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsHomeActivity goods = openGoods();

        addMenu(goods, R.id.tv_manual_add);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_name)).setText("Green tea");
        ((EditText) add.findViewById(R.id.et_goods_code)).setText("6900000000011");
        add.findViewById(R.id.rl_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.rcv_goods_type);
        assertEquals(app.getString(R.string.unclassified), text(JobStart.row(typeList, 0), R.id.tv_type_name));
        assertEquals("+ " + app.getString(R.string.add_type), text(JobStart.row(typeList, 1), R.id.tv_type_name));
        JobStart.row(typeList, 1).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.tv_content)).setText("Drinks");
        name.findViewById(R.id.tv_ok).performClick();
        assertEquals("Drinks", text(JobStart.row(typeList, 1), R.id.tv_type_name));
        JobStart.row(typeList, 1).performClick();
        types.findViewById(R.id.tv_ok).performClick();
        assertEquals("Drinks", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());
        add.findViewById(R.id.tv_add).performClick();

        TempletDB db = new TempletDB(app);
        List<GoodsInfo> stored = db.getAllGoodInfo();
        assertEquals(1, stored.size());
        assertEquals("Drinks", stored.get(0).getTypeName());
        assertEquals(db.getAllGoodType().get(0).getId().intValue(), stored.get(0).getType());

        // Scan: the camera returns a barcode, the server names the product, the dialog saves it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        addMenu(goods, R.id.tv_scan_add);
        ShadowActivity.IntentForResult scan = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(goods).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "6901234567892"));
        JobStart.runLooper(1000);
        Dialog scanned = ShadowDialog.getLatestDialog();
        assertEquals("矿泉水 550ml", ((EditText) scanned.findViewById(R.id.et_name)).getText().toString());
        scanned.findViewById(R.id.tv_ok).performClick();
        assertEquals("2", ((TextView) goods.findViewById(R.id.tv_goods_count)).getText().toString());
        assertEquals(2, db.getAllGoodInfo().size());

        ListView rows = goods.findViewById(R.id.lv_left);
        ((EditText) goods.findViewById(R.id.et_search_input)).setText("6901234");
        assertEquals(1, rows.getAdapter().getCount());
        ((EditText) goods.findViewById(R.id.et_search_input)).setText("");
        RecyclerView chips = goods.findViewById(R.id.rcv_goods_type);
        assertEquals(app.getString(R.string.all), text(JobStart.row(chips, 0), R.id.tv_title));
        JobStart.row(chips, chips.getAdapter().getItemCount() - 1).performClick();
        assertEquals("only the scanned goods are unclassified", 1, rows.getAdapter().getCount());

        // From the product library: the products imported there become goods when it is left.
        addMenu(goods, R.id.tv_excel_add);
        ActivityController<ImportProductInfoActivity> library = Robolectric.buildActivity(ImportProductInfoActivity.class,
                JobStart.next(ImportProductInfoActivity.class)).setup();
        File file = JobStart.excel(new File(app.getFilesDir(), "lib.xlsx"), new Object[]{"EAN-13", "name"},
                new Object[]{"6900000000028", "Oolong"});
        library.newIntent(new Intent().putExtra("keyFromMyFile", true).putExtra("keyFilePath", file.getPath()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        library.get().findViewById(R.id.iv_navbar_back).performClick();
        assertEquals("3", ((TextView) goods.findViewById(R.id.tv_goods_count)).getText().toString());
        assertEquals("Oolong", db.getAllGoodInfo().get(2).getProductName());
        db.close();
    }
}
