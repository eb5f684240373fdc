/*
 * Builds the account page: a module list, menu rows that each open another activity, the signed-in
 * name and the printer connection status. initView registers with EventBus and sets click
 * handling, and onDestroyView unregisters, so the two stay paired each time the view is recreated.
 * onCreateInit fills the module RecyclerView from CacheDataHelper and routes its taps to
 * onItemClick by position, while taps on menu rows reach onClick by view id. onResume redraws the
 * user name from the login token and preferences and refreshes the connection status.
 * onPrintStateChanged also refreshes the status when a connect or disconnect event arrives on the
 * main thread.
 */
package com.mw.airlabel.main.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.activity.AccountSafetyActivity;
import com.mw.airlabel.main.view.activity.FeedbackActivity;
import com.mw.airlabel.main.view.activity.HelpCenterActivity;
import com.mw.airlabel.main.view.activity.ImportProductInfoActivity;
import com.mw.airlabel.main.view.activity.LoginActivity;
import com.mw.airlabel.main.view.activity.MyFilesActivity;
import com.mw.airlabel.main.view.activity.MyLabelActivity;
import com.mw.airlabel.main.view.activity.SettingActivity;
import com.mw.airlabel.main.view.adapter.MyModuleAdapter;
import com.mw.airlabel.main.view.bean.ModuleWithTextBean;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.ui.ConnectActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LMMyFragment extends SuperFragment implements
        MyModuleAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "MyFragment";

    private ImageView mHeadIv;

    private TextView mAccountTv;
    private RecyclerView mModuleRv;
    private TextView tv_connect_status;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_self;
    }

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.rl_help_center)
    RelativeLayout rlHelpCenter;
    @BindView(R.id.iv_my_template)
    ImageView ivMyTemplate;
    @BindView(R.id.tv_my_template)
    TextView tvMyTemplate;
    @BindView(R.id.iv_my_file)
    ImageView ivMyFile;
    @BindView(R.id.tv_my_file)
    TextView tvMyFile;
    @BindView(R.id.rl_my_template)
    RelativeLayout rlMyTemplate;
    @BindView(R.id.rl_my_file)
    RelativeLayout rlMyFile;
    @BindView(R.id.iv_my_device)
    ImageView ivMyDevice;
    @BindView(R.id.tv_my_device)
    TextView tvMyDevice;
    @BindView(R.id.rl_my_deivce)
    RelativeLayout rlMyDeivce;
    @BindView(R.id.ll_my_menu_1)
    LinearLayout llMyMenu1;
    @BindView(R.id.tv_device_connect_status)
    TextView tvDeviceConnectStatus;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_my_menu_2)
    LinearLayout llMyMenu2;
    @BindView(R.id.iv_goods_info)
    ImageView ivGoodsInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.rl_my_navbar)
    RelativeLayout rlMyNavbar;
    @BindView(R.id.my_modules_rv)
    RecyclerView myModulesRv;
    @BindView(R.id.tv_my_welcome)
    TextView tvMyWelcome;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_guid)
    LinearLayout llGuid;
    @BindView(R.id.ll_printer)
    LinearLayout llPrinter;
    @BindView(R.id.iv_nav_print_connect_icon)
    ImageView ivNavPrintConnectIcon;
    @BindView(R.id.iv_nav_print_tutorials_icon)
    ImageView ivNavPrintTutorialsIcon;
    @BindView(R.id.tv_template_manager)
    TextView tvTemplateManager;
    @BindView(R.id.my_device)
    LinearLayout myDevice;
    @BindView(R.id.my_goods_lib)
    RelativeLayout myGoodsLib;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @Override
    protected void initView() {
        LogUtil.e(TAG,"====ivMyDevice:"+ivMyDevice);
        // Undone in onDestroyView. EventBus throws if the same subscriber is registered twice
        // without unregistering, so the pair must stay matched.
        EventBus.getDefault().register(this);
        mHeadIv = (ImageView) findViewById(R.id.iv_head_icon);
        mAccountTv = (TextView) findViewById(R.id.tv_my_account);
        mModuleRv = (RecyclerView) findViewById(R.id.my_modules_rv);
        // Sends taps on each menu row to onClick; the loop below does the same for the remaining
        // ids named in the @OnClick list.
        findViewById(R.id.rl_my_template).setOnClickListener(this);
        // ButterKnife binds nothing here (no binding class for this fragment): join the @OnClick rows.
        for (int id : new int[]{R.id.rl_my_deivce, R.id.rl_my_file, R.id.rl_top, R.id.rl_help_center,
                R.id.rl_feedback, R.id.rl_settings, R.id.my_goods_lib, R.id.ll_guid, R.id.ll_printer}) {
            findViewById(id).setOnClickListener(this);
        }
        tv_connect_status = (TextView) findViewById(R.id.tv_connect_status);
        // Both status labels are kept as fields because updateDeviceStatus writes to each of them.
        tvDeviceConnectStatus = (TextView) findViewById(R.id.tv_device_connect_status);
    }

    @Override
    protected void onCreateInit() {
        //设置模块的layoutmanager，目前只支持竖向列表
        mModuleRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化需要添加的模块
        List<ModuleWithTextBean> moduleList = CacheDataHelper.getInstance().getMyModules();
        // The adapter takes the cached module list as it is. A row's position is what onItemClick
        // switches on, so reordering getMyModules changes which screen each row opens.
        MyModuleAdapter adapter = new MyModuleAdapter(getActivity(), moduleList);
        mModuleRv.setAdapter(adapter);
        //设置模块点击事件
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void reloadText() {
        super.reloadText();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops onPrintStateChanged from reaching views
        // that are gone. This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connection status is refreshed on every resume, since it may have changed while another
        // screen was in front.
        updateDeviceStatus();
        //根据登录状态更新UI
        LogUtil.e(TAG, "更新用户名 token：" + CacheDataHelper.getInstance().getToken());
        // Only a null token counts as signed out; any other value shows a name.
        if (CacheDataHelper.getInstance().getToken() != null) {
            // 优先使用昵称
            String userName = PreferenceUtil.getNickName(getActivity());
            // The nickname wins, and the stored userName preference is the fallback when the
            // nickname is null or empty.
            if (userName == null || "".equals(userName)) {
                userName = PreferenceUtil.getConfigString("label_printer_preference",
                        "userName");
            }
            // 用于去掉国家代号
            String deleteCountry = PreferenceUtil.getConfigString("label_printer_preference",
                    "country");
            // The country prefix is stripped only when both strings are non-empty and the name
            // starts with it. For example, country "44" and name "44abc" give "abc", while name
            // "abc44" stays unchanged.
            if (deleteCountry != null && !"".equals(deleteCountry) && userName != null && !"".equals(userName)) {
                if (userName.startsWith(deleteCountry)) {
                    //替换, 去掉国家代号
                    userName = userName.substring(deleteCountry.length());
                }
            }
            // If neither preference holds a name, userName can still be null here, and
            // setText(null) leaves the label empty.
            mAccountTv.setText(userName);
        } else {
            // The signed-out state shows a fixed login prompt; tapping rl_top then opens
            // LoginActivity.
            mAccountTv.setText("点击登录");
        }
    }

    /**
     * 更新设备状态
     */
    private void updateDeviceStatus() {

        ImageView iv_status = (ImageView) findViewById(R.id.iv_nav_print_connect_icon);

        // Connected means at least one device on either the BLE manager or the classic Bluetooth
        // manager; both counts must be zero for the unconnected state. Both labels and the nav
        // icon are set together in each branch.
        if (BleManager.getInstance().getConnectedDevices().size() > 0 ||
                BtManager.getBtManager().getConnectedDevices().size() > 0) {
            iv_status.setImageResource(R.mipmap.bp_home_print_connected);
            tvDeviceConnectStatus.setText(getString(R.string.connected));
            tv_connect_status.setText(getString(R.string.connected));
        } else {
            iv_status.setImageResource(R.mipmap.bp_home_print_unconnected);
            tv_connect_status.setText(getString(R.string.no_connected));
            tvDeviceConnectStatus.setText(getString(R.string.no_connected));
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Positions follow the order of the cached module list. The cases are not in numeric
        // order, and position 6 or any unlisted position does nothing.
        switch (pos) {
            case 0:
                //蓝牙连接
                startActivity(ConnectActivity.class);
                break;
            case 1:
                //我的标签
                startActivity(MyLabelActivity.class);
                break;
            case 5:
                //意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case 4:
                //help center
                startActivity(HelpCenterActivity.class);
                break;
            case 3:
                // "商品照片及信息库";
                startActivity(ImportProductInfoActivity.class);
                break;
            case 2:
                // Same extras as the rl_my_file row in onClick; keep the two in step.
                Intent intentMyFile = new Intent(getActivity(), MyFilesActivity.class);
                intentMyFile.putExtra("from_edit", false);
                intentMyFile.putExtra("to_type", -1);
                intentMyFile.putExtra("zh_type", 100);
                intentMyFile.putExtra("is_mutilview", false);
                startActivity(intentMyFile);
                break;
            // Position 7 opens settings.
            case 7:
                startActivity(SettingActivity.class);
            default:
                break;
        }
    }

    /**
     * The annotation value 3 must match the request code passed below, so EasyPermissions calls
     * this method again once both location permissions are granted.
     */
    @AfterPermissionGranted(3)
    private void methodRequiresFindLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // With both permissions already held, it goes straight to ConnectActivity. Otherwise it
        // shows the lm_rc_findlocation rationale and requests them.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startActivity(ConnectActivity.class);
        } else {
            // Do not have permissions, request them now.
            EasyPermissions.requestPermissions(this, getString(R.string.lm_rc_findlocation),
                    3, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results must also reach EasyPermissions, otherwise the @AfterPermissionGranted method is
        // never run again after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.rl_my_deivce, R.id.rl_my_file, R.id.rl_my_template, R.id.rl_top,
            R.id.rl_help_center, R.id.rl_feedback, R.id.rl_settings,R.id.my_goods_lib,
            R.id.ll_guid, R.id.ll_printer})
    @Override
    public void onClick(View v) {
        // Several rows share a target: rl_my_deivce and ll_printer both open ConnectActivity, and
        // rl_help_center and ll_guid both open HelpCenterActivity. Any other id falls to default
        // and is ignored.
        switch (v.getId()) {
            case R.id.rl_my_deivce:
                startActivity(ConnectActivity.class);
                break;
            case R.id.rl_top:
                String token = CacheDataHelper.getInstance().getToken();
                // Signed in means a non-null token, the same test onResume uses for the name
                // label.
                if (token != null) {
                    //已登录状态，进入个人中心
                    Intent userCenter = new Intent(getActivity(), AccountSafetyActivity.class);
                    startActivity(userCenter);
                } else {
                    Intent userLogin = new Intent(getActivity(), LoginActivity.class);
                    userLogin.putExtra("intent_extra_login_enter", 1);
                    startActivity(userLogin);
                }
                break;
            case R.id.rl_my_file:
                // Same extras as module position 2 in onItemClick; keep the two in step.
                Intent intentMyFile = new Intent(getActivity(), MyFilesActivity.class);
                intentMyFile.putExtra("from_edit", false);
                intentMyFile.putExtra("to_type", -1);
                intentMyFile.putExtra("zh_type", 100);
                intentMyFile.putExtra("is_mutilview", false);
                startActivity(intentMyFile);
                break;
            case R.id.rl_my_template:
                startActivity(MyLabelActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_help_center:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.rl_settings:
                startActivity(SettingActivity.class);
                break;
            case R.id.my_goods_lib:
                startActivity(ImportProductInfoActivity.class);
                break;
            case R.id.ll_guid:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_printer:
                startActivity(ConnectActivity.class);
                break;
            default:
                break;
        }
    }

    // 接收打印机连接状态变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStateChanged(String event) {
        BLogUtil.d("=====event:" + event);
        // Only the connect_dissmiss and connected strings trigger a refresh; any other string
        // posted on the bus is logged and ignored. ThreadMode.MAIN lets updateDeviceStatus touch
        // views directly.
        if (event.equals("connect_dissmiss")) {
            updateDeviceStatus();
        } else if (event.equals("connected")) {
            updateDeviceStatus();
        }
    }
}
