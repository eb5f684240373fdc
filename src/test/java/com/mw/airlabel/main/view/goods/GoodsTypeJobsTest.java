package com.mw.airlabel.main.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Goods types (add, move goods, delete), a goods' info edited and deleted, and the library's category filter. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTypeJobsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    /** Clicks a view and lets ButterKnife's debounce post run, so the next click counts. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Stores goods as the add dialog does (no type: unclassified), then opens Goods from the launcher. */
    private static GoodsHomeActivity goodsWith(String... names) throws Exception {
        TempletDB db = new TempletDB(RuntimeEnvironment.getApplication());
        for (String name : names) {
            GoodsInfo goods = new GoodsInfo();
            goods.setProductName(name);
            goods.setProductCode("690" + name.length());
            db.insertGoodsInfo(goods);
        }
        db.close();
        return GoodsHomeActivityTest.openGoods();
    }

    private static List<String> chips(GoodsHomeActivity goods) {
        RecyclerView list = goods.findViewById(R.id.rcv_goods_type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) JobStart.row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void typeIsAddedGoodsAreMovedIntoItAndTheTypeIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsHomeActivity goods = goodsWith("Tea", "Milk");
        String all = app.getString(R.string.all);
        String none = app.getString(R.string.unclassified);

        // Manage -> type manager: "+" asks a name, ok reloads the type chips.
        tap(goods.findViewById(R.id.tv_manager));
        popup(R.id.tv_type_manager).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        JobStart.row(types.findViewById(R.id.rcv_goods_type), 0).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.tv_content)).setText("Fruit");
        name.findViewById(R.id.tv_ok).performClick();
        types.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of(all, "Fruit", none), chips(goods));

        // Manage (leaves the edit state the menu left) -> manage again -> goods manager: tick Tea, move to Fruit.
        tap(goods.findViewById(R.id.tv_manager));
        tap(goods.findViewById(R.id.tv_manager));
        popup(R.id.tv_goods_manager).performClick();
        ListView rows = goods.findViewById(R.id.lv_left);
        rows.getAdapter().getView(0, null, rows).performClick();
        tap(goods.findViewById(R.id.tv_edit_move));
        Dialog move = ShadowDialog.getLatestDialog();
        assertEquals("1" + app.getString(R.string.goods) + app.getString(R.string.move_to),
                ((TextView) move.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView targets = move.findViewById(R.id.rcv_goods_type);
        assertEquals("Fruit", ((TextView) JobStart.row(targets, 1).findViewById(R.id.tv_type_name)).getText().toString());
        JobStart.row(targets, 1).performClick();
        move.findViewById(R.id.tv_ok).performClick();
        TempletDB db = new TempletDB(app);
        GoodsType fruit = db.getAllGoodType().get(0);
        GoodsInfo tea = db.getAllGoodInfo().get(0);
        assertEquals("Fruit", tea.getTypeName());
        assertEquals(fruit.getId().intValue(), tea.getType());
        JobStart.row(goods.findViewById(R.id.rcv_goods_type), 1).performClick();
        assertEquals(1, rows.getAdapter().getCount());

        // Type manager again: a long press deletes the type; its goods keep the old type id.
        tap(goods.findViewById(R.id.tv_manager));
        popup(R.id.tv_type_manager).performClick();
        types = ShadowDialog.getLatestDialog();
        JobStart.row(types.findViewById(R.id.rcv_goods_type), 0).findViewById(R.id.rl_root).performLongClick();
        types.findViewById(R.id.tv_ok).performClick();
        assertTrue(db.getAllGoodType().isEmpty());
        assertEquals(List.of(all, none), chips(goods));
        db.close();
    }

    @Test
    public void goodsInfoOpensReadOnlyIsEditedAndStoredThenDeleted() throws Exception {
        GoodsHomeActivity goods = goodsWith("Tea");
        ListView data = goods.findViewById(R.id.lv_data);
        data.performItemClick(data.getAdapter().getView(0, null, data), 0, 0);
        Dialog info = ShadowDialog.getLatestDialog();
        EditText name = info.findViewById(R.id.et_name);
        assertEquals("Tea", name.getText().toString());
        assertFalse(name.isEnabled());

        tap(info.findViewById(R.id.tv_edit));
        assertTrue(name.isEnabled());
        name.setText("Green tea");
        ((EditText) info.findViewById(R.id.et_price1)).setText("12.5");
        tap(info.findViewById(R.id.tv_save));
        assertFalse(info.isShowing());
        TempletDB db = new TempletDB(goods);
        GoodsInfo stored = db.getAllGoodInfo().get(0);
        assertEquals("Green tea", stored.getProductName());
        assertEquals("12.5", stored.getProductRetailPrice());
        ListView names = goods.findViewById(R.id.lv_left);
        assertEquals("Green tea", ((TextView) names.getAdapter().getView(0, null, names).findViewById(R.id.tv_left)).getText().toString());

        // An empty name is refused: nothing is stored.
        data.performItemClick(data.getAdapter().getView(0, null, data), 0, 0);
        info = ShadowDialog.getLatestDialog();
        tap(info.findViewById(R.id.tv_edit));
        ((EditText) info.findViewById(R.id.et_name)).setText("");
        tap(info.findViewById(R.id.tv_save));
        assertEquals("Green tea", db.getAllGoodInfo().get(0).getProductName());

        data.performItemClick(data.getAdapter().getView(0, null, data), 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertTrue(db.getAllGoodInfo().isEmpty());
        assertEquals(0, names.getAdapter().getCount());
        db.close();
    }

    @Test
    public void libraryCategoryNarrowsTheServerList() throws Exception {
        MainActivity main = JobStart.toMain();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
        JobStart.runLooper(800);
        main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey").getView()
                .findViewById(R.id.ll_library_goods).performClick();
        GoodsHomeActivity home = Robolectric.buildActivity(GoodsHomeActivity.class, JobStart.next(GoodsHomeActivity.class)).setup().get();
        tap(home.findViewById(R.id.tv_print));
        SelectTemplatActivity choose = Robolectric.buildActivity(SelectTemplatActivity.class, JobStart.next(SelectTemplatActivity.class)).setup().get();
        tap(choose.findViewById(R.id.iv_add_template));
        SelectLabelActivity library = Robolectric.buildActivity(SelectLabelActivity.class, JobStart.next(SelectLabelActivity.class)).setup().get();
        JobStart.runLooper(1000);
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        RecyclerView categories = library.findViewById(R.id.rcv_templet_type_left);
        assertEquals(4, categories.getAdapter().getItemCount());

        // The device picker: D50, whose two labels are both retail (价签, 商品标签).
        library.findViewById(R.id.rl_top).performClick();
        JobStart.row((RecyclerView) popup(R.id.rv_type_pop), 0).findViewById(R.id.rl_item_bg).performClick();
        JobStart.runLooper(800);
        assertEquals(2, list.getAdapter().getItemCount());
        // A top category reports its first sub-category: 零售 -> 价签 (id 11), one label.
        JobStart.row(categories, 1).findViewById(R.id.rl_title).performClick();
        JobStart.runLooper(800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("40*30mm", ((TextView) JobStart.row(list, 0).findViewById(R.id.tv_tag_wh)).getText().toString());
        // 全部 (id 0) lifts the filter.
        JobStart.row(categories, 0).findViewById(R.id.rl_title).performClick();
        JobStart.runLooper(800);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
