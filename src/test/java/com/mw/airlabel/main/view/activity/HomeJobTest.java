/*
 * Checks two Home features against a stub server whose "home" data is edited before start. The app
 * version is set to 2 so the update dialog appears on launch, and the second label loses its
 * EAN-13 and gets a 69 code, so only the 69-code look-up can find it. The scan test opens the
 * capture screen from Home, decodes a drawn EAN-13 frame and returns the result to Home, then
 * reads the started detail intent or the toast. The update test taps the dialog's button and
 * counts download requests, and a plain test checks that version strings compare as numbers.
 */
package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.AppVersionBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.common.scan.android.CaptureActivityTest;
import com.mw.airlabel.main.view.widget.LMUpdateDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Home's scan to find a template (EAN-13, then the 69 code), and the app-version check (the server here has versioncode 2). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The lambda edits the parsed data before the server starts serving it.
        server = startServer("home", data -> {
            data.getAsJsonObject("appVersion").addProperty("versioncode", "2");
            // Index 1 is the second label; removing en13 rules out the first look-up for it.
            JsonObject goods = data.getAsJsonArray("labels").get(1).getAsJsonObject();   // found by its 69 code only
            goods.remove("en13");
            goods.addProperty("product69Code", "6909876543212");
        });
    }

    @AfterClass
    public static void stopBackend() {
        stopServer(server);
    }

    /** Home's scan button, the capture screen shown a frame with the EAN-13 code, its result handed back to Home. */
    private static void scan(MainActivity main, String code) throws Exception {
        // The capture screen is started from Home's intent and built here, since Robolectric does
        // not start it by itself.
        tap(main.findViewById(R.id.ll_scan_code));
        Intent capture = shadowOf(main).getNextStartedActivity();
        CaptureActivity screen = open(CaptureActivity.class, capture);
        // The frame is drawn as an EAN-13 barcode of the code, and decoding it must give the same
        // digits back.
        assertEquals(code, screen.decodeFrame(CaptureActivityTest.frame(code, BarcodeFormat.EAN_13)));
        // Hands the capture result to Home as the system would, then runs the looper so the
        // look-up request finishes.
        shadowOf(main).receiveResult(capture, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        runLooper(800);
    }

    @Test
    public void scanFindsTheTemplateOfAnEan13AndOpensItsDetail() throws Exception {
        // Camera permission is granted up front, so the scan button opens the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        scan(main, "6901234567892");
        // A match opens the category detail, carrying the found label as a serializable extra.
        Intent detail = next();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("价签 40x30", ((LabelItemBean) detail.getSerializableExtra("labelItemBean")).getName());

        // This code was moved to the second label's product69Code, so the EAN-13 look-up misses
        // and the 69-code look-up finds it.
        scan(main, "6909876543212");   // no EAN-13 match: the 69-code look-up finds it
        assertEquals("商品标签 50x30", ((LabelItemBean) next().getSerializableExtra("labelItemBean")).getName());
        // No label holds this code, so no screen starts and a toast reports that no template was
        // found.
        scan(main, "4000000000006");
        assertEquals(main.getString(R.string.no_template), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerServerVersionIsOfferedAndDownloaded() throws Exception {
        // Launching Home fetches the version; server code 2 is newer than the app's, so the update
        // dialog is shown.
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LMUpdateDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.app_btn));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The button enqueues one request with the system download manager.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void versionsCompareAsNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        AppVersionBean ten = new AppVersionBean();
        ten.setVersioncode("10");
        ten.setPath("https://media.example/app/airlabel.apk");
        // Server "10" against app "9" needs an update; compared as text "10" would sort before "9"
        // and give no update.
        assertTrue(new LMUpdateDialog(context, ten, "9", false).isNeedToUpdate());
        assertFalse(new LMUpdateDialog(context, ten, "10", false).isNeedToUpdate());
        // An app version equal to or above the server's needs none.
        assertFalse(new LMUpdateDialog(context, ten, "11", false).isNeedToUpdate());
    }
}
