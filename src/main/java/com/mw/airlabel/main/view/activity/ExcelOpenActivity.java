/*
 * Lets the user pick columns from a spreadsheet and passes their cell values to the rest of the
 * app through CacheDataHelper. initView reads the file path, the from_edit flag and the caller's
 * item type from the intent. initData parses the file on a worker thread and posts refreshView to
 * the main thread, which adds one tab per sheet and lists the non-blank header cells of the chosen
 * sheet. Tapping a header opens a popup that sets its content type and barcode format, and the
 * lock toggle excludes a column. load writes each remaining column's values as JSON and returns
 * RESULT_OK.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;
import com.mw.airlabel.main.view.adapter.ExcelOpenAdapter;
import com.selnebex.template.util.BLogUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ExcelOpenActivity extends SuperActivity implements View.OnClickListener, ExcelOpenAdapter.OnItemClickListener, ExcelOpenAdapter.OnItemLockListener, TabLayout.OnTabSelectedListener {

    private LinearLayout mBack;
    private TextView mTitle;
    private RecyclerView mRV;
    private ExcelOpenAdapter mAdapter;
    private TextView mLoad;
    /**
     * Header beans of the sheet now shown, with blank ones removed; null until the first parse,
     * and initData uses that to decide whether to start parsing. Its beans are the sheet's own
     * row-0 objects, so lock and type changes made through it stay on the sheet.
     */
    private List<ExcelBean> excelBeans;
    private String filePath = null;
    /**
     * Created with the activity on the main thread, so posted work runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Result of parsing filePath; set on the worker thread, read by refreshView and onTabSelected.
     */
    private ExcelParentBean mExcelParentBean;
    private TabLayout mTablayout;
    /**
     * Sheet whose rows load reads: sheet 0 after parsing, then whichever tab was last selected.
     */
    private ExcelSheetBean mDefaultBean;
    private Realm mRealm;
    /**
     * initView replaces this with the from_edit extra, false when it is absent; it decides whether
     * the load button shows and whether the popup saves choices.
     */
    private boolean fromEdit = true;
    /**
     * Item type the caller passed in (-1 if missing); returned unchanged as "type" and used to
     * pick a default content type in the popup.
     */
    private int itemViewType;

    /**
     * 默认为英文或者中文字段
     */
    public static int TYPE_TEXT = 0;

    /**
     * 一维码
     */
    public static int TYPE_ONE = 1;


    /**
     * 二维码
     */
    public static int TYPE_TWO = 2;



    @Override
    public int layoutId() {
        return R.layout.activity_excelopen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The default Realm instance opened here is closed in onDestroy, so the activity holds one
        // instance for its lifetime.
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
            // initData and initEvent read these fields, so they must be set before those run.
            fromEdit = getIntent().getBooleanExtra("from_edit", false);
            filePath = getIntent().getStringExtra("file_path");
            itemViewType = getIntent().getIntExtra("itemView_type", -1);


        } catch (Exception e) {

        }

    }

    private void refreshView(ExcelParentBean excelParentBean) {

        // Tabs are labelled from 1 ("sheet1" for index 0), and tab position i maps to sheetBeans
        // index i in onTabSelected. Adding the first tab to the empty TabLayout selects it, which
        // already runs onTabSelected for sheet 0 before the code below does the same work.
        int sheet = excelParentBean.sheet;
        for (int i = 1; i <= sheet; i++) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText("sheet" + i);
            mTablayout.addTab(tab);
        }


        // A file with zero sheets shows the no-data toast and leaves the list empty.
        if (sheet > 0 && excelParentBean != null) {

            mDefaultBean = excelParentBean.sheetBeans.get(0);

            if (excelParentBean != null && excelParentBean.sheetBeans.size() > 0) {


                // Row 0 of the sheet is shown as the column list, one bean per column. Blank cells
                // are dropped from a copy; the sheet's own row keeps them, so load still finds
                // each header by its column index.
                excelBeans = mDefaultBean.excelBeans.get(0);

                List<ExcelBean> excels = new ArrayList<>();

                for (ExcelBean excelBean : excelBeans) {

                    if (!TextUtils.isEmpty(excelBean.getContent()))
                        excels.add(excelBean);

                }

                excelBeans = excels;

                updateData();
            }


        } else {

            //没有数据
            WidgetUtil.showToast(R.string.open_excel_nodatas, this);
        }


    }

    /**
     * Replaces the adapter's contents with excelBeans and redraws; onItemLock reads its position
     * back as an index into excelBeans, so both must keep the same order.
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


        if (fromEdit) {

            //编辑界面进来
            mLoad.setVisibility(View.VISIBLE);
        } else {
            mLoad.setVisibility(View.GONE);
        }

        LinearLayoutManager lm = new LinearLayoutManager(this);

        // excelBeans is still null here on a fresh start; rows appear once updateData runs.
        mAdapter = new ExcelOpenAdapter(this, excelBeans, R.layout.adapter_open_excel_item);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLockListener(this);

        mRV.setLayoutManager(lm);
        mRV.setAdapter(mAdapter);

        // Parsing only starts when no column list exists yet.
        if (excelBeans == null) {

            //默认加载第一个sheet页
            mTitle.setText(getString(R.string.excel_load));

            // Parsing runs off the main thread, and the handler posts refreshView back because
            // TabLayout and the adapter must be touched on the main thread. If parsing throws or
            // returns null, nothing is posted and the list stays empty with no further message.
            new Thread() {
                @Override
                public void run() {


                    try {
                        mExcelParentBean = ExcelUtil.parseExcelFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mExcelParentBean != null) {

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


        // Shown on every initData call, even when no parse is started.
        WidgetUtil.showToast(R.string.data_loading, this);

    }


    @Override
    protected void initEvent() {

        mBack.setOnClickListener(this);

        // Shows only the file name: for "/sdcard/docs/list.xls" lastIndexOf gives 12, so the title
        // is "list.xls"; a path with no slash gives -1 + 1 = 0 and the whole string.
        mTitle.setText(filePath.substring(filePath.lastIndexOf("/") + 1));


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.excelopen_back_ll:

                finish();
                break;

            case R.id.excel_open_load:

                load();
                break;

        }


    }


    /**
     * The three caches are cleared first, so columns from an earlier load never mix with this one.
     * If every column is locked or empty, the caches stay empty but the activity still returns
     * RESULT_OK. With no header columns at all, it only shows the no-data toast and stays open.
     */
    private void load() {

        BLogUtil.d("=========确定导入");

        //首先清空
        CacheDataHelper.getInstance().clearExcelData();
        CacheDataHelper.getInstance().clearCodeType();
        CacheDataHelper.getInstance().clearTwoCodeType();

        if (excelBeans != null && excelBeans.size() > 0) {

            for (ExcelBean excelBean : excelBeans) {

                if(excelBean.isLock())
                    continue;  //过滤掉锁住的excel列,不需要数据

                // getCloum is the column's index in the sheet rows, not its position in
                // excelBeans, which has blank headers removed.
                int cloum = excelBean.getCloum();

                // Shadows the field: this holds every row of the selected sheet, header row
                // included.
                List<List<ExcelBean>> excelBeans = mDefaultBean.excelBeans;

                List<String> contents = new ArrayList<>();

                // Null rows and rows too short for the column are skipped. Example: rows [Name,
                // "", Code], [A, "", 123], [B]; for the Code column (cloum 2) the result is
                // ["Code", "123"], since the header cell is read too and the third row has only
                // one cell.
                for (List<ExcelBean> beans : excelBeans) {

                    if (beans == null || beans.size() <= cloum) {
                        continue;
                    }

                    String content = beans.get(cloum).getContent();

                    if (content == null || "".equals(content)) {
                        continue;
                    }

                    contents.add(content);
                }

                // A column with no non-empty cells adds nothing to the cache.
                if (contents.size() > 0) {


                    // zhType picks the cache key; any value other than TYPE_TEXT, TYPE_ONE or
                    // TYPE_TWO leaves it null and the column is dropped.
                    String excelType = null;

                    if (excelBean.getZhType() == TYPE_TEXT) {

                        //英文
                        excelType = "excel_text";

                    } else if (excelBean.getZhType() == TYPE_ONE) {

                        //一维码

                        excelType = "excel_one";

                    } else if (excelBean.getZhType() == TYPE_TWO) {

                        excelType = "excel_two";
                    }


                    if (excelType != null) {

                        // Values are stored as one JSON array string, e.g. ["Code","123"].
                        String datas = convertToString(contents);
                        Log.e("liu","content");
                        CacheDataHelper.getInstance().addExcelData(excelType, datas);
                        if(excelBean.getOnecodeType()!=-1&&excelBean.getZhType()==TYPE_ONE){
                            CacheDataHelper.getInstance().addCodeType(excelBean.getOnecodeType());
                        }else if(excelBean.getOnecodeType()!=-1&&excelBean.getZhType()==TYPE_TWO){
                            CacheDataHelper.getInstance().addTwoCodeType(excelBean.getTwocodeType());
                        }
                    }

                }
            }


            // The caller gets back its own itemViewType; the column data itself travels through
            // CacheDataHelper, not the intent.
            Intent intent = new Intent();
            intent.putExtra("type",itemViewType);
            setResult(RESULT_OK,intent);
            finish();

        } else {
            WidgetUtil.showToast(R.string.open_excel_nodatas, this);

        }


    }


    /**
     * Gson serializes the list as a JSON array of strings in list order.
     */
    private String convertToString(List<String> list) {

        Gson gson = new Gson();

        String json = gson.toJson(list);

        return json;
    }


    /**
     * Selection state of the open popup: type is -1 until a content type is tapped, then
     * TYPE_TEXT, TYPE_ONE or TYPE_TWO; codeType is a picker index, or -1 when none is chosen.
     */
    int type = -1;
    int codeType = -1;

    /**
     * Opens a full-width popup at the bottom of the screen to set one column's content type and
     * barcode format. Three tabs swap the visible panel, the type labels set type, the two pickers
     * set codeType, and OK writes both onto the bean when the screen was opened from the editor.
     */
    public void openPop(ExcelBean excelBean) {


        final View popView = LayoutInflater.from(this).inflate(R.layout.open_excel_pop, null);
        final View rootView = findViewById(R.id.excel_open_root_view);

        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        RadioGroup rb_tab = (RadioGroup) popView.findViewById(R.id.rb_tab);
        final LinearLayout lemingParent = (LinearLayout) popView.findViewById(R.id.zh_leming_parent);
        final LinearLayout fangshiParent = (LinearLayout) popView.findViewById(R.id.zh_fangshi_parent);


        final RelativeLayout twoqr_code_sv = (RelativeLayout) popView.findViewById(R.id.rl_two_code);


        final View view_null = popView.findViewById(R.id.view_null);


        // Picker indexes follow this array order, so codeType 3 means Code128.
        String[] data = new String[]{"CodeBar", "Code39", "Code93", "Code128", "EAN_8", "EAN_13"};
        final RelativeLayout OnecodeType = (RelativeLayout) popView.findViewById(R.id.rl_one_code);
        //一维码编码，默认选中
        EasyPickerView easyPickerView = (EasyPickerView) popView.findViewById(R.id.epv_view);
        easyPickerView.setDataList(data);
        int index = 0;

        Log.e("liu","index="+index);
        easyPickerView.setCurIndex(index);
        // Only a finished scroll records a choice; an untouched picker leaves codeType at -1.
        easyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {


            }

            @Override
            public void onScrollFinished(int currentItem) {

                codeType = currentItem;
            }
        });

        //二维码编码，默认选中
        String[] data1 = new String[]{"QR CODE", "PDF 417", "DATA MATRIX", "AZTEC"};
        EasyPickerView epView = (EasyPickerView) popView.findViewById(R.id.epv_view_two);
        epView.setDataList(data1);
        int twoindex=0;

        Log.e("liu","index="+twoindex);

        epView.setCurIndex(twoindex);
        // This picker writes the same codeType field as the one-dimensional picker, so the last
        // one scrolled sets the value.
        epView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int currentItem) {

                codeType = currentItem;
            }
        });


        final TextView contentView = (TextView) popView.findViewById(R.id.zh_leming_content);

        contentView.setText(excelBean.getContent());


        rb_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Each tab shows one panel and hides the rest.
                switch (checkedId) {

                    case R.id.rb_col_type:
                        //列属性

                        lemingParent.setVisibility(View.VISIBLE);
                        fangshiParent.setVisibility(View.GONE);
                        OnecodeType.setVisibility(View.GONE);
                        twoqr_code_sv.setVisibility(View.GONE);
                        view_null.setVisibility(View.GONE);
                        break;

                    case R.id.rb_convert:
                        //更换编码

                        lemingParent.setVisibility(View.GONE);
                        fangshiParent.setVisibility(View.VISIBLE);
                        OnecodeType.setVisibility(View.GONE);
                        twoqr_code_sv.setVisibility(View.GONE);
                        view_null.setVisibility(View.GONE);
                        // Choosing this tab clears any picked format, so OK falls back to the
                        // default for the type.
                        codeType=-1;

                        break;

                    // This tab depends on type at the moment it is picked: 1 shows the
                    // one-dimensional picker, 2 the two-dimensional picker, and anything else,
                    // including no choice yet, shows the empty view_null placeholder.
                    case R.id.rb_code_type:
                        //编码类型

                        if (type == 1) {

                            lemingParent.setVisibility(View.GONE);
                            fangshiParent.setVisibility(View.GONE);
                            view_null.setVisibility(View.GONE);
                            OnecodeType.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            lemingParent.setVisibility(View.GONE);
                            fangshiParent.setVisibility(View.GONE);
                            OnecodeType.setVisibility(View.GONE);
                            view_null.setVisibility(View.GONE);
                            twoqr_code_sv.setVisibility(View.VISIBLE);
                        } else {
                            lemingParent.setVisibility(View.GONE);
                            fangshiParent.setVisibility(View.GONE);
                            OnecodeType.setVisibility(View.GONE);
                            twoqr_code_sv.setVisibility(View.GONE);
                            view_null.setVisibility(View.VISIBLE);
                        }

                        break;
                }


            }
        });


        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final TextView text = (TextView) popView.findViewById(R.id.zh_text);
        final TextView one = (TextView) popView.findViewById(R.id.zh_onecode);
        final TextView two = (TextView) popView.findViewById(R.id.zh_twocode);
        // These are reset on every open so a choice from an earlier popup does not leak into this
        // one. type and codeType are fields, so only one popup's state is held at a time.
        type = -1;
        codeType = -1;

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setCompoundDrawables does not size the drawable, so bounds are set to its
                // minimum size first; the check mark goes right of the tapped label while the
                // other two are cleared.
                Drawable drawable = getResources().getDrawable(R.mipmap.bp_edit_ok_1);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                text.setCompoundDrawables(null, null, drawable, null);

                one.setCompoundDrawables(null, null, null, null);
                two.setCompoundDrawables(null, null, null, null);

                type = TYPE_TEXT;
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Drawable drawable = getResources().getDrawable(R.mipmap.bp_edit_ok_1);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                one.setCompoundDrawables(null, null, drawable, null);

                text.setCompoundDrawables(null, null, null, null);
                two.setCompoundDrawables(null, null, null, null);

                type = TYPE_ONE;
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Drawable drawable = getResources().getDrawable(R.mipmap.bp_edit_ok_1);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                two.setCompoundDrawables(null, null, drawable, null);
                text.setCompoundDrawables(null, null, null, null);
                one.setCompoundDrawables(null, null, null, null);

                type = TYPE_TWO;
            }
        });

        TextView ok = (TextView) popView.findViewById(R.id.zh_ok);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Outside the editor the popup is view-only: OK just closes it and nothing is
                // stored.
                if (fromEdit) {

                    String textContent = excelBean.getContent();

                    Intent intent = new Intent();
                    intent.putExtra("text_content", textContent);


                    //没有点击已经初始化类型
                    if (type == -1) {
                        // With no type tapped, the caller's item type decides: 0 or 4 give
                        // TYPE_TEXT, 1 gives TYPE_ONE, and every other value, -1 included, gives
                        // TYPE_TWO.
                        if (itemViewType == 0
                                || itemViewType == 4) {
                            type = TYPE_TEXT;
                        } else if (itemViewType == 1) {
                            type = TYPE_ONE;
                        } else {
                            type = TYPE_TWO;
                        }

                    }


                    // bean is the same object held in excelBeans and the sheet's header row, so
                    // the change shows in the list and is what load reads.
                    ExcelBean bean = excelBean;
                    bean.setZhType(type);

                    // Unpicked formats default to index 3 (Code128) for one-dimensional and index
                    // 0 (QR CODE) for two-dimensional codes; a text column keeps whatever format
                    // it had.
                    if (type == TYPE_ONE) {
                        if(codeType==-1)
                           codeType=3;
                        bean.setOnecodeType(codeType);
                    } else if (type == TYPE_TWO) {
                        if(codeType==-1)
                            codeType=0;
                        bean.setTwocodeType(codeType);
                    }

                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        // Dismissing by any route restores full window opacity after the dimming below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //设置添加屏幕的背景透明度
        setBackgroundAlpha(0.5f);
        // A background drawable together with focusability lets a touch outside or the back key
        // close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);


    }


    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it while the popup is up, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onItemLock(ExcelBean excelBean, int position) {


        // Flips the lock of the bean at position; locked columns stay in the list but load skips
        // them.
        boolean lock = excelBean.isLock();
        excelBeans.get(position).setLock(!lock);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ExcelBean excelBean) {

        openPop(excelBean);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {



        int position = tab.getPosition();

        // Tab position is used directly as the sheet index; this also runs for the first tab when
        // refreshView adds it.
        ExcelSheetBean bean = mExcelParentBean.sheetBeans.get(position);

        this.mDefaultBean = bean;


        if (bean != null) {



            // Same filtering as in refreshView. excelBeans holds only the non-blank header cells,
            // so a bean's position in excelBeans can differ from its getCloum() value.
            excelBeans = mDefaultBean.excelBeans.get(0);

            List<ExcelBean> excels = new ArrayList<>();

            for (ExcelBean excelBean : excelBeans) {

                if (!TextUtils.isEmpty(excelBean.getContent()))
                    excels.add(excelBean);

            }

            excelBeans = excels;




            updateData();
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {


    }

    /**
     * Reselecting a tab does nothing, so the list is not rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }


}
