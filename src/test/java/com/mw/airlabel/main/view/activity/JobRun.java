package com.mw.airlabel.main.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mw.airlabel.R;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.StubServer;

/** Test helper for the job tests: the backend stand-in, the launcher to Home, and following started screens. */
public final class JobRun {
    /** The screens home() and open() started, newest first, for closeScreens(). */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private JobRun() {
    }

    public static StubServer startServer(Path data) throws Exception {
        StubServer server = StubServer.start(0, data);
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** A server on a copy of the start data changed by the test (kept under target/). */
    public static StubServer startServer(String name, Consumer<JsonObject> change) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        change.accept(data);
        Path file = Paths.get("target/stubdata/" + name + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, data.toString());
        return startServer(file);
    }

    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    /** From the launcher (consent given earlier) to MainActivity with its Home tab, its first-start guide tapped away. */
    public static MainActivity home() throws Exception {
        new SPUtils("Useragreement").putBoolean("userAccept", true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        SCREENS.add(0, Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(launcher.activityInfo.name)
                .asSubclass(Activity.class), intent.setClassName(app, launcher.activityInfo.name)).setup());
        // the device list the launcher asks for decides Home or the compact editor: let its reply land first
        for (int i = 0; i < 100 && CacheDataHelper.getInstance().getMyDevices().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        runLooper(2200);
        MainActivity main = open(MainActivity.class, next());
        runLooper(1200);
        View guide = main.getWindow().getDecorView().findViewById(R.id.tv_tip);
        if (guide != null && guide.isShown()) {
            tap(guide);
        }
        return main;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(0, controller);
        runLooper(500);
        return controller.get();
    }

    /** Closes this test's screens, so their listeners leave the shared managers (an earlier test's went with its app). */
    public static void closeScreens() {
        for (ActivityController<?> screen : SCREENS) {
            Activity activity = screen.get();
            if (activity.getApplication() == RuntimeEnvironment.getApplication() && !activity.isDestroyed()) screen.pause().stop().destroy();
        }
        SCREENS.clear();
    }

    /** The back key: the front screen finishes and closes, and the screen under it comes to the front again. */
    public static void back() throws InterruptedException {
        ActivityController<?> front = SCREENS.remove(0);
        front.get().onBackPressed();
        front.pause().stop().destroy();
        for (ActivityController<?> under : SCREENS) {
            if (!under.get().isFinishing()) {
                under.pause().resume();
                break;
            }
        }
        runLooper(500);
    }

    /** Lays the list out and clicks the first clickable view of the row at position. */
    static void clickItem(RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            list.scrollToPosition(position);
        }
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        clickable(row).performClick();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view as a person would: lays its window out, scrolls it into sight, fails unless it is shown, at
     * least 24dp each way inside the window and shows a word, then touches the centre of its visible rectangle
     * through the window's root view (so a view covering it takes the touch instead).
     */
    public static void tap(View view) {
        Rect visible = reach(view);
        if (!hasWord(view) && !(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            throw new AssertionError(name(view) + " shows no word");
        }
        touch(view.getRootView(), visible.exactCenterX(), visible.exactCenterY());
    }

    /** Types into the field as a person would: the checks of tap() with its hint as its word, a tap, the text. */
    public static void type(EditText field, String text) {
        Rect visible = reach(field);
        if (field.getHint() == null || field.getHint().toString().trim().isEmpty()) {
            throw new AssertionError(name(field) + " has no hint");
        }
        touch(field.getRootView(), visible.exactCenterX(), visible.exactCenterY());
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view under root whose text is the string, as a person finds a word on the screen. */
    public static TextView word(View root, int stringId) {
        String text = root.getResources().getString(stringId);
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = word(((ViewGroup) root).getChildAt(i), stringId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the window out, scrolls the view into sight and returns its visible rectangle, checked. */
    private static Rect reach(View view) {
        View root = view.getRootView();
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError(name(view) + " is not shown");
        }
        float min = 24 * view.getResources().getDisplayMetrics().density;
        if (visible.width() < min || visible.height() < min) {
            throw new AssertionError(name(view) + " shows only " + visible.width() + "x" + visible.height() + " px");
        }
        return visible;
    }

    private static void touch(View root, float x, float y) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasWord(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0
                    || (text.getHint() != null && text.getHint().toString().trim().length() > 0)) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasWord(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Lets io-thread replies of the backend and delayed messages run on the main looper. */
    static void runLooper(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
