/*
 * Scans external storage on a background thread for files ending in .xlsx or .xls, lists their
 * paths, and returns the tapped path to the caller. GetFiles walks directories recursively and
 * appends each match to the shared fileNames list, which the adapter also reads. After each match
 * it schedules FileRun on the main-thread handler to refresh the list. A toast reports when the
 * scan finds nothing.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.adapter.ExcelFilesAdapter;
import com.selnebex.template.util.TLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExcelFileListActivity extends SuperActivity implements View.OnClickListener, ExcelFilesAdapter.OnItemClickListener {

    private LinearLayout mBack;
    private RecyclerView mListView;
    /**
     * The list is copy-on-write because the scan thread appends to it while the main thread reads
     * the same list through the adapter.
     */
    private List<String> fileNames = new CopyOnWriteArrayList<>();
    private String rootDir;
    private Handler mHandler;
    private ExcelFilesAdapter mFileAdapter;

    /**
     * The Handler is created on the main thread that constructs the activity, so FileRun always
     * runs there. fileRun is assigned here because its declaration at the bottom has no
     * initializer.
     */
    public ExcelFileListActivity() {
        this.rootDir = Environment.getExternalStorageDirectory().getPath();
        this.mHandler = new Handler();
        this.fileRun = new FileRun();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mBack = (LinearLayout) findViewById(R.id.excellist_back_ll);
        mListView = (RecyclerView) findViewById(R.id.excellist_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mFileAdapter = new ExcelFilesAdapter(this, fileNames, R.layout.adapter_my_file);
        mFileAdapter.setOnItemClickListener(this);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setAdapter(this.mFileAdapter);
        // Scanning runs off the main thread. When it ends, one more refresh is posted if matches
        // exist; otherwise the no-files toast goes through runOnUiThread, because this thread
        // cannot touch views.
        new Thread() {
            @Override
            public void run() {
                ExcelFileListActivity.this.GetFiles(ExcelFileListActivity.this.rootDir, true);
                TLog.e("SuperActivity", "fileNames = " + ExcelFileListActivity.this.fileNames.size());
                if (ExcelFileListActivity.this.fileNames != null && ExcelFileListActivity.this.fileNames.size() > 0) {
                    ExcelFileListActivity.this.mHandler.removeCallbacks(ExcelFileListActivity.this.fileRun);
                    ExcelFileListActivity.this.mHandler.postDelayed(ExcelFileListActivity.this.fileRun, 500);
                } else {
                    ExcelFileListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WidgetUtil.showToast(R.string.search_excel_nofiles, ExcelFileListActivity.this);
                        }
                    });
                }

            }
        }.start();
        // Shown at once on the main thread while the scan is still running.
        WidgetUtil.showToast(R.string.search_excel_files, this);
    }

    @Override
    protected void initEvent() {
        mBack.setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_excellist;
    }

    /**
     * Works depth-first: each regular file in a directory is checked, and each subdirectory is
     * recursed into before the loop continues. Directories whose path contains "/." are skipped,
     * such as /storage/emulated/0/.thumbnails. Suffix matching is case-sensitive, so report.XLSX
     * is not listed.
     */
    public void GetFiles(String Path, boolean IsIterative) {
        File[] files = new File(Path).listFiles();
        if (files != null) {
            label:
            {
                int i = 0;
                while (true) {
                    if (i < files.length) {
                        File f = files[i];
                        if (f.isFile()) {
                            if (f.getPath().endsWith(".xlsx") || f.getPath().endsWith(".xls")) {
                                fileNames.add(f.getPath());
                                // Cancelling the pending refresh before reposting debounces it, so
                                // a burst of matches triggers one notifyDataSetChanged about 500
                                // ms after the last match.
                                mHandler.removeCallbacks(fileRun);
                                mHandler.postDelayed(fileRun, 500);
                            }
                            // With IsIterative false, the whole loop for this directory ends at
                            // its first regular file, whether it matched or not; this class only
                            // passes true.
                            if (!IsIterative) {
                                break label;
                            }
                        } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1) {
                            GetFiles(f.getPath(), IsIterative);
                        }
                        ++i;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.excellist_back_ll) {
            finish();
        }
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = getIntent();
        intent.putExtra("file_path", fileNames.get(pos));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemPreviewClick(int pos) {

    }

    class FileRun implements Runnable {
        @Override
        public void run() {
            mFileAdapter.notifyDataSetChanged();
        }
    }

    ExcelFileListActivity.FileRun fileRun;

}
