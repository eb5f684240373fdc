package com.mw.airlabel.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.blelibrary.spp.BtDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.AppData;
import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.OtaAgreement;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.main.view.activity.EditTemplateActivity;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.activity.NewLabelActivity;
import com.mw.airlabel.main.view.goods.BulkPrintActivity;
import com.mw.airlabel.main.view.tools.ClickFilter;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.GoodsInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The printer jobs through the real screens, the backend stand-in and the stand-in printer: connect
 * (ConnectActivity) and print (Home's new label -> editor -> print -> PrintNewActivity) from the launcher,
 * device info, firmware update and bulk print; the rule tests open their screens directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterJobsTest {
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts a screen; tearDown closes it again, so its listeners leave the shared managers. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        JobRun.closeScreens();
        BleManager.getInstance().stopScan();
        BleManager.getInstance().disconnectAll();
        for (BtDevice device : BtManager.getBtManager().getConnectedDevices()) {
            device.close();
        }
        idle(300);
    }

    /**
     * Opens the connect screen (fromLauncher: from the launcher to Home and its printer button, as the
     * app does; else directly), waits for the printer in its scan list and taps it.
     */
    private ConnectActivity connect(StandInPrinter printer, boolean fromLauncher) throws Exception {
        printer.advertise();
        ConnectActivity screen;
        if (fromLauncher) {
            main = JobRun.home();
            main.findViewById(R.id.ll_printer).performClick();
            screen = JobRun.open(ConnectActivity.class, JobRun.next());
        } else {
            screen = start(ConnectActivity.class, null);
        }
        RecyclerView list = screen.findViewById(R.id.rv_my_scan_list);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() > 0;
        });
        assertEquals(printer.name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_scan_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        TextView connected = screen.findViewById(R.id.tv_connected_title);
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
        view.addTextItemFromDatas("[Apple,Pear]");
        draw(view);
        return view.saveForPrint();
    }

    /** Lays the label out and draws one frame, as the screen would (the label sizes its frame while drawing). */
    private static void draw(TempletView view) {
        view.layout(0, 0, 1080, 900);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }

    private static boolean contains(ByteArrayOutputStream stream, int... values) {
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

    /** Drags a wheel by this many rows (positive: the finger moves up) and lets go. */
    private static void drag(View view, float rows) {
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, view.getResources().getDisplayMetrics()) * 2.2f;
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 4; i++) {
            view.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, 300 - rows * row * i / 4, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 50, 300 - rows * row, 0));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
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
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void connectsOverBleAsksVersionAndNumberAndOffersNewerFirmware() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_A1", "12:34:56:78:9A:B1");
        printer.version[1] = 0;
        printer.version[2] = 5;
        connect(printer, true);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x20));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x02));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即升级"));
    }

    /** The dialog now showing this text, or null. */
    private static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The print screen as the editor's print button opens it, with the label saved for printing. */
    private PrintNewActivity printScreen(Activity host) {
        Intent intent = new Intent(host, PrintNewActivity.class).putExtra("templet_ids", new long[]{savedLabel(host)});
        return start(PrintNewActivity.class, intent);
    }

    /** Taps print (past the button's one-second guard). */
    private static void tapPrint(Activity screen) {
        ClickFilter.filter1();
        idle(1100);
        screen.findViewById(R.id.tv_print_start).performClick();
    }

    /** The OTA frames' payloads (08 35 total seq length data) the printer received, in order. */
    private static byte[] otaPayload(StandInPrinter printer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] write : printer.writes) {
            if (write.length > 8 && write[0] == 0x08 && write[1] == 0x35) {
                out.write(write, 8, write.length - 8);
            }
        }
        return out.toByteArray();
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
        ask.findViewById(R.id.tv_cancel).performClick();
        idle(300);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_my_scan_list)).getAdapter().getItemCount());
    }

    @Test
    public void printsEveryPageTimesCopiesWithTheDensityOverBleAndKeepsTheLabelAsPrinted() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_P1", "12:34:56:78:9A:B4");
        connect(printer, true);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        // Home's "new label" (40 x 30 mm), the editor with a text of two values (as its Excel import
        // adds one), then the editor's print button.
        main.findViewById(R.id.tv_new).performClick();
        NewLabelActivity settings = JobRun.open(NewLabelActivity.class, JobRun.next());
        ((EditText) settings.findViewById(R.id.editset_yp20_labelname)).setText("Fruit");
        ((EditText) settings.findViewById(R.id.editset_yp20_labelwidth)).setText("40");
        ((EditText) settings.findViewById(R.id.editset_yp20_labelheight)).setText("30");
        settings.findViewById(R.id.editset_createnew).performClick();
        idle(700);
        EditTemplateActivity editor = JobRun.open(EditTemplateActivity.class, JobRun.next());
        TempletView label = editor.findViewById(R.id.templetView);
        label.addTextItemFromDatas("[Apple,Pear]");
        label.onWindowFocusChanged(true); // the label takes its laid-out size when its window gets focus
        draw(label);
        editor.findViewById(R.id.edit_print).performClick();
        PrintNewActivity screen = JobRun.open(PrintNewActivity.class, JobRun.next());
        screen.findViewById(R.id.printer_copy_add_iv).performClick();
        ((SeekBar) screen.findViewById(R.id.sb_print_concentration)).setProgress(9);
        int kept = new TempletDB(app).queryTempletByType(1).size();
        printer.writes.clear();
        printer.received.reset();

        tapPrint(screen);
        waitFor(() -> shownDialog(screen.getString(R.string.print_complete)) != null);
        byte[] got = printer.received.toByteArray();
        assertArrayEquals(new byte[]{0x0D, 0x34, 9}, Arrays.copyOf(got, 3));
        // 2 pages x 2 copies of a 40 x 30 mm label: 320 x 240 dots, 10 bands of 5 + 960 bytes each,
        // between 1D 0E (start) and page ends 1D 0B, 1D 0B, 1D 0B, 1D 0C.
        int page = 10 * 965;
        assertEquals(3 + 2 + 4 * (page + 2), got.length);
        assertArrayEquals(new byte[]{0x1D, 0x0E, 0x1B, 0x2A, 0x21, (byte) 320, 1}, Arrays.copyOfRange(got, 3, 10));
        for (int k = 0; k < 4; k++) {
            int end = 5 + (k + 1) * page + k * 2;
            assertArrayEquals(new byte[]{0x1D, (byte) (k < 3 ? 0x0B : 0x0C)}, Arrays.copyOfRange(got, end, end + 2));
        }
        List<Templet> printed = new TempletDB(app).queryTempletByType(1);
        assertEquals(kept + 1, printed.size());
        assertTrue(printed.get(0).getIsPrinted());
    }

    /** An "LM" printer connects over SPP and prints with its own density command and page markers. */
    @Test
    public void connectsAnLmPrinterOverSppAndPrintsThere() throws Exception {
        StandInPrinter printer = new StandInPrinter("LM01_P2", "12:34:56:78:9A:B5");
        printer.listenSpp();
        ConnectActivity host = connect(printer, false);
        waitFor(() -> BtManager.getBtManager().getConnectedDevices().size() == 1);
        assertEquals(1, AppData.getInstance().getDeviceType());
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
        PrintNewActivity screen = printScreen(host);
        printer.received.reset();
        tapPrint(screen);
        waitFor(() -> shownDialog(screen.getString(R.string.print_complete)) != null);
        byte[] got = printer.received.toByteArray();
        // Density (stored default 6), then page start 08 30 00, the raster header 1D 76 30 00 of
        // 40 bytes x 240 rows, and after each page 08 30 02, the last 08 30 01.
        int page = 8 + 40 * 240;
        assertEquals(3 + 3 + 2 * (page + 3), got.length);
        assertArrayEquals(new byte[]{0x08, 0x32, 6, 0x08, 0x30, 0x00, 0x1D, 0x76, 0x30, 0x00, 40, 0, (byte) 240, 0},
                Arrays.copyOf(got, 14));
        assertArrayEquals(new byte[]{0x08, 0x30, 0x01}, Arrays.copyOfRange(got, got.length - 3, got.length));
    }

    /** Copies stay at least 1; the density is kept and shown again on the next print screen. */
    @Test
    public void copiesHaveAMinimumAndTheDensityIsKept() {
        Activity host = start(Activity.class, null);
        PrintNewActivity screen = printScreen(host);
        screen.findViewById(R.id.printer_copy_less_iv).performClick();
        assertEquals("1", ((TextView) screen.findViewById(R.id.printer_copy_tv)).getText().toString());
        assertEquals(screen.getString(R.string.print_copy_min_options), ShadowToast.getTextOfLatestToast());
        ((SeekBar) screen.findViewById(R.id.sb_print_concentration)).setProgress(12);
        PrintNewActivity again = printScreen(host);
        assertEquals("12", ((TextView) again.findViewById(R.id.tv_concentration)).getText().toString());
    }

    @Test
    public void withNothingConnectedPrintOffersTheConnectScreen() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity host = start(Activity.class, null);
        PrintNewActivity screen = printScreen(host);
        tapPrint(screen);
        Dialog offer = shownDialog(screen.getString(R.string.bt_option_content));
        assertTrue(offer != null);
        offer.findViewById(R.id.select_dialog_positive_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_service", false));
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
            shownDialog(fault[1]).dismiss();
        }
    }

    @Test
    public void aConnectionDroppedMidPrintEndsTheJob() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_D1", "12:34:56:78:9A:B7");
        ConnectActivity host = connect(printer, false);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        PrintNewActivity screen = printScreen(host);
        printer.dropAfter = printer.writes.size() + 5;
        tapPrint(screen);
        waitFor(() -> "设备断开连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
        assertTrue(shownDialog(screen.getString(R.string.print_complete)) == null);
    }

    @Test
    public void deviceInfoShowsTheAnswersSetsTheShutdownTimeAndDisconnects() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_I1", "12:34:56:78:9A:B8");
        ConnectActivity host = connect(printer, false);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        host.findViewById(R.id.rl_connect_item).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        DeviceInfoNewActivity screen = start(DeviceInfoNewActivity.class, intent);
        TextView firmware = screen.findViewById(R.id.tv_devinfo_firmware_value);
        waitFor(() -> "285".contentEquals(firmware.getText()));
        assertEquals("D200_I1", ((TextView) screen.findViewById(R.id.tv_devinfo_name_value)).getText().toString());
        assertEquals("12:34:56:78:9A:B8", ((TextView) screen.findViewById(R.id.tv_devinfo_mac_value)).getText().toString());
        assertEquals("12:34:56:78:9A:B8", ((TextView) screen.findViewById(R.id.tv_devinfo_sn_value)).getText().toString());
        assertEquals("80%", ((TextView) screen.findViewById(R.id.tv_devinfo_battery_value)).getText().toString());
        assertEquals("30分钟后", ((TextView) screen.findViewById(R.id.tv_devinfo_power_value)).getText().toString());

        screen.findViewById(R.id.cl_shutdown).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        drag(picker.findViewById(R.id.loop_view), 1);
        idle(500);
        picker.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> printer.offTime == 6);
        assertEquals(screen.getString(R.string.min_60), ((TextView) screen.findViewById(R.id.tv_devinfo_power_value)).getText().toString());

        screen.findViewById(R.id.bt_device_disconnect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(screen::isFinishing);
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
    }

    @Test
    public void deviceInfoDisconnectsAnSppPrinter() throws Exception {
        StandInPrinter printer = new StandInPrinter("LM01_I2", "12:34:56:78:9A:B9");
        printer.listenSpp();
        ConnectActivity host = connect(printer, false);
        waitFor(() -> BtManager.getBtManager().getConnectedDevices().size() == 1);
        host.findViewById(R.id.rl_connect_item).performClick();
        DeviceInfoNewActivity screen = start(DeviceInfoNewActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("LM01_I2", ((TextView) screen.findViewById(R.id.tv_devinfo_name_value)).getText().toString());
        screen.findViewById(R.id.bt_device_disconnect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(BtManager.getBtManager().getConnectedDevices().isEmpty());
    }

    /** The offered update downloads the server's file and sends it frame by frame; then the bundled test file. */
    @Test
    public void firmwareUpdatesSendTheServersFileAndTheBundledTestFile() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_F1", "12:34:56:78:9A:BA");
        printer.version[1] = 0;
        printer.version[2] = 5;
        ConnectActivity host = connect(printer, false);
        waitFor(() -> shownDialog("立即升级") != null);
        shownDialog("立即升级").findViewById(R.id.app_btn).performClick();
        waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] file = Base64.getDecoder().decode(data.getAsJsonObject("firmware").getAsJsonObject("D200").get("file").getAsString());
        assertArrayEquals(file, otaPayload(printer));

        // OtaAgreement drops its listeners when an update dialog closes and never takes them again:
        // a fresh one stands for the next start of the app.
        OtaAgreement.instance = null;
        ShadowToast.reset();
        printer.writes.clear();
        host.findViewById(R.id.tv_navbar_title_right).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.app_btn).performClick();
        waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = app.getAssets().open("D201_SV29_标签寿命正常.bin")) {
            assertArrayEquals(in.readAllBytes(), otaPayload(printer));
        }
        OtaAgreement.instance = null;
    }

    /** Bulk print: one page per chosen product reaches the printer, and the status check gets its answer. */
    @Test
    public void bulkPrintSendsAPagePerProduct() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_B1", "12:34:56:78:9A:BB");
        ConnectActivity host = connect(printer, false);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        TempletView view = new TempletView(host);
        view.setTempletDB(new TempletDB(host));
        Templet templet = new Templet();
        templet.setLabelWidth(40);
        templet.setLabelHeight(30);
        view.setTemplet(templet);
        view.addTextItem("name");
        view.getSelectedView().mItem.labelType = 1;
        draw(view);
        ArrayList<GoodsInfo> goods = new ArrayList<>();
        for (String name : new String[]{"Apple", "Pear", "Plum"}) {
            GoodsInfo info = new GoodsInfo();
            info.setProductName(name);
            goods.add(info);
        }
        Intent intent = new Intent(host, BulkPrintActivity.class)
                .putExtra("templet_ids", new long[]{view.saveForPrint()}).putExtra("goodsInfoList", goods);
        BulkPrintActivity screen = start(BulkPrintActivity.class, intent);
        idle(500);
        printer.received.reset();
        screen.findViewById(R.id.tv_print_start).performClick();
        assertTrue(shownDialog("正在检查打印机状态") != null);
        int page = 10 * 965;
        waitFor(() -> printer.received.size() == 2 + 3 * (page + 2));
        waitFor(() -> shownDialog("正在检查打印机状态") == null);
        byte[] got = printer.received.toByteArray();
        assertArrayEquals(new byte[]{0x1D, 0x0C}, Arrays.copyOfRange(got, got.length - 2, got.length));
    }
}
