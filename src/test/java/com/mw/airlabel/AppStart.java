/*
 * Walks the app screen by screen in one test. Each round builds the activity named by the last
 * started intent, runs the main looper, records the window and any showing dialog, and then takes
 * the next intent the app started. The backend stub is started once, in @BeforeClass, and reaches
 * the app only through a system property that is set before any activity is built.
 */
package com.mw.airlabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.main.view.activity.JobRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import server.StubServer;

/**
 * The program's start with Robolectric as its host (README: "Start"): the backend stand-in on loopback with
 * the app's base-URL setting pointed at it, the Application from the manifest, then the launcher intent.
 * For each screen reached it saves a PNG of the window and prints the texts shown; on the first start's
 * consent dialog it taps agree, as a person would. It stops when no screen starts another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * A relative path, so the PNGs land under the working directory the tests run from.
     */
    private static final File SCREENS = new File("target/screens");

    @BeforeClass
    public static void startBackend() throws Exception {
        StubServer server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        // The base URL comes from the started stub itself and goes into the property whose name
        // MwLabelHttpHelper.BASE_URL_PROPERTY holds.
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SCREENS.mkdirs();
        System.out.println("Screens are saved in " + SCREENS.getAbsolutePath());
        // Resolving the MAIN/LAUNCHER intent finds the manifest's launcher activity; setClassName
        // then makes the intent explicit, so its component names the class to build.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(next, 0);
        next.setClassName(app, launcher.activityInfo.name);
        // At most six screens are built, so an app that keeps starting activities cannot loop
        // forever; the loop also ends when no in-app activity was started.
        for (int screen = 1; next != null && screen <= 6; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new activity through create, start, resume and visible before the
            // looper runs.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            runLooper();
            show(screen + "-" + type.getSimpleName(), activity.getWindow().getDecorView());
            // Only the most recent dialog is examined; when its agree text is found it is tapped
            // and the looper runs again, so whatever the tap starts is picked up below.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                show(screen + "-" + type.getSimpleName() + "-dialog", decor);
                View agree = findText(decor, app.getString(R.string.login_option_text_agree));
                if (agree != null) {
                    JobRun.tap(agree);
                    runLooper();
                }
            }
            next = shadowOf(app).getNextStartedActivity();
            // Intents with no component lead outside the app; they are logged and skipped, so
            // Class.forName in the next round always gets a class name.
            while (next != null && next.getComponent() == null) {
                System.out.println("-> outside the app: " + next);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** Lets replies from the backend (on io threads) and delayed messages (the welcome screen's 2 s) run. */
    private static void runLooper() throws InterruptedException {
        // Thirty rounds of 100 ms real sleep plus 100 ms of looper time give 3 s of each: enough
        // for the welcome screen's 2 s delay, and real time for io threads to post replies.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void show(String name, View window) throws Exception {
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, as a window not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png.getName() + ")");
        printTexts(window);
    }

    private static void printTexts(View view) {
        // A view that is not shown ends the walk for its whole subtree, so hidden branches print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled text still matches; the search is
        // depth-first and returns the first match in child order, or null if none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
