package com.mw.airlabel.ui;

import static com.mw.airlabel.ble.StandInPrinter.waitFor;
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
import com.mw.airlabel.ble.StandInPrinter;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Templet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;

import server.StubServer;

/**
 * The printer jobs through the real screens, the backend stand-in and the stand-in printer: connect
 * (ConnectActivity), print (PrintNewActivity as the editor opens it), device info, firmware update
 * and bulk print.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterJobsTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubServer server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        BleManager.getInstance().disconnectAll();
        for (BtDevice device : BtManager.getBtManager().getConnectedDevices()) {
            device.close();
        }
        idle(300);
    }

    /** Opens the connect screen, waits for the printer in its scan list and taps it. */
    private ConnectActivity connect(StandInPrinter printer) {
        printer.advertise();
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class).setup().get();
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
        view.layout(0, 0, 1080, 900);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
        return view.saveForPrint();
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

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void connectsOverBleAsksVersionAndNumberAndOffersNewerFirmware() {
        StandInPrinter printer = new StandInPrinter("D200_A1", "12:34:56:78:9A:B1");
        printer.version[1] = 0;
        printer.version[2] = 5;
        connect(printer);
        waitFor(() -> contains(printer.received, 0x1D, 0x49, 0x04));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x20));
        assertTrue(contains(printer.received, 0x1D, 0x49, 0x02));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即升级"));
    }
}
