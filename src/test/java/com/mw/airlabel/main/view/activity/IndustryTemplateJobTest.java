package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.main.view.adapter.HomeHistoryAdapter;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.SeachHistory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Industry templates from Home: categories synced by DataSyncService, filters, paging, search, detail. */
@RunWith(RobolectricTestRunner.class)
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

        main.findViewById(R.id.ll_template).performClick();
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        runLooper(500);
        assertEquals(4, ((RecyclerView) library.findViewById(R.id.rcv_templet_type_left)).getAdapter().getItemCount());
        assertEquals("D200", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        assertEquals(10, list.getAdapter().getItemCount());
        clickItem(list, 0);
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

        library.findViewById(R.id.tv_navbar_edit).performClick();
        SearchLabelActivity search = open(SearchLabelActivity.class, next());
        ((EditText) search.findViewById(R.id.et_search_input)).setText("#12");
        search.findViewById(R.id.iv_search_icon).performClick();
        runLooper(800);
        RecyclerView found = search.findViewById(R.id.cv_templet_list);
        assertEquals(1, found.getAdapter().getItemCount());
        clickItem(found, 0);
        assertEquals("文件标签 35x20 #12", ((LabelItemBean) next().getSerializableExtra("labelItemBean")).getName());
        search.findViewById(R.id.iv_delete).performClick(); // leaves no history for other tests
    }

    @Test
    public void sizeAndDeviceFiltersAndPaging() throws Exception {
        home().findViewById(R.id.ll_template).performClick();
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        RecyclerView list = library.findViewById(R.id.cv_templet_list);
        // The saved device's labels only (13 of 16), first page of 10, then the second page.
        assertEquals("D200", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());
        RefreshLayout refresh = library.findViewById(R.id.mFilterContentView);
        refresh.autoLoadMore();
        runLooper(800);
        assertEquals(13, list.getAdapter().getItemCount());

        RecyclerView sizes = library.findViewById(R.id.rcv_templet_type_list);
        clickItem(sizes, 5); // 61-70
        runLooper(800);
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(sizes, 8); // 91-100: nothing, the empty view
        runLooper(800);
        assertTrue(!(list.getAdapter() instanceof HomeHistoryAdapter));
        clickItem(sizes, 0); // all
        runLooper(800);
        assertEquals(10, list.getAdapter().getItemCount());

        library.rl_top.performClick(); // the device popup (a row of the list has an rl_top too): D50's two labels
        clickItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_pop), 0);
        runLooper(800);
        assertEquals("D50", ((TextView) library.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        library.rl_top.performClick(); // the pick is kept for the process (a static): back to D200 for the other tests
        clickItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_pop), 1);
    }

    /** The library's search button (the library reached from Home), the search screen it opens. */
    private static SearchLabelActivity search(IndustryTemplateActivity library) throws Exception {
        library.findViewById(R.id.tv_navbar_edit).performClick();
        return open(SearchLabelActivity.class, next());
    }

    @Test
    public void searchHistoryKeepsEachTextOnceAndDeleteClearsIt() throws Exception {
        home().findViewById(R.id.ll_template).performClick();
        IndustryTemplateActivity library = open(IndustryTemplateActivity.class, next());
        SearchLabelActivity search = search(library);
        search.findViewById(R.id.iv_delete).performClick();
        for (String text : new String[]{"35x20", "70x40", "35x20"}) {
            ((EditText) search.findViewById(R.id.et_search_input)).setText(text);
            search.findViewById(R.id.iv_search_icon).performClick();
            runLooper(300);
        }
        search = search(library);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_history).getVisibility());
        assertEquals(List.of("70x40", "35x20"), history(search));

        search.findViewById(R.id.iv_delete).performClick();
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
