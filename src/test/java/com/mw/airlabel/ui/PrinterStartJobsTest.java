package com.mw.airlabel.ui;

import static com.mw.airlabel.ui.PrinterJobsTest.contains;
import static com.mw.airlabel.ui.PrinterJobsTest.editorPrint;
import static com.mw.airlabel.ui.PrinterJobsTest.idle;
import static com.mw.airlabel.ui.PrinterJobsTest.shownDialog;
import static com.mw.airlabel.ui.PrinterJobsTest.tapPrint;
import static com.mw.airlabel.ui.PrinterJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.draterel.blelibrary.spp.BtManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.AppData;
import com.mw.airlabel.R;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.OtaAgreement;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.main.view.activity.JobRun;
import com.mw.airlabel.main.view.activity.JobStart;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.goods.BulkPrintActivity;
import com.mw.airlabel.main.view.goods.GoodsHomeActivity;
import com.mw.airlabel.main.view.goods.SelectPrintGoodsActivity;
import com.mw.airlabel.main.view.goods.SelectTemplatActivity;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.Templet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import server.StubServer;

/**
 * The printer jobs from the launcher through the app's screens, with PrinterJobsTest's steps and the
 * stand-in printer: an "LM" printer over SPP from the My tab, device info from the My tab after a
 * connection, the firmware update offered on connecting, print with nothing connected, bulk print
 * from Home's goods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterStartJobsTest {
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
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        PrinterJobsTest.release();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What the My tab shows as the printer's state. */
    private static String myState(View my) {
        return ((TextView) my.findViewById(R.id.tv_device_connect_status)).getText().toString();
    }

    /** What Home shows as the printer's state. */
    private static String homeState(MainActivity main) {
        View home = main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey").getView();
        return ((TextView) home.findViewById(R.id.tv_connect_status)).getText().toString();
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

    /** An "LM" printer from the My tab's device row connects over SPP, prints the editor's label, and its device info disconnects it. */
    @Test
    public void lmPrinterFromTheMyTabConnectsOverSppPrintsAndDisconnects() throws Exception {
        StandInPrinter printer = new StandInPrinter("LM01_P2", "12:34:56:78:9A:B5");
        printer.listenSpp();
        MainActivity main = JobStart.toMain();
        View my = JobStart.myTab(main);
        ConnectActivity connect = PrinterJobsTest.connect(printer, my.findViewById(R.id.rl_my_deivce));
        waitFor(() -> BtManager.getBtManager().getConnectedDevices().size() == 1);
        assertEquals(1, AppData.getInstance().getDeviceType());
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
        waitFor(() -> main.getString(R.string.connected).equals(myState(my)));

        JobRun.tap(main.findViewById(R.id.main_module_home));
        PrintNewActivity screen = editorPrint(main);
        printer.received.reset();
        tapPrint(screen);
        waitFor(() -> shownDialog(screen.getString(R.string.print_complete)) != null);
        byte[] got = printer.received.toByteArray();
        // Density (stored default 6), then page start 08 30 00, the raster header 1D 76 30 00 of
        // 40 bytes x 240 rows, and after the one page 08 30 01.
        int page = 8 + 40 * 240;
        assertEquals(3 + 3 + page + 3, got.length);
        assertArrayEquals(new byte[]{0x08, 0x32, 6, 0x08, 0x30, 0x00, 0x1D, 0x76, 0x30, 0x00, 40, 0, (byte) 240, 0},
                Arrays.copyOf(got, 14));
        assertArrayEquals(new byte[]{0x08, 0x30, 0x01}, Arrays.copyOfRange(got, got.length - 3, got.length));

        JobRun.tap(connect.findViewById(R.id.rl_connect_item));
        DeviceInfoNewActivity info = JobRun.open(DeviceInfoNewActivity.class, JobRun.next());
        assertEquals("LM01_P2", text(info, R.id.tv_devinfo_name_value));
        JobRun.tap(info.findViewById(R.id.bt_device_disconnect));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(info.isFinishing());
        assertTrue(BtManager.getBtManager().getConnectedDevices().isEmpty());
        waitFor(() -> main.getString(R.string.no_connected).equals(myState(my)));
        waitFor(() -> main.getString(R.string.no_connected).equals(homeState(main)));
    }

    /** After a connection the My tab's device row leads to the device info, which sets the shutdown time and disconnects. */
    @Test
    public void deviceInfoFromTheMyTabShowsTheAnswersSetsTheShutdownTimeAndDisconnects() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_I1", "12:34:56:78:9A:B8");
        MainActivity main = JobStart.toMain();
        PrinterJobsTest.connect(printer, main.findViewById(R.id.ll_printer));
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        waitFor(() -> main.getString(R.string.connected).equals(homeState(main)));
        View my = JobStart.myTab(main);
        JobRun.tap(my.findViewById(R.id.rl_my_deivce));
        ConnectActivity connect = JobRun.open(ConnectActivity.class, JobRun.next());
        JobRun.tap(connect.findViewById(R.id.rl_connect_item));
        DeviceInfoNewActivity screen = JobRun.open(DeviceInfoNewActivity.class, JobRun.next());
        TextView firmware = screen.findViewById(R.id.tv_devinfo_firmware_value);
        waitFor(() -> "285".contentEquals(firmware.getText()));
        assertEquals("D200_I1", text(screen, R.id.tv_devinfo_name_value));
        assertEquals("12:34:56:78:9A:B8", text(screen, R.id.tv_devinfo_mac_value));
        assertEquals("12:34:56:78:9A:B8", text(screen, R.id.tv_devinfo_sn_value));
        assertEquals("80%", text(screen, R.id.tv_devinfo_battery_value));
        assertEquals("30分钟后", text(screen, R.id.tv_devinfo_power_value));

        // OK without turning the wheel keeps the entry shown, "30 minutes" (code 3).
        JobRun.tap(screen.findViewById(R.id.cl_shutdown));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> contains(printer.received, 0x0D, 0x33, 0x03));
        assertEquals(screen.getString(R.string.min_30), text(screen, R.id.tv_devinfo_power_value));

        JobRun.tap(screen.findViewById(R.id.bt_device_disconnect));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(screen::isFinishing);
        assertTrue(BleManager.getInstance().getConnectedDevices().isEmpty());
        waitFor(() -> main.getString(R.string.no_connected).equals(myState(my)));
        waitFor(() -> main.getString(R.string.no_connected).equals(homeState(main)));
    }

    /**
     * Connecting asks the printer's version and number; the server's newer firmware is offered,
     * downloaded and sent frame by frame on the printer's acknowledgements; then the bundled test file.
     */
    @Test
    public void connectingOffersTheServersNewerFirmwareAndSendsIt() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_F1", "12:34:56:78:9A:BA");
        printer.version[1] = 0;
        printer.version[2] = 5;
        ConnectActivity host = PrinterJobsTest.connect(printer, JobStart.toMain().findViewById(R.id.ll_printer));
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x20));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x02));
        waitFor(() -> server.requests().contains("POST upload_deviceInfo"));
        waitFor(() -> shownDialog("立即升级") != null);
        JobRun.tap(shownDialog("立即升级").findViewById(R.id.app_btn));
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
        JobRun.tap(host.findViewById(R.id.tv_navbar_title_right));
        idle(100);
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.app_btn));
        waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = host.getAssets().open("D201_SV29_标签寿命正常.bin")) {
            assertArrayEquals(in.readAllBytes(), otaPayload(printer));
        }
        OtaAgreement.instance = null;
    }

    /** With nothing connected, printing from the editor offers the connect screen. */
    @Test
    public void printWithNothingConnectedOffersTheConnectScreen() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintNewActivity screen = editorPrint(JobStart.toMain());
        tapPrint(screen);
        Dialog offer = shownDialog(screen.getString(R.string.bt_option_content));
        assertTrue(offer != null);
        JobRun.tap(offer.findViewById(R.id.select_dialog_positive_btn));
        Intent next = JobRun.next();
        assertTrue(next.getBooleanExtra("from_service", false));
        JobRun.open(ConnectActivity.class, next);
    }

    /** Bulk print from Home's goods: a goods template made in the editor, all goods (names with spaces) ticked, one page per product reaches the printer, and the finished job lets the screen be left. */
    @Test
    public void bulkPrintFromHomesGoodsSendsAPagePerProduct() throws Exception {
        StandInPrinter printer = new StandInPrinter("D200_B1", "12:34:56:78:9A:BB");
        MainActivity main = com.mw.airlabel.main.view.goods.BulkPrintChoiceTest.homeWithGoods("Oat milk", "Pear", "Plum");
        PrinterJobsTest.connect(printer, main.findViewById(R.id.ll_printer));
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        SelectTemplatActivity choose = com.mw.airlabel.main.view.goods.BulkPrintChoiceTest.goodsTemplateFromTheEditor(main);
        JobRun.tap(com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.row(
                (androidx.recyclerview.widget.RecyclerView) choose.findViewById(R.id.rcv_new_list), 0).findViewById(R.id.rl_item_bg));
        JobRun.tap(choose.findViewById(R.id.iv_next));
        SelectPrintGoodsActivity tick = JobRun.open(SelectPrintGoodsActivity.class, JobRun.next());
        JobRun.tap(com.mw.airlabel.main.view.goods.GoodsHomeActivityTest.icon(tick.findViewById(R.id.cb_edit_allselect)));
        JobRun.tap(tick.findViewById(R.id.iv_next));
        BulkPrintActivity screen = JobRun.open(BulkPrintActivity.class, JobRun.next());
        printer.received.reset();
        JobRun.type(screen.findViewById(R.id.printer_copy_tv), ""); // an emptied copy count prints one copy
        JobRun.tap(screen.findViewById(R.id.tv_print_start));
        assertTrue(shownDialog("正在检查打印机状态") != null);
        int page = 21905; // one page of the library label the template was made from (70 x 40 mm)
        waitFor(() -> printer.received.size() == 2 + 3 * (page + 2));
        waitFor(() -> shownDialog("正在检查打印机状态") == null);
        byte[] got = printer.received.toByteArray();
        assertArrayEquals(new byte[]{0x1D, 0x0C}, Arrays.copyOfRange(got, got.length - 2, got.length));
        // The finished job closes its progress dialog, and the back button leaves the screen.
        waitFor(() -> shownDialog(screen.getString(R.string.print_run)) == null);
        JobRun.tap(screen.findViewById(R.id.login_back_ll));
        assertTrue(screen.isFinishing());
    }
}
