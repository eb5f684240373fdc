/*
 * Lets the user pick spreadsheet columns to import and passes their values back through
 * CacheDataHelper. initView reads three intent extras: the file path, the caller's item type and a
 * from_edit flag. initData parses the file with ExcelUtil on a background thread and hands the
 * result to refreshView on the main thread. refreshView adds one tab per sheet and lists the
 * non-blank cells of the sheet's first row; onTabSelected does the same for another sheet. The
 * load button, or a lock event on a row, gathers every non-empty cell under the chosen columns,
 * stores them as JSON arrays keyed by conversion type and finishes with RESULT_OK. openPop shows a
 * bottom popup where a header cell's conversion type is chosen.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.bean.ExcelParentBean;
import com.mw.airlabel.bean.ExcelSheetBean;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.ExcelUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.adapter.LmExcelLieSeleteAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ExcelInportColumActivity extends SuperActivity implements View.OnClickListener, LmExcelLieSeleteAdapter.OnItemClickListener, LmExcelLieSeleteAdapter.OnItemLockListener, TabLayout.OnTabSelectedListener {

    private LinearLayout mBack;
    private TextView mTitle;
    private String filePath = null;
    private RecyclerView mRV;
    private Handler mHandler = new Handler();
    /**
     * Header cells currently listed: the first row of mDefaultBean with blank cells removed. It
     * stays null until a file has been parsed.
     */
    private List<ExcelBean> excelBeans;
    private TextView mLoad;
    private ExcelParentBean mExcelParentBean;
    /**
     * Overwritten in initView, which uses false when the extra is absent.
     */
    private boolean fromEdit = true;
    /**
     * Conversion type codes that the popup writes onto an ExcelBean.
     */
    public static int TYPE_TEXT = 0;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    /**
     * The sheet whose rows load and itemClick read; it starts as sheet 0 and follows the selected
     * tab.
     */
    private ExcelSheetBean mDefaultBean;
    /**
     * The kind of item the caller is editing; -1 when the extra is missing.
     */
    private int itemViewType;
    private LmExcelLieSeleteAdapter mAdapter;
    private TabLayout mTablayout;
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before super.onCreate and closed in onDestroy, so the Realm instance spans the
        // activity's whole life.
        mRealm = Realm.getDefaultInstance();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    protected void initView() {
        try {
            // Any exception while reading the extras is swallowed, and the fields keep their
            // previous values.
            fromEdit = getIntent().getBooleanExtra("from_edit", false);
            filePath = getIntent().getStringExtra("file_path");
            itemViewType = getIntent().getIntExtra("itemView_type", -1);
        } catch (Exception e) {

        }
    }

    private void refreshView(ExcelParentBean mExcelParentBean) {

        // Tab labels start at 1, so a file with three sheets gets tabs sheet1 to sheet3, while
        // sheetBeans is indexed from 0.
        int sheetNo = mExcelParentBean.sheet;
        for (int i = 1; i <= sheetNo; i++) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText("sheet" + i);
            mTablayout.addTab(tab);
        }

        // A file with zero sheets adds no tabs and only shows the no-data toast.
        if (sheetNo > 0 && mExcelParentBean != null) {
            //默认显示sheet0
            mDefaultBean = mExcelParentBean.sheetBeans.get(0);
            if (mExcelParentBean != null && mExcelParentBean.sheetBeans.size() > 0) {
                excelBeans = mDefaultBean.excelBeans.get(0);
                List<ExcelBean> excelBeans1 = new ArrayList<>();
                for (ExcelBean excelBean : excelBeans) {
                    if (!TextUtils.isEmpty(excelBean.getContent())) {
                        excelBeans1.add(excelBean);
                    }
                }
                // The filtered copy is shown; the sheet's own first row keeps its blank cells, so
                // load and itemClick still find each header by its column index.
                excelBeans = excelBeans1;
                updateData();
            }
        } else {
            WidgetUtil.showToast(R.string.open_excel_nodatas, this);
        }
    }

    /**
     * Replaces the adapter's contents with excelBeans instead of appending to them.
     */
    private void updateData() {
        mAdapter.clear();
        mAdapter.addAll(excelBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mBack = (LinearLayout) findViewById(R.id.excelopen_back_ll);
        mTitle = (TextView) findViewById(R.id.excelopen_title);
        mRV = (RecyclerView) findViewById(R.id.excelopen_rv);
        mLoad = (TextView) findViewById(R.id.excel_open_load);
        mTablayout = (TabLayout) findViewById(R.id.excel_open_sheet_tab);

        mLoad.setOnClickListener(this);

        mTablayout.addOnTabSelectedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new LmExcelLieSeleteAdapter(this, itemViewType, excelBeans, R.layout.lm_adapter_excel_lie_selete_item);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLockListener(this);
        mRV.setLayoutManager(manager);
        mRV.setAdapter(mAdapter);
        // Parsing happens only while no header list exists. A parse exception is printed and
        // leaves mExcelParentBean null; then nothing is posted and the list stays empty.
        if (excelBeans == null) {
            mTitle.setText(getString(R.string.excel_load));
            new Thread() {
                @Override
                public void run() {
                    try {
                        mExcelParentBean = ExcelUtil.parseExcelFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mExcelParentBean != null) {
                        // mHandler was created on the main thread with the activity, so
                        // refreshView runs there and may touch the views.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshView(mExcelParentBean);
                            }
                        });

                    }
                }
            }.start();

        }
        WidgetUtil.showToast(R.string.data_loading, this);
    }

    @Override
    protected void initEvent() {
        mBack.setOnClickListener(this);
        // Requires the file_path extra: without it filePath is null and this line throws. Only the
        // part after the last slash is shown, so /sdcard/a/prices.xlsx becomes prices.xlsx.
        mTitle.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_excel_selete_lie;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.excelopen_back_ll) {
            finish();
        } else if (id == R.id.excel_open_load) {
            load();
        }
    }

    /**
     * Cached data from any earlier import is cleared first, so only this run's columns remain.
     */
    private void load() {
        CacheDataHelper.getInstance().clearExcelData();
        CacheDataHelper.getInstance().clearCodeType();
        if (excelBeans != null && excelBeans.size() > 0) {
            // Each listed header whose lock flag is false contributes its column; locked headers
            // are skipped.
            for (ExcelBean excelBean : excelBeans) {
                boolean isLock = excelBean.isLock();
                if (!isLock) {
                    int cloum = excelBean.getCloum();
                    List<List<ExcelBean>> listList = mDefaultBean.excelBeans;
                    List<String> content = new ArrayList<>();
                    // The loop variable names each row and hides the excelBeans field inside this
                    // loop. The header row is included, so the header text is the first value
                    // collected. A column holding Price, 3, blank, 5 yields ["Price","3","5"].
                    // Rows too short to reach the column are skipped.
                    for (List<ExcelBean> excelBeans : listList) {
                        if (excelBeans != null && excelBeans.size() > cloum) {
                            String s = excelBeans.get(cloum).getContent();
                            if (s != null && !"".equals(s)) {
                                content.add(s);
                            }
                        }
                    }
                    if (content.size() > 0) {

                        String key = null;
                        // The key follows the header's own conversion type. A type matching none
                        // of the three leaves key null, and the column is dropped.
                        if (excelBean.getZhType() == ExcelOpenActivity.TYPE_TEXT) {
                            key = "excel_text";
                        } else if (excelBean.getZhType() == ExcelOpenActivity.TYPE_ONE) {
                            key = "excel_one";
                        } else if (excelBean.getZhType() == ExcelOpenActivity.TYPE_TWO) {
                            key = "excel_two";
                        }
                        if (key != null) {
                            String convertToString = convertToString(content);
                            Log.e("liu", "content");
                            CacheDataHelper.getInstance().addExcelData(key, convertToString);
                            // A code type is stored only for one-type columns whose code type is
                            // not -1.
                            if (excelBean.getOnecodeType() != -1 && excelBean.getZhType() == ExcelOpenActivity.TYPE_ONE) {
                                CacheDataHelper.getInstance().addCodeType(excelBean.getOnecodeType());
                            }
                        }
                    }

                }
            }
            // Only the item type travels in the intent; the collected data is in CacheDataHelper.
            // The activity finishes even when no column produced any values.
            Intent intent = new Intent();
            intent.putExtra("type", itemViewType);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            WidgetUtil.showToast(R.string.open_excel_nodatas, this);
        }
    }

    /**
     * pos is a column index, because onItemLock passes getCloum, not a list position. Unlike load,
     * the key comes from the caller's itemViewType and stays excel_text when that matches none of
     * the three, such as -1. No code type is stored.
     */
    private void itemClick(int pos) {
        CacheDataHelper.getInstance().clearExcelData();
        CacheDataHelper.getInstance().clearCodeType();
        if (excelBeans != null && excelBeans.size() > 0) {
            int cloum = pos;
            List<List<ExcelBean>> listList = mDefaultBean.excelBeans;
            List<String> content = new ArrayList<>();
            for (List<ExcelBean> excelBeans : listList) {
                if (excelBeans != null && excelBeans.size() > cloum) {
                    String s = excelBeans.get(cloum).getContent();
                    if (s != null && !"".equals(s)) {
                        content.add(s);
                    }
                }
            }
            if (content.size() > 0) {
                String key = "excel_text";
                if (itemViewType == ExcelOpenActivity.TYPE_TEXT) {
                    key = "excel_text";
                } else if (itemViewType == ExcelOpenActivity.TYPE_ONE) {
                    key = "excel_one";
                } else if (itemViewType == ExcelOpenActivity.TYPE_TWO) {
                    key = "excel_two";
                }
                String convertToString = convertToString(content);
                Log.e("liu", "content");
                CacheDataHelper.getInstance().addExcelData(key, convertToString);

            }

            // Finishes with RESULT_OK even when the column had no non-empty cells and nothing was
            // cached.
            Intent intent = new Intent();

            intent.putExtra("type", itemViewType);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            WidgetUtil.showToast(R.string.open_excel_nodatas, this);
        }
    }

    /**
     * Serializes the values as a JSON array of strings, so a list of a and b becomes ["a","b"].
     */
    private String convertToString(List<String> list) {
        Gson gson = new Gson();
        String s = gson.toJson(list);
        return s;
    }

    @Override
    public void onItemClick(ExcelBean pos) {
    }

    /**
     * The conversion chosen in the popup; -1 means nothing has been picked yet.
     */
    int type = -1;

    /**
     * Each open resets type to -1. The text button only highlights itself and sets the type, while
     * the one and two buttons also hide the FSP and LMP sections.
     */
    public void openPop(ExcelBean excelBean) {
        final View popupView = LayoutInflater.from(this).inflate(R.layout.open_excel_pop, null);
        View viewById = findViewById(R.id.excel_open_root_view);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout FSP = popupView.findViewById(R.id.zh_fangshi_parent);
        final LinearLayout LMP = popupView.findViewById(R.id.zh_leming_parent);

        TextView zhleminglable = popupView.findViewById(R.id.zh_leming_content);
        zhleminglable.setText(excelBean.getContent());
        final TextView text = popupView.findViewById(R.id.zh_text);
        final TextView one = popupView.findViewById(R.id.zh_onecode);
        final TextView two = popupView.findViewById(R.id.zh_twocode);
        type = -1;
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text.setBackgroundResource(R.drawable.common_btn_bg);
                one.setBackground(null);
                two.setBackground(null);
                type = ExcelInportColumActivity.TYPE_TEXT;
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                one.setBackgroundResource(R.drawable.common_btn_bg);
                text.setBackground(null);
                two.setBackground(null);
                FSP.setVisibility(View.GONE);
                LMP.setVisibility(View.GONE);
                type = ExcelInportColumActivity.TYPE_ONE;
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                two.setBackgroundResource(R.drawable.common_btn_bg);
                one.setBackground(null);
                text.setBackground(null);
                FSP.setVisibility(View.GONE);
                LMP.setVisibility(View.GONE);
                type = ExcelInportColumActivity.TYPE_TWO;
            }
        });

        TextView ok = popupView.findViewById(R.id.zh_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Outside edit mode, OK just closes the popup and leaves the bean unchanged.
                if (fromEdit) {
                    String content = excelBean.getContent();
                    Intent intent = new Intent();
                    intent.putExtra("text_content", content);
                    if (type == -1) {
                        // 未选择转换方式时按当前控件类型决定
                        if (itemViewType == 0 || itemViewType == 4) {
                            type = ExcelInportColumActivity.TYPE_TEXT;
                        } else {
                            if (itemViewType == 1) {
                                type = ExcelInportColumActivity.TYPE_ONE;
                            } else {
                                type = ExcelInportColumActivity.TYPE_TWO;
                            }
                        }
                    }

                    // The chosen type is written onto the bean, and load later uses it to pick the
                    // cache key.
                    excelBean.setZhType(type);
                    if (type == ExcelInportColumActivity.TYPE_ONE) {
                        // When no code type has been set, 3 is used and kept in codeType for later
                        // popups.
                        if (codeType == -1) {
                            codeType = 3;
                        }
                        excelBean.setOnecodeType(codeType);
                    }
                    // Redraws the list so the row shows its new type.
                    mAdapter.notifyDataSetChanged();

                    popupWindow.dismiss();
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity however the popup closes.
        setBackgroundAlpha(0.5f);
        // A non-null background together with focus lets a touch outside the popup, or the back
        // key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(viewById, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

    }

    /**
     * Code type given to one-type beans; it stays -1 until openPop first substitutes 3.
     */
    int codeType = -1;

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemLock(ExcelBean position, int pos) {
        // Passes the bean's column rather than pos, so the lookup stays correct after blank
        // headers were filtered out of the displayed list.
        itemClick(position.getCloum());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes sheetBeans directly because tabs were added in sheet order.
        // mExcelParentBean is already set here, since tabs are only added by refreshView.
        int position = tab.getPosition();
        ExcelSheetBean excelSheetBean = mExcelParentBean.sheetBeans.get(position);
        mDefaultBean = excelSheetBean;
        if (excelSheetBean != null) {
            // Applies the same first-row filtering as refreshView to the newly selected sheet.
            excelBeans = mDefaultBean.excelBeans.get(0);
            List<ExcelBean> excelBeans1 = new ArrayList<>();
            for (ExcelBean excelBean : excelBeans) {
                if (!TextUtils.isEmpty(excelBean.getContent())) {
                    excelBeans1.add(excelBean);
                }
            }
            excelBeans = excelBeans1;
            updateData();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
