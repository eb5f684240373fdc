package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.LabelJobsTest.draw;
import static com.mw.airlabel.main.view.activity.LabelJobsTest.latestDialog;
import static com.mw.airlabel.main.view.activity.LabelJobsTest.launchHome;
import static com.mw.airlabel.main.view.activity.LabelJobsTest.newLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TableItemView;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.TableItem;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The editor jobs of issue 15 from the launcher: image item, property panels, rotate, multi-select, label settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = JobRun.startServer(Paths.get("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        JobRun.stopServer(server);
    }

    @Before
    public void openTheDatabaseOfThisTestsApp() {
        DaoManager.getInstance().closeConnection();
    }

    /** Home, opened through LabelJobsTest.launchHome, ends as when the app closes. */
    @After
    public void closeHome() {
        new LabelJobsTest().closeHome();
    }

    /** A touch beside the label, as a user's first touch: the items learn the view's zoom and pan. */
    static void touchBeside(EditTemplateActivity editor) {
        touch(editor.findViewById(R.id.editScrollView), -500, -500);
    }

    /** A finger tap on the label at the middle of the item, where the editor's touch handling hit-tests it. */
    static void tapOn(EditTemplateActivity editor, ItemView item) {
        tapAt(editor, item, item.mItem.width / 2, item.mItem.height / 2);
    }

    /** A finger tap at a point of the item, given from its corner in the item's own units. */
    static void tapAt(EditTemplateActivity editor, ItemView item, float dx, float dy) {
        LMMyFrameLayout area = editor.findViewById(R.id.editScrollView);
        touch(area, item.fScanBi * (50 + item.mItem.left + dx) + item.fMoveX,
                item.fScanBi * (item.mTempletView.marginTop + item.mItem.top + dy) + item.fMoveY - area.getMY());
    }

    private static void touch(View area, float x, float y) {
        long down = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View panel(EditTemplateActivity editor, int id) {
        return editor.findViewById(R.id.fl_gn_qu).findViewById(id);
    }

    /** The sub panel (text input or picker) the editor shows over its toolbar. */
    static View sub(EditTemplateActivity editor, int id) {
        return editor.findViewById(R.id.subEdit).findViewById(id);
    }

    /** Types into the sub panel's input and presses its done button. */
    static void enter(EditTemplateActivity editor, String text) {
        ((EditText) sub(editor, R.id.et_text_inpet)).setText(text);
        sub(editor, R.id.bt_done).performClick();
    }

    /** Turns the sub panel's picker wheel to an entry and confirms it. */
    static void pick(EditTemplateActivity editor, int index) {
        ((EasyPickerView) sub(editor, R.id.epv_view)).setCurIndex(index);
        sub(editor, R.id.tv_ok).performClick();
    }

    /** A toolbar button of the editor's full layout. */
    static View tool(EditTemplateActivity editor, int id) {
        return editor.findViewById(R.id.two_cun_in).findViewById(id);
    }

    /** Saves the label locally from the editor's save dialog; returns its items as stored. */
    static List<ItemDB> saveLocally(EditTemplateActivity editor) {
        draw(editor);
        editor.findViewById(R.id.edit_save).performClick();
        latestDialog().findViewById(R.id.tv_save).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        DaoManager.getInstance().getDaoSession().clear(); // what is read next comes from the stored rows
        return new TempletDB(editor).queryTempletByType10(0).get(0).getItemList();
    }

    static ItemDB stored(List<ItemDB> items, int type) {
        for (ItemDB item : items) {
            if (item.type == type) return item;
        }
        throw new AssertionError("no stored item of type " + type);
    }

    @Test
    public void imagePickedThroughPictureSelectorIsAddedAndItsThresholdSetInItsPanel() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Picture");
        editor.findViewById(R.id.ll_main_edit_picture).performClick();
        shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pic_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());

        File png = new File(editor.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getAbsolutePath());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        draw(editor);
        ItemView image = ((TempletView) editor.findViewById(R.id.templetView)).getItems().get(0);
        assertEquals(40, image.mItem.width, 0);

        touchBeside(editor);
        tapOn(editor, image);
        ((SeekBar) panel(editor, R.id.sb_tou_ming)).setProgress(90);
        ItemDB stored = stored(saveLocally(editor), 11);
        assertEquals(png.getAbsolutePath(), stored.getLogo().name);
        assertEquals(90, stored.getLogo().binaryValue);
    }

    @Test
    public void eachItemsPropertyPanelChangesWhatTheEditorSaves() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Panels");
        editor.findViewById(R.id.ll_main_edit_table).performClick();
        draw(editor); // the table lays out its cells when drawn
        TableItemView table = (TableItemView) ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView();
        panel(editor, R.id.bt_table_add_h).performClick();
        panel(editor, R.id.bt_table_add_l).performClick();
        panel(editor, R.id.bt_dan_duo_select).performClick();
        draw(editor);
        touchBeside(editor);
        for (TableItem cell : List.of(table.mItem.table.tableItems[0][0], table.mItem.table.tableItems[0][1])) {
            tapAt(editor, table, cell.left + cell.width / 2, cell.top + cell.height / 2);
        }
        panel(editor, R.id.bt_table_hebin).performClick();

        editor.findViewById(R.id.ll_main_edit_text).performClick();
        panel(editor, R.id.bt_text_jia_cu).performClick();
        panel(editor, R.id.bt_text_you_dui_dq).performClick();
        ((SeekBar) panel(editor, R.id.sb_text_yang_shi)).setProgress(8);

        editor.findViewById(R.id.ll_main_edit_qr_one).performClick();
        panel(editor, R.id.ll_nr_bm_type).performClick();
        pick(editor, 5);
        panel(editor, R.id.ll_nr_bm).performClick();
        enter(editor, "6901234567892");

        editor.findViewById(R.id.ll_main_edit_liu_shui_hao).performClick();
        panel(editor, R.id.tv_qi_shi_zhi).performClick();
        enter(editor, "15");
        panel(editor, R.id.tv_di_zeng_zhi).performClick();
        enter(editor, "3");

        editor.findViewById(R.id.ll_main_edit_time).performClick();
        panel(editor, R.id.ll_date_ge_shi).performClick();
        pick(editor, 2);

        editor.findViewById(R.id.ll_main_edit_line).performClick();
        panel(editor, R.id.bt_line_xu_xian).performClick();
        ((SeekBar) panel(editor, R.id.sb_line_cu)).setProgress(8);

        editor.findViewById(R.id.ll_main_edit_xing_zhuang).performClick();
        panel(editor, R.id.bt_xing_zhuang_yuan).performClick();
        ((SeekBar) panel(editor, R.id.sb_line_weight)).setProgress(3);

        List<ItemDB> items = saveLocally(editor);
        TableDB tableDb = stored(items, 4).getTable();
        assertEquals(List.of(4, 4), List.of(tableDb.row, tableDb.cloum));
        List<TableItem> cells = tableDb.getTableItems();
        assertTrue(cells.get(0).isMerge && cells.get(1).isMerge && !cells.get(2).isMerge);
        assertEquals(cells.get(0).mergeId, cells.get(1).mergeId);
        Text text = stored(items, 0).getText();
        assertTrue(text.B);
        assertEquals(2, text.sort); // right
        assertEquals(5.29f, text.size, 0);
        assertEquals("6901234567892", stored(items, 1).content);
        assertEquals(5, stored(items, 1).getBarcode().codeType); // EAN-13
        assertEquals("15", stored(items, 9).getSerial().start);
        assertEquals(3, stored(items, 9).getSerial().increase);
        assertEquals("MM月dd日", stored(items, 8).getTime().dateFormat);
        assertEquals(1, stored(items, 6).getShape().lineType); // dashed
        assertEquals(Math.round(editor.mmTopx(1.0f)), stored(items, 6).getShape().lineWidth, 0);
        assertEquals(2, stored(items, 5).getShape().shape); // circle
        assertEquals(Math.round(editor.mmTopx(0.5f)), stored(items, 5).getShape().lineWidth, 0);
    }

    @Test
    public void rotateTurnsTheSelectedItemAndMultiSelectTurnsAndMovesEveryPickedItem() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Multi");
        TempletView label = editor.findViewById(R.id.templetView);
        editor.findViewById(R.id.ll_main_edit_line).performClick();
        ItemView line = label.getSelectedView();
        editor.findViewById(R.id.ll_main_edit_text).performClick();
        ItemView text = label.getSelectedView();
        tool(editor, R.id.edit_rotate).performClick();
        assertEquals(List.of(90, 0), List.of(text.mItem.rotate, line.mItem.rotate));

        draw(editor);
        touchBeside(editor);
        editor.findViewById(R.id.edit_more_select_img).performClick();
        tapOn(editor, text);
        tapAt(editor, line, 280, line.mItem.height / 2); // beside the turned text
        assertEquals(List.of(text, line), label.getmSelectItems());
        float textTop = text.mItem.top, lineTop = line.mItem.top;
        tool(editor, R.id.edit_rotate).performClick();
        panel(editor, R.id.bt_move_xia).performClick();
        assertEquals(List.of(180, 90), List.of(text.mItem.rotate, line.mItem.rotate));
        assertEquals(List.of(textTop + 2, lineTop + 2), List.of(text.mItem.top, line.mItem.top));
    }

    @Test
    public void labelSettingsOpenWithTheEditorsLabelAndTheirChangesComeBackToIt() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Before");
        editor.findViewById(R.id.edit_set_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(60, started.requestCode);
        NewLabelActivity settings = Robolectric.buildActivity(NewLabelActivity.class, started.intent).setup().get();
        EditText name = settings.findViewById(R.id.editset_yp20_labelname);
        assertEquals("Before", name.getText().toString());
        assertEquals("40.0", ((EditText) settings.findViewById(R.id.editset_yp20_labelwidth)).getText().toString());
        name.setText("After");
        ((EditText) settings.findViewById(R.id.editset_yp20_labelwidth)).setText("50");
        settings.findViewById(R.id.editset_createnew).performClick();
        JobRun.runLooper(600);
        assertTrue(settings.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        Templet templet = ((TempletView) editor.findViewById(R.id.templetView)).getTemplet();
        assertEquals("After", templet.getLabelName());
        assertEquals(50f, templet.getLabelWidth(), 0);
        assertEquals(30f, templet.getLabelHeight(), 0);
        assertTrue(((TextView) editor.findViewById(R.id.size_tv)).getText().toString().startsWith("50"));
    }

    @Test
    public void panelsRefuseWhatTheItemCannotTake() throws Exception {
        EditTemplateActivity editor = newLabel(launchHome(), "Rules");
        editor.findViewById(R.id.ll_main_edit_qr_one).performClick();
        ItemView code = ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView();
        String content = code.mItem.content;
        panel(editor, R.id.ll_nr_bm_type).performClick();
        pick(editor, 5); // EAN-13 takes 12 or 13 digits
        panel(editor, R.id.ll_nr_bm).performClick();
        enter(editor, "12345");
        assertEquals(editor.getString(R.string.code_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(content, code.mItem.content);

        editor.findViewById(R.id.ll_main_edit_liu_shui_hao).performClick();
        ItemView serial = ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView();
        panel(editor, R.id.tv_di_zeng_zhi).performClick();
        enter(editor, "1001");
        assertEquals(editor.getString(R.string.lm_edit_qishzhi_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(1, serial.mItem.serial.increase);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.subEdit).getVisibility());

        editor.findViewById(R.id.ll_main_edit_table).performClick();
        tool(editor, R.id.edit_rotate).performClick();
        assertEquals(0, ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView().mItem.rotate);
    }
}
