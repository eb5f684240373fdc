/*
 * Runs the app's home screen. It shows the saved printer in the nav bar, a grid of four entry
 * modules, a banner of LMAdItemBean entries read from the local database, and a two-tab history
 * list fed either by local templates from TempletDB or by labels fetched from the server. Scanning
 * first passes a camera-permission check and then opens CaptureActivity. The returned code is
 * looked up with the EN13 search and, when that reply has no data, with the EN69 search, which
 * opens the detail screen or fills the label preview row. EventBus messages refresh the local
 * list, update the connection icon or start a preview lookup, while fields such as mType,
 * curContent and curLabel carry state from each request to its asynchronous reply.
 */
package com.mw.airlabel.main.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.AppVersionBean;
import com.mw.airlabel.bean.AppVersionResultBean;
import com.mw.airlabel.bean.EventLabel;
import com.mw.airlabel.bean.LMAdItemBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.common.convert.TempletDbConvert;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.common.utils.AppUtils;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.NetworkUtils;
import com.mw.airlabel.common.utils.SizeUtils;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.UIUtils;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.CategoryDetailActivity;
import com.mw.airlabel.main.view.activity.FeedbackActivity;
import com.mw.airlabel.main.view.activity.HelpCenterActivity;
import com.mw.airlabel.main.view.activity.Html5Activity;
import com.mw.airlabel.main.view.activity.IndustryTemplateActivity;
import com.mw.airlabel.main.view.activity.LoginActivity;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.activity.MyLabelActivity;
import com.mw.airlabel.main.view.activity.NewLabelActivity;
import com.mw.airlabel.main.view.activity.ThirdListActivity;
import com.mw.airlabel.main.view.adapter.HomeHistoryAdapter;
import com.mw.airlabel.main.view.adapter.HomeModuleAdapter;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.mw.airlabel.main.view.goods.GoodsHomeActivity;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMUpdateDialog;
import com.mw.airlabel.ui.ConnectActivity;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.Templet;
import com.selnebex.template.util.TLog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the click listener for the nav bar views, the module grid's item listener and a search
 * editor listener; the matching callbacks are onClick, onItemClick and onEditorAction below.
 */
public class LMHomeFragment extends SuperFragment implements View.OnClickListener, HomeModuleAdapter.OnItemClickListener, TextView.OnEditorActionListener, LifecycleOwner {

    /**
     * Request codes for CaptureActivity. startToScan maps scan type 0 to REQUEST_CODE_SCAN_INFO
     * and any other type to REQUEST_CODE_SCAN, so with mScanType forced to 0 the result comes back
     * under code 1.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int REQUEST_CODE_SCAN_INFO = 1;
    /**
     * Values stored in mType: the print-history tab sets BTN_PRINT and the saved tab sets
     * BTN_NetWork, which the network reply checks before it touches the list.
     */
    private static final int BTN_SAVE = 1;
    private static final int BTN_PRINT = 0;
    private static final int BTN_NetWork = 2;

    private ImageView mPrinter;
    private TextView mHomeCurDeviceSerialNameTv;
    private ImageView mHomeCurDeviceIconIv;

    private RecyclerView mModuleRv;
    private Banner mBanner;
    private HomeModuleAdapter mAdapter;
    private RecyclerView mResultView;
    private HomeHistoryAdapter mLocalAdapter;
    private HomeHistoryAdapter mohuAdapter;
    private RelativeLayout mNoDataTipRV;
    private TabLayout historyTabLayout;
    private LinearLayout llTemplate;
    private LinearLayout llScanCode;
    private LinearLayout llLibraryGoods;
    private TextView tvMyTag;
    private TextView bannerText;
    private String TAG = "HomeFragment";
    /**
     * Screen size in pixels, read once in initView.
     */
    private float mScreenH;
    private float mScreenW;
    /**
     * Server labels for the saved tab. handleHistoryResult replaces this list with the reply's
     * list, and the mohuAdapter click handler indexes whatever list the field holds at click time.
     */
    private List<LabelItemBean> labelItemBeans = new ArrayList<>();
    /**
     * Opened anew on every refreshData call; it is closed there when templates were found, and
     * otherwise in onDestroy.
     */
    private TempletDB templetDB;
    /**
     * Local templates for the print-history tab. refreshData swaps in the list returned by
     * TempletDB, and the local click handler reads positions from the current list.
     */
    private List<Templet> templets = new CopyOnWriteArrayList<Templet>();
    private int mType = 0;
    private int mScanType = 0;
    private LinearLayout ll_printer;
    private ImageView iv_label;
    private TextView tv_print_material;
    private TextView tv_label_size;
    /**
     * Label shown in the preview row. It is set only by an EN69 lookup with isOpenDetail false,
     * and tapping iv_label opens it in CategoryDetailActivity.
     */
    LabelItemBean curLabel;
    /**
     * Code from the latest visible_lable event; a connect_dissmiss event clears it.
     */
    private String lableCode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Each registration here is matched by the unregister in onDestroyView. EventBus throws if
        // the same subscriber registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        findViewById(R.id.rl_nav_left).setOnClickListener(this);
        mPrinter = (ImageView) findViewById(R.id.iv_nav_print_connect_icon);
        ll_printer = (LinearLayout) findViewById(R.id.ll_printer);
        iv_label = (ImageView) findViewById(R.id.iv_label);
        tv_print_material = (TextView) findViewById(R.id.tv_print_material);
        tv_label_size = (TextView) findViewById(R.id.tv_label_size);
        mPrinter.setOnClickListener(this);
        ll_printer.setOnClickListener(this);
        findViewById(R.id.ll_guid).setOnClickListener(this);

        findViewById(R.id.iv_new_user_guide).setOnClickListener(this);

        mModuleRv = (RecyclerView) findViewById(R.id.home_module_list_rv);
        mBanner = (Banner) findViewById(R.id.home_photo_banner);
        mBanner.setBannerRound2(16);
        bannerText = (TextView) findViewById(R.id.banner_text);
        historyTabLayout = (TabLayout) findViewById(R.id.tl_history_tab);
        mNoDataTipRV = (RelativeLayout)findViewById(R.id.rl_home_history_nodata);
        mHomeCurDeviceSerialNameTv = (TextView)findViewById(R.id.tv_nav_dev_name);
        mHomeCurDeviceIconIv = (ImageView) findViewById(R.id.iv_nav_devtype_icon);

        llTemplate = (LinearLayout) findViewById(R.id.ll_template);
        llScanCode = (LinearLayout) findViewById(R.id.ll_scan_code);
        llLibraryGoods = (LinearLayout) findViewById(R.id.ll_library_goods);
        tvMyTag = (TextView) findViewById(R.id.tv_my_tag);
        findViewById(R.id.tv_new).setOnClickListener(this);

        // Fills the nav bar from the cached device. onResume repeats this so a device chosen on
        // another screen shows on return.
        showNavBarDeviceInfo();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenW = dm.widthPixels;
        // The stored height adds the y96 dimension to the display height.
        mScreenH = dm.heightPixels + getResources().getDimension(R.dimen.y96);

        // Shows the first-use overlay around the printer icon before the first list load.
        showGuideView();
        // refreshData uses mLocalAdapter and mResultView, which are assigned in onCreateInit, so
        // that must have run before this delayed task fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        },150);

        iv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // curLabel stays null until an EN69 preview lookup succeeds, so a tap before then
                // does nothing.
                if (null != curLabel){
                    Intent intent = new Intent(getActivity(),CategoryDetailActivity.class);
                    intent.putExtra("labelItemBean",curLabel);
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(String msg) {
        // Without a thread mode this subscriber runs on the posting thread, while the other String
        // subscribers below use the main thread. EventBus delivers every posted String to all
        // three.
        if (msg.equals("msg_update_label_list")) {    //更新历史列表
           refreshData();
        }
    }

    private void showGuideView(){
        ImageView ivPrinter = (ImageView) findViewById(R.id.iv_nav_print_connect_icon);
        // Highlights the printer connect icon with a circle and inflates the tip layout over it.
        NewbieGuide.with(this)
                .setLabel("guide1")//设置引导层标示区分多个引导层
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivPrinter, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.guide_component_printer)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tv = (TextView) view.findViewById(R.id.tv_tip);
                            int margin = SizeUtils.dp2px(10);
                            // getBottom is measured in the icon's parent, so the tip lands 10 dp
                            // below the icon's bottom edge.
                            tv.setY(ivPrinter.getBottom() + margin);
                        })
                )
                .show();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvMyTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyLabelActivity.class);
            }
        });
        llTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same entry as module position 0; the index goes through CacheDataHelper rather
                // than the intent.
                startSecondaryListActivity(0);
            }
        });

        llScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // methodRequiresCameraPermission sets mScanType to REQUEST_CODE_SCAN again, so
                // this assignment does not change the scan type.
                mScanType = REQUEST_CODE_SCAN;
                methodRequiresCameraPermission();
            }
        });

        llLibraryGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(GoodsHomeActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The update check in onCreateInit may have created and shown this dialog; dismissing it
        // here keeps it from outliving the view.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onCreateInit() {

        // Two-column module grid. The order of the four titles below sets the positions that
        // onItemClick switches on: 0 template, 1 scan, 2 new label, 3 scan.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mModuleRv.setLayoutManager(gridLayoutManager);
        List<Integer> list = new ArrayList<>();
        list.add(R.string.lm_home_template_title);
        list.add(R.string.lm_home_scan_get_title);
        list.add(R.string.lm_home_new_tag_title);
        list.add(R.string.lm_home_scan_print_title);
        mAdapter = new HomeModuleAdapter(getActivity(), null, list);
        mModuleRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        mResultView = (RecyclerView)findViewById(R.id.mohu_result_rv);
        mResultView.setLayoutManager(gridLayoutManager2);
        // Both history adapters share one RecyclerView, and the selected tab decides which one is
        // attached.
        mohuAdapter = new HomeHistoryAdapter(getActivity(), labelItemBeans);
        mLocalAdapter = new HomeHistoryAdapter(getActivity(), templets, 0);
        mResultView.setAdapter(mLocalAdapter);
        mohuAdapter.setOnItemClickListener(position -> handleItemClick(labelItemBeans.get(position)));
        // Local templates open the detail screen by id, with the update and local flags set so the
        // detail screen treats the entry as a stored template.
        mLocalAdapter.setOnItemClickListener(position -> {
            Templet t = templets.get(position);
            Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
            intent.putExtra("templetId", t.getId());
            intent.putExtra("mylabelupdateId_key", true);
            intent.putExtra("isLocal", true);
            startActivity(intent);
        });
        // Tab 0 is the print history backed by TempletDB; tab 1 is the saved list backed by the
        // server.
        historyTabLayout.addTab(historyTabLayout.newTab());
        historyTabLayout.addTab(historyTabLayout.newTab());
        historyTabLayout.getTabAt(0).setText(R.string.lm_home_print_history);
        historyTabLayout.getTabAt(1).setText(R.string.lm_home_my_save);
        // Starts in the empty state; refreshData shows the list once templates exist.
        mNoDataTipRV.setVisibility(View.VISIBLE);
        mResultView.setVisibility(View.GONE);
        historyTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (index == 0) {
                    mType = BTN_PRINT;
                    // Going back to the local tab reattaches mLocalAdapter and reloads from the
                    // database.
                    mResultView.setAdapter(mLocalAdapter);
                    refreshData();
                } else if (index == 1) {
                    // mType is set before the request, so the reply's guard can tell whether this
                    // tab is still the chosen one.
                    mType = BTN_NetWork;
                    mResultView.setAdapter(mohuAdapter);
                    long mUserId = CacheDataHelper.getInstance().getUserId();
                    MwLabelHttpHelper.getLabels(App.getSystemL(), 1, 20, 0, "D50", mUserId)
                            .subscribe(labelsBean -> {
                                // A reply that comes after the local tab was chosen again is dropped.
                                if (mType != BTN_NetWork) return;
                                Log.i("qob", "getLabels " + labelsBean);
                                handleHistoryResult(labelsBean);
                            }, error -> {
                            });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab does nothing, so tapping the active tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The banner is set up only when the database holds at least one cached ad; otherwise it
        // stays without an adapter.
        List<LMAdItemBean> adItemBeans = DBHelper.getInstance().queryAll(LMAdItemBean.class);
        if (adItemBeans != null && adItemBeans.size() > 0) {
            setLoopViews(adItemBeans);
        }
        CommBusiness.startSyncService(getActivity());
        // Checks for an app update one second after setup; errors are only logged.
        mDelayHandler.postDelayed(() -> MwLabelHttpHelper.getAppInfo("1")
                .subscribe(appVersionResultBean -> {
                    handleQueryAppUpdateResult(appVersionResultBean);
                }, error -> TLog.e(TAG, "error:" + error.getMessage())), 1000);
    }

    private void updateConnectIcon() {
        try {
            TextView tv = (TextView) findViewById(R.id.tv_connect_status);
            LogUtil.d(TAG,"=====BtManager.getBtManager().getConnectedDevices():"+BtManager.getBtManager().getConnectedDevices());
            // The printer counts as connected when either the BLE manager or the classic Bluetooth
            // manager reports a connected device.
            if (BleManager.getInstance().getConnectedDevices().size() > 0 || BtManager.getBtManager().getConnectedDevices().size() > 0) {
                mPrinter.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.bp_home_connect_2));
                tv.setText(getString(R.string.connected));
            } else {
                //设备连接状态	wait	等待连接
                mPrinter.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.bp_home_connect_1));
                tv.setText(getString(R.string.no_connected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showNavBarDeviceInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The banner is started and stopped by hand with the fragment's visible state.
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext();
        // Closes the database left open by a refreshData call that found no templates.
        if (templetDB != null) {
            templetDB.close();
        }
    }

    private void refreshData() {
        // Creates a new TempletDB on every call and replaces the templetDB field with it.
        templetDB = new TempletDB(getActivity());
        // Clears the adapter before the fresh query result is added.
        mLocalAdapter.clear();
        templets = templetDB.queryTempletByType10(0);
        if(templets != null) {
            // Templates are passed through TempletDbConvert with the open database before the
            // adapter receives them.
            TempletDbConvert.Convert(templets, templetDB);
            mLocalAdapter.addAllLocal(templets);
        }

        // If queryTempletByType10 returned null, templets is null here and the empty-state view is
        // shown.
        if (templets == null || templets.size() == 0) {
            // The tip and the list are always set to opposite visibility, so checking only the tip
            // is enough to know whether a swap is needed.
            if(mNoDataTipRV.getVisibility() == View.GONE){
                mResultView.setVisibility(View.GONE);
                mNoDataTipRV.setVisibility(View.VISIBLE);
            }
        } else if (templets.size() > 0) {
            mResultView.setVisibility(View.VISIBLE);
            mNoDataTipRV.setVisibility(View.GONE);
            // The database is closed only on this path, after the adapter has been notified.
            mLocalAdapter.notifyDataSetChanged();
            TLog.e(TAG, "onResume = " + templets.size());
            //close数据库(必须)
            templetDB.close();
        } else {
            if(mNoDataTipRV.getVisibility() == View.GONE){
                mResultView.setVisibility(View.GONE);
                mNoDataTipRV.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showNavBarDeviceInfo(){
        // Reads the device saved by the connection flow; its name and picture path fill the nav
        // bar.
        LMDeviceTypeBean cacheBean = CacheDataHelper.getInstance().getSaveDevice();
        mHomeCurDeviceSerialNameTv.setText(cacheBean.getName());
        Glide.with(getActivity())
                .load(cacheBean.getPicturePath())
                .apply(new RequestOptions())
                .into(mHomeCurDeviceIconIv);
    }

    private void setLoopViews(List<LMAdItemBean> dataList) {

        mBanner
                .setAdapter(new BannerImageAdapter<LMAdItemBean>(dataList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, LMAdItemBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getPicturePath())
                                .into(holder.imageView);
                    }
                })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                LMAdItemBean itemBean = (LMAdItemBean) data;
                // A function jump maps functionPage to an in-app screen. For example,
                // com.brilenia.printer.history opens MyLabelActivity, and any page not listed
                // falls back to HelpCenterActivity.
                if (itemBean.getJumpType().equalsIgnoreCase("function")) {
                    if (itemBean.getFunctionPage().equals("com.brilenia.printer.user")) {
                        // Assumes the host is MainActivity; the cast lets the banner switch the
                        // host to its user tab.
                        MainActivity mActivity = (MainActivity) getActivity();
                        if (mActivity != null) {
                            mActivity.switchToMyFragment();
                        }
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.devices")) {
                        startActivity(ConnectActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.login")) {
                        startActivity(LoginActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.helps")) {
                        startActivity(HelpCenterActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.tutoral")) {
                        startActivity(HelpCenterActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.feedback")) {
                        startActivity(FeedbackActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.favorites")) {
                        startActivity(MyLabelActivity.class);
                    } else if (itemBean.getFunctionPage().equals("com.brilenia.printer.history")) {
                        startActivity(MyLabelActivity.class);
                    } else {
                        startActivity(HelpCenterActivity.class);
                    }
                } else if (!itemBean.getJumpType().equalsIgnoreCase("noJump")) {
                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                    intent.putExtra(Html5Activity.PARAM_URL, itemBean.getFunctionPage());
                    startActivity(intent);
                }
                Log.e("banner", "position : " + position + " data " + data);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both guide entries open the help center. Views registered in initView whose ids have no
        // case here, such as rl_nav_left and the printer icon, fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_new_user_guide:
            case R.id.ll_guid:
                //新手引导
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_printer:
                startActivity(ConnectActivity.class);
                break;
            case R.id.tv_new:
                startActivity(NewLabelActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not just this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The CaptureActivity extra carries the type, and the request code is chosen from it. A call
     * with type 0 starts the scan with REQUEST_CODE_SCAN_INFO (1), and any other value uses
     * REQUEST_CODE_SCAN (0).
     */
    private void startToScan(int type) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("lmScanCodeType", type);
        if (type == 0) {
            startActivityForResult(intent, REQUEST_CODE_SCAN_INFO);
        } else {
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BLogUtil.d("==requestCode:" + requestCode);
        /**
         * 处理二维码扫描结果
         */
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String resultContent = data.getStringExtra("codedContent");
                TLog.e(TAG, "resultContent = " + resultContent);
                // Both request codes send a non-empty code to the EN13 search; they differ only in
                // the toast shown for an empty result.
                if (resultContent != null && !"".equals(resultContent)) {
                    /**
                     * 通过扫一扫返回的条形码去服务器按条形码查询
                     */
                    getInfoByEN13(resultContent);
                } else {
                    String warn = "获取不到模板";
                    WidgetUtil.showToast(warn, getActivity());
                }
            } else if (requestCode == REQUEST_CODE_SCAN_INFO) {

                String resultContent = data.getStringExtra("codedContent");
                TLog.e(TAG, "resultContent = " + resultContent);
                if (resultContent != null && !"".equals(resultContent)) {
                    /**
                     * 通过扫一扫返回信息，直接跳到对应的商品详情页
                     */
                    getInfoByEN13(resultContent);
                } else {
                    WidgetUtil.showToast(getString(R.string.no_template), getActivity());
                }

            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Drops a second tap that comes too quickly, so one tap opens one screen.
        if (UIUtils.isFastDoubleClick()) return;
        // Positions match the order of the title list built in onCreateInit; positions 1 and 3
        // both start a scan.
        switch (pos) {
            case 0:
                startSecondaryListActivity(pos);
                break;
            case 1:
                mScanType = REQUEST_CODE_SCAN;
                methodRequiresCameraPermission();
                break;
            case 2:
                startActivity(NewLabelActivity.class);
                break;
            case 3:
                mScanType = REQUEST_CODE_SCAN;
                methodRequiresCameraPermission();
                break;
            default:
                break;
        }
    }

    private void startSecondaryListActivity(int position) {
        // IndustryTemplateActivity gets the module position only through this cached index.
        CacheDataHelper.getInstance().setLabelIndex(position);
        startActivity(IndustryTemplateActivity.class);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Non-empty text opens ThirdListActivity and returns
        // true, and empty text shows a toast and returns false, as do all other actions.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String name = v.getText().toString();

                if (name != null && !"".equals(name)) {
                    Intent intent = new Intent(getActivity(), ThirdListActivity.class);
                    intent.putExtra("label_name", name);
                    startActivity(intent);
                    return true; //否则隐藏键盘
                } else {
                    String warn = getActivity().getResources().getText(R.string.no_search_text).toString();
                    WidgetUtil.showToast(warn, getActivity());
                }
        }
        return false;
    }

    /**
     * getLifecycle returns this registry in place of the fragment's own lifecycle, so anything
     * observing this fragment, such as the banner, follows this registry's state.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Fills the saved tab from a server reply. A code other than 200 or an empty label list shows
     * the empty view; otherwise the list is shown and the labels are added to mohuAdapter.
     */
    private void handleHistoryResult(TemplateResultBean labelsBean) {
            TLog.e(TAG, "labelsBean = " + labelsBean);
            if (labelsBean.getCode()!=200) {
                if(mNoDataTipRV.getVisibility() == View.GONE){
                    mResultView.setVisibility(View.GONE);
                    mNoDataTipRV.setVisibility(View.VISIBLE);
                }
                return;
            }

            /**
             * 获取数据进行列表数据显示
             */
            if(labelsBean.getData().getLabels().size() <= 0){
                if(mNoDataTipRV.getVisibility() == View.GONE){
                    mResultView.setVisibility(View.GONE);
                    mNoDataTipRV.setVisibility(View.VISIBLE);
                }
                return;
            }
            mResultView.setVisibility(View.VISIBLE);
            mNoDataTipRV.setVisibility(View.GONE);
            // Replaces the field so that click positions from mohuAdapter index into this reply's
            // labels.
            labelItemBeans = labelsBean.getData().getLabels();

            mohuAdapter.addAll(labelItemBeans);
    }

    private void handleItemClick(LabelItemBean labelItemBean) {
        // Labels without a picture are not opened; the tap is ignored without a message.
        if(labelItemBean == null){
            return;
        }
        String img = labelItemBean.getPicture();
        if (StringUtil.isNull(img)){
            return;
        }
        LogUtil.d(TAG,"跳到详情");
        Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
        intent.putExtra("mylabelupdateId_key", true);
        // Opens the detail screen with the label id, the update flag and the whole bean.
        intent.putExtra("mylabelId_key", labelItemBean.getId());
        intent.putExtra("labelItemBean", labelItemBean);
        startActivity(intent);
    }


    /**
     * Posts the delayed update check from onCreateInit onto the main looper.
     */
    private Handler mDelayHandler = new Handler();
    private LMUpdateDialog updateDialog = null;

    /**
     * Holds the string passed to the latest getInfoByEN13 or getInfoByEN69 call; the EN13 fallback
     * reads it to repeat the lookup with EN69.
     */
    String curContent = "";

    /**
     * Looks the code up with the EN69 search. isOpenDetail true opens the detail screen, and false
     * fills the preview row instead.
     */
    private void getInfoByEN69(String str,boolean isOpenDetail) {

        curContent = str;
        // With no network no request is made and only a toast is shown; a failed request shows the
        // no-template toast.
        if (NetworkUtils.isConnected()) {
            MwLabelHttpHelper.searchTemplateLabelByCode69(str, App.getSystemL())
                    .subscribe(templateResultBean -> {
                                handleResultWithSearchEN69(templateResultBean,isOpenDetail);
                            }
                            , error -> {
                                TLog.e(TAG, "error:" + error.getMessage());
                                WidgetUtil.showToast(getString(R.string.no_template), getActivity());
                            });
        } else {
            WidgetUtil.showToast(getString(R.string.no_net), getActivity());
        }

    }

    /**
     * First lookup for a scanned code. Its reply handler falls back to the EN69 search when the
     * data is missing.
     */
    private void getInfoByEN13(String content) {

        curContent = content;
        /*
         * 通过扫一扫返回的条形码去服务器按条形码查询*/

        if (NetworkUtils.isConnected()) {
            MwLabelHttpHelper.searchTemplateByEn13(content, App.getSystemL())
                    .subscribe(templateResultBean -> {
                                handleResultWithSearchEN13(templateResultBean);
                            }
                            , error -> {
                                TLog.e(TAG, "error:" + error.getMessage());
                                WidgetUtil.showToast(R.string.no_template, getActivity());

                            });
        } else {
            WidgetUtil.showToast(R.string.no_net, getActivity());
        }
    }

    private void handleResultWithSearchEN13(TemplateResultBean templateResultBean) {
        TemplateResultBean.DataBean dataBean = templateResultBean.getData();
        if (null != dataBean) {
            // A reply with data but no labels ends here with a toast and does not try the EN69
            // search.
            if (dataBean.getLabels().size()<1){
                WidgetUtil.showToast(R.string.no_template, getActivity());
                return;
            }

            // Only the first matching label is used; a null entry is ignored without a message.
            LabelItemBean labelItem = dataBean.getLabels().get(0);
            if(labelItem == null){
                return;
            }
            if (StringUtil.isNull(labelItem.getPicture())){
                Toast.makeText(getActivity(), R.string.image_res_null, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
            intent.putExtra("labelItemBean", labelItem);
            startActivity(intent);
        } else {
            // A reply without data retries the same code with EN69 and opens the detail screen if
            // a label is found.
            getInfoByEN69(curContent, true);
        }
    }

    private void handleResultWithSearchEN69(TemplateResultBean templateResultBean,boolean isOpenDetail) {
        TemplateResultBean.DataBean dataBean = templateResultBean.getData();
        if (null != dataBean) {
            if (dataBean.getLabels().size()<1){
                WidgetUtil.showToast(R.string.no_template, getActivity());
                return;
            }

            LabelItemBean labelItem = dataBean.getLabels().get(0);
            if(labelItem == null){
                return;
            }
            String img = labelItem.getPicture();
            if (StringUtil.isNull(img)){
                Toast.makeText(getActivity(), R.string.image_res_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // The scan fallback passes true and opens the detail screen; the visible_lable event
            // passes false and fills the preview row.
            if (isOpenDetail){
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                intent.putExtra("labelItemBean", labelItem);
                startActivity(intent);
            }else {
                // curLabel is kept so that a tap on iv_label can open this label later.
                curLabel = labelItem;
                iv_label.setVisibility(View.VISIBLE);
                tv_print_material.setVisibility(View.VISIBLE);
                tv_label_size.setVisibility(View.VISIBLE);
                Glide.with(this).load(img).into(iv_label);
                // Joins the sizes without spaces: width 40, height 30 and name Tag give
                // 40mmx30mmTag.
                tv_label_size.setText(labelItem.getWidth() + "mmx" + labelItem.getHeight() + "mm"+labelItem.getLabelName());
            }
        } else {
            WidgetUtil.showToast(R.string.no_template, getActivity());
        }
    }

    /**
     * Ignores replies whose code is not 200. Otherwise it builds the update dialog from the server
     * version and the installed version code, turned into a string.
     */
    private void handleQueryAppUpdateResult(AppVersionResultBean result) {
        Log.e("qob", "handleQueryResult " + result.toString());
        if (result.getCode()!=200) {
            Log.e(TAG, "handleQueryAppUpdateResult : " + getString(R.string.fail_text));
            return;
        }
        AppVersionBean appVersionBean = result.getData();
        if (null != appVersionBean) {
            appVersionBean.getPath();
            updateDialog = new LMUpdateDialog(requireContext(), appVersionBean, AppUtils.getAppVersionCode(getContext()) + "", false);
            BLogUtil.d("======updateDialog.isNeedToUpdate():" + updateDialog.isNeedToUpdate());
            // The dialog is shown only when it decides an update is needed; onDestroyView
            // dismisses it in either case.
            if (updateDialog.isNeedToUpdate()) {
                updateDialog.show();
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request code 2 is granted, which is the code
     * used in showCameraPermissionApplyDialog. This depends on the forwarding in
     * onRequestPermissionsResult.
     */
    @AfterPermissionGranted(2)
    private void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        LogUtil.e(TAG, "====mScanType:" + mScanType);
        // Every caller ends up scanning with type 0, which startToScan sends under
        // REQUEST_CODE_SCAN_INFO.
        mScanType = REQUEST_CODE_SCAN;
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startToScan(mScanType);
        } else {
            // Do not have permissions, request them now
            this.showCameraPermissionApplyDialog();
        }
    }

    /**
     * Explains the camera need before the system prompt. Cancel only closes the dialog, and OK
     * closes it and asks for the permission with request code 2.
     */
    public void showCameraPermissionApplyDialog() {
        ReminderDialog reminderDialog = new ReminderDialog(getContext());
        reminderDialog.show();
        // The button texts and content are set after show on the same dialog instance.
        reminderDialog.setCancel(getString(R.string.permission_btn_cancel));
        reminderDialog.setOk(getString(R.string.permission_btn_apply));
        reminderDialog.setContent(getString(R.string.lm_rc_camera));

        reminderDialog.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                reminderDialog.dismiss();
            }

            @Override
            public void clickOk() {
                reminderDialog.dismiss();
                String[] perms = {Manifest.permission.CAMERA};
                EasyPermissions.requestPermissions(LMHomeFragment.this, getString(R.string.lm_rc_camera), 2, perms);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给框架
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        Log.e("qob", "onRequestPermissionsResult " + requestCode);

    }

    /**
     * Reloads the local history on the main thread when update_home_list is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(String event) {
        if ("update_home_list".equals(event)) {
            BLogUtil.d("更新列表");
            refreshData();
        }
    }

    /**
     * A visible_lable event with a non-empty code starts an EN69 lookup that fills the preview row
     * instead of opening the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStateChanged(EventLabel mlabel) {
        if (mlabel != null) {
            if (mlabel.getEvent().equals("visible_lable")) {
                lableCode = mlabel.getLableCode();
                if (!TextUtils.isEmpty(lableCode)) {
                    getInfoByEN69(lableCode,false);
                }
            }
        }
    }

    /**
     * Handles connection changes. Both connect_dissmiss and connected refresh the icon, but only a
     * disconnect also hides the preview row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStateChanged(String event) {
        BLogUtil.d("=====event:"+event);
        if (event.equals("connect_dissmiss")){
            updateConnectIcon();
            iv_label.setVisibility(View.GONE);
            tv_print_material.setVisibility(View.GONE);
            tv_label_size.setVisibility(View.GONE);
            // curLabel is left set, but iv_label is hidden, so it cannot be tapped until a new
            // preview shows it again.
            lableCode="";
        }else if (event.equals("connected")){
            updateConnectIcon();
        }
    }

}
