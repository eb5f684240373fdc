/*
 * Lets the user pick a logo: a side list of categories read from the local database, with an "all"
 * entry first, drives a two-column grid of logos fetched from the server. Choosing a category
 * stores its id in mParentId, empties the grid and starts a pull-to-refresh, whose listener loads
 * up to 100 logos for that id and refills the grid in place. Tapping a logo downloads its image,
 * then returns the local path and network URL as the activity result and closes. refreshThirdData
 * uses refreshLayout from initView and initEvent uses the adapters built in initData, so those
 * calls must run in that order.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.CategoryLogoItemBean;
import com.mw.airlabel.bean.LogoBean;
import com.mw.airlabel.bean.LogoResultBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.DownloadImgUtils;
import com.mw.airlabel.common.utils.FileDownByNetCallback;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.LMLogoDataAdapter;
import com.mw.airlabel.main.view.adapter.SecondaryTitleAdapter;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LogoListActivity extends SuperActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    private LinearLayout mBackLl;
    private TabLayout mTabTl;
    private RecyclerView mLabelTitleRv;
    private RecyclerView mLabelContentRv;
    private TextView mTitleTv;
    private LMLogoDataAdapter mDataAdapter;
    RefreshLayout refreshLayout;

    /**
     * The same list object is handed to SecondaryTitleAdapter, so it is only changed in place;
     * index 0 holds the "all" entry with id 0.
     */
    private List<CategoryLogoItemBean> secondaryLabels = new ArrayList<>();  // logo二级标题数据
    private SecondaryTitleAdapter mTitleAdapter;           // logo二级子项适配器
    /**
     * Shared in place with LMLogoDataAdapter; it is cleared and refilled, never replaced, after
     * initData creates it.
     */
    private List<LogoBean> thirdLabels;                 // logo三级数据
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; download callbacks go through it before touching the UI.
     */
    private Handler mHandler = new Handler();
    /**
     * Id of the selected category, read by the refresh listener each time it fires; 0 means "all".
     */
    private int mParentId = 1;
    /**
     * Set from the download call's return value and reset to null when the download fails.
     */
    private String mPath; // 缓存地址

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.activity_title);
        mTitleTv.setText(R.string.sucai_center);
        mBackLl = findViewById(R.id.login_back_ll);
        mTabTl = findViewById(R.id.logo_tab);
        mLabelTitleRv = findViewById(R.id.secondary_title_rv);
        mLabelContentRv = findViewById(R.id.secondary_content_rv);

        refreshLayout = findViewById(R.id.refreshLayout);
        try {
            // The listener asks for page 1 with a page size of 100 for whatever mParentId holds at
            // that moment; on error it only stops the spinner, so the grid stays as
            // refreshThirdData left it, which is empty.
            refreshLayout.setOnRefreshListener(refreshLayout -> MwLabelHttpHelper.getLogos(App.getSystemL(), mParentId, 1, 100).subscribe(result -> {
                refreshLayout.finishRefresh(true);
                Log.e("qob", "getTemplate " + result);
                hanldeResult(result);
            }, e -> refreshLayout.finishRefresh(false)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initData() {
        try {
            // 设置数据
            thirdLabels = new ArrayList<>();

            // 设置二级标题菜单
            LinearLayoutManager titleGridLayoutManager = new LinearLayoutManager(LogoListActivity.this);
            mLabelTitleRv.setLayoutManager(titleGridLayoutManager);
            mTitleAdapter = new SecondaryTitleAdapter(getSelf(), secondaryLabels);
            mLabelTitleRv.setAdapter(mTitleAdapter);

            // Logos are shown two per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mLabelContentRv.setLayoutManager(gridLayoutManager);
            mDataAdapter = new LMLogoDataAdapter(getSelf(), thirdLabels);
            mLabelContentRv.setAdapter(mDataAdapter);

            // The categories must be filled before selecting index 0, which selects "all" and
            // triggers the first fetch; "all" is always present, so the list is never empty here.
            setTable();  // 生成一级标题
            setLabelData(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);

        mTitleAdapter.setOnItemClickListener(new SecondaryTitleAdapter.OnItemClickListener() {
            @Override
            public void onTitleItemClick(CategoryLogoItemBean item, int position) {
                // Selecting marks the item and starts a new fetch; the notify redraws the
                // selection marks.
                selectSecondaryItem(position);
                mTitleAdapter.notifyDataSetChanged();
            }
        });
        // The tab position is used directly as an index into secondaryLabels.
        mTabTl.addOnTabSelectedListener(this);
        mDataAdapter.setOnItemClickListener(new LMLogoDataAdapter.OnItemClickListener() {
            @Override
            public void onLogoSelected(LogoBean item, int position) {
                // The dialog stays up until a download callback dismisses it.
                showMPdDialog(getString(R.string.loading));
                downloadLogo(item);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_logo_list;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled.
        switch (view.getId()) {
            case R.id.login_back_ll:
                finish();
        }
    }

    // 选中指定位置的二级标题
    private void setLabelData(int position) {
        if (secondaryLabels == null || secondaryLabels.isEmpty()) {
            return;
        }
        selectSecondaryItem(position);
        mTitleAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    private List<CategoryLogoItemBean> getData() {
        //获取二级标题
        List<CategoryLogoItemBean> topLabels = DBHelper.getInstance().queryTopLabelWithLogo();
        CategoryLogoItemBean item = new CategoryLogoItemBean();
        item.setId(0);
        item.setName(getString(R.string.all));
        item.setLevel(1);
        secondaryLabels.add(item);
        secondaryLabels.addAll(topLabels);
        LogUtil.e("SuperActivity", "===topLabels.size:" + secondaryLabels.size());
        LogUtil.e("SuperActivity", "=secondaryLabels size=" + secondaryLabels.size());
        mTitleAdapter.setList(secondaryLabels);
        return secondaryLabels;
    }

    private void setTable() {
        getData();
    }

    private void selectSecondaryItem(int position) {
        try {
            BLogUtil.d("====选择二级子项=" + secondaryLabels + " secondaryLabels:" + secondaryLabels);
            if (secondaryLabels == null || secondaryLabels.isEmpty()) {
                return;
            }
            // A position past the end throws and is caught below, so the selection and mParentId
            // stay unchanged.
            CategoryLogoItemBean selectItem = secondaryLabels.get(position);
            if (selectItem == null) {
                return;
            }
            //选中标签
            for (CategoryLogoItemBean labelBean : secondaryLabels) {
                labelBean.setSelected(false);
            }
            selectItem.setSelected(true);
            mParentId = selectItem.getId();
            // ----------------为当前item显示三级列表------------------
            // 刷新三级列表
            refreshThirdData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshThirdData() {
        BLogUtil.d("=====刷新三级列表内容");
        // The old category's logos are removed at once so they never show under the new category;
        // autoRefresh then fires the listener set in initView.
        thirdLabels.clear();
        mDataAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    private void hanldeResult(LogoResultBean result) {
        // Any code other than 200 returns with the grid left empty, for example a 500 after
        // switching categories shows no logos.
        if (result.getCode() != 200) {
            return;
        }
        List<LogoBean> data = result.getData().getLogos();
        thirdLabels.clear();
        // Refilled in place because the adapter holds this same list.
        thirdLabels.addAll(data);
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int position = tab.getPosition();
        setLabelData(position);
        mTitleAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The caller reads the downloaded file from "logo_local_path" and the source URL from
     * "network_path".
     */
    private void startToEdit(LogoBean logoBean, String path) {
        BLogUtil.d("加载图片完成");
        dismissMPdDialog();
        Intent intent = new Intent();
        intent.putExtra("logo_local_path", path);
        intent.putExtra("network_path", logoBean.getPicture());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void downloadLogo(LogoBean logoBean) {
        try {
            String picPath = logoBean.getPicture();
            BLogUtil.d("====picPath:" + picPath);
            if (picPath == null) {
                return;
            }
            // Both callbacks go through mHandler, so dismissing the dialog, showing the toast and
            // finishing run on the handler's thread.
            mPath = DownloadImgUtils.downloadImageByNet(LogoListActivity.this, "logo", picPath, new FileDownByNetCallback() {
                @Override
                public void success(String path) {
                    mHandler.post(() -> {
                        startToEdit(logoBean, path);
                    });
                }

                @Override
                public void failed() {
                    mHandler.post(() -> {
                        dismissMPdDialog();
                        WidgetUtil.showToast(getString(R.string.network_is_unconnect), LogoListActivity.this);
                        // On failure the activity stays open so the user can tap another logo.
                        mPath = null;
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
