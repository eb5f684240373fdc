/*
 * Drives the bulk print flow end to end through real screens: goods are written straight into
 * TempletDB, the app is started from its launcher, and the sync service it asked for is run by
 * hand. goodsTemplateFromTheEditor then walks Goods, the template choice, the label library and
 * the editor, and hands the library's result back to the template choice. Both tests build on that
 * path: one saves through the editor's back button, the other ticks every product and pages
 * through the bulk print screen. Screens opened by a test are closed after it, while the backend
 * lives for the whole class.
 */
package com.mw.airlabel.main.view.goods;

import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.icon;
import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.row;
import static com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.EditTemplateActivity;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Bulk print choice: a goods template made in the editor, the library's size chips, ticked goods named with spaces, one page per product. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BulkPrintChoiceTest {
    /**
     * Runs once, before any test of the class, so every test shares one backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    /**
     * Each test's screens are torn down after it, so the next test starts from the launcher with
     * no screens still alive.
     */
    @After
    public void closeScreens() {
        JobRun.closeScreens();
    }

    /** Stores goods as the add dialog does, then goes from the launcher to Home with the devices synced. */
    public static MainActivity homeWithGoods(String... names) throws Exception {
        // The goods are stored and the database closed before the app starts, so the first screen
        // already reads them.
        TempletDB db = new TempletDB(RuntimeEnvironment.getApplication());
        for (String name : names) {
            GoodsInfo goods = new GoodsInfo();
            goods.setProductName(name);
            // A name with spaces gives a code with spaces too: "Green tea, large" becomes "690
            // Green tea, large".
            goods.setProductCode("690 " + name);
            db.insertGoodsInfo(goods);
        }
        db.close();
        MainActivity main = JobStart.toMain();
        // The app's request to start the sync service is only queued in the test, so the test
        // builds the service from that intent and runs it itself.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Flags 0 and start id 1 stand for a first plain start request.
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
        JobStart.runLooper(800);
        return main;
    }

    /** Turns a wheel by rows as a finger drags it (positive: the finger moves up), through the window. */
    public static void drag(View wheel, float rows) {
        wheel.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect visible = new Rect();
        assertTrue(wheel.isShown() && wheel.getGlobalVisibleRect(visible));
        // One wheel row is taken as 2.2 times 16sp; where 16sp comes to 16 px, that is 35.2 px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.2f;
        float x = visible.exactCenterX();
        float y = visible.exactCenterY();
        long t = SystemClock.uptimeMillis();
        // Six events go out: a down at the centre, four moves that each add a quarter of the
        // distance, and an up at the full distance, each 1 ms apart. For rows = 1 the moves go
        // 8.8, 17.6, 26.4 and 35.2 px up, and the up stays at 35.2.
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, x, y - rows * row * Math.min(i, 4) / 4, 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goods -> Bulk print -> Add template: a label of the library opens in the editor, gets a text item bound
     * to the goods name, is saved, and the library is left; returns the template choice, which lists it.
     */
    public static SelectTemplatActivity goodsTemplateFromTheEditor(MainActivity main) throws Exception {
        return goodsTemplateFromTheEditor(main, false);
    }

    /** As above; byBack saves it through the editor's back button and the save reminder's OK instead of Save. */
    static SelectTemplatActivity goodsTemplateFromTheEditor(MainActivity main, boolean byBack) throws Exception {
        JobRun.tap(GoodsHomeActivityTest.openGoods(main).findViewById(R.id.tv_print));
        SelectTemplatActivity choose = JobRun.open(SelectTemplatActivity.class, JobRun.next());
        JobRun.tap(icon(choose.findViewById(R.id.iv_add_template)));
        // The request the template choice made is kept so its reply can be handed back at the end;
        // the library screen is then opened from the started intent.
        ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
        SelectLabelActivity library = JobRun.open(SelectLabelActivity.class, JobRun.next());
        JobStart.runLooper(1000);
        RecyclerView sizes = library.findViewById(R.id.rcv_templet_type_list);
        // The size chips must begin with the "all" chip before any label is picked.
        assertEquals(library.getString(R.string.all), text(row(sizes, 0), R.id.tv_title));
        JobRun.tap(row((RecyclerView) library.findViewById(R.id.cv_templet_list), 0));
        JobStart.runLooper(800);
        EditTemplateActivity editor = JobRun.open(EditTemplateActivity.class, JobRun.next());
        JobStart.runLooper(500);
        // The window gets focus and draws a frame, as on a phone: the editor takes its label's size then.
        editor.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        View label = editor.findViewById(R.id.templetView);
        // Bitmap.createBitmap throws when a size is zero, so this step needs the label already
        // laid out with a nonzero width and height.
        label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888)));
        JobRun.tap(editor.findViewById(R.id.ll_main_edit_text));
        Dialog field = ShadowDialog.getLatestDialog();
        // The field dialog's wheel is moved one row before its OK, so the new text item gets the
        // entry one below the wheel's start.
        drag(field.findViewById(R.id.loop_view), 1);
        JobRun.tap(field.findViewById(R.id.tv_ok));
        if (!byBack) {
            JobRun.tap(editor.findViewById(R.id.edit_save));
            // Save opens a dialog whose save leads to a second dialog closed by OK, so the latest
            // dialog is read again after each tap.
            JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
            JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        JobRun.tap(icon(editor.findViewById(R.id.edit_back_btn)));
        if (byBack) {
            JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        }
        JobRun.tap(icon(library.findViewById(R.id.iv_navbar_back)));
        // The library's result code and intent are passed to the template choice as if it had come
        // back to the front, which is what makes the new template show up in its list.
        shadowOf(choose).receiveResult(asked.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        return choose;
    }

    @Test
    public void goodsTemplateSavedByTheEditorsBackButtonIsListedInTheTemplateChoice() throws Exception {
        // The byBack path saves the template only through the editor's save reminder.
        SelectTemplatActivity choose = goodsTemplateFromTheEditor(homeWithGoods("Oat milk"), true);
        assertEquals(1, ((RecyclerView) choose.findViewById(R.id.rcv_new_list)).getAdapter().getItemCount());
    }

    @Test
    public void goodsTemplateFromTheEditorAndTickedGoodsOpenBulkPrintWithOnePagePerProduct() throws Exception {
        SelectTemplatActivity choose = goodsTemplateFromTheEditor(homeWithGoods("Oat milk", "Green tea, large"));
        RecyclerView templates = choose.findViewById(R.id.rcv_new_list);
        assertEquals(1, templates.getAdapter().getItemCount());
        JobRun.tap(row(templates, 0).findViewById(R.id.rl_item_bg));
        JobRun.tap(choose.findViewById(R.id.iv_next));
        SelectPrintGoodsActivity tick = JobRun.open(SelectPrintGoodsActivity.class, JobRun.next());
        // Select-all ticks both stored products, so the bulk print intent carries two goods.
        JobRun.tap(icon(tick.findViewById(R.id.cb_edit_allselect)));
        JobRun.tap(tick.findViewById(R.id.iv_next));
        Intent bulk = JobRun.next();
        assertEquals(2, ((List<?>) bulk.getSerializableExtra("goodsInfoList")).size());
        BulkPrintActivity print = JobRun.open(BulkPrintActivity.class, bulk);
        JobStart.runLooper(1000);
        TextView page = print.findViewById(R.id.tv_page_num);
        // The page counter reads current/total: one page per product, so two goods give "1/2" and
        // the next arrow gives "2/2".
        assertEquals("1/2", page.getText().toString());
        JobRun.tap(icon(print.findViewById(R.id.iv_print_next)));
        assertEquals("2/2", page.getText().toString());
    }
}
