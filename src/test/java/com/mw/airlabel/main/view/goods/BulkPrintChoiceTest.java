package com.mw.airlabel.main.view.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.Templet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Bulk print choice: goods template, server library filters, ticked goods, one page per product. */
@RunWith(RobolectricTestRunner.class)
public class BulkPrintChoiceTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    @Test
    public void goodsTemplateAndTickedGoodsOpenBulkPrintWithOnePagePerProduct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = JobStart.toMain();
        // A goods template (save type 7, as the editor saves one opened from the goods library)
        // with a name item, and two goods.
        TempletDB db = new TempletDB(app);
        Templet templet = new Templet();
        templet.labelName = "price tag";
        templet.labelWidth = 50;
        templet.labelHeight = 30;
        templet.frameWidth = 730;
        templet.frameHeight = 438;
        templet.setSaveType(7);
        templet.setTempletTime("2024-05-06 09:30:00");
        Item name = new Item();
        name.type = 0;
        name.labelType = 1;
        name.width = 200;
        name.height = 40;
        name.content = "name";
        List<Item> items = new ArrayList<>();
        items.add(name);
        db.insertTemplet(templet, items);
        for (String product : new String[]{"GreenTea", "BlackTea"}) {
            GoodsInfo goods = new GoodsInfo();
            goods.setProductName(product);
            goods.setProductCode("690");
            db.insertGoodsInfo(goods);
        }

        main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey").getView()
                .findViewById(R.id.ll_library_goods).performClick();
        GoodsHomeActivity home = Robolectric.buildActivity(GoodsHomeActivity.class, JobStart.next(GoodsHomeActivity.class)).setup().get();
        home.findViewById(R.id.tv_print).performClick();
        SelectTemplatActivity choose = Robolectric.buildActivity(SelectTemplatActivity.class, JobStart.next(SelectTemplatActivity.class)).setup().get();

        choose.findViewById(R.id.iv_add_template).performClick();
        SelectLabelActivity library = Robolectric.buildActivity(SelectLabelActivity.class, JobStart.next(SelectLabelActivity.class)).setup().get();
        JobStart.runLooper(1000);
        RecyclerView sizes = library.findViewById(R.id.rcv_templet_type_list);
        assertEquals(app.getString(R.string.all), ((TextView) JobStart.row(sizes, 0).findViewById(R.id.tv_title)).getText().toString());
        library.finish();

        JobStart.row(choose.findViewById(R.id.rcv_new_list), 0).performClick();
        choose.findViewById(R.id.iv_next).performClick();
        SelectPrintGoodsActivity tick = Robolectric.buildActivity(SelectPrintGoodsActivity.class, JobStart.next(SelectPrintGoodsActivity.class)).setup().get();
        JobStart.runLooper(300);
        tick.findViewById(R.id.cb_edit_allselect).performClick();
        tick.findViewById(R.id.iv_next).performClick();
        Intent bulk = JobStart.next(BulkPrintActivity.class);
        assertEquals(2, ((List<?>) bulk.getSerializableExtra("goodsInfoList")).size());
        BulkPrintActivity print = Robolectric.buildActivity(BulkPrintActivity.class, bulk).setup().get();
        JobStart.runLooper(1000);
        assertEquals("1/2", ((TextView) print.findViewById(R.id.tv_page_num)).getText().toString());
        db.close();
    }
}
