/*
 * Hosts the two-tab main screen (home and my), watches the clipboard for shared-label text, and
 * turns printer connection callbacks into EventBus posts. The tabs are two fragments added once in
 * initData and switched by show/hide, while setTabButtonBackGroug keeps the tab icons in step.
 * While the screen is resumed, each clipboard change, and each resume when a token is cached, runs
 * handleShare. handleShare takes a key between two ⊙ marks, fetches the shared template and passes
 * it through mHandler to showDialog on the main thread. BLE and classic Bluetooth callbacks post
 * "connected", "connect_dissmiss" or an EventLabel, and an "UPDATE_LANGUAGE" post recreates the
 * activity.
 */
package com.mw.airlabel.main.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draterel.blelibrary.ble.Ble;
import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.manager.BleListener;
import com.draterel.blelibrary.spp.BtDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.ThreadUtils;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.EventLabel;
import com.mw.airlabel.bean.ShareBean;
import com.mw.airlabel.bean.ShareResultBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.ByteUtils;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DownloadImgUtils;
import com.mw.airlabel.common.utils.FileDownByNetCallback;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.StatusBarUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.fragment.LMHomeFragment;
import com.mw.airlabel.main.view.fragment.LMMyFragment;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;
import com.selnebex.template.ios.IOSItem;
import com.selnebex.template.util.IOSUtil;
import com.selnebex.template.util.TLog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页，包括首页，我的
 */
public class MainActivity extends SuperActivity implements View.OnClickListener, ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Receives BLE scan, data and connection callbacks. The same instance is registered in
     * onCreate and unregistered in onDestroy, so this field must keep that instance.
     */
    private BleListenerImpl bleListener;
    private BleManager bleManager;


    private LinearLayout mHomeLl, mSettingLl;
    private Button mHomeBtn, mSettingBtn;
    private TextView mHomeText, mSettingText;

    //记录按下返回键次数
    private int mPressBackNum;
    /**
     * Both fragments sit in main_container at once and only their visibility changes between tabs,
     * so each keeps its state while hidden.
     */
    private LMHomeFragment mHomeFragment;
    private LMMyFragment mMyFragment;
    //分享码
    private ClipboardManager mClipboard;
    ImageView ivAdd;

    private float mScreenW;

    /**
     * Display height in pixels plus the y96 dimension, read once in onCreate.
     */
    private float mScreenH;

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener object created here is the one onDestroy later unregisters from bleManager.
        bleListener = new BleListenerImpl();
        bleManager = BleManager.getInstance();
        bleManager.registerBleListener(bleListener);
        mCurrentLanguageInedex = PreferenceUtil.getLanguage(this);
        mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenW = metric.widthPixels;     // 屏幕宽度（像素）
        mScreenH = metric.heightPixels + getResources().getDimension(R.dimen.y96) ;  // 屏幕高度（像素）

        // Asks the BLE library to switch Bluetooth on when it is off. Nothing here waits for the
        // answer, so startup goes on whether or not the user agrees.
        if (!Ble.getInstance().isBleEnable()) {
            Ble.getInstance().turnOnBlueTooth(mActivity);
        }

    }

    @Override
    protected void initView() {
        // Registers the @Subscribe method below. Because it subscribes to String, this activity
        // also receives the "connected" and "connect_dissmiss" strings it posts itself. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        mHomeLl = findViewById(R.id.main_module_home);
        mSettingLl = findViewById(R.id.main_module_setting);
        mHomeBtn = findViewById(R.id.main_module_home_btn);
        mSettingBtn = findViewById(R.id.main_module_setting_btn);
        mHomeText = findViewById(R.id.main_module_home_text);
        mSettingText = findViewById(R.id.main_module_setting_text);
        // Starts with the home tab highlighted, which matches the home fragment shown in initData.
        setTabButtonBackGroug(true);
        ivAdd = findViewById(R.id.iv_add);
        // The add button opens NewLabelActivity on top of this screen.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewLabelActivity.class);
            }
        });

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        BtManager.init(mActivity);
        // The listener is set on the manager that init just created. onDestroy unbinds this same
        // btDeviceListener field.
        BtManager.getBtManager().setBtDeviceListener(btDeviceListener);
        StatusBarUtil.changStatusIconCollor2(this);
        mHomeLl.setOnClickListener(this);
        mSettingLl.setOnClickListener(this);

        // After a recreate the fragment manager restores fragments under these tags. They are
        // removed so that only the fresh pair added below sits in the container, instead of two
        // copies of each tab.
        mHomeFragment = (LMHomeFragment) getSupportFragmentManager().findFragmentByTag("MainHomeFragmentKey");
        mMyFragment = (LMMyFragment) getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey");
        if (mHomeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mHomeFragment).commit();
        }
        if (mMyFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mMyFragment).commit();
        }
        mHomeFragment = new LMHomeFragment();
        mMyFragment = new LMMyFragment();

        // Two transactions are committed in order. The first adds both fragments, and the second
        // shows home and hides my, so the home tab is visible first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, mHomeFragment, "MainHomeFragmentKey")
                .add(R.id.main_container, mMyFragment, "MainMyFragmentKey")
                .commit();
        getSupportFragmentManager().beginTransaction()
                .show(mHomeFragment)
                .hide(mMyFragment)
                .commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is listened on only while Home is in front: a share message copied on a
        // screen above Home stays on the clipboard for the sharer to paste.
        mClipboard.addPrimaryClipChangedListener(this);

        // The share lookup runs only when a token is cached. Posting to the decor view makes
        // handleShare run on the main thread after onResume has returned.
        if(CacheDataHelper.getInstance().getToken()!=null){
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    handleShare();
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops clipboard callbacks while the screen is not in front. onResume adds the listener
        // again.
        mClipboard.removePrimaryClipChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bleManager != null) {
            bleManager.unRegisterBleListener(bleListener);
        }
        EventBus.getDefault().unregister(this);
        BtManager.getBtManager().unBindBtDeviceListener(btDeviceListener);
    }

    /**
     * Template built by the latest showDialog call. The dialog button reads this field at click
     * time.
     */
    private Templet templet = null;
    private static final int MSG_SHOW_DIALOG = 0;

    /**
     * Reads only the first item of a plain-text clip. For example, the clip "hi ⊙K42⊙ bye" gives
     * the key "K42". A clip with no key stops here. So does a key equal to the one saved when the
     * user last accepted a share, so the same share is not offered twice.
     */
    private void handleShare(){
        if (!mClipboard.hasPrimaryClip()) {
            return;
        }
        if (mClipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = mClipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                String str = item.getText().toString();
                String key = getKey(str);
                Log.e("qob","str " + str + " key " + key);
                if (key == null) {
                    return;
                }
                if(key.equals(PreferenceUtil.getShareKey(this))){
                    return;
                }
                // On success the clipboard is emptied before the result is handled, so the same
                // text is not picked up again on the next resume or clip change. On failure a
                // toast is shown and the clipboard is left unchanged.
                MwLabelHttpHelper.getShareTemplet(key).subscribe(result -> {
                    MainActivity.clearClipboard();
                    handleResultShare(result);
                }, throwable -> {
                    WidgetUtil.showToast(R.string.get_data_error,this);
                });
            }
        }
    }

    /**
     * A missing response or missing data shows the share_null toast. Otherwise the bean goes
     * through mHandler, so showDialog runs on the main thread whatever thread delivered the
     * result.
     */
    private void handleResultShare(ShareResultBean result){
        if(result != null && result.getData() != null){
            ShareBean bean = result.getData();
            Message msg = new Message();
            msg.what = MSG_SHOW_DIALOG;
            msg.obj = bean;
            mHandler.sendMessage(msg);
        }else {
            WidgetUtil.showToast(getString(R.string.share_null),this);
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper. Only MSG_SHOW_DIALOG carries work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    ShareBean bean = (ShareBean)msg.obj;
                    showDialog(bean);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A null bean, or a value that converts to no templet, shows nothing. Otherwise it builds a
     * dialog with a preview image, the sharer's telephone text and the label's name and size.
     */
    private void showDialog(ShareBean bean){
        if(bean == null) return;

        // Called before the conversion below on each dialog, ahead of the IOSUtil call that builds
        // the templet.
        IOSUtil.initFScreew(this);

        templet = iosConvertToTemplet(bean.getValue());
        TLog.e("SuperActivity","showDialog == " + templet);

        if(templet != null){
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .create();
            View v = getLayoutInflater().inflate(R.layout.share_option_dialog,null);
            ImageView pic = v.findViewById(R.id.share_pic);
            TextView content1 = v.findViewById(R.id.share_zhanghao);
            TextView content2 = v.findViewById(R.id.share_content);
            TextView btn = v.findViewById(R.id.share_btn);
            ImageView share_pic_bg = v.findViewById(R.id.share_pic_bg);


            // Only a path starting with "http" is loaded into the preview. Otherwise the image
            // view keeps the look set in its layout.
            if(templet.getNetworkPicPath() != null && templet.getNetworkPicPath().startsWith("http")){
                Glide.with(this)
                        .load(templet.getNetworkPicPath())
                        .apply(new RequestOptions())
                        .into(pic);
            }

            content1.setText(bean.getTelephone() + getString(R.string.to_your_share));
            // Shown as name(width*height), for example "Milk(40*30)" for a label 40 by 30.
            content2.setText(templet.getLabelName() + "(" + templet.getLabelWidth() + "*" + templet.getLabelHeight() + ")");
            // The click reads the templet field, not a copy taken when this dialog was built.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                TLog.e("SuperActivity","leilei:templet = " + templet+"  success ="+success);

                    // The templet is handed over through CacheDataHelper rather than the intent.
                    // The from_share extra marks this launch as coming from a share.
                    CacheDataHelper.getInstance().setShareTemplet(templet);
                    Intent intent = new Intent(MainActivity.this,CategoryDetailActivity.class);
                    intent.putExtra("from_share",true);
                    startActivity(intent);
                    // Saving the key makes handleShare ignore this share text from now on. The key
                    // is saved only here, so a dialog closed any other way lets the same share be
                    // offered again.
                    PreferenceUtil.saveShareKey(MainActivity.this,bean.getKey());
                    dialog.dismiss();
                }
            });

            dialog.setView(v);
            dialog.show();
        }
    }

    /**
     * Returns null when data is null. Otherwise Gson parses the JSON array into IOSItem objects
     * and IOSUtil builds the Templet from them. A parse exception is not caught in this method.
     */
    private Templet iosConvertToTemplet(String data){
        Templet templet = null;
        if(data != null){
            Log.e("qob","convertToIOSTemplet " + data);
            List<IOSItem> items = new Gson().fromJson(data, new TypeToken<List<IOSItem>>(){}.getType());
            templet = IOSUtil.covertToAndroidTemplet(items);
        }
        return templet;
    }

    /**
     * Shows the my tab in the same way as a tab tap. Unlike onClick, it neither changes the
     * status-bar icon colour nor resets the back counter.
     */
    public void switchToMyFragment(){
        setTabButtonBackGroug(false);
        getSupportFragmentManager().beginTransaction()
                .show(mMyFragment)
                .hide(mHomeFragment)
                .commit();
    }

    @Override
    public void serviceConn() {
        super.serviceConn();
    }

    @Override
    public void onClick(View v) {
        // Each tab tap sets the icons, the status-bar icon colour and the visible fragment
        // together, so the three always match the chosen tab.
        switch (v.getId()) {
            case R.id.main_module_home:
                setTabButtonBackGroug(true);
                StatusBarUtil.changStatusIconCollor2(this);
                getSupportFragmentManager().beginTransaction()
                        .show(mHomeFragment)
                        .hide(mMyFragment)
                        .commit();
                break;
            case R.id.main_module_setting:
                StatusBarUtil.changStatusIconCollor(this);
                setTabButtonBackGroug(false);
                getSupportFragmentManager().beginTransaction()
                        .show(mMyFragment)
                        .hide(mHomeFragment)
                        .commit();
                break;
            default:
                break;
        }
        // Any tab tap resets the back counter, so exiting again takes two back presses with no tab
        // tap between them.
        mPressBackNum = 0;
    }

    @Override
    protected void reloadText() {
        super.reloadText();
    }

    /**
     * true highlights home and dims my, false does the reverse. Each call sets all four views, so
     * no earlier state carries over.
     */
    private void setTabButtonBackGroug(boolean isFirst) {

        if (isFirst) {
            mHomeText.setTextColor(getResources().getColor(R.color.lm_333333));
            mHomeBtn.setBackground(getResources().getDrawable(R.mipmap.bp_home_tabbar_home_copy));
            mSettingText.setTextColor(getResources().getColor(R.color.lm_C5C5C5));
            mSettingBtn.setBackground(getResources().getDrawable(R.mipmap.bp_home_tabbar_my));
        } else {
            mSettingText.setTextColor(getResources().getColor(R.color.lm_333333));
            mSettingBtn.setBackground(getResources().getDrawable(R.mipmap.bp_home_tabbar_my_icon1));
            mHomeText.setTextColor(getResources().getColor(R.color.lm_C5C5C5));
            mHomeBtn.setBackground(getResources().getDrawable(R.mipmap.bp_home_tabbar_home_na));
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows a toast. The second finishes the activity, with no time
        // limit between the two presses.
        if (mPressBackNum == 0) {
            WidgetUtil.showToast(getString(R.string.repress_exit),this);
            // Leaves the counter at 1, so the next back press takes the finish branch.
            mPressBackNum = ++mPressBackNum;
        } else {
            mPressBackNum = 0;
            finish();
        }
    }

    /**
     * Returns the text between the first and last ⊙, or null. Any exception is swallowed and also
     * gives null.
     */
    private String getKey(String str){
        String key = null;
        try {
            if(str == null || !str.contains("⊙")){
                return key;
            }
            int index = str.indexOf("⊙") + 1;
            int lastIndex = str.lastIndexOf("⊙");
            // The lastIndex > index test keeps the key non-empty. For "⊙K⊙", index is 1 and
            // lastIndex is 2, giving "K". For "⊙⊙" or a single ⊙ the test fails and null is
            // returned. With three marks, the key runs from the first to the last and keeps the
            // inner one.
            if(lastIndex > index){
                key = str.substring(index,lastIndex);
                TLog.e("SuperActivity","key = " + key);
                return key;
            }
        }catch (Exception e){

        }
        return key;
    }

    boolean success = false;
    /**
     * Starts a background thread that fetches the template's background image and the logo of each
     * item whose type is 11. Results from the download callbacks reach temp and success through
     * mHandler on the main thread.
     */
    private boolean downloadImages(Templet temp){
        success = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(temp != null && temp.getItemList() != null){
                    if(temp.getBackgroundUrl() != null){
                        String bgurl = temp.getBackgroundUrl();
                        String fileDir;
                        if(bgurl != null){
                               fileDir = DownloadImgUtils.downloadImageByNet(MainActivity.this,"temp", bgurl, new FileDownByNetCallback() {
                                    @Override
                                    public void success(String filePath) {
                                        mHandler.post(()-> {
                                            temp.setBackgroundPath(filePath);
                                            TLog.e("SuperActivity","setBackgroundPath:filePath =  " + filePath);
                                        });
                                    }

                                    @Override
                                    public void failed() {
                                        mHandler.post(()-> {
                                            success = false;
                                        });
                                    }
                                });
                                temp.setBackgroundPath(fileDir);
                        }
                    }

                    for (final ItemDB itemDB : temp.getItemList()){
                       if(itemDB.getType() == 11){
                           String logo = itemDB.logo.networkPath;
                           if(logo != null){
                               // Logos are cached under App.APP_ROOT/temp by their last path
                               // segment. For example, a networkPath ending in "/img/logo.png"
                               // maps to ".../temp/logo.png". A file already there is reused
                               // without downloading it again.
                               final String filePath = App.APP_ROOT + "/temp/" + logo.substring(logo.lastIndexOf("/")+1);
                               File f = new File(filePath);
                               if(!f.exists()){
                                   HttpRequest.download(itemDB.logo.getNetworkPath(), f, new FileDownloadCallback() {
                                       @Override
                                       public void onDone() {
                                           super.onDone();
                                           mHandler.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   itemDB.logo.name = filePath;
                                               }
                                           });
                                       }

                                       @Override
                                       public void onFailure() {
                                           super.onFailure();
                                           mHandler.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   success = false;
                                               }
                                           });
                                       }
                                   });
                               }else {
                                   itemDB.logo.name = filePath;
                               }
                           }
                       }
                    }
                }
            }
        }).start();

        return success;
    }

    /**
     * Clears the id of the templet, of each item, of each item's link ids and of each present
     * sub-object down to every table cell. Sub-objects that are null are skipped. A null templet
     * comes back as null.
     */
    private Templet clearTemplet(Templet templet){
        if(templet != null){
            templet.setId(null);
            templet.setSaveType(4);
            if(templet.getItemList() != null && templet.getItemList().size() > 0){
                for (ItemDB itemDB : templet.getItemList()){
                    itemDB.setId(null);
                    itemDB.setTempletId(null);

                    itemDB.setLogoId(null);
                    if(itemDB.logo != null){
                        itemDB.logo.setId(null);
                    }
                    itemDB.setTextId(null);
                    if(itemDB.text != null){
                        itemDB.text.setId(null);
                    }
                    itemDB.setTimeId(null);
                    if(itemDB.time != null){
                        itemDB.time.setId(null);
                    }
                    itemDB.setBarcodeId(null);
                    if(itemDB.barcode != null){
                        itemDB.barcode.setId(null);
                    }
                    itemDB.setSerialId(null);
                    if(itemDB.serial != null){
                        itemDB.serial.setId(null);
                    }
                    itemDB.setShapeId(null);
                    if(itemDB.shape != null){
                        itemDB.shape.setId(null);
                    }
                    itemDB.setTableId(null);
                    if(itemDB.table != null){
                        itemDB.table.setId(null);
                        if(itemDB.table.getTableItems() != null){
                            for (TableItem tableItem : itemDB.table.getTableItems()){
                                tableItem.setTableItemId(null);
                                tableItem.setId(null);
                            }
                        }
                    }
                }
            }
        }
        return templet;
    }

    @Override
    public void onPrimaryClipChanged() {
        handleShare();
    }

    /**
     * 动态申请内存读写权限
     */
    private void methodRequiresExternalStoragePermission() {
        // Does nothing when both storage permissions are already held. Otherwise EasyPermissions
        // shows the lm_rc_external_storage rationale and asks for both, with request code 1.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
        } else {
            // 请求读取权限和内存读写权限
            EasyPermissions.requestPermissions(this, getString(R.string.lm_rc_external_storage),
                    1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results for every request code, not only 1, are passed on to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 剪切板设置为空
     */
    public static void clearClipboard() {
        // Uses the application's clipboard service, so it can be called statically without an
        // activity. Any exception from setText is printed and ignored.
        ClipboardManager clipboardManager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // Only emptied: setting the same clip again would be a change that the clipboard
                // listener takes for a new share.
                clipboardManager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns BLE events into logs and EventBus posts. Only onChanged, onConnectionChanged and
     * onReady affect other screens.
     */
    class BleListenerImpl extends BleListener {

        @Override
        public void onStart() {
            BLogUtil.d("开始扫描>>>");
        }

        @Override
        public void onStop() {
            BLogUtil.d("停止扫描>>>");
        }

        @Override
        public void onChanged(BleDevice device, byte[] value) {
            BLogUtil.d("收到数据：" + ByteUtils.byteArrayToHexStr(value));
            try {
                if (value[0] == (byte) 0xA5 && value[1] == (byte) 0x80) {
                    // The frame layout is two fixed header bytes, a length byte at index 2 and
                    // then the payload. A length byte of 0x80 or above is negative as a Java byte,
                    // so new byte[] throws and the catch below absorbs the error.
                    byte payload_len = value[2];
                    byte[] data = new byte[payload_len];
                    // Only a frame whose total length is exactly payload_len + 3 is used. For a
                    // length of 5 the frame is 8 bytes and bytes 3 to 7 are copied. Frames of any
                    // other length are dropped with no message.
                    if (value.length == (payload_len + 3)) {
                        System.arraycopy(value, 3, data, 0, payload_len);
                        LogUtil.d("SuperActivity", "===收到的69码：" + ByteUtils.BinaryToHexString(data));
                        // ByteUtils turns the payload into a string, which is posted as an
                        // EventLabel tagged "visible_lable" for subscribers.
                        String barcode = ByteUtils.BinaryToHexStringASCII(data);
                        LogUtil.d("SuperActivity", "===收到的数据是：" + barcode);
                        EventLabel eventLabel = new EventLabel("visible_lable", barcode);
                        EventBus.getDefault().post(eventLabel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean filterDevice(BleDevice device, int newRssi, byte[] scanRecord) {
            return false;
        }

        /**
         * Acts only on a disconnect and posts "connect_dissmiss". The classic listener posts the
         * same string, so subscribers need not know which link dropped.
         */
        @Override
        public void onConnectionChanged(BleDevice device) {
            super.onConnectionChanged(device);
            if (device != null){
                if (device.isDisconnected()){
                    BLogUtil.d("设备断开连接");
                    EventBus.getDefault().post("connect_dissmiss");


                }
            }

        }

        @Override
        public void onReady(BleDevice device) {
            BLogUtil.d("设备连接成功");
            // The post goes through ThreadUtils.ui, so it is made on the main thread, as in the
            // classic listener.
            ThreadUtils.ui(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post("connected");
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLanguge(String str){
        if ("UPDATE_LANGUAGE".equals(str)){
            LogUtil.d("SuperActivity", "更新语言:" + str);
            recreate();
        }
    }

    /**
     * Classic Bluetooth callbacks from BtManager, set in initData and unbound in onDestroy. Only
     * state changes lead to EventBus posts; the other callbacks log or do nothing.
     */
    BtManager.BtDeviceListener btDeviceListener = new BtManager.BtDeviceListener() {
        @Override
        public void onFound(BtDevice btDevice) {

        }

        @Override
        public void onStateChanged(int state, BtDevice device) {
            // The connected and disconnected states post the same strings as the BLE listener, on
            // the main thread. The connecting state only logs.
            LogUtil.d("SuperActivity","设备的状态："+state);
            // 2563: connected, 2562: connecting, 2561: disconnected
            if (state == 2563) {
               ThreadUtils.ui(new Runnable() {
                   @Override
                   public void run() {
                       EventBus.getDefault().post("connected");
                   }
               });
            } else if (state == 2562) {
                LogUtil.d("SuperActivity","==========设备连接中====");
            } else if (state == 2561) {
                LogUtil.d("SuperActivity","==========设备断开==");
                ThreadUtils.ui(new Runnable() {
                    @Override
                    public void run() {
                    EventBus.getDefault().post("connect_dissmiss");
                    }
                });
            }

        }

        @Override
        public void onRead(byte[] data, BtDevice device) {

        }

        @Override
        public void onWrite(byte[] data, BtDevice device) {

        }

        @Override
        public void onError(int errorCode, BtDevice device) {
            // Errors are only logged, so no event is posted and the connection state seen by other
            // screens does not change here.
            LogUtil.d("SuperActivity", "=====onError:" + errorCode);
        }

        @Override
        public void onStartScan() {
            LogUtil.d("SuperActivity", "=======开始扫描设备");

        }

        @Override
        public void onStopScan() {
            LogUtil.d("SuperActivity", "=======停止扫描设备");

        }

        @Override
        public void onDevicesChanged() {

        }
    };
}
