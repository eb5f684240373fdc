package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.SPUtils;
import com.selnebex.template.core.Templet;
import com.selnebex.template.db.DaoManager;
import com.selnebex.template.TagFolderServer;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.TagFolder;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The label jobs (JOBS.md A.3-A.7) from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelJobsTest {
    private static StubServer server;
    private static ActivityController<MainActivity> main;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void openTheDatabaseOfThisTestsApp() {
        DaoManager.getInstance().closeConnection();
    }

    /** Home ends as when the app closes, so its EventBus subscriber does not outlive the test. */
    @After
    public void closeHome() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    static void runLooper(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Intent next(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher (consent given earlier) to MainActivity; returns the Home tab's fragment. */
    static Fragment launchHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SPUtils("Useragreement").putBoolean("userAccept", true);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        Robolectric.buildActivity(WelcomeStartActivity.class, intent.setClassName(app, launcher.activityInfo.name)).setup();
        runLooper(2500);
        main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup();
        runLooper(300);
        return main.get().getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
    }

    /** Home "new" -> NewLabelActivity filled in -> the editor it opens. */
    static EditTemplateActivity newLabel(Fragment home, String name) throws Exception {
        home.requireView().findViewById(R.id.tv_new).performClick();
        NewLabelActivity settings = Robolectric.buildActivity(NewLabelActivity.class, next(NewLabelActivity.class)).setup().get();
        ((EditText) settings.findViewById(R.id.editset_yp20_labelname)).setText(name);
        ((EditText) settings.findViewById(R.id.editset_yp20_labelwidth)).setText("40");
        ((EditText) settings.findViewById(R.id.editset_yp20_labelheight)).setText("30");
        settings.findViewById(R.id.editset_createnew).performClick();
        runLooper(600);
        ActivityController<EditTemplateActivity> opening = Robolectric.buildActivity(EditTemplateActivity.class, next(EditTemplateActivity.class))
                .create().start().postCreate(null).resume();
        EditTemplateActivity editor = opening.get();
        // The screen draws its label at each layout, before the editor's delayed unsaved-change snapshot.
        editor.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> draw(editor));
        opening.visible().topActivityResumed(true).windowFocusChanged(true);
        runLooper(300);
        return editor;
    }

    /** One frame of the label drawn, as the screen would: the editor sizes its label frame while drawing. */
    static void draw(Activity activity) {
        View label = activity.findViewById(R.id.templetView);
        if (label.getWidth() > 0) label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), Math.max(1, label.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Taps the first row of a Home history list once it is laid out; returns the detail screen it starts. */
    static Intent openFirstHistoryRow(Fragment home) {
        RecyclerView history = home.requireView().findViewById(R.id.mohu_result_rv);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.measure(0, 0);
        history.layout(0, 0, 1000, 2000);
        history.getChildAt(0).performClick();
        return next(CategoryDetailActivity.class);
    }

    /** Scrolls a list to a row, lays it out and taps the row. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A new label with one text item saved locally from the editor's save dialog. */
    static EditTemplateActivity saveLocally(Fragment home, String name) throws Exception {
        EditTemplateActivity editor = newLabel(home, name);
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        draw(editor);
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        runLooper(300);
        return editor;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void newLabelWithTextAndBarcodeSavedLocallyIsListedOnHomeAndOpensItsDetail() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity editor = newLabel(home, "Shelf A");
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        editor.findViewById(R.id.ll_main_edit_qr_one).performClick();
        draw(editor);
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        runLooper(300);

        List<Templet> saved = new TempletDB(editor).queryTempletByType10(0);
        assertEquals("Shelf A", saved.get(0).getLabelName());
        assertEquals(2, saved.get(0).getItemList().size());
        Intent detail = openFirstHistoryRow(home);
        assertEquals((long) saved.get(0).getId(), detail.getLongExtra("templetId", -1));
        assertNotNull(Robolectric.buildActivity(CategoryDetailActivity.class, detail).setup().get());
    }

    @Test
    public void backAsksToSaveOnlyWhenTheLabelChanged() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity unchanged = newLabel(home, "Same");
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        EditTemplateActivity changed = newLabel(home, "Changed");
        changed.findViewById(R.id.ll_main_edit_text).performClick();
        changed.onBackPressed();
        assertFalse(changed.isFinishing());
        latestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(changed.isFinishing());
        Templet saved = new TempletDB(changed).queryTempletByType10(0).get(0);
        assertEquals("Changed", saved.getLabelName());
        assertEquals(0, saved.getSaveType());
    }

    /** Registers and logs in at the stand-in, then keeps the token and user id as LoginActivity does. */
    static void logIn(String account) throws Exception {
        post("get_verificationcode", "{\"verification_content\":\"" + account + "\",\"code_use\":1}");
        post("user_register", "{\"login_type\":1,\"login_content\":\"" + account + "\",\"verification_code\":\""
                + server.lastCode(account) + "\",\"password\":\"pw123456\"}");
        JsonObject data = JsonParser.parseString(post("user_login", "{\"login_type\":1,\"login_content\":\"" + account
                + "\",\"password\":\"pw123456\"}")).getAsJsonObject().getAsJsonObject("data");
        CacheDataHelper.getInstance().setToken(data.get("userToken").getAsString());
        CacheDataHelper.getInstance().setUserId(data.get("userId").getAsLong());
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void saveToServerAsksToLogInThenUploadsAndTheCloudTabListsIt() throws Exception {
        CacheDataHelper.getInstance().setToken(null);
        Fragment home = launchHome();
        EditTemplateActivity editor = newLabel(home, "Cloud");
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        draw(editor);
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save_server).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        Dialog mustLogIn = latestDialog();
        assertEquals(editor.getString(R.string.lm_dont_login_must_login), ((TextView) mustLogIn.findViewById(R.id.tv_content)).getText().toString());
        mustLogIn.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, next(LoginActivity.class).getIntExtra("intent_extra_login_enter", 0));

        logIn("13800000001");
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save_server).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        latestDialog().findViewById(R.id.select_dialog_positive_btn).performClick();
        runLooper(1500);
        assertEquals(editor.getString(R.string.success_text), ShadowToast.getTextOfLatestToast());

        TabLayout tabs = home.requireView().findViewById(R.id.tl_history_tab);
        tabs.getTabAt(1).select();
        runLooper(1000);
        RecyclerView history = home.requireView().findViewById(R.id.mohu_result_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        Intent detail = openFirstHistoryRow(home);
        assertEquals("Cloud", ((LabelItemBean) detail.getSerializableExtra("labelItemBean")).getName());

        // The cloud copy is deleted from its detail screen; the cloud tab then has nothing to show.
        CategoryDetailActivity cloud = Robolectric.buildActivity(CategoryDetailActivity.class, detail).setup().get();
        cloud.findViewById(R.id.ll_detail_delete).performClick();
        latestDialog().findViewById(R.id.select_dialog_positive_btn).performClick();
        runLooper(800);
        assertTrue(cloud.isFinishing());
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        runLooper(800);
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.rl_home_history_nodata).getVisibility());
    }

    @Test
    public void localLabelDeletedFromItsDetailLeavesHomeHistory() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity editor = saveLocally(home, "Gone");
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, openFirstHistoryRow(home)).setup().get();
        detail.findViewById(R.id.ll_detail_edit).performClick();
        EditTemplateActivity again = Robolectric.buildActivity(EditTemplateActivity.class, next(EditTemplateActivity.class)).setup().get();
        assertEquals("Gone", ((TempletView) again.findViewById(R.id.templetView)).getTemplet().getLabelName());
        assertEquals(1, ((TempletView) again.findViewById(R.id.templetView)).getItems().size());
        detail.findViewById(R.id.ll_detail_delete).performClick();
        latestDialog().findViewById(R.id.select_dialog_positive_btn).performClick();
        runLooper(300);
        assertTrue(detail.isFinishing());
        assertTrue(new TempletDB(editor).queryTempletByType10(0).isEmpty());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.rl_home_history_nodata).getVisibility());
    }

    @Test
    public void sharedLabelKeyOnTheClipboardOpensItWhenTheAppComesBack() throws Exception {
        logIn("13800000002");
        Fragment home = launchHome();
        saveLocally(home, "Shared");
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, openFirstHistoryRow(home)).setup().get();
        detail.findViewById(R.id.ll_detail_nav_right).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        runLooper(1500);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.startsWith("【Shared(40.0*30.0)】,复制这条信息⊙"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Home comes to the front again: the share on the clipboard is fetched and offered.
        main.pause().resume();
        runLooper(1000);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Shared(40.0*30.0)", ((TextView) offer.findViewById(R.id.share_content)).getText().toString());
        offer.findViewById(R.id.share_btn).performClick();
        Intent opened = next(CategoryDetailActivity.class);
        assertTrue(opened.getBooleanExtra("from_share", false));
        assertEquals("Shared", CacheDataHelper.getInstance().getShareTemplet().getLabelName());
        assertNotNull(Robolectric.buildActivity(CategoryDetailActivity.class, opened).setup().get());
    }

    static List<String> folderNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (TagFolder folder : new TagFolderServer(activity).queryAll()) {
            names.add(folder.getFolderName());
        }
        return names;
    }

    @Test
    public void myLabelsFolderIsMadeRenamedAndDeleted() throws Exception {
        Fragment home = launchHome();
        home.requireView().findViewById(R.id.tv_my_tag).performClick();
        MyLabelActivity labels = Robolectric.buildActivity(MyLabelActivity.class, next(MyLabelActivity.class)).setup().get();
        RecyclerView folders = labels.findViewById(R.id.rcv_folder);
        tapRow(folders, 1);
        Dialog name = latestDialog();
        ((EditText) name.findViewById(R.id.tv_content)).setText(" Shop ");
        name.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of("Shop"), folderNames(labels));

        tapRow(folders, 1);
        labels.findViewById(R.id.tv_navbar_edit).performClick();
        latestDialog().findViewById(R.id.tv_folder_manager).performClick();
        labels.findViewById(R.id.tv_tag_folder_rename).performClick();
        name = latestDialog();
        ((EditText) name.findViewById(R.id.tv_content)).setText("Store");
        name.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of("Store"), folderNames(labels));

        labels.findViewById(R.id.tv_tag_folder_delete).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(folderNames(labels).isEmpty());
    }

    @Test
    public void editorAddsEachMenuItemTypeAndItsToolsDeleteUndoRedoCopyLock() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Tools");
        TempletView label = editor.findViewById(R.id.templetView);
        int[] menu = {R.id.ll_main_edit_text, R.id.ll_main_edit_qr_one, R.id.ll_main_edit_qr_two, R.id.ll_main_edit_table,
                R.id.ll_main_edit_xing_zhuang, R.id.ll_main_edit_line, R.id.ll_main_edit_time, R.id.ll_main_edit_liu_shui_hao};
        for (int id : menu) {
            editor.findViewById(id).performClick();
            draw(editor);
        }
        assertEquals(8, label.getItems().size());
        editor.findViewById(R.id.edit_delete).performClick();
        assertEquals(7, label.getItems().size());
        editor.findViewById(R.id.edit_revoke).performClick();
        assertEquals(8, label.getItems().size());
        editor.findViewById(R.id.edit_recove).performClick();
        assertEquals(7, label.getItems().size());
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        editor.findViewById(R.id.edit_copy).performClick();
        assertEquals(9, label.getItems().size());
        editor.findViewById(R.id.edit_lock).performClick();
        assertTrue(label.getItems().get(8).mItem.lock);
    }

    @Test
    public void saveAsStoresANewLocalLabelUnderTheNewName() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "First");
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        draw(editor);
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save_as).performClick();
        Dialog name = latestDialog();
        ((EditText) name.findViewById(R.id.tv_content)).setText("Second");
        name.findViewById(R.id.tv_ok).performClick();
        TempletDB db = new TempletDB(editor);
        // save(5) inserts a new record, kept as a local label (SaveType 0).
        assertEquals("Second", db.queryTempletByType(0).get(0).getLabelName());
        assertEquals(1, db.queryAllTemplemt().size());
    }

    @Test
    public void newLabelRefusesAnEmptyOrTooLongName() throws Exception {
        Fragment home = launchHome();
        home.requireView().findViewById(R.id.tv_new).performClick();
        NewLabelActivity settings = Robolectric.buildActivity(NewLabelActivity.class, next(NewLabelActivity.class)).setup().get();
        ((EditText) settings.findViewById(R.id.editset_yp20_labelname)).setText("x".repeat(50));
        settings.findViewById(R.id.editset_createnew).performClick();
        assertEquals(settings.getString(R.string.label_option_lablename_len_limit), ShadowToast.getTextOfLatestToast());
        runLooper(600);
        assertFalse(settings.isFinishing());

        ((EditText) settings.findViewById(R.id.editset_yp20_labelname)).setText("");
        settings.findViewById(R.id.editset_createnew).performClick();
        assertEquals(settings.getString(R.string.label_option_nolablename), ShadowToast.getTextOfLatestToast());
        runLooper(600);
        assertTrue(settings.isFinishing());
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(EditTemplateActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
