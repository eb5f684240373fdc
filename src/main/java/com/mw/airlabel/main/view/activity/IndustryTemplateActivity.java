/*
 * Lists label templates from the server, filtered by category (left list), device (popup from the
 * top bar) and paper size range (horizontal chips). Each filter change stores a field and calls
 * autoRefresh. The refresh listener then resets paging and fetches page one, and load-more fetches
 * the next page with the same filter fields. handleResult switches between the empty adapter and
 * the template adapter, collects pages into mLabels, advances mPageIndex and decides when loading
 * is finished. Tapping a template opens the detail screen with that label and any scanned product
 * info passed in by the launching intent.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.bean.LMProductMarkeBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.DropMenuAdapter;
import com.mw.airlabel.main.view.adapter.HomeHistoryAdapter;
import com.mw.airlabel.main.view.adapter.LMEmptyDataAdapter;
import com.mw.airlabel.main.view.adapter.PaperTypeListAdapter;
import com.mw.airlabel.main.view.adapter.group.DeviceConnectAdapter;
import com.mw.airlabel.main.view.bean.FilterUrl;
import com.mw.airlabel.main.view.widget.LMDeviceTypeView;
import com.selnebex.template.util.BLogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IndustryTemplateActivity extends SuperActivity implements
        View.OnClickListener,
        OnFilterDoneListener, HomeHistoryAdapter.OnItemClickListener {
    /**
     * Hosts both pull-to-refresh and load-more; its two callbacks are the only places that fetch
     * templates.
     */
    RefreshLayout refreshLayout;
    RecyclerView rcvTempletTypeList;
    RecyclerView mTempletRecyclerView;
    RecyclerView rcvTempletTypeLeft;
    TextView tv_device_name;
    RelativeLayout rl_top;
    RelativeLayout rl_root_view;
    private DropMenuAdapter mDropMenuAdapter;
    private DeviceConnectAdapter deviceConnectAdapter;
    private HomeHistoryAdapter mohuAdapter;
    private LMEmptyDataAdapter emptyDataAdapter;
    private List<LabelItemBean> mLabels;
    /**
     * Static, so the chosen device outlives this activity instance within the process;
     * showNavBarDeviceInfo prefers it over the cached saved device.
     */
    private static LMDeviceTypeBean mSelectDeiceBean;

    /**
     * Filter fields are sent with every getTemplate call; 0 is the id of the synthetic All
     * category from getData, and -1 size bounds come from the All size chip.
     */
    private int mSelectCategoryId = 0;
    private static int mSelectDeviceId = 0;
    private int mSelectSizeFrom = -1;
    private int getmSelectSizeTo = -1;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and is incremented by
     * handleResult after a page is appended.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private PaperTypeListAdapter paperTypeListAdapter;
    /**
     * Set when a later page comes back empty or the list already holds totalCount; refresh clears
     * it.
     */
    private boolean isLoadFinish = false;

    @Override
    protected void initView() {
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        refreshLayout = findViewById(R.id.mFilterContentView);
        rcvTempletTypeList = findViewById(R.id.rcv_templet_type_list);
        mTempletRecyclerView = findViewById(R.id.cv_templet_list);
        rcvTempletTypeLeft = findViewById(R.id.rcv_templet_type_left);
        tv_device_name = findViewById(R.id.tv_device_name);
        rl_top = findViewById(R.id.rl_top);
        rl_root_view = findViewById(R.id.rl_root_view);
        // Registered only as the load-more listener, so pull-to-refresh is handled by the separate
        // refresh listener below; onRefresh here only logs.
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("qob", "onLoadMore isLoadFinish " + isLoadFinish);
                // Once everything is loaded, ends the footer animation without a request.
                if (isLoadFinish) {
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // finishLoadMore runs on both success and error so the footer never stays
                // spinning; on error mPageIndex is unchanged, so the next load-more asks for the
                // same page again.
                MwLabelHttpHelper.getTemplate(App.getSystemL(), mPageIndex, mPageSize, mSelectCategoryId, mSelectDeviceId, mSelectSizeFrom, getmSelectSizeTo, "")
                        .subscribe(templateResultBean -> {
                                    refreshLayout.finishLoadMore(true);
                                    handleResult(templateResultBean);
                                },
                                t -> {
                                    refreshLayout.finishLoadMore(true);
                                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BLogUtil.d("开始刷新：");
            }
        });
        // Every filter change and onResume reach this through autoRefresh; resetting to page 1
        // first makes handleResult clear the old list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageIndex = 1;
            isLoadFinish = false;
            MwLabelHttpHelper.getTemplate(App.getSystemL(), mPageIndex, mPageSize, mSelectCategoryId, mSelectDeviceId, mSelectSizeFrom, getmSelectSizeTo, "")
                    .subscribe(templateResultBean -> {
                                refreshLayout.finishRefresh(true);
                                BLogUtil.d("==============data====" + templateResultBean.getCode());
                                // A non-200 code clears the list and shows the empty view; a
                                // request error only ends the refresh as failed and keeps the
                                // current list.
                                if (templateResultBean.getCode() != 200) {
                                    empty();
                                } else {
                                    handleResult(templateResultBean);
                                }
                            },
                            refresh -> {
                                refreshLayout.finishRefresh(false);
                            });
        });
    }

    @Override
    protected void initData() {
        // Also run again from onConfigurationChanged, which rebuilds all three lists and their
        // adapters.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mTempletRecyclerView.setLayoutManager(manager);
        mLabels = new ArrayList<>();
        // Shows the templates; the list starts on emptyDataAdapter until handleResult receives
        // labels.
        mohuAdapter = new HomeHistoryAdapter(this, mLabels);
        emptyDataAdapter = new LMEmptyDataAdapter(this);
        mTempletRecyclerView.setAdapter(emptyDataAdapter);
        mohuAdapter.setOnItemClickListener(this);
        // Left column: database top-level categories with an All entry first.
        deviceConnectAdapter = new DeviceConnectAdapter(mActivity, getData());
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mActivity);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTempletTypeLeft.setLayoutManager(mLinearLayoutManager1);
        rcvTempletTypeLeft.setFocusableInTouchMode(false);
        rcvTempletTypeLeft.setAdapter(deviceConnectAdapter);
        deviceConnectAdapter.notifyDataSetChanged();
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcvTempletTypeList.setLayoutManager(mLinearLayoutManager2);
        mLabels = new ArrayList<>();
        // The first chip is All (no range); the rest are "from-to" strings that getSize turns into
        // numbers.
        List<String> strList = new ArrayList<>();
        strList.add(getString(R.string.all));
        strList.add("1-30");
        strList.add("31-40");
        strList.add("41-50");
        strList.add("51-60");
        strList.add("61-70");
        strList.add("71-80");
        strList.add("81-90");
        strList.add("91-100");
        strList.add("101-200");
        PaperTypeListAdapter paperTypeListAdapter = new PaperTypeListAdapter(this, strList);
        rcvTempletTypeList.setAdapter(paperTypeListAdapter);
        paperTypeListAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup container, View it, Object item, int position) {
                // For example "31-40" stores from 31 and to 40, and the All chip stores -1 and -1;
                // the refresh then refetches page one with the new bounds.
                int[] size = getSize(position, strList.get(position));
                mSelectSizeFrom = size[0];
                getmSelectSizeTo = size[1];
                refreshLayout.autoRefresh();
                paperTypeListAdapter.setSelect(position);
                paperTypeListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Records the choice in the shared FilterUrl singleton as filter position 2 (size), the same
     * index onFilterDone uses for size, and returns the bounds; splitting "101-200" on "-" gives
     * 101 and 200, while text without "-" gives -1 and -1.
     */
    private int[] getSize(int position, String s) {
        FilterUrl.instance().position = 2;
        FilterUrl.instance().positionTitle = s;
        int[] mTitleSizes = new int[2];
        if (s.contains("-")) {
            String[] strings = s.split("-");
            FilterUrl.instance().selectSizeFrom = Integer.parseInt(strings[0]);
            FilterUrl.instance().selectSizeTo = Integer.parseInt(strings[1]);
        } else {
            FilterUrl.instance().selectSizeFrom = -1;
            FilterUrl.instance().selectSizeTo = -1;
        }
        mTitleSizes[0] = FilterUrl.instance().selectSizeFrom;
        mTitleSizes[1] = FilterUrl.instance().selectSizeTo;
        return mTitleSizes;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_navbar_edit).setOnClickListener(this);
        rl_top.setOnClickListener(this);
        // A tap and a child tap both switch the category and reload; a null bean is ignored.
        deviceConnectAdapter.setOnDeviceClickListener(new DeviceConnectAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClick(int position, CategoryItemBean deviceBean) {
                if (deviceBean != null) {
                    mSelectCategoryId = deviceBean.getId();
                    refreshLayout.autoRefresh();
                    LogUtil.e("SuperActivity", "mSelectCategoryId:" + mSelectCategoryId);
                }
            }

            @Override
            public void onItemChild(CategoryItemBean deviceBean) {
                if (deviceBean != null) {
                    mSelectCategoryId = deviceBean.getId();
                    refreshLayout.autoRefresh();
                    LogUtil.e("SuperActivity", "mSelectCategoryId ...:" + mSelectCategoryId);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        showNavBarDeviceInfo();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initData();
        initEvent();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_secondary_list;
    }

    /**
     * Called only from the refresh callback, where mPageIndex is already 1.
     */
    private void empty() {
        mLabels.clear();
        mTempletRecyclerView.setAdapter(emptyDataAdapter);
    }

    /**
     * Example with totalCount 25 and page size 10: page 1 adds 10 (index 2), page 2 adds 10 (index
     * 3), page 3 adds 5 (index 4, size 25); the next load-more finds 25 not above 25, adds nothing
     * and sets isLoadFinish. The total is checked before adding, so the end is detected one
     * request after the last page.
     */
    private void handleResult(TemplateResultBean templateResultBean) {
        BLogUtil.e("labelsBean = ");
        // An empty first page shows the empty view; an empty later page marks the load finished.
        if (templateResultBean.getData().getLabels().size() <= 0) {
            if (mPageIndex == 1) {
                mTempletRecyclerView.setAdapter(emptyDataAdapter);
            } else {
                isLoadFinish = true;
            }
        } else {
            // Switches adapters only when needed, so later pages append without replacing the
            // adapter.
            if (mTempletRecyclerView.getAdapter() != mohuAdapter) {
                mTempletRecyclerView.setAdapter(mohuAdapter);
            }
            if (mPageIndex == 1) {
                mLabels.clear();
            }
            Log.e("qob", "mLabels getTotalCount" + mLabels.size() + " mPageIndex " + mPageIndex);
            if (templateResultBean.getData().getTotalCount() > mLabels.size()) {
                mLabels.addAll(templateResultBean.getData().getLabels());
                mPageIndex++;
            } else {
                isLoadFinish = true;
            }
            // Hands the adapter the whole collected list, not just the new page.
            mohuAdapter.addAll(mLabels);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.rl_top:
                // The callback restores full alpha in every case; a deviceID of -1 counts as no
                // choice, so the filter and label stay as they were.
                LMDeviceTypeView mPopeNopeNopeLMDeviceTypeView = new LMDeviceTypeView(mActivity, (deviceID, deviceBean) -> {
                    Log.e("qob", "LMDeviceTypeView " + deviceID);
                    setBackgroundAlpha(1.0f);
                    if (deviceID != -1) {
                        mSelectDeiceBean = deviceBean;
                        mSelectDeviceId = deviceBean.getId();
                        LogUtil.e("SuperActivity", "===mSelectDeviceId:" + mSelectDeviceId);
                        refreshLayout.autoRefresh();
                        tv_device_name.setText(mSelectDeiceBean.getName());
                    }
                });
                // Dims the screen while the popup is open; the callback sets alpha back to 1.0.
                setBackgroundAlpha(0.5f);
                mPopeNopeNopeLMDeviceTypeView.showDeviceTypePopupWindow(rl_root_view);
                break;
            case R.id.tv_navbar_edit:
                Intent intent = new Intent(this, SearchLabelActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs from onResume just before autoRefresh, so a device id read from the cache is already in
     * place for that first request. Errors from the cache lookup are printed and swallowed, and
     * mSelectDeviceId keeps its previous value.
     */
    private void showNavBarDeviceInfo() {
        LMDeviceTypeBean deviceBean = null;
        if (mSelectDeiceBean == null) {
            try {
                deviceBean = CacheDataHelper.getInstance().getSaveDevice();
                mSelectDeviceId = deviceBean.getId();
                BLogUtil.d("====mSelectDeviceId=" + mSelectDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_device_name.setText(deviceBean.getName());
        } else {
            tv_device_name.setText(mSelectDeiceBean.getName());
        }
    }


    /**
     * Opens the third-level list for a category, passing its id and name as extras.
     */
    public void onItemClick(CategoryItemBean deviceBean, int position) {
        Intent intent = new Intent(this, ThirdListActivity.class);
        intent.putExtra("category_id", deviceBean.getId());
        intent.putExtra("category_name", deviceBean.getName());
        startActivity(intent);
    }

    /**
     * position picks the filter: 0 device, 1 category, 2 size; any other value changes nothing and
     * does not reload.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, int selectCategoryId, int selectDeviceId, int selectSizeFrom, int selectSizeTo) {
        Log.e("qob", "onFilterDone " + positionTitle + " " + position + " categoryId " + selectCategoryId + " devcieId " + selectDeviceId + " sizeFrom " + selectSizeFrom + " sizeTo " + selectSizeTo);
        if (position == 1) {
            mSelectCategoryId = selectCategoryId;
            refreshLayout.autoRefresh();
        } else if (position == 0) {
            mSelectDeviceId = selectDeviceId;
            BLogUtil.d("=====mSelectDeviceId:" + mSelectDeviceId);
            refreshLayout.autoRefresh();
        } else if (position == 2) {
            mSelectSizeFrom = selectSizeFrom;
            getmSelectSizeTo = selectSizeTo;
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onItemClick(int position) {
        Log.e("qob", "onItemClick " + position);
        // Ignores positions past the end of mLabels.
        if (position >= mLabels.size()) {
            return;
        }
        LabelItemBean labelItemBean = mLabels.get(position);
        if (labelItemBean == null) {
            return;
        }
        // A label without a picture cannot be opened; a toast explains this instead.
        if (StringUtil.isNull(labelItemBean.getPicture())) {
            Toast.makeText(this, R.string.image_res_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanned product info from whoever launched this screen is passed on to the detail screen
        // only when present.
        LMProductMarkeBean lmScanCodeInfo = (LMProductMarkeBean) getIntent().getSerializableExtra("lmScanCodeInfo");

        Intent intent = new Intent(this, CategoryDetailActivity.class);
        // The paper direction is stored as text and parsed into the rotation angle sent along with
        // the label.
        labelItemBean.setRotationAngle(Integer.parseInt(labelItemBean.getPaperDirection()));

        intent.putExtra("labelItemBean", labelItemBean);
        if (lmScanCodeInfo != null) {
            intent.putExtra("lmScanCodeInfo", lmScanCodeInfo);
        }
        startActivity(intent);

    }

    /**
     * The All item has id 0 and level 1, so choosing it sets mSelectCategoryId back to 0.
     */
    private List<CategoryItemBean> getData() {
        List<CategoryItemBean> data = DBHelper.getInstance().queryTopLabel();
        CategoryItemBean item = new CategoryItemBean();
        item.setId(0);
        item.setName(getString(R.string.all));
        item.setLevel(1);
        List<CategoryItemBean> list = new ArrayList<>();
        list.add(item);
        list.addAll(data);
        return list;
    }

}
