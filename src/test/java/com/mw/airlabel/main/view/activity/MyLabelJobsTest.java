package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.LabelJobsTest.latestDialog;
import static com.mw.airlabel.main.view.activity.LabelJobsTest.runLooper;
import static com.mw.airlabel.main.view.activity.LabelJobsTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.R;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.tools.ClickFilter;
import com.mw.airlabel.ui.PrintNewActivity;
import com.mw.airlabel.ui.PrinterJobsTest;
import com.selnebex.template.TagFolderServer;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.db.DaoManager;

import org.junit.After;
import org.junit.AfterClass;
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

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** My labels, the detail's print, the PUT of the user's own label and the half device, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyLabelJobsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        LabelJobsTest.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LabelJobsTest.stopBackend();
    }

    @Before
    public void openTheDatabaseOfThisTestsApp() {
        // The DAO is a shared singleton, so its connection is closed before each test; the next
        // query then opens the database again instead of reusing the previous test's.
        DaoManager.getInstance().closeConnection();
    }

    @After
    public void closeScreens() {
        PrinterJobsTest.release();
    }

    private static Fragment home() throws Exception {
        // Home is the fragment that the main activity registers under this tag.
        return JobRun.home().getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
    }

    private static MyLabelActivity myLabels(Fragment home) throws Exception {
        JobRun.tap(home.requireView().findViewById(R.id.tv_my_tag));
        return JobRun.open(MyLabelActivity.class, JobRun.next());
    }

    /** The editor's save to the server (logged in), confirmed. */
    private static void saveToServer(EditTemplateActivity editor) throws Exception {
        // The order matters: each latestDialog call finds the dialog that the tap before it
        // opened. The last runLooper gives the upload time to reach the stub.
        JobRun.tap(editor.findViewById(R.id.edit_save));
        JobRun.tap(latestDialog().findViewById(R.id.tv_save_server));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        JobRun.tap(latestDialog().findViewById(R.id.select_dialog_positive_btn));
        runLooper(1500);
    }

    /** A new label with one text item uploaded from the editor. */
    private static void cloudLabel(Fragment home, String name) throws Exception {
        EditTemplateActivity editor = LabelJobsTest.newLabel(home, name);
        LabelJobsTest.addItem(editor, R.id.ll_main_edit_text);
        saveToServer(editor);
    }

    /** The editor the intent starts, drawn at each layout as the screen would (see LabelJobsTest.newLabel). */
    private static EditTemplateActivity openEditor(Intent intent) {
        // The editor is taken only to resume here; visible and focus come after the listener is
        // added below.
        ActivityController<EditTemplateActivity> opening = Robolectric.buildActivity(EditTemplateActivity.class, intent)
                .create().start().postCreate(null).resume();
        EditTemplateActivity editor = opening.get();
        // Added before visible(), so the first layout pass already draws the label.
        editor.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> LabelJobsTest.draw(editor));
        opening.visible().topActivityResumed(true).windowFocusChanged(true);
        return editor;
    }

    private static int rows(MyLabelActivity labels) {
        return ((RecyclerView) labels.findViewById(R.id.rv_result_tag)).getAdapter().getItemCount();
    }

    /** Drags a wheel up by this many rows from its middle and lets go, through its window's root as a finger would. */
    private static void turn(View wheel, int rows) {
        // Layout is forced and the looper idled so the wheel has its size and position. Read too
        // early, both would be zero and the touch would land at the window's corner.
        wheel.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, from = at[1] + wheel.getHeight() / 2f;
        // One row is taken as 16sp text times 2.2. Where 16sp is 16 px, one row is 35.2 px, so
        // turning by 1 moves the finger that far up.
        float to = from - rows * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.2f;
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t and go through the root so normal dispatch reaches the
        // wheel. UP is at the same point as MOVE, so the finger adds no distance on release.
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The user's labels on the server, as the cloud tab asks for them. */
    private static JsonArray serverLabels() throws Exception {
        // Uses the same base URL property the HTTP helper reads, so it reaches the stub, and the
        // cached user id so only this user's labels come back.
        String reply = new String(new URL(System.getProperty(MwLabelHttpHelper.BASE_URL_PROPERTY) + "gettemplatelist?is_self=1&page=1&size=50&userId="
                + CacheDataHelper.getInstance().getUserId()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The labels sit under data.labels; a reply without that path throws here.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("labels");
    }

    @Test
    public void myLabelsListSearchMoveToAFolderOpenAndDeleteAllLocalAndCloud() throws Exception {
        // Each test that uploads logs in with a number of its own.
        LabelJobsTest.logIn("13800000021");
        Fragment home = home();
        LabelJobsTest.saveLocally(home, "Apple");
        LabelJobsTest.saveLocally(home, "Pear");
        cloudLabel(home, "Cloud");
        MyLabelActivity labels = myLabels(home);
        RecyclerView list = labels.findViewById(R.id.rv_result_tag);
        // Only the two locally saved labels; the uploaded one appears later, under the cloud tab.
        assertEquals(2, rows(labels));
        // "Pe" matches only Pear; typing an empty string restores the full list.
        JobRun.type(labels.findViewById(R.id.et_search_input), "Pe");
        assertEquals(1, rows(labels));
        JobRun.type(labels.findViewById(R.id.et_search_input), "");

        // A new folder; "Pear" (newest, first) is selected and moved into it on the wheel of folders.
        RecyclerView folders = labels.findViewById(R.id.rcv_folder);
        // With no folders yet, row 1 opens the naming dialog. Once Shop exists, the same row
        // selects it (see below).
        tapRow(folders, 1);
        JobRun.type(latestDialog().findViewById(R.id.tv_content), "Shop");
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(latestDialog().findViewById(R.id.tv_tag_manager));
        tapRow(list, 0);
        JobRun.tap(labels.findViewById(R.id.tv_tag_edit_move));
        Dialog move = latestDialog();
        // Turning up by one row moves the wheel's selection to the Shop folder before OK.
        turn(move.findViewById(R.id.loop_view), 1);
        JobRun.tap(move.findViewById(R.id.tv_ok));
        // Shop is the only folder, so it is first. Its id is used to read that folder's templates
        // straight from the database.
        long shop = new TagFolderServer(labels).queryAll().get(0).getId();
        assertEquals("Pear", new TempletDB(labels).queryAllTemplemtByTagFolderId(shop).get(0).getLabelName());
        tapRow(folders, 1);
        // With Shop selected, only Pear is listed.
        assertEquals(1, rows(labels));
        tapRow(list, 0);
        Intent detail = LabelJobsTest.next(CategoryDetailActivity.class);
        assertTrue(detail.getBooleanExtra("isLocal", false));
        assertEquals("Pear", ((TextView) JobRun.open(CategoryDetailActivity.class, detail).findViewById(R.id.detail_name)).getText().toString());

        // Cloud: the user's label, opened, then all selected and deleted on the server.
        JobRun.tap(labels.findViewById(R.id.rg_sever_template));
        runLooper(800);
        assertEquals(1, rows(labels));
        tapRow(list, 0);
        // The detail must receive the id the server holds for this label.
        assertEquals(serverLabels().get(0).getAsJsonObject().get("id").getAsInt(),
                LabelJobsTest.next(CategoryDetailActivity.class).getIntExtra("mylabelId_key", 0));
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(labels.findViewById(R.id.tv_tag_edit_allselect));
        JobRun.tap(labels.findViewById(R.id.tv_tag_edit_delete));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        runLooper(800);
        // Both the server and the list are empty after the delete.
        assertEquals(0, serverLabels().size());
        assertEquals(0, rows(labels));

        // Local: the folder deleted gives its label back to all labels; then all selected and deleted.
        JobRun.tap(labels.findViewById(R.id.rb_local_tag));
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(latestDialog().findViewById(R.id.tv_folder_manager));
        JobRun.tap(labels.findViewById(R.id.tv_tag_folder_delete));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        // Deleting Shop returns Pear to all labels, so both local labels show again.
        assertEquals(2, rows(labels));
        // Edit is tapped twice so the dialog that follows is the one offering label management.
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(labels.findViewById(R.id.tv_navbar_edit));
        JobRun.tap(latestDialog().findViewById(R.id.tv_tag_manager));
        JobRun.tap(labels.findViewById(R.id.tv_tag_edit_allselect));
        JobRun.tap(labels.findViewById(R.id.tv_tag_edit_delete));
        JobRun.tap(latestDialog().findViewById(R.id.tv_ok));
        // Type 0 holds the locally saved labels; the print test reads printed copies from type 1.
        assertTrue(new TempletDB(labels).queryTempletByType(0).isEmpty());
        assertEquals(View.VISIBLE, labels.findViewById(R.id.ll_no_data_option).getVisibility());
    }

    /** Logged out, the cloud tab asks to log in and lists nothing. */
    @Test
    public void cloudTabLoggedOutAsksToLogIn() throws Exception {
        // A null token is the logged-out state the cloud tab checks.
        CacheDataHelper.getInstance().setToken(null);
        MyLabelActivity labels = JobRun.open(MyLabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyLabelActivity.class));
        JobRun.tap(labels.findViewById(R.id.rg_sever_template));
        assertEquals(labels.getString(R.string.lm_dont_login_must_login), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, labels.findViewById(R.id.ll_no_data_option).getVisibility());
    }

    /** Runs the main looper with real time until the condition holds; fails after 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms each, hence the 10 s limit.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            runLooper(100);
        }
    }

    private static boolean showing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs built with the select-dialog content view have this text; others return
            // null and are skipped. contentEquals compares the characters whatever CharSequence
            // the view holds.
            TextView content = dialog.getWindow().getDecorView().findViewById(R.id.select_dialog_content_tv);
            if (dialog.isShowing() && content != null && text.contentEquals(content.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailPrintOpensTheEditorThatPrintsAndClosesAndThePrinterGetsThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInPrinter printer = new StandInPrinter("D200_M1", "12:34:56:78:9A:C1");
        MainActivity main = JobRun.home();
        PrinterJobsTest.connect(printer, main.findViewById(R.id.ll_printer));

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
        LabelJobsTest.saveLocally(home, "Printed");
        CategoryDetailActivity detail = JobRun.open(CategoryDetailActivity.class, LabelJobsTest.openFirstHistoryRow(home));
        JobRun.tap(detail.findViewById(R.id.ll_detail_print));
        Intent printing = LabelJobsTest.next(EditTemplateActivity.class);
        // This extra asks the editor to print without editing; the editor then finishes on its own
        // within the 2.2 s run below.
        assertTrue(printing.getBooleanExtra("start_to_print_no_edit", false));
        EditTemplateActivity editor = openEditor(printing);
        runLooper(2200);
        assertTrue(editor.isFinishing());
        PrintNewActivity print = JobRun.open(PrintNewActivity.class, JobRun.next());
        // Cleared so the count below covers only the print job, not the bytes from connecting.
        printer.received.reset();
        ClickFilter.filter1();
        runLooper(1100);
        JobRun.tap(print.findViewById(R.id.tv_print_start));
        waitFor(() -> showing(print.getString(R.string.print_complete)));
        byte[] got = printer.received.toByteArray();
        // Density, job start, one 40 x 30 mm page (10 bands of 5 + 960 bytes) and the last page's end 1D 0C.
        assertEquals(3 + 2 + 10 * 965 + 2, got.length);
        assertArrayEquals(new byte[]{0x1D, 0x0C}, Arrays.copyOfRange(got, got.length - 2, got.length));

        // The printed copy (save type 1) is listed in My labels' printed tab.
        List<Templet> printed = new TempletDB(print).queryTempletByType(1);
        assertEquals("Printed", printed.get(0).getLabelName());
        MyLabelActivity labels = myLabels(home);
        JobRun.tap(labels.findViewById(R.id.rg_print_history));
        assertEquals(1, rows(labels));
    }

    @Test
    public void theUsersOwnCloudLabelChangedInTheEditorIsPutBackUnderItsId() throws Exception {
        LabelJobsTest.logIn("13800000022");
        Fragment home = home();
        cloudLabel(home, "Mine");
        // The id is taken before editing, to prove later that the save updated this label rather
        // than adding another.
        int id = serverLabels().get(0).getAsJsonObject().get("id").getAsInt();
        MyLabelActivity labels = myLabels(home);
        JobRun.tap(labels.findViewById(R.id.rg_sever_template));
        runLooper(800);
        tapRow(labels.findViewById(R.id.rv_result_tag), 0);
        CategoryDetailActivity detail = JobRun.open(CategoryDetailActivity.class, LabelJobsTest.next(CategoryDetailActivity.class));
        // Time for the detail to load the label from the server before Edit is tapped.
        runLooper(500);
        JobRun.tap(detail.findViewById(R.id.ll_detail_edit));
        Intent edit = LabelJobsTest.next(EditTemplateActivity.class);
        // The edit intent carries the server id, which is how the save knows to put the label back
        // under it.
        assertEquals(id, edit.getIntExtra("mylabelId_key", 0));
        EditTemplateActivity editor = openEditor(edit);
        runLooper(300);
        TempletView label = editor.findViewById(R.id.templetView);
        assertEquals(1, label.getItems().size()); // the text it was uploaded with, and no stray picture
        // The item added here is what the final check finds stored as "barCode" in the uploaded
        // value.
        LabelJobsTest.addItem(editor, R.id.ll_main_edit_qr_one);
        saveToServer(editor);
        assertEquals(editor.getString(R.string.success_text), ShadowToast.getTextOfLatestToast());

        // Still one label of the user's, under its id, now changed and holding the barcode.
        JsonArray mine = serverLabels();
        // One label with the same id and a modifiedTime shows an update in place, not a second
        // upload.
        assertEquals(1, mine.size());
        JsonObject put = mine.get(0).getAsJsonObject();
        assertEquals(id, put.get("id").getAsInt());
        assertTrue(put.has("modifiedTime"));
        assertTrue(put.get("value").getAsString().contains("\"barCode\""));
    }

    /** The device popup's row at this position, tapped. */
    private static void chooseDevice(int position) {
        // The device list is in the most recent popup window; position is its row index.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(popup.findViewById(R.id.rv_type_pop), position);
    }

    @Test
    public void aHalfDeviceChosenInTheEditorOpensTheCompactEditorAtTheNextStart() throws Exception {
        try {
            EditTemplateActivity editor = LabelJobsTest.newLabel(home(), "Full");
            JobRun.tap(editor.findViewById(R.id.rl_nav_left));
            // Position 2 is the device named P1. The editor stays open after choosing it.
            chooseDevice(2);
            assertEquals("P1", CacheDataHelper.getInstance().getSaveDevice().getName());
            assertFalse(editor.isFinishing());

            Application app = RuntimeEnvironment.getApplication();
            // The launcher activity is resolved from the manifest and opened through that intent,
            // as the launcher would start the app.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            JobRun.open(WelcomeStartActivity.class, intent.setClassName(app, launcher.activityInfo.name));
            // The welcome screen's wait before it moves on.
            runLooper(2200);
            Intent start = LabelJobsTest.next(EditTemplateActivity.class);
            // inputType 1 opens the compact layout: its ll_ban_cun strip shows and the bottom
            // layout is hidden.
            assertEquals(1, start.getIntExtra("inputType", 0));
            EditTemplateActivity compact = JobRun.open(EditTemplateActivity.class, start);
            assertEquals(View.VISIBLE, compact.findViewById(R.id.ll_ban_cun).getVisibility());
            assertEquals(View.GONE, compact.findViewById(R.id.bottomLayoutParent_lm).getVisibility());
            assertEquals("P1", ((TempletView) compact.findViewById(R.id.templetView)).getTemplet().getDeviceName());

            // A full-width device chosen there leaves the compact editor for Home.
            JobRun.tap(compact.findViewById(R.id.rl_nav_left));
            // Position 0, a full-width device, finishes the compact editor and starts Home.
            chooseDevice(0);
            assertTrue(compact.isFinishing());
            LabelJobsTest.next(MainActivity.class);
        } finally {
            // Runs even if an assertion fails, so the device chosen here does not carry into later
            // tests.
            PreferenceUtil.saveSaveDeviceIndex(1);
        }
    }
}
