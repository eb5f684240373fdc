/*
 * Drives the settings flows through the real screens under Robolectric, against one stub backend
 * that the whole class shares: it starts before all tests, stops after them, and open screens are
 * closed after each test. Each test reaches its screen the way a user would, through home(), the
 * My tab and taps. It then checks the intents each tap starts, read one at a time with next(), and
 * the state left in CacheDataHelper or on the stub server. The update test runs a second server
 * for itself and afterwards points the HTTP base URL back at the shared one, so later tests keep
 * using it.
 */
package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.back;
import static com.mw.airlabel.main.view.activity.JobRun.closeScreens;
import static com.mw.airlabel.main.view.activity.JobRun.home;
import static com.mw.airlabel.main.view.activity.JobRun.next;
import static com.mw.airlabel.main.view.activity.JobRun.open;
import static com.mw.airlabel.main.view.activity.JobRun.runLooper;
import static com.mw.airlabel.main.view.activity.JobRun.startServer;
import static com.mw.airlabel.main.view.activity.JobRun.stopServer;
import static com.mw.airlabel.main.view.activity.JobRun.tap;
import static com.mw.airlabel.main.view.activity.JobRun.type;
import static com.mw.airlabel.main.view.activity.JobRun.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mw.airlabel.R;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.mw.airlabel.main.view.widget.LMVersionUpdateDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/** The settings rows, binding a phone, a language change and the app update, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    /**
     * Shared by every test in the class. Besides answering HTTP calls, it records login codes,
     * tokens and requests, which the tests read back.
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

    @After
    public void close() {
        // Runs after every test, before the next one builds its own screens.
        closeScreens();
    }

    /** Home, then the My tab; what Home started itself (e.g. the request to switch Bluetooth on) is passed over. */
    static View myTab() throws Exception {
        MainActivity main = home();
        // Drains every intent started so far, so the following next() returns only what the tab
        // tap starts. The body is empty because the call in the condition does the work.
        while (next() != null) {
        }
        tap(main.findViewById(R.id.main_module_setting));
        // The My tab's fragment is found by its tag and its view returned; requireView throws if
        // the fragment has no view yet.
        return main.getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey").requireView();
    }

    private static SettingActivity settings() throws Exception {
        tap(myTab().findViewById(R.id.rl_settings));
        // The intent started by the Settings row is handed to open, which yields the settings
        // screen.
        return open(SettingActivity.class, next());
    }

    /** The word "Back" of the front screen's title bar (shown again in the new language), tapped, finishes it. */
    private static void tapBack() {
        // Reads whichever screen App records as current, so the same helper works for the language
        // list and for the settings screen.
        Activity front = ((App) RuntimeEnvironment.getApplication()).getCurActivity();
        tap(word(front.getWindow().getDecorView(), R.string.setting_center_back));
        assertTrue(front.isFinishing());
    }

    private static void assertOpens(Class<?> screen) {
        Intent started = next();
        // A missing intent is compared as null. When nothing was started, the failure then reports
        // the expected class against null instead of throwing a NullPointerException.
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void deleteAccountAndLogOutLeadToTheAccountWhenLoggedInAndToTheLoginWhenNot() throws Exception {
        // With no token, both rows lead to the login screen. The same screen object is then reused
        // with a token set, so the rows read the token when tapped, not when the screen opened.
        CacheDataHelper.getInstance().setToken(null);
        SettingActivity settings = settings();
        tap(settings.findViewById(R.id.rl_setting_item_deleteuser));
        assertOpens(LoginActivity.class);
        tap(settings.findViewById(R.id.rl_setting_item_logout));
        assertOpens(LoginActivity.class);

        CacheDataHelper.getInstance().setToken("a-login-token");
        tap(settings.findViewById(R.id.rl_setting_item_deleteuser));
        assertOpens(AccountSafetyActivity.class);
        tap(settings.findViewById(R.id.rl_setting_item_logout));
        assertOpens(AccountSafetyActivity.class);
    }

    @Test
    public void bindingAPhoneKeepsTheLoginOfItsReply() throws Exception {
        // The old token and user id are set first so the checks below can show that the bind reply
        // replaced both.
        CacheDataHelper.getInstance().setToken("token-of-the-old-account");
        CacheDataHelper.getInstance().setUserId(77);
        // The stored country is 86, and the key the stub server is asked for below, 8613900000027,
        // is that code followed by the typed number 13900000027.
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "country", "86");
        tap(myTab().findViewById(R.id.rl_top));
        AccountSafetyActivity account = open(AccountSafetyActivity.class, next());
        tap(account.findViewById(R.id.rl_update_phone));
        Dialog form = ShadowDialog.getLatestDialog();
        type(form.findViewById(R.id.login_phone_et), "13900000027");
        tap(form.findViewById(R.id.tv_get_code));
        // Lets the code request complete before the stub's last code for that number is typed in.
        runLooper(800);
        type(form.findViewById(R.id.login_verification_code_et), server.lastCode("8613900000027"));
        tap(form.findViewById(R.id.tv_bind));
        runLooper(800);

        String token = CacheDataHelper.getInstance().getToken();
        assertNotEquals("token-of-the-old-account", token);
        // The new token must be known to the stub server as the login of the bound phone, and the
        // user id saved locally must match that user's id.
        JsonObject user = server.userOfToken(token);
        assertEquals("8613900000027", user.get("account").getAsString());
        assertEquals(user.get("userId").getAsLong(), CacheDataHelper.getInstance().getUserId());
        assertTrue(!form.isShowing());
    }

    @Test
    public void aLanguageChangeReturnsToHomeAndTheNextRequestCarriesIt() throws Exception {
        // The default locale list is saved and then restored in finally, so later tests in the
        // same process don't keep the new language.
        LocaleList system = LocaleList.getDefault();
        try {
            SettingActivity settings = settings();
            tap(settings.findViewById(R.id.rl_setting_item_language));
            LanguageActivity language = open(com.mw.airlabel.base.language.LanguageActivity.class, next());
            RecyclerView list = language.findViewById(R.id.language_datas_rv);
            tap(list.findViewHolderForAdapterPosition(3).itemView);   // 日本語
            // Each tapBack finishes the front screen, and the following back() closes it.
            tapBack();
            back();   // closes it: to the settings, shown again in the new language
            tapBack();
            back();   // closes it: to Home, shown again: the old Home tab's delayed refresh runs after its screen went
            // Gives the old Home tab's delayed refresh time to run after its screen is gone; the
            // checks below then show the new Home is still alive.
            runLooper(1000);

            Activity front = ((App) RuntimeEnvironment.getApplication()).getCurActivity();
            assertTrue(front instanceof MainActivity && !front.isDestroyed());
            assertEquals(Locale.JAPANESE, front.getResources().getConfiguration().getLocales().get(0));
            Intent sync = null;   // Home starts its sync of the categories
            // Keeps only the last service intent started, the newest sync request; if none was
            // started, sync stays null.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                sync = started;
            }
            // The sync service is built from that intent and given one start command, with start
            // id 1, so that its category request reaches the server.
            Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
            runLooper(800);
            List<String> requests = server.requests();
            // Only the newest recorded request is checked: it must be the category list query
            // carrying the Japanese language. The request text itself is the failure message.
            String last = requests.get(requests.size() - 1);
            assertTrue(last, last.startsWith("GET getcategorylist") && last.contains("language=japanese"));
        } finally {
            LocaleList.setDefault(system);
        }
    }

    @Test
    public void anAppUpdateEndsInTheInstallIntent() throws Exception {
        // A server with a newer version than the app's (1), for this test only.
        StubServer newer = startServer("update", data -> data.getAsJsonObject("appVersion").addProperty("versioncode", "2"));
        // The helper is set up again once the second server is running. The finally block then
        // resets the base URL property to the shared server so later tests talk to it again.
        MwLabelHttpHelper.init(RuntimeEnvironment.getApplication());
        try {
            update();
        } finally {
            newer.stop();
            System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    private static void update() throws Exception {
        MainActivity main = home();
        runLooper(1200);
        // After 1.2 s of start-up, the newest dialog is expected to be the update prompt; the cast
        // throws if it is another kind.
        LMVersionUpdateDialog update = (LMVersionUpdateDialog) ShadowDialog.getLatestDialog();
        tap(update.findViewById(R.id.app_btn));
        // The download id is a private field of the dialog. It is read by reflection to fetch the
        // matching request from the shadow download manager.
        Field job = LMVersionUpdateDialog.class.getDeclaredField("downloadJobId");
        job.setAccessible(true);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest((Long) job.get(update));
        // The download lands (the platform's download service fetches it) and reports its end.
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        // Two bytes are enough for a file to exist at the request's destination; its content is
        // not checked.
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast is sent with only its action and no download id extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        runLooper(300);

        Intent install = null;
        // Keeps the last VIEW intent among all those started; if none was started, install stays
        // null.
        for (Intent started; (started = next()) != null; ) {
            install = Intent.ACTION_VIEW.equals(started.getAction()) ? started : install;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.mw.airlabel.fileprovider", install.getData().getAuthority());
        // The install intent must grant read access to the file provider's content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
