package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMProductMarkeBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.main.view.adapter.LMEmptyDataAdapter;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.mw.airlabel.main.view.widget.LabelsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.SeachHistory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Industry templates from Home: categories synced by DataSyncService, filters, paging, search, detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryTemplateJobTest {
    private static StubServer server;

    /** The start data plus twelve 35 mm labels for the D200, so the D200 list has 13 labels (two pages). */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = startServer("industry", data -> {
            JsonArray labels = data.getAsJsonArray("labels");
            JsonObject file = labels.get(2).getAsJsonObject();
            for (int i = 1; i <= 12; i++) {
                JsonObject copy = file.deepCopy();
                copy.addProperty("name", "文件标签 35x20 #" + i);
                copy.addProperty("width", 35);
                labels.add(copy);
            }
        });
    }

    @AfterClass
    public static void stopBackend() {
        stopServer(server);
    }

    @Test
    public void homeOpensTheLibraryAndSearchAndATemplateOpensItsDetail() throws Exception {
        MainActivity main = home();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DataSyncService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
        runLooper(800);
        assertEquals(3, DBHelper.getInstance().queryTopLabel().size());

        tap(main.findViewById(R.id.ll_template));
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        runLooper(500);
        RecyclerView categories = library.findViewById(R.id.rcv_templet_type_left);
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("D200", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        assertEquals(10, list.getAdapter().getItemCount());
        tap(JobStart.shownRow(categories, 1).findViewById(R.id.rl_title));   // 零售: no D200 label, the empty view
        runLooper(800);
        assertTrue(list.getAdapter() instanceof LMEmptyDataAdapter);
        tap(JobStart.shownRow(categories, 2).findViewById(R.id.rl_title));   // 办公, then its child 文件标签
        runLooper(800);
        tap(JobStart.shownRow(JobStart.shownRow(categories, 2).findViewById(R.id.rv_item), 0));
        runLooper(800);
        assertEquals(10, list.getAdapter().getItemCount());
        tap(JobStart.shownRow(list, 0));
        Intent detail = next();
        assertEquals("文件标签 70x40", ((LabelItemBean) detail.getSerializableExtra("labelItemBean")).getName());
        open(CategoryDetailActivity.class, detail);
        // A category opens ThirdListActivity (IMtrApi): no view of the tree calls this handler, the left list filters in place.
        library.onItemClick(DBHelper.getInstance().queryTopLabel().get(2), 0);
        ThirdListActivity third = open(ThirdListActivity.class, next());
        RecyclerView labels = third.findViewById(R.id.third_content_rv);
        for (int i = 0; i < 40 && labels.getAdapter().getItemCount() == 0; i++) {
            runLooper(100);
        }
        assertEquals("线缆", ((TextView) third.findViewById(R.id.activity_title)).getText().toString());
        assertEquals(1, labels.getAdapter().getItemCount());

        tap(library.findViewById(R.id.tv_navbar_edit));
        SearchLabelActivity search = open(SearchLabelActivity.class, next());
        type(search.findViewById(R.id.et_search_input), "#12");
        tap(word(search.getWindow().getDecorView(), R.string.library_search));
        runLooper(800);
        RecyclerView found = search.findViewById(R.id.cv_templet_list);
        assertEquals(1, found.getAdapter().getItemCount());
        tap(JobStart.shownRow(found, 0));
        assertEquals("文件标签 35x20 #12", ((LabelItemBean) next().getSerializableExtra("labelItemBean")).getName());
    }

    @Test
    public void sizeAndDeviceFiltersAndPaging() throws Exception {
        tap(home().findViewById(R.id.ll_template));
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        // The saved device's labels only (13 of 16), first page of 10, then the second page: the list pulled up past its
        // end loads it (SmartRefreshLayout's drag or fling, which tap and type can't make).
        assertEquals("D200", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());
        ((RefreshLayout) library.findViewById(R.id.mFilterContentView)).autoLoadMore();
        runLooper(800);
        assertEquals(13, list.getAdapter().getItemCount());

        RecyclerView sizes = library.findViewById(R.id.rcv_templet_type_list);
        tap(JobStart.shownRow(sizes, 5)); // 61-70
        runLooper(800);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(JobStart.shownRow(sizes, 8)); // 91-100: nothing, the empty view
        runLooper(800);
        assertTrue(list.getAdapter() instanceof LMEmptyDataAdapter);
        tap(JobStart.shownRow(sizes, 0)); // all
        runLooper(800);
        assertEquals(10, list.getAdapter().getItemCount());

        tap(library.findViewById(R.id.rl_top)); // the device popup: D50's two labels
        tap(JobStart.shownRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_pop), 0));
        runLooper(800);
        assertEquals("D50", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        tap(library.findViewById(R.id.rl_top)); // the pick is kept for the process (a static): back to D200 for the other tests
        tap(JobStart.shownRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_pop), 1));
    }

    /** A scanned product (name, content, brand, barcode) taken to a library label's detail, its Edit, the editor's items. */
    private static List<ItemView> scannedProductInTheEditor() throws Exception {
        home();
        LMProductMarkeBean product = new LMProductMarkeBean();
        product.setBarcode("6901234567892");
        product.setName("Oat milk");
        product.setNetcontent("1 L");
        product.setBrand("Oaty");
        // The library as the scan result's print button opens it (no view of the app opens that screen).
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndustryTemplateActivity.class).putExtra("lmScanCodeInfo", product));
        tap(JobStart.shownRow((RecyclerView) library.findViewById(R.id.cv_templet_list), 0));
        CategoryDetailActivity detail = open(CategoryDetailActivity.class, next());
        tap(detail.findViewById(R.id.ll_detail_edit));
        return ((TempletView) open(EditTemplateActivity.class, next()).findViewById(R.id.templetView)).getItems();
    }

    /** The library's labels have no items of their own: the product's lines and barcode are the label's items. */
    @Test
    public void scannedProductOnALabelWithoutItemsOpensInTheEditorWithItsLinesAndBarcode() throws Exception {
        List<Integer> types = new ArrayList<>();
        for (ItemView item : scannedProductInTheEditor()) {
            types.add(item.mItem.type);
        }
        assertEquals(List.of(0, 0, 0, 1), types);
    }

    /** Each of the product's lines lies below the one before it, and the barcode below them all. */
    @Test
    public void scannedProductLinesAndBarcodeDoNotOverlapInTheEditor() throws Exception {
        List<ItemView> items = scannedProductInTheEditor();
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i).mItem.top >= items.get(i - 1).mItem.top + items.get(i - 1).mItem.height - 0.01f);
        }
    }

    /** The library's search button (the library reached from Home), the search screen it opens. */
    private static SearchLabelActivity search(IndustryTemplateActivity library) throws Exception {
        tap(library.findViewById(R.id.tv_navbar_edit));
        return open(SearchLabelActivity.class, next());
    }

    /** Two searches (the second finds nothing), the first again from its history chip; the history keeps each once. */
    @Test
    public void searchHistoryKeepsEachTextOnceAndDeleteClearsIt() throws Exception {
        tap(home().findViewById(R.id.ll_template));
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        SearchLabelActivity search = search(library);
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
        RecyclerView found = search.findViewById(R.id.cv_templet_list);
        type(search.findViewById(R.id.et_search_input), "35x20");
        tap(word(search.getWindow().getDecorView(), R.string.library_search));
        runLooper(300);
        assertEquals(12, found.getAdapter().getItemCount());
        type(search.findViewById(R.id.et_search_input), "99x99");
        tap(word(search.getWindow().getDecorView(), R.string.library_search));
        runLooper(300);
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_home_history_nodata).getVisibility());

        search = search(library);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_history).getVisibility());
        LabelsView chips = search.findViewById(R.id.labels);
        tap(chips.getChildAt(0));   // "35x20" again
        assertEquals("35x20", ((TextView) search.findViewById(R.id.et_search_input)).getText().toString());
        tap(word(search.getWindow().getDecorView(), R.string.library_search));
        runLooper(300);
        search = search(library);
        assertEquals(List.of("99x99", "35x20"), history(search));

        tap(word(search.getWindow().getDecorView(), R.string.library_clear_history));
        assertEquals(List.of(), history(search));
        search = search(library);
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
    }

    private static List<String> history(SearchLabelActivity search) {
        List<String> texts = new ArrayList<>();
        for (SeachHistory entry : new TempletDB(search).getAllSearchLable()) {
            texts.add(entry.getContent());
        }
        return texts;
    }
}
