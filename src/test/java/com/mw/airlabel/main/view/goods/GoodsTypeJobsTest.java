/*
 * Tests goods types, editing a single product, and the template library, each run on Robolectric
 * with native graphics and driven by taps on real screens. goodsWith writes products with no type
 * into TempletDB and opens Goods, and the tests then check what the screens show and what the
 * database holds after each step. longPress and chips add a held touch and a read-out of the type
 * chips to the tap and type helpers of JobRun. One test runs a local HTTP server that answers
 * slowly and a second stub backend, then points the shared base URL back at the class backend once
 * it ends.
 */
package com.mw.airlabel.main.view.goods;

import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.icon;
import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.popup;
import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.row;
import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.mw.airlabel.R;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.activity.EditTemplateActivity;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Goods types (add, move goods, delete), a goods' info edited and deleted, and the template library opened on the saved device's labels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsTypeJobsTest {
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
        JobRun.closeScreens();
    }

    /** Stores goods as the add dialog does (no type: unclassified), then opens Goods from the launcher. */
    private static GoodsHomeActivity goodsWith(String... names) throws Exception {
        // The products are stored and the database closed before Goods opens, so the first list
        // load already has them.
        TempletDB db = new TempletDB(RuntimeEnvironment.getApplication());
        for (String name : names) {
            GoodsInfo goods = new GoodsInfo();
            goods.setProductName(name);
            // The code counts the name's letters: "Tea" gets "6903" and "Milk" gets "6904".
            goods.setProductCode("690" + name.length());
            db.insertGoodsInfo(goods);
        }
        db.close();
        return GoodsHomeActivityTest.openGoods();
    }

    private static List<String> chips(GoodsHomeActivity goods) {
        // The chip labels are read in adapter order, so a comparison with them checks both which
        // chips exist and where they stand.
        RecyclerView list = goods.findViewById(R.id.rcv_goods_type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_title));
        }
        return names;
    }

    /** Holds a finger on the view's centre past the long-press time, as a person deletes a type. */
    private static void longPress(View view) {
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect visible = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible));
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, visible.exactCenterX(), visible.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(down);
        // The main looper is moved past the long-press timeout plus 100 ms while the finger is
        // down, so a long-click waiting on that delay runs before the up arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up takes its event time after the wait, so the gesture as a whole lasts longer than
        // the long-press timeout.
        MotionEvent up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, visible.exactCenterX(), visible.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeIsAddedGoodsAreMovedIntoItAndTheTypeIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsHomeActivity goods = goodsWith("Tea", "Milk");
        String all = app.getString(R.string.all);
        String none = app.getString(R.string.unclassified);

        // Manage -> type manager: "+" asks a name, ok reloads the type chips.
        JobRun.tap(goods.findViewById(R.id.tv_manager));
        JobRun.tap(popup(R.id.tv_type_manager));
        Dialog types = ShadowDialog.getLatestDialog();
        // Row 0 of the type manager is the "+" entry, which opens the name dialog.
        JobRun.tap(row((RecyclerView) types.findViewById(R.id.rcv_goods_type), 0));
        Dialog name = ShadowDialog.getLatestDialog();
        JobRun.type(name.findViewById(R.id.tv_content), "Fruit");
        JobRun.tap(name.findViewById(R.id.tv_ok));
        JobRun.tap(types.findViewById(R.id.tv_ok));
        // The new type sits between "all" and "unclassified".
        assertEquals(List.of(all, "Fruit", none), chips(goods));

        // Manage (leaves the edit state the menu left) -> manage again -> goods manager: tick Tea, move to Fruit.
        JobRun.tap(goods.findViewById(R.id.tv_manager));
        // The first tap here leaves the edit state the menu left behind, and only the second tap
        // opens the menu again.
        JobRun.tap(goods.findViewById(R.id.tv_manager));
        JobRun.tap(popup(R.id.tv_goods_manager));
        ListView rows = goods.findViewById(R.id.lv_left);
        // Row 0 of the left list is Tea, the first product stored.
        JobRun.tap(row(rows, 0));
        JobRun.tap(goods.findViewById(R.id.tv_edit_move));
        Dialog move = ShadowDialog.getLatestDialog();
        // The title begins with the number of ticked goods, here 1, followed by the goods and
        // move-to strings.
        assertEquals("1" + app.getString(R.string.goods) + app.getString(R.string.move_to), text(move.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView targets = move.findViewById(R.id.rcv_goods_type);
        assertEquals("Fruit", text(row(targets, 1), R.id.tv_type_name));
        JobRun.tap(row(targets, 1));
        // "+ add type" tapped, its name dialog cancelled: Fruit stays the choice.
        JobRun.tap(row(targets, 2));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        JobRun.tap(move.findViewById(R.id.tv_ok));
        TempletDB db = new TempletDB(app);
        // Fruit is the only type at this point, so index 0 is Fruit; Tea was inserted first, so it
        // is taken as index 0 of the goods.
        GoodsType fruit = db.getAllGoodType().get(0);
        GoodsInfo tea = db.getAllGoodInfo().get(0);
        assertEquals("Fruit", tea.getTypeName());
        // The product keeps both the type's name and its numeric id, and both must match.
        assertEquals(fruit.getId().intValue(), tea.getType());
        JobRun.tap(row((RecyclerView) goods.findViewById(R.id.rcv_goods_type), 1));
        // Tapping the Fruit chip narrows the left list to the one product moved into it.
        assertEquals(1, rows.getAdapter().getCount());

        // Type manager again: a long press deletes the type; its goods keep the old type id.
        JobRun.tap(goods.findViewById(R.id.tv_manager));
        JobRun.tap(popup(R.id.tv_type_manager));
        types = ShadowDialog.getLatestDialog();
        // Row 0 is the Fruit type here, and holding it down deletes it.
        longPress(row((RecyclerView) types.findViewById(R.id.rcv_goods_type), 0));
        JobRun.tap(types.findViewById(R.id.tv_ok));
        assertTrue(db.getAllGoodType().isEmpty());
        // With the type gone, only the "all" and "unclassified" chips are left.
        assertEquals(List.of(all, none), chips(goods));
        db.close();
    }

    @Test
    public void goodsInfoOpensReadOnlyIsEditedAndStoredThenDeleted() throws Exception {
        GoodsHomeActivity goods = goodsWith("Tea");
        ListView data = goods.findViewById(R.id.lv_data);
        JobRun.tap(row(data, 0));
        // The pause lets the product dialog appear before it is taken as the latest dialog.
        JobStart.runLooper(200);
        Dialog info = ShadowDialog.getLatestDialog();
        EditText name = info.findViewById(R.id.et_name);
        assertEquals("Tea", name.getText().toString());
        // The dialog opens read-only, and its edit button enables the fields.
        assertFalse(name.isEnabled());

        JobRun.tap(info.findViewById(R.id.tv_edit));
        assertTrue(name.isEnabled());
        JobRun.type(name, "Green tea");
        JobRun.type(info.findViewById(R.id.et_price1), "12.5");
        JobRun.tap(info.findViewById(R.id.tv_save));
        // A save that passes closes the dialog, and the price is stored as the text that was
        // typed.
        assertFalse(info.isShowing());
        TempletDB db = new TempletDB(goods);
        GoodsInfo stored = db.getAllGoodInfo().get(0);
        assertEquals("Green tea", stored.getProductName());
        assertEquals("12.5", stored.getProductRetailPrice());
        ListView names = goods.findViewById(R.id.lv_left);
        // The left list of names shows the edit as well, not only the database.
        assertEquals("Green tea", text(row(names, 0), R.id.tv_left));

        // An empty name is refused: nothing is stored.
        JobRun.tap(row(data, 0));
        JobStart.runLooper(200);
        info = ShadowDialog.getLatestDialog();
        JobRun.tap(info.findViewById(R.id.tv_edit));
        JobRun.type(info.findViewById(R.id.et_name), "");
        JobRun.tap(info.findViewById(R.id.tv_save));
        // After the refused save the stored name is still the one from the previous save.
        assertEquals("Green tea", db.getAllGoodInfo().get(0).getProductName());

        JobRun.tap(row(data, 0));
        JobStart.runLooper(200);
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // Delete removes the product both from the database and from the left name list.
        assertTrue(db.getAllGoodInfo().isEmpty());
        assertEquals(0, names.getAdapter().getCount());
        db.close();
    }

    /** On a slow network (the label's background picture takes 1.5 s to come), the editor opens once the picture is there. */
    @Test
    public void aLibraryLabelOpensInTheEditorOnceItsBackgroundHasCome() throws Exception {
        // Binding to port 0 on loopback lets the system pick a free port, which is read back below
        // for the picture's address.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/bp_edit_shape_0.png"));
            try {
                // The delay comes after the file is read and before any header is sent, so the
                // client waits about 1.5 s for the reply to start.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the server thread still sees it, and the
                // picture is sent anyway.
                Thread.currentThread().interrupt();
            }
            // The length is given up front, so the reply goes out with a fixed body length and not
            // in chunks.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        slow.start();
        // Each label's "value" becomes a JSON array of one entry whose background picture URL
        // points at the slow server.
        String value = "[{\"labelSettings\":{\"backgroundImageURL\":\"http://127.0.0.1:" + slow.getAddress().getPort() + "/slow-bg.png\"}}]";
        // A server whose labels have that background, for this test only.
        StubServer labels = JobRun.startServer("slow-background", data -> {
            for (JsonElement label : data.getAsJsonArray("labels")) {
                label.getAsJsonObject().addProperty("value", value);
            }
        });
        // The helper is set up again after startServer has set the base URL property to the new
        // server.
        MwLabelHttpHelper.init(RuntimeEnvironment.getApplication());
        try {
            MainActivity main = JobStart.toMain();
            Robolectric.buildService(DataSyncService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            JobStart.runLooper(800);
            JobRun.tap(GoodsHomeActivityTest.openGoods(main).findViewById(R.id.tv_print));
            SelectTemplatActivity choose = JobRun.open(SelectTemplatActivity.class, JobRun.next());
            JobRun.tap(icon(choose.findViewById(R.id.iv_add_template)));
            SelectLabelActivity library = JobRun.open(SelectLabelActivity.class, JobRun.next());
            JobStart.runLooper(1000);
            JobRun.tap(row((RecyclerView) library.findViewById(R.id.cv_templet_list), 0));
            Intent editor = null;
            // The editor intent is polled in up to 50 rounds, so the test waits for the slow
            // picture and fails only if no screen has started by the end.
            for (int i = 0; i < 50 && editor == null; i++) {
                JobStart.runLooper(100);
                editor = JobRun.next();
            }
            assertEquals(EditTemplateActivity.class.getName(), editor.getComponent().getClassName());
            // The cached template's background file must exist and not be empty, showing the
            // picture came before the editor opened.
            assertTrue(new File(CacheDataHelper.getInstance().getEN13Templet().getBackgroundPath()).length() > 0);
        } finally {
            slow.stop(0);
            labels.stop();
            // The base URL is pointed back at the class backend rather than cleared, because later
            // tests in the class still use that server.
            System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, JobStart.server.baseUrl());
        }
    }

    @Test
    public void templateLibraryOpensOnTheSavedDevicesLabelsAndACategoryNarrowsThem() throws Exception {
        MainActivity main = JobStart.toMain();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The sync is run by hand before the library is opened, so its device and label data are
        // already in place.
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
        JobStart.runLooper(800);
        GoodsHomeActivity home = GoodsHomeActivityTest.openGoods(main);
        JobRun.tap(home.findViewById(R.id.tv_print));
        SelectTemplatActivity choose = JobRun.open(SelectTemplatActivity.class, JobRun.next());
        JobRun.tap(icon(choose.findViewById(R.id.iv_add_template)));
        SelectLabelActivity library = JobRun.open(SelectLabelActivity.class, JobRun.next());
        JobStart.runLooper(1000);
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        RecyclerView categories = library.findViewById(R.id.rcv_templet_type_left);
        // The four categories here include the "all" entry at row 0.
        assertEquals(4, categories.getAdapter().getItemCount());
        // It opens on the saved device's labels: D200 (the default choice), one label.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("70*40mm", text(row(list, 0), R.id.tv_tag_wh));
        // The device picker: D50, whose two labels are both retail (价签, 商品标签).
        JobRun.tap(library.findViewById(R.id.rl_top));
        JobRun.tap(row((RecyclerView) popup(R.id.rv_type_pop), 0).findViewById(R.id.rl_item_bg));
        // Choosing a device reloads the list from the backend, and the pause lets that reply land
        // before the count is checked.
        JobStart.runLooper(800);
        assertEquals(2, list.getAdapter().getItemCount());
        // A top category reports its first sub-category: 零售 -> 价签 (id 11), one label.
        JobRun.tap(row(categories, 1).findViewById(R.id.rl_title));
        JobStart.runLooper(800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("40*30mm", text(row(list, 0), R.id.tv_tag_wh));
        // 全部 (id 0) lifts the filter.
        JobRun.tap(row(categories, 0).findViewById(R.id.rl_title));
        JobStart.runLooper(800);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
