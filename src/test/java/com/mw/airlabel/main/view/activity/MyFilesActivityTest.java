/*
 * Covers the My files screen, reached from the fourth row (index 2) of the My tab's module list.
 * Choosing the chat source records origin 1 in preferences. A provider then serves an .xls by
 * display name and bytes, with no path. A VIEW intent for it must be copied byte for byte into the
 * app's external cache and listed once, even after another resume. The local scan is then started
 * for result; it must find the copied file and a new .xlsx but not a .txt, and the chosen file
 * joins the list. Finally edit and delete empty the list, while the cached copy stays on disk.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.utils.PreferenceUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** My files: a file another app hands over is copied in and listed; the local scan; select all and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFilesActivityTest {
    /** The sending app's provider: a name and the bytes, no file path (as chat apps share). */
    public static class ChatFiles extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself. The test sets it before
         * sending the VIEW intent, and every URI opens this same file.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode and the URI are ignored; the file is always opened read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the spreadsheet MIME type that the VIEW intent also carries.
            return "application/vnd.ms-excel";
        }

        /**
         * The receiver only reads, so insert, delete and update do nothing and report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        JobStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobStart.stopBackend();
    }

    @Test
    public void sharedFileIsCopiedInAndListedLocalScanFindsFilesAndDeleteAllEmptiesTheList() throws Exception {
        MainActivity main = JobStart.toMain();
        // Index 2 of the module list is checked by its text before the tap, so a reordered list
        // fails here rather than opening the wrong screen.
        View row = JobStart.shownRow(JobStart.myTab(main).findViewById(R.id.my_modules_rv), 2);
        assertEquals("My files", JobRun.word(row, R.string.cache_module_my_file).getText().toString());
        JobRun.tap(row);
        // setup() takes the screen through create to resume, so the later pause, newIntent and
        // resume act on a running activity.
        ActivityController<MyFilesActivity> files = Robolectric.buildActivity(MyFilesActivity.class, JobStart.next(MyFilesActivity.class)).setup();
        MyFilesActivity screen = files.get();
        RecyclerView list = screen.findViewById(R.id.file_datas_rv);

        // The user goes to WeChat, which later hands the file back with VIEW.
        JobRun.tap(screen.findViewById(R.id.file_from_wx_tv));
        // The origin is recorded by the tap itself, before any file arrives.
        assertEquals(1, PreferenceUtil.getExcelLoadOrigin(screen));
        Application app = RuntimeEnvironment.getApplication();
        ChatFiles.file = JobStart.excel(new File(app.getFilesDir(), "chat/prices.xls"), new Object[]{"name", "price"}, new Object[]{"tea", 3});
        // Registering under the authority that the URI below uses makes content resolution reach
        // ChatFiles.
        Robolectric.setupContentProvider(ChatFiles.class, "com.tencent.mm.files");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.tencent.mm.files/share/prices.xls"), "application/vnd.ms-excel");
        // Confirms the manifest routes a VIEW of this type to MyFilesActivity, so handing the
        // intent in through newIntent matches where the system would send it.
        assertEquals(MyFilesActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The new intent is delivered between pause and resume, the order in which the platform
        // gives an intent to an activity already on top.
        files.pause().newIntent(view).resume();

        // The copy is expected under the provider's display name in the external cache directory.
        File copy = new File(app.getExternalCacheDir(), "prices.xls");
        assertArrayEquals(Files.readAllBytes(ChatFiles.file.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(1, list.getAdapter().getItemCount());
        // A further pause and resume refreshes the screen. The count must stay at 1, so the file
        // already listed is not added twice.
        files.pause().resume();
        assertEquals("the same file is listed once", 1, list.getAdapter().getItemCount());

        // Local scan of external storage finds .xls and .xlsx, not other files.
        File storage = Environment.getExternalStorageDirectory();
        // A one-cell .xlsx and a one-byte .txt give the scan one match and one file to skip.
        JobStart.excel(new File(storage, "Download/stock.xlsx"), new Object[]{"a"});
        Files.write(new File(storage, "Download/notes.txt").toPath(), new byte[]{1});
        JobRun.tap(screen.findViewById(R.id.file_from_local_tv));
        // The scan is started for result. The test takes its intent from the shadow and builds the
        // activity itself, because Robolectric does not launch it.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        ExcelFileListActivity local = Robolectric.buildActivity(ExcelFileListActivity.class, scan).setup().get();
        JobStart.runLooper(1000);
        RecyclerView found = local.findViewById(R.id.excellist_rv);
        // The copy in the app's external cache is found too; the .txt is not.
        assertEquals(2, found.getAdapter().getItemCount());
        android.widget.TextView first = JobStart.shownRow(found, 0).findViewById(R.id.adapter_name_tv);
        // The scan's order is not fixed, so the row to tap is chosen by the first row's name: 0 if
        // it is stock.xlsx, otherwise 1.
        int stock = "stock.xlsx".equals(first.getText().toString()) ? 0 : 1;
        JobRun.tap(JobStart.shownRow(found, stock));
        // The result code and intent that the scan set on tap are handed back to My files by hand.
        shadowOf(screen).receiveResult(scan, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        // The list now holds prices.xls and stock.xlsx.
        assertEquals(2, list.getAdapter().getItemCount());

        // Edit selects every row; delete removes them all.
        JobRun.tap(screen.findViewById(R.id.tv_edit));
        JobRun.tap(screen.findViewById(R.id.tv_delete));
        assertEquals(0, list.getAdapter().getItemCount());
        // Delete removes the entries from the list but leaves the copied file in the cache.
        assertTrue(copy.exists());
    }
}
