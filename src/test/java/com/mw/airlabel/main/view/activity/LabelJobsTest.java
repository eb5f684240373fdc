/*
 * Drives the label workflows end to end under Robolectric: from the launcher through Home, the
 * new-label settings, the editor and its save dialogs, the detail screen, the My labels folders
 * and label sharing, against one StubServer per class. Its base URL is set in the system property
 * named by MwLabelHttpHelper.BASE_URL_PROPERTY before any screen starts. The static helpers build
 * on one another: launchHome stores the shared main field, newLabel opens an editor that draws its
 * label on each layout, addItem and handle work the toolbar, and saveLocally goes through the save
 * dialogs. Each test first closes the DAO connection and afterwards closes its screens, so no
 * database handle or listener carries over to the next test. Results are read back through
 * TempletDB, TagFolderServer, ShadowDialog, ShadowToast and the intents the app started.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mw.airlabel.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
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

/** The label jobs from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelJobsTest {
    /**
     * Started once for the class and stopped in stopBackend; logIn also asks it for the
     * verification code it last issued to an account.
     */
    private static StubServer server;
    /**
     * The current test's MainActivity, set by launchHome and cleared after each test; the share
     * test pauses it, and newLabelRefusesAnEmptyOrTooLongName looks up its iv_add button.
     */
    private static MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The server must be up before its baseUrl() can be read into the property on the next
        // line.
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void openTheDatabaseOfThisTestsApp() {
        // Runs before each test, so the next database use opens a connection on this test's
        // application and not on a handle left over from an earlier test.
        DaoManager.getInstance().closeConnection();
    }

    /** Home ends as when the app closes, so its EventBus subscriber does not outlive the test. */
    @After
    public void closeHome() {
        // JobRun.closeScreens only tears down screens of the current application that are not yet
        // destroyed, then forgets them all.
        JobRun.closeScreens();
        main = null;
    }

    @AfterClass
    public static void stopBackend() {
        // Stopping the server and clearing the process-wide property together leaves no URL behind
        // that points at a stopped server.
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    /**
     * Runs millis / 100 whole steps of a real 100 ms sleep followed by 100 ms of main-looper time.
     * For example, 250 gives two steps (200 ms), and anything under 100 does nothing.
     */
    static void runLooper(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Takes the oldest started intent off the queue, so each call consumes one. Unlike JobRun.next
     * it fails with a message when nothing was started.
     */
    static Intent next(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher (consent given earlier) to MainActivity; returns the Home tab's fragment. */
    static Fragment launchHome() throws Exception {
        // Kept in the field so that tests and helpers can reach Home's activity after this
        // returns.
        main = JobRun.home();
        return main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
    }

    /** Home "new" -> NewLabelActivity filled in -> the editor it opens. */
    static EditTemplateActivity newLabel(Fragment home, String name) throws Exception {
        // The label's width and height typed below (40 by 30) are what the share test later finds
        // in the clipboard text as 40.0*30.0.
        JobRun.tap(home.requireView().findViewById(R.id.tv_new));
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, JobRun.next());
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelname), name);
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelwidth), "40");
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelheight), "30");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        // Gives the create button's work time to start the editor before the queue is read.
        runLooper(600);
        // The activity is built step by step instead of with setup(): this lets the layout
        // listener be attached after resume but before visible(), so the window's first layout
        // already draws the label.
        ActivityController<EditTemplateActivity> opening = Robolectric.buildActivity(EditTemplateActivity.class, next(EditTemplateActivity.class))
                .create().start().postCreate(null).resume();
        EditTemplateActivity editor = opening.get();
        // The screen draws its label at each layout, before the editor's delayed unsaved-change snapshot.
        editor.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> draw(editor));
        // These calls make the editor the focused front screen. The runLooper that follows lets
        // its delayed messages run after those first draws.
        opening.visible().topActivityResumed(true).windowFocusChanged(true);
        runLooper(300);
        return editor;
    }

    /** One frame of the label drawn, as the screen would: the editor sizes its label frame while drawing. */
    static void draw(Activity activity) {
        View label = activity.findViewById(R.id.templetView);
        // The width check skips frames before layout, and Math.max keeps the height at least 1,
        // because Bitmap.createBitmap rejects a zero width or height.
        if (label.getWidth() > 0) label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), Math.max(1, label.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Adds an item through its toolbar entry; "Add item" first brings the entries back when a selected item's panel shows. */
    static void addItem(EditTemplateActivity editor, int entry) {
        // An entry that is not shown means a selected item's panel covers the toolbar, so the
        // handle row's edit_zu_jian button is tapped first to bring the entries back.
        if (!editor.findViewById(entry).isShown()) {
            JobRun.tap(handle(editor, R.id.edit_zu_jian));
        }
        JobRun.tap(editor.findViewById(entry));
        // The new item is drawn at once, so it has its size before the next step taps or counts
        // it.
        draw(editor);
    }

    /** A button of the item handle row shown (the full editor's or the compact one's). */
    static View handle(EditTemplateActivity editor, int id) {
        View row = editor.findViewById(R.id.two_cun_in);
        // The id is looked up inside the row that is shown, not in the whole activity, so that a
        // button with the same id in the hidden row is not picked.
        return (row.isShown() ? row : editor.findViewById(R.id.ban_cun_in)).findViewById(id);
    }

    /** Taps the first row of a Home history list; returns the detail screen it starts. */
    static Intent openFirstHistoryRow(Fragment home) {
        RecyclerView history = home.requireView().findViewById(R.id.mohu_result_rv);
        // When the history is empty, the list is not the visible view; the other tests check
        // rl_home_history_nodata for that case.
        assertEquals(View.VISIBLE, history.getVisibility());
        tapRow(history, 0);
        return next(CategoryDetailActivity.class);
    }

    /** Lays the list's window out, scrolls the list to a row and taps the row. */
    static void tapRow(RecyclerView list, int position) {
        // Laying out and idling before and after the scroll makes the row's view holder exist.
        // Without it, findViewHolderForAdapterPosition returns null and the tap fails with a
        // NullPointerException.
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        JobRun.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A new label with one text item saved locally from the editor's save dialog. */
    static EditTemplateActivity saveLocally(Fragment home, String name) throws Exception {
        EditTemplateActivity editor = newLabel(home, name);
        addItem(editor, R.id.ll_main_edit_text);
        JobRun.tap(editor.findViewById(R.id.edit_save));
        // Each tap opens a new dialog, so latestDialog is fetched again: first the choice of where
        // to save, then its confirmation.
        JobRun.tap(latestDialog().findViewById(R.id.tv_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        runLooper(300);
        return editor;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the newest dialog has already been dismissed, so a tap never lands on a
        // closed dialog.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void newLabelWithTextAndBarcodeSavedLocallyIsListedOnHomeAndOpensItsDetail() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity editor = newLabel(home, "Shelf A");
        addItem(editor, R.id.ll_main_edit_text);
        addItem(editor, R.id.ll_main_edit_qr_one);
        JobRun.tap(editor.findViewById(R.id.edit_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        runLooper(300);

        // Two items are expected, one for the text entry and one for the barcode entry added
        // above.
        List<Templet> saved = new TempletDB(editor).queryTempletByType10(0);
        assertEquals("Shelf A", saved.get(0).getLabelName());
        assertEquals(2, saved.get(0).getItemList().size());
        Intent detail = openFirstHistoryRow(home);
        // The history row passes the record's id as the long extra templetId. The default of -1
        // makes a missing extra fail the comparison.
        assertEquals((long) saved.get(0).getId(), detail.getLongExtra("templetId", -1));
        assertNotNull(JobRun.open(CategoryDetailActivity.class, detail));
    }

    /** The editor title bar's Back, by its word. */
    static void tapBack(EditTemplateActivity editor) {
        // Searches the back button's parent for the edit_screen_back word, so the tap goes to the
        // view that shows it.
        JobRun.tap(JobRun.word((View) editor.findViewById(R.id.edit_back_btn).getParent(), R.string.edit_screen_back));
    }

    @Test
    public void backAsksToSaveOnlyWhenTheLabelChanged() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity unchanged = newLabel(home, "Same");
        // No item was added, so Back finishes the editor at once and no dialog is ever shown in
        // this test.
        tapBack(unchanged);
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        EditTemplateActivity changed = newLabel(home, "Changed");
        addItem(changed, R.id.ll_main_edit_text);
        // After one added item, Back keeps the editor open until the dialog's tv_ok is tapped.
        // That tap stores the label with save type 0.
        tapBack(changed);
        assertFalse(changed.isFinishing());
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        assertTrue(changed.isFinishing());
        Templet saved = new TempletDB(changed).queryTempletByType10(0).get(0);
        assertEquals("Changed", saved.getLabelName());
        assertEquals(0, saved.getSaveType());
    }

    /** Registers and logs in at the stand-in, then keeps the token and user id as LoginActivity does. */
    static void logIn(String account) throws Exception {
        // Verification code, then register with it, then log in. The login reply's data object
        // holds userToken and userId, which go into CacheDataHelper just as the app's own login
        // would store them.
        post("get_verificationcode", "{\"verification_content\":\"" + account + "\",\"code_use\":1}");
        post("user_register", "{\"login_type\":1,\"login_content\":\"" + account + "\",\"verification_code\":\""
                + server.lastCode(account) + "\",\"password\":\"pw123456\"}");
        JsonObject data = JsonParser.parseString(post("user_login", "{\"login_type\":1,\"login_content\":\"" + account
                + "\",\"password\":\"pw123456\"}")).getAsJsonObject().getAsJsonObject("data");
        CacheDataHelper.getInstance().setToken(data.get("userToken").getAsString());
        CacheDataHelper.getInstance().setUserId(data.get("userId").getAsLong());
    }

    private static String post(String path, String json) throws Exception {
        // A plain HttpURLConnection outside the app's HTTP stack. getInputStream throws for an
        // error status, so a failed call fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void saveToServerAsksToLogInThenUploadsAndTheCloudTabListsIt() throws Exception {
        // The token is cleared first, so the first save to the server meets the must-log-in
        // dialog.
        CacheDataHelper.getInstance().setToken(null);
        Fragment home = launchHome();
        EditTemplateActivity editor = newLabel(home, "Cloud");
        addItem(editor, R.id.ll_main_edit_text);
        JobRun.tap(editor.findViewById(R.id.edit_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_save_server));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        Dialog mustLogIn = latestDialog();
        assertEquals(editor.getString(R.string.lm_dont_login_must_login), ((TextView) mustLogIn.findViewById(R.id.tv_content)).getText().toString());
        JobRun.tap(mustLogIn.findViewById(R.id.tv_ok));
        // The login screen is started with intent_extra_login_enter set to 1. The default of 0
        // makes a missing extra fail the check.
        assertEquals(1, next(LoginActivity.class).getIntExtra("intent_extra_login_enter", 0));

        logIn("13800000001");
        // With a token now stored, the same save path goes further and ends at a confirmation
        // whose positive button uploads the label.
        JobRun.tap(editor.findViewById(R.id.edit_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_save_server));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        JobRun.tap(latestDialog().findViewById(R.id.select_dialog_positive_btn));
        runLooper(1500);
        assertEquals(editor.getString(R.string.success_text), ShadowToast.getTextOfLatestToast());

        TabLayout tabs = home.requireView().findViewById(R.id.tl_history_tab);
        // Tab 1 is the cloud list. This account (13800000001) differs from the share test's, and
        // after the upload the list holds one row.
        JobRun.tap(tabs.getTabAt(1).view);
        runLooper(1000);
        RecyclerView history = home.requireView().findViewById(R.id.mohu_result_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        Intent detail = openFirstHistoryRow(home);
        assertEquals("Cloud", ((LabelItemBean) detail.getSerializableExtra("labelItemBean")).getName());

        // The cloud copy is deleted from its detail screen; the cloud tab then has nothing to show.
        CategoryDetailActivity cloud = JobRun.open(CategoryDetailActivity.class, detail);
        JobRun.tap(cloud.findViewById(R.id.ll_detail_delete));
        JobRun.tap(latestDialog().findViewById(R.id.select_dialog_positive_btn));
        runLooper(800);
        assertTrue(cloud.isFinishing());
        // Selecting tab 0 and then tab 1 again selects the cloud tab anew, so its list is asked
        // for again after the delete.
        JobRun.tap(tabs.getTabAt(0).view);
        JobRun.tap(tabs.getTabAt(1).view);
        runLooper(800);
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.rl_home_history_nodata).getVisibility());
    }

    @Test
    public void localLabelDeletedFromItsDetailLeavesHomeHistory() throws Exception {
        Fragment home = launchHome();
        EditTemplateActivity editor = saveLocally(home, "Gone");
        CategoryDetailActivity detail = JobRun.open(CategoryDetailActivity.class, openFirstHistoryRow(home));
        JobRun.tap(detail.findViewById(R.id.ll_detail_edit));
        // Built with setup() and without newLabel's draw listener; only the loaded name and item
        // count are checked.
        EditTemplateActivity again = Robolectric.buildActivity(EditTemplateActivity.class, next(EditTemplateActivity.class)).setup().get();
        assertEquals("Gone", ((TempletView) again.findViewById(R.id.templetView)).getTemplet().getLabelName());
        assertEquals(1, ((TempletView) again.findViewById(R.id.templetView)).getItems().size());
        // The delete is done on the detail screen, which is still open under that editor.
        JobRun.tap(detail.findViewById(R.id.ll_detail_delete));
        JobRun.tap(latestDialog().findViewById(R.id.select_dialog_positive_btn));
        runLooper(300);
        assertTrue(detail.isFinishing());
        // The local record is gone and Home shows its empty view instead of the history list.
        assertTrue(new TempletDB(editor).queryTempletByType10(0).isEmpty());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.rl_home_history_nodata).getVisibility());
    }

    @Test
    public void sharedLabelMessageStaysOnTheClipboardAndCopiedOnHomeOpensIt() throws Exception {
        // Logged in before Home opens, so the share request carries this account's token.
        logIn("13800000002");
        Fragment home = launchHome();
        saveLocally(home, "Shared");
        CategoryDetailActivity detail = JobRun.open(CategoryDetailActivity.class, openFirstHistoryRow(home));
        // JobRun.open does not pause the screen below, so Home is paused by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);   // Home lies under the detail, as on a phone
        JobRun.tap(detail.findViewById(R.id.ll_detail_nav_right));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        // The share dialog's tv_ok sends the share. The 1500 ms let the backend reply land before
        // the clipboard and the pop-up are checked.
        runLooper(1500);
        // The message stays for the sharer to paste; the pop-up opens only once the backend has saved the share.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The prefix carries the label name and the 40 by 30 size typed in newLabel.
        assertTrue(text, text.startsWith("【Shared(40.0*30.0)】,复制这条信息⊙"));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        JobRun.tap(share.getContentView().findViewById(R.id.share_cancel));

        // Back to Home (its onResume check takes what the clipboard holds); copied while Home is in front: offered anew.
        JobRun.back();
        // Kept in order to prove that the dialog read after the clip change is a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        // The clip changes while Home is in front, and the looper time lets Home react and show
        // its offer.
        runLooper(500);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, offer);
        // The offer shows the name and size without the brackets of the message.
        assertEquals("Shared(40.0*30.0)", ((TextView) offer.findViewById(R.id.share_content)).getText().toString());
        JobRun.tap(offer.findViewById(R.id.share_btn));
        Intent opened = next(CategoryDetailActivity.class);
        assertTrue(opened.getBooleanExtra("from_share", false));
        // Opening the offer keeps the shared label in CacheDataHelper, and the detail intent is
        // flagged from_share.
        assertEquals("Shared", CacheDataHelper.getInstance().getShareTemplet().getLabelName());
        assertNotNull(JobRun.open(CategoryDetailActivity.class, opened));
    }

    /**
     * Names of all folders in the database, in the order queryAll returns them.
     */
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
        JobRun.tap(home.requireView().findViewById(R.id.tv_my_tag));
        MyLabelActivity labels = JobRun.open(MyLabelActivity.class, JobRun.next());
        RecyclerView folders = labels.findViewById(R.id.rcv_folder);
        // With no folders yet, row 1 of the folder list opens the name dialog.
        tapRow(folders, 1);
        Dialog name = latestDialog();
        JobRun.type(name.findViewById(R.id.tv_content), " Shop ");
        JobRun.tap(name.findViewById(R.id.tv_ok));
        // The typed " Shop " is stored trimmed, as "Shop".
        assertEquals(List.of("Shop"), folderNames(labels));

        tapRow(folders, 1);
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(latestDialog().findViewById(R.id.tv_folder_manager));
        // Renaming goes through the navbar edit button, then the folder-manager entry, then this
        // rename button, which opens the same name dialog.
        JobRun.tap(labels.findViewById(R.id.tv_tag_folder_rename));
        name = latestDialog();
        JobRun.type(name.findViewById(R.id.tv_content), "Store");
        JobRun.tap(name.findViewById(R.id.tv_ok));
        assertEquals(List.of("Store"), folderNames(labels));

        // Deleting asks for confirmation; after tv_ok no folder is left.
        JobRun.tap(labels.findViewById(R.id.tv_tag_folder_delete));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        assertTrue(folderNames(labels).isEmpty());
    }

    @Test
    public void editorAddsEachMenuItemTypeAndItsToolsDeleteUndoRedoCopyLock() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Tools");
        TempletView label = editor.findViewById(R.id.templetView);
        // Eight toolbar entries, one item each, so the label holds 8 items.
        int[] menu = {R.id.ll_main_edit_text, R.id.ll_main_edit_qr_one, R.id.ll_main_edit_qr_two, R.id.ll_main_edit_table,
                R.id.ll_main_edit_xing_zhuang, R.id.ll_main_edit_line, R.id.ll_main_edit_time, R.id.ll_main_edit_liu_shui_hao};
        for (int id : menu) {
            addItem(editor, id);
        }
        assertEquals(8, label.getItems().size());
        // Delete leaves 7, revoke (undo) brings back 8, recove (redo) deletes it again for 7. A
        // new text item then makes 8, and copy makes 9.
        JobRun.tap(handle(editor, R.id.edit_delete));
        assertEquals(7, label.getItems().size());
        JobRun.tap(handle(editor, R.id.edit_revoke));
        assertEquals(8, label.getItems().size());
        JobRun.tap(handle(editor, R.id.edit_recove));
        assertEquals(7, label.getItems().size());
        addItem(editor, R.id.ll_main_edit_text);
        JobRun.tap(handle(editor, R.id.edit_copy));
        assertEquals(9, label.getItems().size());
        JobRun.tap(handle(editor, R.id.edit_lock));
        // The copy is the last item, at index 8, and the lock button acts on it.
        assertTrue(label.getItems().get(8).mItem.lock);
    }

    @Test
    public void saveAsStoresANewLocalLabelUnderTheNewName() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "First");
        addItem(editor, R.id.ll_main_edit_text);
        JobRun.tap(editor.findViewById(R.id.edit_save));
        // Save as first asks for a name in its own dialog.
        JobRun.tap(latestDialog().findViewById(R.id.tv_save_as));
        Dialog name = latestDialog();
        JobRun.type(name.findViewById(R.id.tv_content), "Second");
        JobRun.tap(name.findViewById(R.id.tv_ok));
        TempletDB db = new TempletDB(editor);
        // save(5) inserts a new record, kept as a local label (SaveType 0).
        assertEquals("Second", db.queryTempletByType(0).get(0).getLabelName());
        // Only one record exists, so the label as first named was never stored. Save as made just
        // the record under the new name.
        assertEquals(1, db.queryAllTemplemt().size());
    }

    @Test
    public void newLabelRefusesAnEmptyOrTooLongName() throws Exception {
        launchHome();
        // Opens the settings through the word shown beside iv_add rather than through Home's
        // tv_new.
        JobRun.tap(JobRun.word((View) main.findViewById(R.id.iv_add).getParent(), R.string.new_label));
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, JobRun.next());
        // A 50-character name is refused with the length-limit toast. The screen stays open even
        // after 600 ms of looper time.
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelname), "x".repeat(50));
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        assertEquals(settings.getString(R.string.label_option_lablename_len_limit), ShadowToast.getTextOfLatestToast());
        runLooper(600);
        assertFalse(settings.isFinishing());

        // An empty name is refused with its own toast.
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelname), "");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        assertEquals(settings.getString(R.string.label_option_nolablename), ShadowToast.getTextOfLatestToast());
        runLooper(600);
        assertFalse(settings.isFinishing());
        // Drains every started intent and checks that none opens the editor. Intents without a
        // component are compared as null.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(EditTemplateActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
