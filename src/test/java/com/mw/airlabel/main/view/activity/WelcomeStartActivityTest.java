/*
 * Starts the app the way the launcher would, resolving the launcher activity from the manifest. It
 * checks the consent dialog on the first start, the delayed move to Home on later starts, and the
 * exit on refusal. A stub server started once for the class serves the data, and its address
 * reaches MwLabelHttpHelper through a system property that is cleared after all tests. The
 * userAccept flag in the Useragreement preferences decides which path a start takes.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;

import server.StubServer;

/** The first and later starts, from the launcher intent, through App and the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeStartActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 is passed, and the address actually used is read back from baseUrl.
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null if the package has no launcher entry, and the next line
        // would then throw.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(app, launcher.activityInfo.name);
    }

    private static void runLooper(int millis) throws InterruptedException {
        // Advances in 100 ms steps, each a real sleep paired with an equal move of the main
        // looper's clock. millis is rounded down, so 150 gives one step and anything under 100
        // gives none.
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void firstStartAgreeOpensHomeWithTheServersDevices() throws Exception {
        Robolectric.buildActivity(WelcomeStartActivity.class, launch()).setup();
        runLooper(1500);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // By the time the dialog shows, the device types from the stub server are already stored
        // as three rows in the database.
        assertEquals(3, DBHelper.getInstance().queryAll(LMDeviceTypeBean.class).size());

        JobRun.tap(consent.findViewById(R.id.tv_ok));
        MainActivity main = JobRun.open(MainActivity.class, JobRun.next());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey").isVisible());
        // Agreeing stores the accept flag, which the later-start tests set directly instead.
        assertTrue(new SPUtils("Useragreement").getBoolean("userAccept"));
    }

    @Test
    public void laterStartSkipsTheDialogAndMovesOnAfterItsDelay() throws Exception {
        new SPUtils("Useragreement").putBoolean("userAccept", true);
        Robolectric.buildActivity(WelcomeStartActivity.class, launch()).setup();
        // At 1 s nothing has started yet; after a further 1.5 s (2.5 s in all) Home has started,
        // so the delay ends between those two points.
        runLooper(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        runLooper(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingAndReturningWithinTheDelayOpensHomeOnce() throws Exception {
        new SPUtils("Useragreement").putBoolean("userAccept", true);
        ActivityController<WelcomeStartActivity> welcome = Robolectric.buildActivity(WelcomeStartActivity.class, launch()).setup();
        runLooper(1000);
        welcome.pause().stop().restart().start().resume(); // home key, then back to the app
        // Waits well past the delay. Exactly one Home start must follow despite the stop and
        // restart, so the second read returns null.
        runLooper(2500);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeEndsTheApp() throws Exception {
        Robolectric.buildActivity(WelcomeStartActivity.class, launch()).setup();
        runLooper(300);
        // System.exit is caught with a security manager whose checkExit records the code and
        // throws, so the test JVM keeps running. The previous manager is put back in finally.
        SecurityManager previous = System.getSecurityManager();
        // -1 marks that no exit was seen; it is an array so the anonymous class can write to it.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            // Every other permission check is let through, so only exit is intercepted.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        } catch (SecurityException expected) {
            // System.exit(0) was called
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        // Refusing leaves the accept flag false.
        assertFalse(new SPUtils("Useragreement").getBoolean("userAccept"));
    }
}
