package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.mw.airlabel.R;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import server.StubServer;

/** Shared steps of the Excel and goods job tests: backend, launcher to MainActivity, small Excel files. */
public final class JobStart {
    public static StubServer server;

    private JobStart() {
    }

    public static void startBackend() throws Exception {
        // The Excel and goods jobs use the unchanged start data.
        server = JobRun.startServer(Paths.get("stubs/server/data.json"));
    }

    public static void stopBackend() {
        JobRun.stopServer(server);
    }

    public static void runLooper(int millis) throws InterruptedException {
        JobRun.runLooper(millis);
    }

    /** From the launcher (consent given earlier) to MainActivity. */
    public static MainActivity toMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ButterKnife's debounced clicks stay off until a main-looper post runs; a test that ends
        // right after such a click drops that post, so the static flag is put back here.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
        MainActivity main = JobRun.home();
        // MainActivity asks to switch Bluetooth on; the jobs here do not need it.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The My tab of MainActivity, shown by its tab button. */
    public static android.view.View myTab(MainActivity main) {
        JobRun.tap(main.findViewById(R.id.main_module_setting));
        // The My tab is found by the tag MainActivity gives its fragment.
        return main.getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey").getView();
    }

    /** Lays out a list and gives its row at pos. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int pos) {
        // Scrolled before the layout, so the layout places the row at pos in the 4000x4000 area.
        list.scrollToPosition(pos);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row at pos of a list as its window lays it out, scrolled to (for JobRun.tap). */
    public static android.view.View shownRow(androidx.recyclerview.widget.RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.getRootView().requestLayout();
        // The 20 ms idle lets the requested layout pass run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // Throws a NullPointerException when the row was not laid out.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The next activity the app started; it must be of the given class. */
    public static Intent next(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Throws a NullPointerException when no activity was started.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Writes rows of cells (String, Number or "=formula") into a new workbook file. */
    public static File excel(File file, Object[]... rows) throws Exception {
        file.getParentFile().mkdirs();
        // .xlsx names get an XSSF workbook; every other name gets the older HSSF (.xls) format.
        try (Workbook book = file.getName().endsWith(".xlsx")
                ? new org.apache.poi.xssf.usermodel.XSSFWorkbook() : new org.apache.poi.hssf.usermodel.HSSFWorkbook();
             FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("s");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    Object v = rows[r][c];
                    if (v instanceof Number) {
                        // Every number is stored as a double: 12 becomes 12.0.
                        row.createCell(c).setCellValue(((Number) v).doubleValue());
                    } else if (((String) v).startsWith("=")) {
                        // The leading "=" is dropped: "=A1+B1" is stored as the formula A1+B1.
                        row.createCell(c).setCellFormula(((String) v).substring(1));
                    } else {
                        row.createCell(c).setCellValue((String) v);
                    }
                }
            }
            book.write(out);
        }
        return file;
    }
}
