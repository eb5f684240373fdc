package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;


import com.mw.airlabel.R;
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.mw.airlabel.ui.PrinterJobsTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/** The template categories kept again on a locale change, and a code the printer sends looked up on Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryStartJobsTest {
    /**
     * Shared by the lifecycle methods and categoryRequests; it lives from startBackend to
     * stopBackend, across every test in the class.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = startServer(Paths.get("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        stopServer(server);
    }

    /** Leaves no connect screen (its Bluetooth listener), scan or link to the stand-in printer for the tests after it. */
    @After
    public void disconnect() {
        PrinterJobsTest.release();
    }

    /**
     * Filters the stub's request log to template category list GETs. The test compares only how
     * many there are before and after the locale change, so requests of other category types must
     * not be counted.
     */
    private static List<String> categoryRequests() {
        List<String> found = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.startsWith("GET getcategorylist") && request.contains("categoryType=template")) {
                found.add(request);
            }
        }
        return found;
    }

    @Test
    public void aLocaleChangeFetchesTheCategoriesAgainAndKeepsThem() throws Exception {
        home();
        // Robolectric records a started service but does not create it. The service is built from
        // the next started-service intent that Home's start left, and given one start command
        // (startId 1) so its first fetch runs.
        Robolectric.buildService(DataSyncService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        runLooper(800);
        // The baseline is taken after the first sync, so the later assertion counts only the
        // request that the locale change causes.
        int asked = categoryRequests().size();
        // Id 99 is not one the assertion expects. If this row survived the refetch, the kept ids
        // would not equal 1, 2, 3.
        CategoryItemBean stale = new CategoryItemBean();
        stale.setId(99);
        stale.setName("旧");
        DBHelper.getInstance().addAll(List.of(stale));
        // The default locale is saved and restored in finally, so the Japanese setting cannot leak
        // into later tests even if the broadcast or the looper throws.
        LocaleList before = LocaleList.getDefault();
        try {
            LocaleList.setDefault(new LocaleList(Locale.JAPAN));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            runLooper(800);
        } finally {
            LocaleList.setDefault(before);
        }
        List<String> requests = categoryRequests();
        // Exactly one new request, and the newest carries language=japanese, which ties the
        // request language to the default locale set above.
        assertEquals(asked + 1, requests.size());
        assertTrue(requests.get(requests.size() - 1).contains("language=japanese"));
        List<Integer> kept = new ArrayList<>();
        for (CategoryItemBean category : DBHelper.getInstance().queryTopLabel()) {
            kept.add(category.getId());
        }
        // List equality also checks order, so the categories must come back as 1, 2, 3 in that
        // sequence.
        assertEquals(List.of(1, 2, 3), kept);
    }

    /** The printer reports a code (A5 80 length, the ASCII digits) on its notify characteristic. */
    private static void printerSends(StandInPrinter printer, String code) {
        // Worked example: "6901234567892" is 13 ASCII digits, so the frame is 16 bytes: A5, 80,
        // the length byte 13, then the digits copied from index 3.
        byte[] digits = code.getBytes(StandardCharsets.US_ASCII);
        byte[] frame = new byte[digits.length + 3];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0x80;
        frame[2] = (byte) digits.length;
        System.arraycopy(digits, 0, frame, 3, digits.length);
        printer.send(frame);
    }

    @Test
    public void aCodeThePrinterSendsShowsItsTemplateOnHomeWhichOpensItsDetail() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInPrinter printer = new StandInPrinter("D200_S1", "12:34:56:78:9A:C1");
        MainActivity main = home();
        PrinterJobsTest.connect(printer, main.findViewById(R.id.ll_printer));

        printerSends(printer, "6901234567892");
        TextView size = main.findViewById(R.id.tv_label_size);
        // The size text fills in only after the frame is handled, so the test polls until it is
        // non-empty rather than waiting a fixed time.
        StandInPrinter.waitFor(() -> size.getText().length() > 0);
        assertEquals("40mmx30mm价签 40x30", size.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_label).getVisibility());
        tap(main.findViewById(R.id.tv_print_material));
        // next() gives the intent the tap started. Its serialized LabelItemBean names the template
        // that the scanned code matched.
        Intent detail = next();
        assertEquals("价签 40x30", ((LabelItemBean) detail.getSerializableExtra("labelItemBean")).getName());
        // The second code is sent while the detail screen is open, and the no-template toast is
        // still expected.
        open(CategoryDetailActivity.class, detail);

        // A code the stub data has no template for. The wait ends only when the latest toast
        // equals Home's no_template string.
        printerSends(printer, "4000000000006");
        StandInPrinter.waitFor(() -> main.getString(R.string.no_template).equals(ShadowToast.getTextOfLatestToast()));
    }
}
