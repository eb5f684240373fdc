/*
 * Lists label templates from the server, filtered by category, device and label size, and opens a
 * chosen one in the template editor. Each filter change calls autoRefresh, whose listener reloads
 * page 1 with the current filter fields; load-more fetches the next page, and handleResult merges
 * each page into mLabels and decides when paging ends. A tapped label goes through reEdit: its
 * JSON items become a Templet, its picture, logo, background and font files are downloaded, and
 * mDownloads counts the downloads still open. When that count reaches zero, mOpenEditor hands the
 * Templet to EditTemplateActivity through CacheDataHelper.
 */
package com.mw.airlabel.main.view.goods;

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

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.mw.airlabel.common.utils.DownloadImgUtils;
import com.mw.airlabel.common.utils.FileDownByNetCallback;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.EditTemplateActivity;
import com.mw.airlabel.main.view.activity.SearchLabelActivity;
import com.mw.airlabel.main.view.activity.ThirdListActivity;
import com.mw.airlabel.main.view.adapter.DropMenuAdapter;
import com.mw.airlabel.main.view.adapter.HomeHistoryAdapter;
import com.mw.airlabel.main.view.adapter.LMEmptyDataAdapter;
import com.mw.airlabel.main.view.adapter.PaperTypeListAdapter;
import com.mw.airlabel.main.view.adapter.group.DeviceConnectAdapter;
import com.mw.airlabel.main.view.bean.FilterUrl;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.widget.LMDeviceTypeView;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Templet;
import com.selnebex.template.ios.IOSBarcodeOne;
import com.selnebex.template.ios.IOSItem;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.IOSUtil;
import com.selnebex.template.util.TLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the navigation views, as the filter-menu callback and as the item
 * listener of the template list adapter.
 */
public class SelectLabelActivity extends SuperActivity implements View.OnClickListener, OnFilterDoneListener, HomeHistoryAdapter.OnItemClickListener {

    private DeviceConnectAdapter deviceConnectAdapter;
    TextView tv_device_name;
    RecyclerView mTempletRecyclerView;
    RecyclerView rcvTempletTypeList;
    RecyclerView rcvTempletTypeLeft;
    RelativeLayout rl_root_view;
    RelativeLayout rl_top;
    RefreshLayout refreshLayout;

    /**
     * Current filters sent with every template request: category 0 is the "全部" entry built in
     * getData, and -1 for both size bounds means no size limit.
     */
    private int mSelectCategoryId = 0, mSelectDeviceId = 0, mSelectSizeFrom = -1, getmSelectSizeTo = -1;
    /**
     * mPageIndex is the 1-based page the next request asks for; handleResult advances it only when
     * it appends a page.
     */
    private int mPageIndex = 1, mPageSize = 10;
    private HomeHistoryAdapter mohuAdapter;
    private LMEmptyDataAdapter emptyDataAdapter;
    private DropMenuAdapter mDropMenuAdapter;
    private LMDeviceTypeBean mSelectDeiceBean;
    private PaperTypeListAdapter paperTypeListAdapter;

    private List<LabelItemBean> mLabels;
    /**
     * Set by handleResult once no more pages are expected; load-more then just stops its
     * animation, and a refresh clears it again.
     */
    private boolean isLoadFinish = false;
    private String mPath;
    /**
     * Built by initUI for the tapped label, then filled in by the download steps and read by
     * mOpenEditor.
     */
    private Templet mTemplet;
    private int mDownloads; // downloads reEdit waits for (and reEdit itself while it starts them)
    /**
     * Assigned in reEdit and run by downloadEnded when the pending count reaches zero.
     */
    private Runnable mOpenEditor;


    @Override
    protected void initView() {
        //返回按钮
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        refreshLayout = findViewById(R.id.mFilterContentView);
        // 列表
        rcvTempletTypeList = findViewById(R.id.rcv_templet_type_list);
        mTempletRecyclerView = findViewById(R.id.cv_templet_list);
        rcvTempletTypeLeft = findViewById(R.id.rcv_templet_type_left);
        tv_device_name = findViewById(R.id.tv_device_name);
        rl_top = findViewById(R.id.rl_top);
        rl_root_view = findViewById(R.id.rl_root_view);
        BLogUtil.d("=====mSelectDeviceId:"+mSelectDeviceId);

        //刷新监听
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                Log.e("qob", "onLoadMore isLoadFinish " + isLoadFinish);
                // With paging finished, no request is sent and only the footer animation is ended.
                if (isLoadFinish) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    // Requests page mPageIndex with the current filters; on error only the
                    // animation ends and mPageIndex is unchanged, so the next pull asks for the
                    // same page.
                    MwLabelHttpHelper.getTemplate(App.getSystemL(), mPageIndex, mPageSize, mSelectCategoryId, mSelectDeviceId, mSelectSizeFrom, getmSelectSizeTo, "").subscribe(labelsBean -> {
                        refreshLayout.finishLoadMore(true);
                        SelectLabelActivity.this.handleResult(labelsBean);
                    }, e -> refreshLayout.finishLoadMore(true));
                }

            }


            // Left empty; refreshes are handled by the listener set on the next statement.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Every autoRefresh call in this class lands here: paging restarts at page 1, and a failed
        // request leaves the shown list as it was.
        refreshLayout.setOnRefreshListener(rf -> {
            mPageIndex = 1;
            isLoadFinish = false;
            MwLabelHttpHelper.getTemplate(App.getSystemL(), mPageIndex, mPageSize, mSelectCategoryId, mSelectDeviceId, mSelectSizeFrom, getmSelectSizeTo, "").subscribe(labelsBean -> {
                rf.finishRefresh(true);
                SelectLabelActivity.this.handleResult(labelsBean);

            }, e -> rf.finishRefresh(false));
        });

    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mTempletRecyclerView.setLayoutManager(manager);
        mLabels = new ArrayList<>();
        mohuAdapter = new HomeHistoryAdapter(this, mLabels);
        emptyDataAdapter = new LMEmptyDataAdapter(this);
        // The empty-data adapter stays until a page with labels arrives; handleResult then swaps
        // in mohuAdapter.
        mTempletRecyclerView.setAdapter(emptyDataAdapter);
        mohuAdapter.setOnItemClickListener(this);
        //左侧三级列表
        deviceConnectAdapter = new DeviceConnectAdapter(mActivity, getData());
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTempletTypeLeft.setLayoutManager(manager2);
        rcvTempletTypeLeft.setFocusableInTouchMode(false);
        rcvTempletTypeLeft.setAdapter(deviceConnectAdapter);
        deviceConnectAdapter.notifyDataSetChanged();
        //尺寸筛选列表
        LinearLayoutManager manager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        rcvTempletTypeList.setLayoutManager(manager3);
        mLabels = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        // The first entry sets no size bound; each later title is a "from-to" range parsed by
        // getSize.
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
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Tapping "41-50", for example, yields from 41 and to 50; the refresh below then
                // reloads page 1 with that range.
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
     * 根据尺寸标题计算筛选范围
     */
    private int[] getSize(int position, String title) {
        // Writes the range into the shared FilterUrl singleton as well as returning it; slot 2 is
        // the size filter, matching position 2 in onFilterDone.
        FilterUrl.instance().position = 2;
        FilterUrl.instance().positionTitle = title;
        int[] ints = new int[2];
        // "91-100" splits into 91 and 100; a title without a hyphen sets both bounds to -1,
        // meaning no size limit.
        if (title.contains("-")) {
            String[] strings = title.split("-");
            FilterUrl.instance().selectSizeFrom = Integer.parseInt(strings[0]);
            FilterUrl.instance().selectSizeTo = Integer.parseInt(strings[1]);
        } else {
            FilterUrl.instance().selectSizeFrom = -1;
            FilterUrl.instance().selectSizeTo = -1;
        }

        ints[0] = FilterUrl.instance().selectSizeFrom;
        ints[1] = FilterUrl.instance().selectSizeTo;
        return ints;

    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_navbar_edit).setOnClickListener(this);
        rl_top.setOnClickListener(this);
        deviceConnectAdapter.setOnDeviceClickListener(new DeviceConnectAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClick(int categoryId, CategoryItemBean categoryItemBean) {
                // A category header and a child entry both only change the category and reload
                // page 1; device and size filters stay as they are.
                mSelectCategoryId = categoryItemBean.getId();
                refreshLayout.autoRefresh();
                LogUtil.e("SuperActivity", "mSelectCategoryId:" + mSelectCategoryId);
            }

            @Override
            public void onItemChild(CategoryItemBean categoryItemBean) {
                mSelectCategoryId = categoryItemBean.getId();
                refreshLayout.autoRefresh();
                LogUtil.e("SuperActivity", "mSelectCategoryId ...:" + mSelectCategoryId);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached device is read before refreshing, so the first load uses its device id.
        showNavBarDeviceInfo();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds the adapters and lists again and reattaches the listeners; the filter fields keep
        // their values, so the refresh reloads with the same filters.
        initData();
        initEvent();
        refreshLayout.autoRefresh();
    }


    /**
     * 处理返回结果
     */
    private void handleResult(TemplateResultBean labelsBean) {
        TLog.e("SuperActivity", "labelsBean = " + labelsBean.getData().getLabels().size());
        // Any non-200 code shows the empty view whatever the page; mLabels and mPageIndex are left
        // untouched.
        if (labelsBean.getCode() != 200) {
            mTempletRecyclerView.setAdapter(emptyDataAdapter);
            return;
        }
        // An empty first page swaps in the empty-data adapter; an empty later page ends loading.
        if (labelsBean.getData().getLabels().size() <= 0) {
            if (mPageIndex > 1) {
                isLoadFinish = true;
                return;
            }
            mTempletRecyclerView.setAdapter(emptyDataAdapter);
            return;
        }
        // Swaps the list adapter only when it changes, such as after the empty view was shown.
        if (mTempletRecyclerView.getAdapter() != mohuAdapter) {
            mTempletRecyclerView.setAdapter(mohuAdapter);
        }

        // A refresh starts again at page 1, so earlier pages are dropped before the new page is
        // added.
        if (mPageIndex == 1) {
            mLabels.clear();
        }

        Log.e("qob", "mLabels getTotalCount" + mLabels.size() + " mPageIndex " + mPageIndex);
        // Checked against the count before adding: with totalCount 25 and page size 10, pages 1 to
        // 3 raise mLabels to 10, 20 and 25, and a later page is refused because 25 is not below
        // 25, which ends paging.
        if (labelsBean.getData().getTotalCount() > mLabels.size()) {
            mLabels.addAll(labelsBean.getData().getLabels());
            mPageIndex++;
        } else {
            isLoadFinish = true;
        }
        // The adapter gets the whole list collected so far, not only the new page.
        mohuAdapter.addAll(mLabels);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.iv_navbar_back:
                // Result code 200 is returned both from the back arrow and from the system back
                // key.
                setResult(200, new Intent());
                finish();
                break;
            case R.id.tv_navbar_edit:
                Intent intent = new Intent(this, SearchLabelActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_top:
                // The popup callback always restores full opacity; code -1 leaves the device
                // unchanged, and any other code switches to the picked device and reloads page 1.
                LMDeviceTypeView lmDeviceTypeView = new LMDeviceTypeView(mActivity, (code, deiceBean) -> {
                    Log.e("qob", "LMDeviceTypeView " + code);
                    setBackgroundAlpha(1f);
                    if (code != -1) {
                        mSelectDeiceBean = deiceBean;
                        mSelectDeviceId = mSelectDeiceBean.getId();
                        LogUtil.e("SuperActivity", "===mSelectDeviceId:" + mSelectDeviceId);
                        refreshLayout.autoRefresh();
                        tv_device_name.setText(mSelectDeiceBean.getName());
                    }

                });
                // Dims the window while the device popup is open; the callback above undoes this.
                setBackgroundAlpha(0.5f);
                lmDeviceTypeView.showDeviceTypePopupWindow(rl_root_view);
                break;


        }

    }


    private void showNavBarDeviceInfo() {
        LMDeviceTypeBean lm = CacheDataHelper.getInstance().getSaveDevice();
        // Runs on every resume, so a device picked in the popup is replaced by the cached device
        // after returning from another screen.
        mSelectDeviceId = lm.getId();
        BLogUtil.d("===设备id:"+mSelectDeviceId);
        tv_device_name.setText(lm.getName());

    }

    public void onItemClick(CategoryItemBean categoryItemBean, int position) {

        // Opens the category list screen, passing the category id and name as extras.
        Intent intent = new Intent(this, ThirdListActivity.class);
        intent.putExtra("category_id", categoryItemBean.getId());
        intent.putExtra("category_name", categoryItemBean.getName());
        startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_secondary_list;
    }

    @Override
    public void onFilterDone(int position, String positionTitle, int categoryId, int devcieId, int selectSizeFrom, int selectSizeTo) {
        Log.e("qob", "onFilterDone " + positionTitle + " " + position + " categoryId " + categoryId + " devcieId " + devcieId + " sizeFrom " + selectSizeFrom + " sizeTo " + selectSizeTo);
        // Position 0 is the device filter, 1 the category and 2 the size range; any other position
        // is ignored.
        if (position == 1) {
            this.mSelectCategoryId = categoryId;
            refreshLayout.autoRefresh();
        } else if (position == 0) {

            this.mSelectDeviceId = devcieId;
            refreshLayout.autoRefresh();
        } else if (position == 2) {
            this.mSelectSizeFrom = selectSizeFrom;
            this.getmSelectSizeTo = selectSizeTo;
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onItemClick(int position) {
        // The position indexes mLabels, the list handleResult fills.
        LabelItemBean bean = mLabels.get(position);
        Log.e("qob", "onItemClick " + position + " item:" + bean);
        if (bean == null) {
            return;
        }

        // Labels without a picture are refused with a toast before any conversion or download
        // starts.
        if (StringUtil.isNull(bean.getPicture())) {
            Toast.makeText(this, "图片资源为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        reEdit(bean);

    }


    /**
     * 初始化界面
     */
    private void initUI(final LabelItemBean bean, boolean isOnline) {
        if (bean != null) {
            // Conversion returns null when the label has no item JSON; mTemplet then stays null
            // and reEdit stops.
            mTemplet = convertToIOSTemplet(bean);
            if (mTemplet == null) {
                return;
            }
            // 画布的宽度
            float mFrameWidth = IOSUtil.frameWidth();
            // 画布的宽高
            mTemplet.setFrameWidth(mFrameWidth);
            // The frame height is derived from the frame width and the label's width and height,
            // keeping the label's proportions.
            mTemplet.setFrameHeight(IOSUtil.frameHeight(mFrameWidth, mTemplet.getLabelWidth(), mTemplet.getLabelHeight()));

            // 扫码系列进入进行扫码附加
            LMProductMarkeBean markeBean = (LMProductMarkeBean) getIntent().getSerializableExtra("lmScanCodeInfo");
            // Only when the screen was opened with scan data is its barcode added as an extra item
            // at a fixed position and size.
            if (markeBean != null) {
                IOSBarcodeOne ioSBarcodeOne = new IOSBarcodeOne();
                ioSBarcodeOne.x = 2f;
                ioSBarcodeOne.y = 10f;
                ioSBarcodeOne.width = 32f;
                ioSBarcodeOne.height = 5.5f;
                ioSBarcodeOne.angle = 0;
                ioSBarcodeOne.viewType = 2;
                ioSBarcodeOne.encodingType = 5;
                ioSBarcodeOne.lbText = markeBean.getBarcode();
                ioSBarcodeOne.style = 2;

                ItemDB itemDB = new ItemDB();
                // Converted against the label's width and height, then appended after the
                // template's own items.
                IOSUtil.converToOneCode(itemDB, ioSBarcodeOne, mTemplet.getLabelWidth(), mTemplet.getLabelHeight());
                // A label without items of its own comes with no item list.
                if (mTemplet.itemList == null) mTemplet.itemList = new ArrayList<>();
                mTemplet.itemList.add(itemDB);
            }


        }
    }

    /**
     * 电子标签再编辑
     * <p>
     * 要进行图片的下载和存储
     */
    private void reEdit(LabelItemBean labelsBean) {

        IOSUtil.initFScreew(mActivity);
        initUI(labelsBean, true);
        // Nothing is downloaded or opened for a label that could not be converted.
        if (mTemplet == null) {
            return;
        }

        // Counts reEdit itself, so the total cannot reach zero, and mOpenEditor cannot run, until
        // every download below has been started and mOpenEditor has been assigned.
        mDownloads++;
        //下载模板图片
        if (labelsBean != null) {
            mDownloads++;
            // The local path is returned immediately and kept in mPath; the success callback
            // copies it into the template as its picture path.
            mPath = DownloadImgUtils.downloadImageByNet(this, "templet", labelsBean.getPicturePath(), new FileDownByNetCallback() {
                @Override
                public void success(String path) {
                    mTemplet.setPicPath(mPath);
                    downloadEnded();
                }

                @Override
                public void failed() {
                    WidgetUtil.showToast(R.string.network_is_unconnect, mActivity);
                    downloadEnded();
                }
            });
            if (mPath == null) downloadEnded(); // offline: no download, no callback
        }

        //下载logo/条形码图片/二维码图片
        if (mTemplet != null) {
            // Each download these steps start raises mDownloads and lowers it again when it ends,
            // whether it succeeded or failed.
            dowloadImage();
            //下载字体
            downloadFonts();
        }


        // The edit screen opens once the image and font downloads started above have ended (done
        // or failed). The template is passed through CacheDataHelper, not the intent.
        mOpenEditor = new Runnable() {

            @Override
            public void run() {
                BLogUtil.d("跳转到模版编辑页：" + mTemplet.toString());
                CacheDataHelper.getInstance().setEN13Templet(mTemplet);
                Intent intent = new Intent(getSelf(), EditTemplateActivity.class);
                intent.putExtra("mylabelupdateId_key", false);
                intent.putExtra("mylabelId_key", 0);
                intent.putExtra("from_en13", true);
                intent.putExtra("isFromGoods", true);
                startActivity(intent);

            }
        };
        // Releases the count taken at the start; with no download still open, this call runs
        // mOpenEditor at once.
        downloadEnded();
    }

    /** A download reEdit waits for has ended; after the last one the edit screen opens. */
    private void downloadEnded() {
        // Only the call that brings the count to zero opens the editor; earlier ends just lower
        // it.
        if (--mDownloads == 0) {
            mOpenEditor.run();
        }
    }

    /**
     * 包装三级菜单数据
     */
    private List<CategoryItemBean> getData() {

        // Top-level categories come from the local database, not from the server.
        List<CategoryItemBean> childCidMwLabelHttpHelper = DBHelper.getInstance().queryTopLabel();

        // The leading entry has id 0, the same as the initial mSelectCategoryId, so it stands for
        // no category filter.
        CategoryItemBean cate = new CategoryItemBean();
        cate.setId(0);
        cate.setName("全部");
        cate.setLevel(1);


        List<CategoryItemBean> items = new ArrayList<>();
        items.add(cate);
        items.addAll(childCidMwLabelHttpHelper);
        //封装数据
        return items;
    }

    /**
     * label 对象转换成 ios页面
     */
    private Templet convertToIOSTemplet(LabelItemBean labelsBean) {
        // The label's value is the JSON array of its items; without it no template is built.
        if (labelsBean.getValue() != null) {
            Log.e("qob", "convertToIOSTemplet " + labelsBean.getValue());
            Templet templet = new Templet();
            covertLabelToTempletArgs(templet, labelsBean);
            // A TypeToken keeps the List<IOSItem> element type so Gson builds IOSItem objects
            // rather than generic maps.
            Type type = new TypeToken<List<IOSItem>>() {
            }.getType();
            List<IOSItem> iosItems = new Gson().fromJson(labelsBean.getValue(),
                    type);
            LogUtil.e("SuperActivity", "=========iosItems.size:" + iosItems.size());
            // The parsed items become the Android item list of the same template, whose label
            // fields were set above.
            templet = IOSUtil.covertToAndroidTemplet(templet, iosItems);
            return templet;
        } else {
            return null;
        }
    }

    /**
     * labels 模板转换
     */
    private void covertLabelToTempletArgs(Templet templet, LabelItemBean item) {

        Log.e("qob", "covertLabelToTempletArgs " + item.getDeviceType() + " machine " + item.getMachine());
        templet.setLabelName(item.getLabelName());
        // The machine name is used when present, with the device type as fallback.
        templet.setDeviceName(item.getMachine() == null ? item.getDeviceType() : item.getMachine());
        templet.setMachineId(item.getMachineId());
        // The label's length is used as the template height.
        templet.setLabelHeight(item.getLabelLength());
        templet.setLabelWidth(item.getLabelWidth());
        //纸张类型
        templet.setPaperType(item.getPaperTypeToInt());
        //是否是标签纸
        templet.setLineLabel(item.isLabel());
        //尾巴类型
        templet.setTailDiretion(item.getTailDirectionToInt());
        templet.setTailLength(item.getTailLength());
        //方向
        templet.setDirection(item.getRotationAngle());
    }

    /**
     * 1.下载logo和二维码/条码图片  2.需要下载背景图
     */
    private void dowloadImage() {
        if (mTemplet != null) {
            List<ItemDB> itemList = mTemplet.itemList;
            if (itemList != null && itemList.size() > 0) {
                for (ItemDB item : itemList) {
                    // Only items of type 7 or 11 carry a logo image to fetch; a non-null local
                    // path replaces the logo's name.
                    if (item.type == 7 || item.type == 11) {
                        String path = downloadImage(item.logo.networkPath);
                        if (path != null) {
                            item.logo.name = path;
                        }
                    }
                }
            }
            // 背景图片
            if (mTemplet.getBackgroundUrl() != null) {
                String path = downloadImage(mTemplet.getBackgroundUrl());
                if (path != null) {
                    LogUtil.e("SuperActivity", "path:" + path);
                    mTemplet.setBackgroundPath(path);
                }
            }
        }
    }


    private String downloadImage(String url) {
        // A null URL gives null, so callers keep their current value.
        if (url == null) {
            return null;
        }
        // Only http and https addresses start a download and raise mDownloads; the callback lowers
        // the count whether the file arrives or not.
        if (url != null && url.startsWith("http")) {
            mDownloads++;
            String path = DownloadImgUtils.downloadImageByNet(this, "logo", url, new FileDownByNetCallback() {
                @Override
                public void success(String filePath) {
                    downloadEnded();
                }

                @Override
                public void failed() {
                    downloadEnded();
                }
            });
            if (path == null) downloadEnded(); // offline: no download, no callback
            return path;
        }
        // Anything else is taken to be a local path already and is returned unchanged.
        return url;
    }

    /**
     * 下载字体
     */
    private void downloadFonts() {

        Templet androidTemplet = mTemplet;
        if (androidTemplet != null) {
            List<ItemDB> itemList = androidTemplet.itemList;

            if (itemList != null && itemList.size() > 0) {

                for (ItemDB item : itemList) {
                    // Only text items of type 0, 8 or 9 with a font set are handled.
                    if ((item.type == 0 || item.type == 9 || item.type == 8) && item.text != null) {

                        if (null != item.text && null != item.text.fontType) {
                            String tFontPath = item.text.fontType;
                            String tFontUrl = item.text.fontURL;
                            String tFontNamePath = tFontPath;
                            try {
                                // The file name is the part after the last slash, such as
                                // "abc.ttf" from "fonts/abc.ttf"; a value without a slash is kept
                                // whole.
                                tFontNamePath = tFontPath.substring(tFontPath.lastIndexOf("/") + 1);
                                Log.e("qob", "fontPath " + tFontPath + " fontName " + tFontNamePath + " tFontUrl " + tFontUrl);
                            } catch (Exception E) {
                                E.printStackTrace();
                            }
                            // The item's font becomes the local file path whether or not a
                            // download was needed or succeeds.
                            item.text.fontType = downloadFontWithUrl(tFontUrl, tFontNamePath);
                        }
                    }
                }


            }

        }
    }

    /**
     * return path
     */
    private String downloadFontWithUrl(String url, String name) {
        // Fonts are stored under the app font directory with "ttf" appended, one file per font
        // name.
        String path = CommBusiness.getFontPath(mActivity) + "ttf";
        File mFontFile = new File(path, name);
        // A file already on disk, a null URL or the "nil" marker means no download and no change
        // to mDownloads.
        if ((!mFontFile.exists()) && url != null && !url.equals("nil")) {
            mDownloads++;
            HttpRequest.download(url, mFontFile, new FileDownloadCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onProgress(int progress, long networkSpeed) {
                    super.onProgress(progress, networkSpeed);
                }

                // Failure and completion both end the wait, so a failed font never holds back the
                // editor.
                @Override
                public void onFailure() {
                    super.onFailure();
                    downloadEnded();
                }

                @Override
                public void onDone() {
                    super.onDone();
                    downloadEnded();
                }
            });
        }
        // The local path is returned immediately, before any download has finished.
        return mFontFile.getPath();
    }


    @Override
    public void onBackPressed() {
        // Gives the same result code as the back arrow before the normal back handling closes the
        // screen.
        setResult(200, new Intent());
        super.onBackPressed();
    }
}
