/*
 * Drives the Home screen against a stub server loaded from a JSON data file and started once for
 * the class. One test waits on the self-turning banner for each served advertisement and checks
 * where a tap leads: the feedback screen, a web page at a server address, or nowhere. The other
 * test first creates a user and a share record over plain HTTP, then sets the clipboard while Home
 * is in front and checks that the share dialog offers the label and that the key was looked up
 * once. Screens are closed after each test.
 */
package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.closeScreens;
import static com.mw.airlabel.main.view.activity.JobRun.home;
import static com.mw.airlabel.main.view.activity.JobRun.next;
import static com.mw.airlabel.main.view.activity.JobRun.runLooper;
import static com.mw.airlabel.main.view.activity.JobRun.startServer;
import static com.mw.airlabel.main.view.activity.JobRun.stopServer;
import static com.mw.airlabel.main.view.activity.JobRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMAdItemBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import server.StubServer;

/** Home's banner shows the served advertisements and routes a tap; a share key copied while Home is in front. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBannerJobTest {
    /**
     * One server instance serves both tests, and its base URL builds every expected address below.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The data file is resolved against the working directory of the test run.
        server = startServer(Paths.get("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        stopServer(server);
    }

    @After
    public void close() {
        // Runs after every test, so screens a test leaves open do not carry into the next one.
        closeScreens();
    }

    /** Waits (the banner turns by itself) until it shows the row of that id, and taps it. */
    private static void tapRow(Banner<?, ?> banner, int id) throws Exception {
        // The rows are the served advertisements as the adapter holds them, indexed by real data
        // position.
        BannerAdapter<?, ?> rows = banner.getAdapter();
        // The banner loops, so its current item is mapped to a data index with getRealPosition
        // before the id is read; up to 40 waits of 500 ms give the banner time to turn, and if the
        // id never comes up the current page is tapped anyway and the caller's assertion fails.
        for (int i = 0; i < 40 && ((LMAdItemBean) rows.getData(rows.getRealPosition(banner.getCurrentItem()))).getId() != id; i++) {
            runLooper(500);
        }
        // The ViewPager2's first child is its internal RecyclerView, whose holder at the current
        // item is the page on screen.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The tap goes to the page's item view, where the banner's click handler receives it.
        tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
    }

    @Test
    public void theBannerShowsTheServedRowsAndATapRoutesByItsJumpType() throws Exception {
        MainActivity main = home();
        // Drains the intents Home started on its own, so each next() below yields only what a
        // banner tap started.
        while (next() != null) {
        }
        Banner<?, ?> banner = main.findViewById(R.id.home_photo_banner);
        // getRealCount counts the data rows, not the extra pages a looping banner adds.
        assertEquals(3, banner.getRealCount());
        LMAdItemBean first = (LMAdItemBean) banner.getAdapter().getData(0);
        // The served picture path is expected joined to the server's base URL.
        assertEquals(server.baseUrl() + "files/ad-1.png", first.getPicturePath());

        tapRow(banner, 1);   // a function page: the feedback screen
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        tapRow(banner, 2);   // a web page
        Intent page = next();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/labelGuide", page.getStringExtra(Html5Activity.PARAM_URL));
        // A row with no jump starts nothing, so no intent is queued.
        tapRow(banner, 3);   // no jump
        assertNull(next());
    }

    @Test
    public void aShareKeyCopiedWhileHomeIsInFrontOpensTheShareDialog() throws Exception {
        String sharer = "13800000028";
        // The verification code is requested first; the stub records it, and lastCode reads it
        // back for the registration.
        post("get_verificationcode", "{\"verification_content\":\"" + sharer + "\",\"code_use\":1}", null);
        post("user_register", "{\"login_type\":1,\"login_content\":\"" + sharer + "\",\"verification_code\":\""
                + server.lastCode(sharer) + "\",\"password\":\"pw123456\"}", null);
        // Login returns the user token under data.userToken; it is needed to post the share.
        String token = JsonParser.parseString(post("user_login", "{\"login_type\":1,\"login_content\":\"" + sharer
                + "\",\"password\":\"pw123456\"}", null)).getAsJsonObject().getAsJsonObject("data").get("userToken").getAsString();
        JsonObject share = new JsonObject();
        share.addProperty("key", "K28");
        // The value is a JSON array sent as a string; its label name and size are what the dialog
        // must show.
        share.addProperty("value", "[{\"labelSettings\":{\"labelName\":\"Shelf\",\"labelWidth\":40,\"labelHeight\":30,\"previewImagesURL\":{}}}]");
        // Only this authorized post stores the key that the clipboard text carries.
        post("sharelabel", share.toString(), token);

        MainActivity main = home();
        // Lets Home finish starting, so the clip is set while Home is already in front.
        runLooper(500);
        // Another app copies the share text while Home stays in front.
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", "【Shelf(40.0*30.0)】,复制这条信息⊙K28⊙打开应用"));
        runLooper(1000);
        // The latest dialog is the share dialog raised by the clipboard change.
        TextView offered = ShadowDialog.getLatestDialog().findViewById(R.id.share_content);
        assertEquals("Shelf(40.0*30.0)", offered.getText().toString());
        // Counts look-ups of the key in the stub's request log; exactly one shows the clipboard
        // was handled once.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("GET getsharelabelbykey")).count());   // offered once
    }

    private static String post(String path, String json, String token) throws Exception {
        // Sends a JSON POST to a server path and returns the response body as UTF-8 text.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The token goes into the Authorization header as is; with null no header is sent.
        if (token != null) {
            http.setRequestProperty("Authorization", token);
        }
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws here on an error status, so a failed call fails the test.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
