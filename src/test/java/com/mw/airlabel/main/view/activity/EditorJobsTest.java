/*
 * Drives the label editor much as a user would, under Robolectric with native graphics. A stub
 * backend starts once for the whole class. Each test creates a new 40 x 30 label through Home and
 * the new-label screen, and adds items from the editor's toolbar. It then changes those items
 * through their panels and sub panels, and checks either the live item views or the rows a local
 * save writes. The helpers turn an item's own coordinates into window touches and turn picker
 * wheels with synthetic moves. After each gesture they advance the main looper, so posted work has
 * run before any assert. JobRun supplies opening, typing, tapping and closing screens.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.Templet;
import com.selnebex.template.core.Text;
import com.selnebex.template.db.DaoManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The editor jobs acted through the editor's screen: items from its toolbar, changed in their panels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    /**
     * Shared by every test and started before any of them, so no test may stop it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The path is relative to the directory the tests run from.
        server = JobRun.startServer(Paths.get("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        JobRun.stopServer(server);
    }

    @Before
    public void openTheDatabaseOfThisTestsApp() {
        // Before each test, closes the database connection shared through DaoManager that an
        // earlier test may have left open.
        DaoManager.getInstance().closeConnection();
    }

    @After
    public void closeScreens() {
        // Runs after every test, even a failed one, so leftover screens do not affect the next
        // test.
        JobRun.closeScreens();
    }

    /** From the launcher: Home's "New label", the new-label screen filled in (40 x 30 mm), Create, the editor it opens. */
    static EditTemplateActivity newLabel(String name) throws Exception {
        // Each call starts again from Home, so a test can create only the labels it needs.
        MainActivity main = JobRun.home();
        JobRun.tap(main.findViewById(R.id.tv_new));
        // JobRun.next gives the next intent the previous screen started; here that is the intent
        // the "New label" tap started.
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, JobRun.next());
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelname), name);
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelwidth), "40");
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelheight), "30");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        // Runs the main looper for 600 ms after Create, so the work it posts has finished before
        // the next intent is read.
        JobRun.runLooper(600);
        return shown(JobRun.open(EditTemplateActivity.class, JobRun.next()));
    }

    /**
     * The editor as a phone shows it: its window has focus (the label view takes its size then) and its label is
     * drawn at each layout (the label view sizes its label frame while drawing); Robolectric does neither itself.
     */
    static EditTemplateActivity shown(EditTemplateActivity editor) {
        // The listener stays registered for the editor's whole life, so every later layout redraws
        // the label too.
        View window = editor.getWindow().getDecorView();
        window.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            View label = editor.findViewById(R.id.templetView);
            // Bitmap.createBitmap throws for a width or height of 0, and the first layouts can
            // report 0.
            if (label.getWidth() > 0 && label.getHeight() > 0) {
                // The drawing goes onto a throwaway bitmap; it is made only for the sizing that
                // happens while the label draws.
                label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        });
        // Window focus is delivered before the layout is requested, so the label view already has
        // its size when the listener first draws.
        window.dispatchWindowFocusChanged(true);
        window.requestLayout();
        // Advances the main looper 300 ms, which runs the layout pass and anything posted in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return editor;
    }

    /**
     * The editor's label view; it holds the items, the selected item and the template.
     */
    static TempletView label(EditTemplateActivity editor) {
        return editor.findViewById(R.id.templetView);
    }

    /** A button of the editor's tool row (the full layout's, or the compact layout's where that shows). */
    static View tool(EditTemplateActivity editor, int id) {
        // Only one of the two tool rows is visible. The full row is used when it shows, and
        // otherwise the compact one; a button id is searched only inside the chosen row.
        View row = editor.findViewById(R.id.two_cun_in);
        return (row.getVisibility() == View.VISIBLE ? row : editor.findViewById(R.id.ban_cun_in)).findViewById(id);
    }

    /**
     * Adds an item through its toolbar entry. Where the editing bar is away (a phone brings it back as its keyboard
     * closes), a tap beside the label brings it; where an item's panel shows, "Add item" brings the toolbar.
     */
    static ItemView add(EditTemplateActivity editor, int entry) {
        // isShown is true only when the view and every ancestor are visible, so a hidden editing
        // bar is caught even when a parent hides it.
        if (!editor.findViewById(R.id.mainlmEdit).isShown()) {
            tapBeside(editor);
        }
        if (!editor.findViewById(R.id.ll_main_edit).isShown()) {
            // The edit_zu_jian tool is what shows the toolbar again.
            JobRun.tap(tool(editor, R.id.edit_zu_jian));
        }
        JobRun.tap(editor.findViewById(entry));
        // Only correct because an item is selected right after it is added; with no selection the
        // returned view would not be the new item.
        return label(editor).getSelectedView();
    }

    static View panel(EditTemplateActivity editor, int id) {
        // Item panels are searched only inside the fl_gn_qu container, so a same-named view
        // elsewhere is not found.
        return editor.findViewById(R.id.fl_gn_qu).findViewById(id);
    }

    /** The sub panel (text input or picker) the editor shows in place of its toolbar. */
    static View sub(EditTemplateActivity editor, int id) {
        // The sub panel shows in subEdit, so its input, wheel and OK are looked up there.
        return editor.findViewById(R.id.subEdit).findViewById(id);
    }

    /** Types into the sub panel's input and taps its OK. */
    static void enter(EditTemplateActivity editor, String text) {
        // The cast is needed because JobRun.type takes an EditText.
        JobRun.type((EditText) sub(editor, R.id.et_text_inpet), text);
        JobRun.tap(sub(editor, R.id.bt_done));
    }

    /** Turns the sub panel's wheel with a finger until the entry shows, then taps its OK. */
    static void pick(EditTemplateActivity editor, int index) {
        // The drag starts at the wheel's centre in window coordinates, because the events are sent
        // to the root view.
        EasyPickerView wheel = (EasyPickerView) sub(editor, R.id.epv_view);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = wheel.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move sits 2 px farther from the start than the one before, 10 ms later, and keeps
        // going until the wheel's index matches. Step 3, for example, is 6 px up while the index
        // is below the target and 6 px down otherwise. After 399 moves it gives up, and the OK tap
        // then takes whatever entry shows.
        for (int step = 1; wheel.getCurIndex() != index && step < 400; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x,
                    y + (wheel.getCurIndex() < index ? -step : step) * 2, 0));
        }
        // The up comes at 4000 ms, later than any move (the last possible one is at 3990 ms), and
        // at the start point.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 4000, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the wheel settle on its entry before OK reads it.
        shadowOf(Looper.getMainLooper()).idle();
        JobRun.tap(sub(editor, R.id.tv_ok));
    }

    /** Finger taps on the label at a point of the item, given from its corner in the item's own units. */
    static void tapAt(EditTemplateActivity editor, ItemView item, float dx, float dy, int taps) {
        LMMyFrameLayout area = editor.findViewById(R.id.editScrollView);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        // Maps item units to window pixels. For x that is fScanBi times (50 + left + dx), plus
        // fMoveX and the area's x. For example, fScanBi 2, left 10, dx 5 and fMoveX 0 land 130 px
        // right of the area. For y it is fScanBi times (marginTop + top + dy), plus fMoveY and the
        // area's y, minus the area's getMY.
        touch(area.getRootView(), at[0] + item.fScanBi * (50 + item.mItem.left + dx) + item.fMoveX,
                at[1] + item.fScanBi * (item.mTempletView.marginTop + item.mItem.top + dy) + item.fMoveY - area.getMY(), taps);
    }

    static void tapOn(EditTemplateActivity editor, ItemView item, int taps) {
        // Width and height are halved to give the item's centre. That point is used to open the
        // item's panel with one tap, or its text input with two.
        tapAt(editor, item, item.mItem.width / 2, item.mItem.height / 2, taps);
    }

    /** A tap on the label beside its items (the items learn the view's zoom and pan; the toolbar comes back). */
    static void tapBeside(EditTemplateActivity editor) {
        View area = editor.findViewById(R.id.editScrollView);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        // 8 px in from the area's top-left corner, a point the helpers count on holding no item.
        touch(area.getRootView(), at[0] + 8, at[1] + 8, 1);
    }

    private static void touch(View window, float x, float y, int taps) {
        long time = SystemClock.uptimeMillis();
        // Each tap is a down and an up 50 ms apart, and taps begin 150 ms apart. taps = 2
        // therefore gives two quick taps at one point.
        for (int tap = 0; tap < taps; tap++, time += 150) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Advances the main looper a full second, so work the taps posted with a delay runs before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once if the latest dialog is already gone, rather than tapping into a
        // closed window.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Saves the label locally through Save, its dialog's "Save locally" and the reminder's OK; returns its items as stored. */
    static List<ItemDB> saveLocally(EditTemplateActivity editor) {
        JobRun.tap(editor.findViewById(R.id.edit_save));
        // Each step opens a new dialog, so dialog() is read again before every tap.
        JobRun.tap(dialog().findViewById(R.id.tv_save));
        JobRun.tap(dialog().findViewById(R.id.tv_ok));
        TempletDB stored = new TempletDB(editor);
        // Clears the session's cached entities so the query below builds its objects from the
        // stored rows, not from objects still held in memory.
        DaoManager.getInstance().getDaoSession().clear(); // what is read next comes from the stored rows
        // Takes the first stored template returned by queryTempletByType10(0). Each test saves
        // once, so that is the label just saved.
        return stored.queryTempletByType10(0).get(0).getItemList();
    }

    static ItemDB stored(List<ItemDB> items, int type) {
        for (ItemDB item : items) {
            // Returns the first stored item of that type. A label with two items of one type would
            // hide the second.
            if (item.type == type) return item;
        }
        throw new AssertionError("no stored item of type " + type);
    }

    @Test
    public void textCodesAndSerialNumberAreAddedFromTheToolbarAndChangedInTheirPanels() throws Exception {
        EditTemplateActivity editor = newLabel("Texts");
        ItemView text = add(editor, R.id.ll_main_edit_text);
        // Two taps on the new text item open its text input in the sub panel.
        tapOn(editor, text, 2);
        enter(editor, "Shelf A");
        tapBeside(editor); // the editing bar comes back (on a phone, as the keyboard closes)
        // One tap on the placed item shows its panel again, now that the editing bar is back.
        tapOn(editor, text, 1); // the placed item's panel comes back
        // The effects of these two panel buttons are checked after the save, through B and sort.
        JobRun.tap(panel(editor, R.id.bt_text_jia_cu));
        JobRun.tap(panel(editor, R.id.bt_text_you_dui_dq));
        tapBeside(editor);

        add(editor, R.id.ll_main_edit_qr_one);
        JobRun.tap(panel(editor, R.id.ll_nr_bm_type));
        // The wheel's index is the code type that is stored: index 5 is stored as codeType 5.
        pick(editor, 5);
        JobRun.tap(panel(editor, R.id.ll_nr_bm));
        enter(editor, "6901234567892");

        add(editor, R.id.ll_main_edit_qr_two);
        JobRun.tap(panel(editor, R.id.ll_nr_bm));
        enter(editor, "https://example.com/a");

        ItemView serial = add(editor, R.id.ll_main_edit_liu_shui_hao);
        // tv_qi_shi_zhi sets the start value, 15. tv_di_zeng_zhi, further on, sets the increase,
        // 3. The stored serial keeps the start as text and the increase as a number.
        JobRun.tap(panel(editor, R.id.tv_qi_shi_zhi));
        enter(editor, "15");
        tapBeside(editor); // the editing bar comes back (on a phone, as the keyboard closes)
        tapOn(editor, serial, 1);
        JobRun.tap(panel(editor, R.id.tv_di_zeng_zhi));
        enter(editor, "3");

        List<ItemDB> items = saveLocally(editor);
        // Item types follow the order of the asserts: 0 is the text, 1 the first code, 2 the
        // second code and 9 the serial number.
        Text stored = stored(items, 0).getText();
        assertEquals("Shelf A", stored(items, 0).content);
        assertTrue(stored.B);
        assertEquals(2, stored.sort); // right
        assertEquals("6901234567892", stored(items, 1).content);
        assertEquals(5, stored(items, 1).getBarcode().codeType); // EAN-13
        assertEquals("https://example.com/a", stored(items, 2).content);
        assertEquals("15", stored(items, 9).getSerial().start);
        assertEquals(3, stored(items, 9).getSerial().increase);
    }

    @Test
    public void tableShapeLineAndDateAreAddedFromTheToolbarAndChangedInTheirPanels() throws Exception {
        EditTemplateActivity editor = newLabel("Shapes");
        add(editor, R.id.ll_main_edit_table);
        JobRun.tap(panel(editor, R.id.bt_table_add_h));
        // After one tap on each table button, the stored table has 4 rows and 4 columns.
        JobRun.tap(panel(editor, R.id.bt_table_add_l));
        add(editor, R.id.ll_main_edit_xing_zhuang);
        JobRun.tap(panel(editor, R.id.bt_xing_zhuang_yuan));
        add(editor, R.id.ll_main_edit_line);
        JobRun.tap(panel(editor, R.id.bt_line_xu_xian));
        add(editor, R.id.ll_main_edit_time);
        JobRun.tap(panel(editor, R.id.ll_date_ge_shi));
        // Wheel entry 2 stores the date format asserted for type 8.
        pick(editor, 2);

        List<ItemDB> items = saveLocally(editor);
        TableDB table = stored(items, 4).getTable();
        assertEquals(List.of(4, 4), List.of(table.row, table.cloum));
        assertEquals(2, stored(items, 5).getShape().shape); // circle
        assertEquals(1, stored(items, 6).getShape().lineType); // dashed
        assertEquals("MM月dd日", stored(items, 8).getTime().dateFormat);
    }

    @Test
    public void copyDeleteUndoRedoAndLockActOnTheSelectedItem() throws Exception {
        EditTemplateActivity editor = newLabel("Tools");
        TempletView label = label(editor);
        add(editor, R.id.ll_main_edit_text);
        JobRun.tap(tool(editor, R.id.edit_copy));
        // Copy adds a second item, so the label holds two.
        assertEquals(2, label.getItems().size());
        JobRun.tap(tool(editor, R.id.edit_delete));
        assertEquals(1, label.getItems().size());
        // edit_revoke brings back the deleted copy, and edit_recove removes it again, so the count
        // goes 2, 1, 2, 1.
        JobRun.tap(tool(editor, R.id.edit_revoke));
        assertEquals(2, label.getItems().size());
        JobRun.tap(tool(editor, R.id.edit_recove));
        assertEquals(1, label.getItems().size());
        ItemView text = label.getItems().get(0);
        tapBeside(editor);
        // The item list holds one item now, and tapping it selects it so the lock tool has a
        // target.
        tapOn(editor, text, 1);
        JobRun.tap(tool(editor, R.id.edit_lock));
        assertTrue(text.mItem.lock);
    }

    @Test
    public void rotateTurnsTheSelectedItemAndMultiSelectTurnsAndMovesEveryPickedItem() throws Exception {
        EditTemplateActivity editor = newLabel("Multi");
        TempletView label = label(editor);
        ItemView line = add(editor, R.id.ll_main_edit_line);
        ItemView text = add(editor, R.id.ll_main_edit_text);
        // Only the selected item turns: the text, added last, becomes 90 while the line stays at
        // 0.
        JobRun.tap(tool(editor, R.id.edit_rotate));
        assertEquals(List.of(90, 0), List.of(text.mItem.rotate, line.mItem.rotate));

        tapBeside(editor);
        // The click is taken by the image's parent, not by the image itself.
        JobRun.tap((View) editor.findViewById(R.id.edit_more_select_img).getParent());
        tapOn(editor, text, 1);
        // The x of 280 item units keeps this tap off the turned text, so it lands on the line.
        tapAt(editor, line, 280, line.mItem.height / 2, 1); // beside the turned text
        assertEquals(List.of(text, line), label.getmSelectItems());
        float textTop = text.mItem.top, lineTop = line.mItem.top;
        // With two items picked, each turns by another 90 and each moves down by 2, keeping their
        // offsets to each other.
        JobRun.tap(tool(editor, R.id.edit_rotate));
        JobRun.tap(panel(editor, R.id.bt_move_xia));
        assertEquals(List.of(180, 90), List.of(text.mItem.rotate, line.mItem.rotate));
        assertEquals(List.of(textTop + 2, lineTop + 2), List.of(text.mItem.top, line.mItem.top));
    }

    @Test
    public void imagePickedThroughPictureSelectorIsAddedAndItsThresholdShownInItsPanel() throws Exception {
        EditTemplateActivity editor = newLabel("Picture");
        add(editor, R.id.ll_main_edit_picture);
        // The picture entry opens a popup window, not a dialog, so the popup is read from the
        // application shadow.
        JobRun.tap(shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pic_photo));
        // Robolectric records the started picker without opening it; its result is handed back
        // below.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picked file is a real 40 x 20 PNG, so the editor can decode it.
        File png = new File(editor.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getAbsolutePath());
        // The result is given through the picker's own putIntentResult, so it is in the form the
        // editor reads.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        shadowOf(Looper.getMainLooper()).idle();
        ItemView image = label(editor).getItems().get(0);
        // The new item's width equals the picture's 40-pixel width.
        assertEquals(40, image.mItem.width, 0);

        tapBeside(editor);
        tapOn(editor, image, 1);
        assertTrue(panel(editor, R.id.sb_tou_ming).isShown());
        ItemDB stored = stored(saveLocally(editor), 11);
        // The stored logo keeps the picked file's absolute path as its name.
        assertEquals(png.getAbsolutePath(), stored.getLogo().name);
    }

    @Test
    public void labelSettingsOpenWithTheEditorsLabelAndTheirChangesComeBackToIt() throws Exception {
        EditTemplateActivity editor = newLabel("Before");
        // As with multi select, the settings entry takes its click on the button's parent.
        JobRun.tap((View) editor.findViewById(R.id.edit_set_btn).getParent());
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 60 identifies the settings result the editor expects back.
        assertEquals(60, started.requestCode);
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, started.intent);
        EditText name = settings.findViewById(R.id.editset_yp20_labelname);
        assertEquals("Before", name.getText().toString());
        // An empty width must be refused with a toast while the settings screen stays open.
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelwidth), "");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        JobRun.runLooper(600);
        assertEquals(settings.getString(R.string.label_option_nolablewidth), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing()); // the settings stay open to take a width
        JobRun.type(name, "After");
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelwidth), "50");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        JobRun.runLooper(600);
        assertTrue(settings.isFinishing());
        // Robolectric does not route a finished screen's result, so the settings result is handed
        // to the editor here by hand.
        shadowOf(editor).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        Templet templet = label(editor).getTemplet();
        assertEquals("After", templet.getLabelName());
        assertEquals(50f, templet.getLabelWidth(), 0);
        // Height was never touched, so it keeps the 30 mm given at creation.
        assertEquals(30f, templet.getLabelHeight(), 0);
        // The size text starts with the new width, 50.
        assertTrue(((TextView) editor.findViewById(R.id.size_tv)).getText().toString().startsWith("50"));
    }

    /** The phone's contacts as a contacts app would give them: contact 1, "Ann", who has no phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A prefix match, so phone URIs that carry an appended path or query also get the
            // empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                // The NUMBER column exists but holds no row, which is the case of a contact that
                // has no number.
                return new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            }
            MatrixCursor contacts = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[] {1, "Ann"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // getType and the write methods are never used by these queries; they return null or
            // 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactWithoutAPhoneNumberAddsNoItem() throws Exception {
        // Registering under the contacts authority makes the editor's ContentResolver queries
        // reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        EditTemplateActivity editor = newLabel("Contact");
        // No view of the editor starts the contact pick (choosePhoneNumber): its result comes as the contacts app gives it.
        editor.onActivityResult(20, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)));
        // The contact resolves but has no number, so nothing is added.
        assertEquals(0, label(editor).getItems().size());
    }

    @Test
    public void panelsRefuseWhatTheItemCannotTake() throws Exception {
        EditTemplateActivity editor = newLabel("Rules");
        // The code's content before the refused entry, kept to compare afterwards.
        ItemView code = add(editor, R.id.ll_main_edit_qr_one);
        String content = code.mItem.content;
        JobRun.tap(panel(editor, R.id.ll_nr_bm_type));
        pick(editor, 5); // EAN-13 takes 12 or 13 digits
        JobRun.tap(panel(editor, R.id.ll_nr_bm));
        // Five digits are refused: a format toast shows and the content stays as it was.
        enter(editor, "12345");
        assertEquals(editor.getString(R.string.code_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(content, code.mItem.content);

        ItemView serial = add(editor, R.id.ll_main_edit_liu_shui_hao);
        JobRun.tap(panel(editor, R.id.tv_di_zeng_zhi));
        // An increase of 1001 is refused, and the increase stays at its default of 1.
        enter(editor, "1001");
        assertEquals(editor.getString(R.string.lm_edit_qishzhi_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(1, serial.mItem.serial.increase);
        // The sub panel stays open, so the user can correct the value.
        assertTrue(editor.findViewById(R.id.subEdit).isShown());
    }
}
