/*
 * Lists the spreadsheet files recorded in Realm and lets the user pick one, handing it to import,
 * open or preview screens and passing their results back to the caller. onCreate reads the intent
 * extras and may immediately start the QQ or WeChat app, or jump straight to column import.
 * onResume takes a file Uri carried on the intent and resolves it to a path. Depending on the
 * stored load-origin preference, it either records that path in Realm and refreshes the list, or
 * hands it to ImportProductInfoActivity and finishes. mRealm is shared by every database call and
 * lives from onCreate to onDestroy. The fileBeans list and the adapter's items are kept in the
 * same order, so an index in one means the same file in the other.
 */
package com.mw.airlabel.main.view.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.db.FileBeanRealm;
import com.mw.airlabel.common.utils.FileUtil;
import com.mw.airlabel.common.utils.PackageUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.activity.templateedit.ShowFileBean;
import com.mw.airlabel.main.view.adapter.LMFilesAdapter;
import com.mw.airlabel.main.view.bean.FileBean;
import com.selnebex.template.util.TLog;
import com.selnebex.template.util.TimeUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyFilesActivity extends SuperActivity implements View.OnClickListener, LMFilesAdapter.OnItemClickListener {
    private RecyclerView mFilesRv;
    private TextView mWXTv;
    private TextView mQQTv;
    private TextView mLocalTv;
    private LinearLayout mBackLl;
    /**
     * Value of the "to_type" extra, -1 when absent. 0 routes taps to column import, 1 and 2 start
     * QQ or WeChat, and 3 skips straight to column import. It is echoed back to the caller as
     * "to_type".
     */
    private int mType;
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them.
     */
    private static final int FROM_LOCAL = 0;
    private static final int FROM_EDIT = 1;
    private static final int FROM_EDIT_ALL = 2;

    private Realm mRealm;
    private LMFilesAdapter adapter;
    /**
     * Realm records behind the list. Delete code relies on index i here matching adapter item i.
     */
    List<FileBean> fileBeans;
    /**
     * Value of the "zh_type" extra, forwarded as "itemView_type" and returned as "itemview_type".
     * Together with isMulti, the value 100 decides which open screen a tap uses.
     */
    private int itemViewType;
    /**
     * Path and name received with to_type 3. They are returned to the caller once column import
     * finishes.
     */
    private String selectLiePath, selectLieName;
    private TextView tvEdit;

    @Override
    public int layoutId() {
        return R.layout.activity_my_files;
    }


    private String filePath;
    private boolean isFromEdit;
    private boolean isMulti;
    /**
     * Last tapped item, whose path and name go into the result. It stays null if nothing was
     * tapped.
     */
    private ShowFileBean currShowFileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Realm is opened before super.onCreate runs and is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        super.onCreate(savedInstanceState);
        isFromEdit = getIntent().getBooleanExtra("from_edit", false);
        mType = getIntent().getIntExtra("to_type", -1);
        itemViewType = this.getIntent().getIntExtra("zh_type", -1);
        isMulti = this.getIntent().getBooleanExtra("is_mutilview", false);
        // For to_type -1 or 0 nothing is started here and the list is shown.
        if (mType != -1) {
            if (mType == 1) {
                PackageUtil.startQQApp(this);
            } else if (mType == 2) {
                PackageUtil.startWeiXinApp(this);
            } else if (mType == 3) {
                // With to_type 3 the given file goes straight to column import. The result arrives
                // as FROM_EDIT_ALL, so this screen then finishes and returns selectLiePath and
                // selectLieName.
                Intent intent = new Intent(this, ExcelInportColumActivity.class);
                selectLiePath = this.getIntent().getStringExtra("file_path");
                selectLieName = getIntent().getStringExtra("file_name");
                intent.putExtra("file_path", selectLiePath);
                intent.putExtra("file_name", selectLieName);
                intent.putExtra("from_edit", isFromEdit);
                intent.putExtra("itemView_type", itemViewType);
                startActivityForResult(intent, FROM_EDIT_ALL);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, onResume would keep reading the old intent's Uri. The Uri stays on
        // the intent, so later resumes handle it again; in the recording branch, insertToDB skips
        // a path already stored.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Origin 1 is saved by the WeChat, QQ and DD buttons before leaving, so a file shared back
        // from those apps is added to the list. Any other value sends the file to
        // ImportProductInfoActivity and closes this screen.
        if (PreferenceUtil.getExcelLoadOrigin(this) == 1) {
            if (getIntent().getData() != null) {
                Uri tUri = getIntent().getData();
                if (tUri != null) {
                    Log.e("qob", "tUri " + tUri);
                    String path = getFileFromUri(getApplicationContext(), tUri);
                    if (path != null) insertToDB(path);
                }
            }
            // Reloads every record on each resume and replaces fileBeans, so the adapter indexes
            // line up with it again.
            List<FileBean> list = FileBeanRealm.queryAllFileBeans(mRealm);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
            fileBeans = list;
            adapter.clear();
            adapter.addAll(fileBeansToLmShowB(list));
            adapter.notifyDataSetChanged();
        } else {
            if (getIntent().getData() != null) {
                Uri tUri = getIntent().getData();
                if (tUri != null) {
                    Log.e("qob", "tUri " + tUri);
                    String path = getFileFromUri(getApplicationContext(), tUri);

                    Intent intent = new Intent(this, ImportProductInfoActivity.class);
                    intent.putExtra("keyFromMyFile", true);
                    intent.putExtra("keyFilePath", path);
                    startActivity(intent);
                }
                // Runs whenever the intent carries data, after the import screen has been started.
                finish();
            }
        }
    }

    /**
     * Returns true only when a new record was inserted, and false when the path is already stored.
     * For "/sdcard/a/b.xlsx" the name becomes "b.xlsx". The size is FileUtil's formatting of the
     * byte length, and the time is the current time in "yy-MM-dd HH:mm:ss".
     */
    private boolean insertToDB(String filePath) {
        File file = new File(filePath);
        List<FileBean> beanList = FileBeanRealm.queryByFilePath(mRealm, filePath);
        TLog.e("SuperActivity", "list = " + beanList.size());
        if (beanList != null && beanList.size() < 1) {
            FileBean bean = new FileBean();
            bean.setFilePath(filePath);
            bean.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
            bean.setFileSize(FileUtil.getFileSize(file.length()));
            bean.setFileTime(TimeUtils.formatTime("yy-MM-dd HH:mm:ss"));
            FileBeanRealm.insertFileBean(mRealm, bean);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; no database call may follow this.
        mRealm.close();
    }

    @Override
    protected void initView() {
        tvEdit = findViewById(R.id.tv_edit);
        mBackLl = findViewById(R.id.login_back_ll);
        mWXTv = findViewById(R.id.file_from_wx_tv);
        mQQTv = findViewById(R.id.file_from_qq_tv);
        mLocalTv = findViewById(R.id.file_from_local_tv);
        mFilesRv = findViewById(R.id.file_datas_rv);
        tvEdit.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.file_from_dd_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mFilesRv.setLayoutManager(new LinearLayoutManager(this));
        // fileBeans can still be null here, and fileBeansToLmShowB then yields an empty list. Rows
        // appear once onResume or a picked file fills it.
        adapter = new LMFilesAdapter(this, fileBeansToLmShowB(fileBeans), R.layout.lm_adapter_my_file);
        mFilesRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        mWXTv.setOnClickListener(this);
        mQQTv.setOnClickListener(this);
        mLocalTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back_ll: {
                finish();
                break;
            }
            case R.id.file_from_wx_tv: {
                // Marks the origin so the file this app sends back is recorded by onResume rather
                // than sent to ImportProductInfoActivity.
                PreferenceUtil.saveExcelLoadOrigin(this, 1);
                PackageUtil.startWeiXinApp(MyFilesActivity.this);
                break;
            }
            case R.id.file_from_qq_tv: {
                PreferenceUtil.saveExcelLoadOrigin(this, 1);
                PackageUtil.startQQApp(MyFilesActivity.this);
                break;
            }
            case R.id.file_from_dd_tv: {
                PreferenceUtil.saveExcelLoadOrigin(this, 1);
                PackageUtil.startDDApp(MyFilesActivity.this);
                break;
            }
            case R.id.file_from_local_tv: {
                // The picker's chosen path comes back through onActivityResult as FROM_LOCAL.
                Intent intent = new Intent(this, ExcelFileListActivity.class);
                startActivityForResult(intent, FROM_LOCAL);
                break;
            }
            case R.id.tv_clear: {
                // Leaves edit mode without deleting anything.
                adapter.setEdit(false);
                upEditUi();
                break;
            }
            case R.id.tv_delete: {
                // Collects the records whose list item is selected, matching them by position in
                // fileBeans. It deletes each from Realm, reloads everything, and leaves edit mode.
                if (adapter.getData() != null) {
                    ArrayList<FileBean> arrayList = new ArrayList<>();
                    ArrayList<ShowFileBean> showFileBeans = (ArrayList<ShowFileBean>) adapter.getData();
                    for (int i = 0; i < showFileBeans.size(); i++) {
                        if (showFileBeans.get(i).isSelect()) {
                            arrayList.add(fileBeans.get(i));
                        }
                    }
                    for (FileBean bean : arrayList) {
                        FileBeanRealm.deleteFileBean(mRealm, bean);
                    }
                }
                fileBeans = FileBeanRealm.queryAllFileBeans(mRealm);
                adapter.clear();
                adapter.addAll(fileBeansToLmShowB(fileBeans));
                adapter.setEdit(false);
                upEditUi();
                break;
            }
            case R.id.tv_edit: {
                // Toggles edit mode; upEditUi then updates the bars and selection.
                adapter.setEdit(!adapter.isEdit());
                upEditUi();
                break;
            }
        }
    }


    /**
     * Entering edit mode marks every item selected and sets a fixed label on the edit button. It
     * also hides the top bar and shows the edit bar. Leaving edit mode restores the label from
     * resources and swaps the bars back. The tip view is hidden in both cases.
     */
    private void upEditUi() {
        findViewById(R.id.tv_file_tip).setVisibility(View.GONE);
        if (adapter.isEdit()) {
            tvEdit.setText("全选");
            List<ShowFileBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(true);
            }
            adapter.notifyDataSetChanged();

            findViewById(R.id.top).setVisibility(View.GONE);
            findViewById(R.id.edit_ll).setVisibility(View.VISIBLE);
        } else {
            tvEdit.setText(getResources().getText(R.string.labe_edit));
            findViewById(R.id.top).setVisibility(View.VISIBLE);
            findViewById(R.id.edit_ll).setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final ShowFileBean currShowFileBean) {
        this.currShowFileBean = currShowFileBean;
        // Routing: to_type 0 goes to column import (FROM_EDIT_ALL). Otherwise, a single view with
        // itemViewType other than 100 goes to ExcelOpenOldActivity (FROM_EDIT). Otherwise,
        // from_edit goes to ExcelOpenActivity (FROM_EDIT_ALL), and anything else opens a preview
        // with no result. Example: to_type -1, itemViewType 5, isMulti false gives
        // ExcelOpenOldActivity.
        if (mType == 0) {
            Intent intent = new Intent(this, ExcelInportColumActivity.class);
            intent.putExtra("file_path", currShowFileBean.getFilePath());
            intent.putExtra("file_name", currShowFileBean.getFileName());
            intent.putExtra("from_edit", isFromEdit);
            intent.putExtra("itemView_type", itemViewType);
            startActivityForResult(intent, FROM_EDIT_ALL);
        } else {
            if (itemViewType != 100 && !isMulti) {
                Log.e("liu", "onItemClick  2222222");
                Intent intent = new Intent(this, ExcelOpenOldActivity.class);
                intent.putExtra("file_path", currShowFileBean.getFilePath());
                intent.putExtra("file_name", currShowFileBean.getFileName());
                intent.putExtra("from_edit", isFromEdit);
                intent.putExtra("itemView_type", itemViewType);
                startActivityForResult(intent, FROM_EDIT);
            } else {
                Log.e("liu", "onItemClick  11111");
                if (isFromEdit) {
                    Intent intent = new Intent(this, ExcelOpenActivity.class);
                    intent.putExtra("file_path", currShowFileBean.getFilePath());
                    intent.putExtra("file_name", currShowFileBean.getFileName());
                    intent.putExtra("from_edit", isFromEdit);
                    intent.putExtra("itemView_type", itemViewType);
                    startActivityForResult(intent, FROM_EDIT_ALL);
                } else {
                    Intent intent = new Intent(this, ExcelPreviewActivity.class);
                    intent.putExtra("file_path", currShowFileBean.getFilePath());
                    intent.putExtra("file_name", currShowFileBean.getFileName());
                    intent.putExtra("keyFromType", 2);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDelete(final ShowFileBean fileBean, final int pos) {
        // After confirmation the record is deleted from Realm and index pos is removed from
        // fileBeans, so pos must be the item's position in that list. The adapter is then rebuilt
        // from fileBeans.
        WidgetUtil.showDialog(this, new SelectDialog.OnSelectClickListener() {
            @Override
            public void sureClickListener() {
                FileBeanRealm.deleteFileBean(mRealm, fileBean.toFileBean());
                fileBeans.remove(pos);
                adapter.clear();
                adapter.addAll(fileBeansToLmShowB(fileBeans));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void cancelClickListener() {

            }
        }, getString(R.string.sure_to_delete), getString(R.string.btn_sure), getString(R.string.btn_cancel), true);

    }

    @Override
    public void onPreview(ShowFileBean fileBean) {
        // Unlike the preview opened by onItemClick, this one sends no "keyFromType".
        Intent intent = new Intent(this, ExcelPreviewActivity.class);
        intent.putExtra("file_path", fileBean.getFilePath());
        intent.putExtra("file_name", fileBean.getFileName());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child leaves this screen open and unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_LOCAL) {
                String path = data.getStringExtra("file_path");
                // The list is refreshed only when a new record was inserted; picking an already
                // listed file changes nothing.
                if (path != null && insertToDB(path)) {
                    fileBeans = FileBeanRealm.queryAllFileBeans(mRealm);
                    if (fileBeans == null) {
                        fileBeans = new CopyOnWriteArrayList<>();
                    }
                    adapter.clear();
                    adapter.addAll(fileBeansToLmShowB(fileBeans));
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == FROM_EDIT_ALL) {
                // Returns a file to the caller and closes: the path received in onCreate for
                // to_type 3, otherwise the tapped item.
                Intent intent1 = new Intent();
                intent1.putExtra("itemview_type", itemViewType);
                if (mType == 3) {
                    intent1.putExtra("file_path", selectLiePath);
                    intent1.putExtra("file_name", selectLieName);
                } else {
                    if (currShowFileBean != null) {
                        intent1.putExtra("file_path", currShowFileBean.getFilePath());
                        intent1.putExtra("file_name", currShowFileBean.getFileName());
                    }
                }
                intent1.putExtra("to_type", mType);
                setResult(RESULT_OK, intent1);
                finish();
            } else if (requestCode == FROM_EDIT) {
                // Passes the child's values on under different keys: "text_content" becomes
                // "content", "type" becomes "result_type" and "onecode_type" becomes
                // "onecodeType".
                String text = data.getStringExtra("text_content");
                int type = data.getIntExtra("type", -1);
                int onecodeType = data.getIntExtra("onecode_type", -1);
                Intent intent1 = new Intent();
                if (currShowFileBean != null) {
                    intent1.putExtra("file_path", currShowFileBean.getFilePath());
                    intent1.putExtra("file_name", currShowFileBean.getFileName());
                }
                intent1.putExtra("content", text);
                intent1.putExtra("itemview_type", itemViewType);
                intent1.putExtra("result_type", type);
                intent1.putExtra("onecodeType", onecodeType);
                intent1.putExtra("to_type", mType);
                setResult(RESULT_OK, intent1);
                finish();
            }

        }
    }

    /**
     * Keeps the input order so that positions match fileBeans; null input gives an empty list.
     */
    private ArrayList<ShowFileBean> fileBeansToLmShowB(List<FileBean> fileBeans) {
        ArrayList<ShowFileBean> showFileBeans = new ArrayList<>();
        if (fileBeans != null) {
            for (FileBean bean : fileBeans) {
                showFileBeans.add(bean.toLmShowFileBean());
            }
        }
        return showFileBeans;

    }

    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        switch (scheme) {
            case ContentResolver.SCHEME_CONTENT:
                data = getFilePathFromContentUri(context, uri);
                break;
            case ContentResolver.SCHEME_FILE:
            default:
                data = new File(uri.getPath()).getAbsolutePath();
                break;
        }

        return data;
    }

    private static String getFilePathFromContentUri(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return filePath;
        }
        // A DATA column gives a direct path. Without it, the content is copied into the cache
        // under its DISPLAY_NAME. The result is null when the cursor is null or has no rows.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex > -1) {
                    filePath = cursor.getString(columnIndex);
                } else {
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    filePath = getPathFromInputStreamUri(context, uri, name);
                }
            }
            cursor.close();
        }

        return filePath;

    }

    /**
     * Copies only when the Uri has an authority. Any exception leaves the result null, and the
     * stream is closed in both cases.
     */
    private static String getPathFromInputStreamUri(Context context, Uri uri, String fileName) {
        InputStream inputStream = null;
        String filePath = null;
        if (uri.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri); // context needed
                File file = createTemporalFileFrom(context, inputStream, fileName);
                filePath = file.getPath();

            } catch (Exception e) {

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {

                    }
                }
            }
        }

        return filePath;
    }

    /**
     * Copies the stream in 8 KiB chunks into the external cache directory. It returns null when
     * the stream is null, and the caller's getPath call then throws and is caught there.
     */
    private static File createTemporalFileFrom(Context context, InputStream inputStream, String fileName) throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            // keep only the last path segment so the copy stays inside the cache dir
            final String tempFilename = new File(fileName).getName();
            targetFile = new File(context.getExternalCacheDir(), tempFilename);
            // A leftover copy with the same name is removed, so importing the same name again
            // replaces it.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Flushes before closing; a close failure is only printed, and the file is still
            // returned.
            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return targetFile;

    }
}
