package com.mw.airlabel.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.PrintManager;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.main.view.activity.EditTemplateActivity;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.activity.NewLabelActivity;
import com.mw.airlabel.main.view.tools.ClickFilter;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Templet;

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

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The printer jobs through the real screens, the backend stand-in and the stand-in printer: connect
 * (ConnectActivity) and print (Home's new label -> editor -> print -> PrintNewActivity) from the launcher;
 * the rule tests open their screens directly. PrinterStartJobsTest runs the other printer jobs from the
 * launcher with the steps here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterJobsTest {
    private Application app;
    /**
     * Newest first, so tearDown closes screens in the reverse order they were opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Static: one backend serves every test of the class, started once and stopped after the last.
     */
    private static StubServer server;
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = JobRun.startServer(Paths.get("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        JobRun.stopServer(server);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with the location permission; the permission test denies it again
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts a screen; tearDown closes it again, so its listeners leave the shared managers. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Inserted at the front to keep the newest-first order tearDown relies on.
        screens.add(0, controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy follow the activity lifecycle order; each screen's listeners
            // leave the shared managers here.
            screen.pause().stop().destroy();
        }
        // Runs after the screens are closed; the managers and devices are singletons that would
        // otherwise carry links and listeners into the next test.
        release();
    }

    /** Closes the screens the app opened and drops every printer link. */
    public static void release() {
        JobRun.closeScreens();
        PrintManager.getInstance().setListener(null);
        StandInPrinter.forgetPrintJob();
        BleManager.getInstance().stopScan();
        BleManager.getInstance().disconnectAll();
        for (BtDevice device : BtManager.getBtManager().getConnectedDevices()) {
            device.close();
        }
        // Gives the disconnect callbacks 300 ms to run on the main looper before the next test
        // starts.
        idle(300);
    }

    /**
     * Opens the connect screen (fromLauncher: from the launcher to Home and its printer button, as the
     * app does; else directly), waits for the printer in its scan list and taps it.
     */
    private ConnectActivity connect(StandInPrinter printer, boolean fromLauncher) throws Exception {
        if (fromLauncher) {
            main = JobRun.home();
            return connect(printer, main.findViewById(R.id.ll_printer));
        }
        // Advertising starts before the screen opens, so its first scan can find the printer.
        printer.advertise();
        return tapInScanList(start(ConnectActivity.class, null), printer);
    }

    /** Opens the connect screen with this button of the app's screens, waits for the printer in its scan list and taps it. */
    public static ConnectActivity connect(StandInPrinter printer, View button) throws Exception {
        printer.advertise();
        JobRun.tap(button);
        return tapInScanList(JobRun.open(ConnectActivity.class, JobRun.next()), printer);
    }

    private static ConnectActivity tapInScanList(ConnectActivity screen, StandInPrinter printer) {
        RecyclerView list = screen.findViewById(R.id.rv_my_scan_list);
        waitFor(() -> {
            // The list only gets child views on a layout pass, so each poll asks for one before
            // counting them.
            list.requestLayout();
            return list.getChildCount() > 0;
        });
        assertEquals(printer.name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_scan_title)).getText().toString());
        JobRun.tap(list.getChildAt(0).findViewById(R.id.rl_item));
        TextView connected = screen.findViewById(R.id.tv_connected_title);
        // The connected title shows the printer's name only once the link is up.
        waitFor(() -> printer.name.contentEquals(connected.getText()));
        return screen;
    }

    /** A label of two pages (a text with two values) saved for printing as the editor's print button does. */
    private long savedLabel(Activity host) {
        TempletView view = new TempletView(host);
        view.setTempletDB(new TempletDB(host));
        Templet templet = new Templet();
        templet.setLabelWidth(40);
        templet.setLabelHeight(30);
        view.setTemplet(templet);
        // The first frame gives the label its size before the text item is added.
        draw(view);
        // Two values in one text give a label of two pages.
        view.addTextItemFromDatas("[Apple,Pear]");
        draw(view);
        return view.saveForPrint();
    }

    /** Lays the label out and draws one frame, as the screen would (the label sizes its frame while drawing). */
    private static void draw(TempletView view) {
        view.layout(0, 0, 1080, 900);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Takes ints so bytes above 0x7F can be written as plain hex; the cast keeps the low 8 bits.
     * With no values it returns true.
     */
    static boolean contains(ByteArrayOutputStream stream, int... values) {
        byte[] all = stream.toByteArray();
        byte[] part = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            part[i] = (byte) values[i];
        }
        for (int i = 0; i + part.length <= all.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(all, i, i + part.length), part)) {
                return true;
            }
        }
        return false;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // The '|' after each text keeps neighbouring views' texts from running together into a
            // false match.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Runs the main looper (its clock moving with real time) until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock, not the looper's clock, so it holds however far the
        // looper is advanced.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each 10 ms of real sleep moves the looper 10 ms, so its clock keeps pace with the
            // background threads that answer for the printer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again rather than swallowed; the loop still runs until
                // its time is up.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The dialog now showing this text, or null. */
    static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count; ones shown earlier and closed are skipped.
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The print screen as the editor's print button opens it, with the label saved for printing. */
    private PrintNewActivity printScreen(Activity host) {
        // "templet_ids" carries an array holding just the one saved label.
        Intent intent = new Intent(host, PrintNewActivity.class).putExtra("templet_ids", new long[]{savedLabel(host)});
        return start(PrintNewActivity.class, intent);
    }

    /** Taps print (past the button's one-second guard). */
    static void tapPrint(Activity screen) {
        ClickFilter.filter1();
        // 1100 ms passes the one-second guard with 100 ms to spare.
        idle(1100);
        JobRun.tap(screen.findViewById(R.id.tv_print_start));
    }

    /** Without the location permission the screen explains why and, when refused, does not scan. */
    @Test
    public void withoutLocationPermissionItAsksAndDoesNotScan() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInPrinter printer = new StandInPrinter("D200_N1", "12:34:56:78:9A:B3");
        printer.advertise();
        ConnectActivity screen = start(ConnectActivity.class, null);
        Dialog ask = shownDialog(screen.getString(R.string.location_permission));
        assertTrue(ask != null);
        JobRun.tap(ask.findViewById(R.id.tv_cancel));
        // The printer is advertising, so an empty list shows no scan ran after the refusal.
        idle(300);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_my_scan_list)).getAdapter().getItemCount());
    }

    /**
     * Home's "new label" (40 x 30 mm), the editor's text button (one text item), then the editor's
     * print button: the print screen it opens.
     */
    static PrintNewActivity editorPrint(MainActivity main) throws Exception {
        JobRun.tap(main.findViewById(R.id.tv_new));
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, JobRun.next());
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelname), "Fruit");
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelwidth), "40");
        JobRun.type(settings.findViewById(R.id.editset_yp20_labelheight), "30");
        JobRun.tap(settings.findViewById(R.id.editset_createnew));
        // Gives the create button's work 700 ms before the editor's intent is taken.
        idle(700);
        EditTemplateActivity editor = JobRun.open(EditTemplateActivity.class, JobRun.next());
        // The window gets focus and is drawn once, as on a phone: the label takes its size then.
        View window = editor.getWindow().getDecorView();
        window.dispatchWindowFocusChanged(true);
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        JobRun.tap(editor.findViewById(R.id.ll_main_edit_text));
        assertEquals(1, ((TempletView) editor.findViewById(R.id.templetView)).getItems().size());
        JobRun.tap(editor.findViewById(R.id.edit_print));
        return JobRun.open(PrintNewActivity.class, JobRun.next());
    }

    @Test
    public void printsEveryPageTimesCopiesWithTheDensityOverBleAndKeepsTheLabelAsPrinted() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_P1", "12:34:56:78:9A:B4");
        connect(printer, true);
        // Waits for the 1D 49 04 the app sends after connecting, so printing starts on a
        // connection that is fully set up.
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        PrintNewActivity screen = editorPrint(main);
        // One tap on + gives 2 copies; three density taps raise the stored default 6 to 9.
        JobRun.tap(screen.findViewById(R.id.printer_copy_add_iv));
        for (int i = 0; i < 3; i++) {
            JobRun.tap(screen.findViewById(R.id.iv_printer_density_add));
        }
        // The printed label adds one to this count.
        int kept = new TempletDB(app).queryTempletByType(1).size();
        printer.writes.clear();
        // Cleared so only the print job's own bytes are checked.
        printer.received.reset();

        tapPrint(screen);
        waitFor(() -> shownDialog(screen.getString(R.string.print_complete)) != null);
        byte[] got = printer.received.toByteArray();
        // Density first: 0D 34 then 9, which is 6 plus three taps.
        assertArrayEquals(new byte[]{0x0D, 0x34, 9}, Arrays.copyOf(got, 3));
        // 1 page x 2 copies of a 40 x 30 mm label: 320 x 240 dots, 10 bands of 5 + 960 bytes each,
        // between 1D 0E (start) and page ends 1D 0B, 1D 0C.
        int page = 10 * 965;
        // 3 density bytes + 2 for 1D 0E + 2 pages x (9650 + 2 for the page end) = 19309.
        assertEquals(3 + 2 + 2 * (page + 2), got.length);
        // The band header ends with the width 320 low byte first: 320 = 1 x 256 + 64, so 64 then
        // 1.
        assertArrayEquals(new byte[]{0x1D, 0x0E, 0x1B, 0x2A, 0x21, (byte) 320, 1}, Arrays.copyOfRange(got, 3, 10));
        for (int k = 0; k < 2; k++) {
            // For k = 0 the end sits at 5 + 9650 = 9655; for k = 1 it is at 5 + 19300 + 2 = 19307,
            // the last two bytes.
            int end = 5 + (k + 1) * page + k * 2;
            // 1D 0B ends every page but the last; 1D 0C ends the last.
            assertArrayEquals(new byte[]{0x1D, (byte) (k < 1 ? 0x0B : 0x0C)}, Arrays.copyOfRange(got, end, end + 2));
        }
        List<Templet> printed = new TempletDB(app).queryTempletByType(1);
        assertEquals(kept + 1, printed.size());
        assertTrue(printed.get(0).getIsPrinted());
    }

    /** Copies stay at least 1; the density is kept and shown again on the next print screen. */
    @Test
    public void copiesHaveAMinimumAndTheDensityIsKept() {
        Activity host = start(Activity.class, null);
        PrintNewActivity screen = printScreen(host);
        // From 1, minus leaves the count at 1 and shows the minimum toast.
        JobRun.tap(screen.findViewById(R.id.printer_copy_less_iv));
        assertEquals("1", ((TextView) screen.findViewById(R.id.printer_copy_tv)).getText().toString());
        assertEquals(screen.getString(R.string.print_copy_min_options), ShadowToast.getTextOfLatestToast());
        JobRun.tap(screen.findViewById(R.id.iv_printer_density_plus));
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_concentration)).getText().toString());
        // A new print screen shows the density stored by the previous one.
        PrintNewActivity again = printScreen(host);
        assertEquals("5", ((TextView) again.findViewById(R.id.tv_concentration)).getText().toString());
    }

    /** A cleared copies field counts as one copy, so + makes it two. */
    @Test
    public void aClearedCopiesFieldCountsAsOneCopy() {
        Activity host = start(Activity.class, null);
        PrintNewActivity screen = printScreen(host);
        JobRun.type(screen.findViewById(R.id.printer_copy_tv), "");
        JobRun.tap(screen.findViewById(R.id.printer_copy_add_iv));
        assertEquals("2", ((TextView) screen.findViewById(R.id.printer_copy_tv)).getText().toString());
    }

    /** The printer's fault answers (low power, overheat, no paper) show their messages. */
    @Test
    public void printerFaultAnswersShowTheirMessages() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_E1", "12:34:56:78:9A:B6");
        ConnectActivity host = connect(printer, false);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        PrintNewActivity screen = printScreen(host);
        String[][] cases = {{"04", screen.getString(R.string.bluetooth_low_power)},
                {"10", "打印机过热保护中"}, {"0D", screen.getString(R.string.bluetooth_error_paper)}};
        for (String[] fault : cases) {
            printer.jobAnswer = new byte[]{0x5A, (byte) Integer.parseInt(fault[0], 16)};
            tapPrint(screen);
            waitFor(() -> shownDialog(fault[1]) != null);
            // Each fault dialog is closed before the next case, so the next search finds only the
            // new one.
            JobRun.tap(shownDialog(fault[1]).findViewById(R.id.select_dialog_positive_btn));
        }
    }

    @Test
    public void aConnectionDroppedMidPrintEndsTheJob() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_D1", "12:34:56:78:9A:B7");
        ConnectActivity host = connect(printer, false);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        PrintNewActivity screen = printScreen(host);
        // The link drops five writes into the print job, once the job has started.
        printer.dropAfter = printer.writes.size() + 5;
        tapPrint(screen);
        waitFor(() -> "设备断开连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
        // The dropped job ends without the completion dialog.
        assertTrue(shownDialog(screen.getString(R.string.print_complete)) == null);
    }
}
