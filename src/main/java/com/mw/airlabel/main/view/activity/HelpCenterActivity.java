/*
 * Help center that lists tutorial courses for the selected label-printer device and shows a FAQ
 * page in an embedded WebView. Each refresh fetches courses for the current device and the system
 * language. handleResult keeps either "app" or "device" items, depending on the selected tab, in a
 * two-column grid, and loads each "faq" item's path into the WebView. Changing the tab or the
 * device triggers a new refresh rather than filtering the list already fetched. Tapping a course,
 * or the FAQ icon, opens its path in an external video player.
 */
package com.mw.airlabel.main.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMCourseBean;
import com.mw.airlabel.bean.LMCourseRetBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.LMHelpVideoAdapter;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.tools.WebUtils;
import com.mw.airlabel.main.view.widget.LMDeviceTypeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends SuperActivity implements View.OnClickListener , LMHelpVideoAdapter.OnItemClickListener{
    private RelativeLayout mDeviceTypeRl,mRootView;
    private TextView mSelectDeviceNameTv;
    private ImageView mBackIv;
    /**
     * Starts as the cached saved device. The refresh lambda reads it at call time, so picking a
     * device in the popup changes the next request.
     */
    private LMDeviceTypeBean mSelectDeiceBean;

    private RadioGroup rg_tab;
    //当前选中的是软件视频、还是标签机视频
    private int curSelectType;
    private RefreshLayout refreshLayout;

    private List<LMCourseBean> mCourseItems;

    private RecyclerView mHelpRv;
    private LMHelpVideoAdapter helpVideoAdapter;

    private WebView webView;
    private RelativeLayout rlHtml;
    private ImageView itemIconIv;
    private TextView itemNameTv;
    /**
     * Holds the path of the last FAQ item loaded. While it is empty, tapping the FAQ icon does
     * nothing because playVideo ignores empty paths.
     */
    String curFaqurl = "";

    @Override
    protected void initView() {
        mRootView = findViewById(R.id.rl_root_view);
        mBackIv = findViewById(R.id.iv_navbar_back);
        mHelpRv = findViewById(R.id.rv_result_help);
        rg_tab = findViewById(R.id.rg_tab);
        mDeviceTypeRl = findViewById(R.id.rl_nav_devicetype);
        mSelectDeviceNameTv = findViewById(R.id.tv_nav_dev_type_name);
        refreshLayout = findViewById(R.id.refreshLayout);
        webView =  findViewById(R.id.webview);
        itemIconIv = findViewById(R.id.iv_item_icon);
        itemNameTv = findViewById(R.id.tv_module_text);
        rlHtml = findViewById(R.id.rl_html);

        WebUtils.initWebview(webView);

        webView.setWebChromeClient(new MyChromeClient());
        //设置支持JavaScript
        WebChromeClient chromeClient = new WebChromeClient();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置H5缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(chromeClient);


        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) { //复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(request);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }
        };
        // This is the last chrome client set in initView, so it replaces the two set above; its
        // custom-view callbacks do nothing.
        webView.setWebChromeClient(webChromeClient);

        mSelectDeiceBean = CacheDataHelper.getInstance().getSaveDevice();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Asks for courses with 1 and 100, the device id as a string and App.getSystemL(). A
            // failure only stops the refresh animation, so the list keeps its previous items.
            MwLabelHttpHelper.getCourse(1,100, mSelectDeiceBean.getId()+"", App.getSystemL()).subscribe((result) -> {
                Log.i("qob", "getLabels " + result);
                refreshLayout.finishRefresh();
                handleResult(result);
            }, error -> {
                refreshLayout.finishRefresh();
            });
        });

        //进入反馈界面
        findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    class MyChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    @Override
    protected void initData() {
        // The adapter starts with this empty list; handleResult later points the field at the
        // server's list and passes a filtered copy to the adapter.
        mCourseItems = new ArrayList<LMCourseBean>();

        GridLayoutManager detailLayoutManager = new GridLayoutManager(this,2);
        mHelpRv.setLayoutManager(detailLayoutManager);
        helpVideoAdapter = new LMHelpVideoAdapter(this,mCourseItems);
        helpVideoAdapter.setOnItemClickListener(this);
        mHelpRv.setAdapter(helpVideoAdapter);

        showNavBarDeviceInfo(mSelectDeiceBean);
    }

    @Override
    protected void initEvent() {
        mBackIv.setOnClickListener(this);mDeviceTypeRl.setOnClickListener(this);

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_soft_help:
                        curSelectType = 0;
                        // Switching tabs refetches from the server; the new tab's filter is
                        // applied when the result arrives.
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.rb_printer_help:
                        curSelectType = 1;
                        refreshLayout.autoRefresh();
                        break;
                }
            }
        });

        // Triggers the first load; autoRefresh runs the refresh listener registered in initView.
        refreshLayout.autoRefresh();
        itemIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(curFaqurl);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.rl_nav_devicetype:
                //底部弹窗选择设备类型
                LMDeviceTypeView deviceTypeView = new LMDeviceTypeView(HelpCenterActivity.this, (type, dev) -> {
                    Log.e("qob","LMDeviceTypeView "+type);
                    setBackgroundAlpha(1f);
                    if(type!=-1) {
                        mSelectDeiceBean = dev;
                        showNavBarDeviceInfo(dev);

                        refreshLayout.autoRefresh();
                    }
                });
                // Dims the window to half opacity while the popup is open; the popup callback sets
                // it back to 1.
                setBackgroundAlpha(0.5f);
                deviceTypeView.showDeviceTypePopupWindow(mRootView);
                break;
        }
    }

    private void showNavBarDeviceInfo(LMDeviceTypeBean deviceBean) {
        mSelectDeviceNameTv.setText(deviceBean.getName());


    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    private void handleResult(LMCourseRetBean lmBannerRetBean) {
        // A result code other than 200 empties the grid but leaves the FAQ page that was loaded
        // before.
        if (lmBannerRetBean.getCode() != 200) {
            List<LMCourseBean> recordList = new ArrayList<>();
            helpVideoAdapter.updateData(recordList);
            return;
        }
        mCourseItems = lmBannerRetBean.getData().getCourses();

        filterCourseWithDeviceType();

    }

    @Override
    public int layoutId() {
        return R.layout.activity_help_center;
    }

    /**
     * Filters in one pass over the fetched items, comparing types case-insensitively. Each "faq"
     * item is also loaded into the WebView, so if there are several, the last one stays loaded.
     * For example, with items [app, device, faq] and tab 1 selected, the grid shows only the
     * device item and the FAQ page loads.
     */
    private void filterCourseWithDeviceType(){
        List<LMCourseBean> filterList = new ArrayList<>();
        for(LMCourseBean item:mCourseItems){
            Log.e("qob","filterCourseWithDeviceType "+mCourseItems.size()+" "+item.getType());
            if(curSelectType==0&&item.getType().equalsIgnoreCase("app")){
                filterList.add(item);
            }
            if(curSelectType==1&&item.getType().equalsIgnoreCase("device")){//标签机
                filterList.add(item);
            }
            if(item.getType().equalsIgnoreCase("faq")){//帮助
                bindFAQData(item);
            }
        }
        helpVideoAdapter.updateData(filterList);
    }

    @Override
    public void onItemClick(int position, LMCourseBean courseBean) {
        //选择视频
        Intent intent = new Intent("android.intent.action.VIEW");
        BLogUtil.d("播放视频："+courseBean.getVideoPath());
        // The intent built above is unused; playVideo builds its own intent to launch the player.
        playVideo(courseBean.getVideoPath());
    }

    private void bindFAQData(LMCourseBean item){
        curFaqurl = item.getVideoPath();
        // Hides the rl_html view and shows the WebView each time FAQ content is bound.
        rlHtml.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        BLogUtil.d("==加载html:"+curFaqurl);
        //加载
        webView.loadUrl(curFaqurl);
        itemNameTv.setText(item.getTitle());

    }

    private void playVideo(String videoPath){
        // Null or empty paths are ignored, which covers a FAQ icon tapped before any FAQ item has
        // loaded.
        if(TextUtils.isEmpty(videoPath)) return;
        Intent intent = new Intent("android.intent.action.VIEW");
        BLogUtil.d("播放视频："+videoPath);
        Uri uri = Uri.parse(videoPath);

        // Opens the player with NEW_TASK and CLEAR_TASK flags and with read permission granted for
        // the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置数据uri必须显式指定获取的视频的类型为'video/*',
        intent.setDataAndType(uri, "video/*");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("qob", "playVideo no activity for " + videoPath, e);
        }
    }
}
