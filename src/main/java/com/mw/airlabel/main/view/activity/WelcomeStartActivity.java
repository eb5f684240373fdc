/*
 * Launch screen flow: onCreate fires two server requests, one for the device list and one for
 * advertisements, and each successful result replaces the matching local table. The advertisement
 * result also puts its first picture on screen. onResume either schedules a jump after two
 * seconds, if the agreement was accepted earlier, or shows the agreement dialog, whose accept
 * button stores the choice and jumps at once. The jump, shared by the handler and the dialog,
 * picks the next screen from the saved device and then finishes this one. onPause drops a pending
 * jump so it cannot fire while the screen is hidden.
 */
package com.mw.airlabel.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.AdBean;
import com.mw.airlabel.bean.LMAdItemBean;
import com.mw.airlabel.bean.LMAdRetBean;
import com.mw.airlabel.bean.LMDeviceRetBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.SPUtils;
import com.mw.airlabel.common.utils.SizeUtils;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.dialog.SaveReminder_privacy_Dialog;
import com.selnebex.template.core.Templet;
import com.selnebex.template.util.IOSUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Launch screen: it runs the agreement prompt, refreshes the device and advertisement tables and
 * forwards to the main screen or the label editor.
 */
public class WelcomeStartActivity extends Activity {
    private static final String TAG = "WelcomeStartActivity";
    /**
     * Message "what" value of the delayed jump, used both to post it and to remove it in onPause.
     */
    private static final int MSG_FLAG_WELCOME = 0;
    private ImageView mStartAdsIv;
    private final MyHandler mHandler = new MyHandler(this);
    private SaveReminder_privacy_Dialog mPrivacyDialog;

    /**
     * Stores the display's real width in pixels, which includes the area taken by system bars, in
     * IOSUtil.GScreenW.
     */
    protected void initView() {
        setContentView(R.layout.activity_welcome_start);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        IOSUtil.GScreenW = dm.widthPixels;
    }

    protected void initData() {

    }

    protected void initEvent() {

    }

    /**
     * Shorthand that starts the given activity class with a plain explicit intent.
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * handleMessage ignores the message contents: any message delivered here creates an SPUtils
     * for "agreement" and then runs jumpToNext.
     */
    private class MyHandler extends Handler {
        private WeakReference<WelcomeStartActivity> weakReference;

        MyHandler(WelcomeStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            new SPUtils("agreement");
            jumpToNext();
        }
    }

    /**
     * Runs the start-up setup calls, then chooses the next screen from the saved device, then
     * finishes this one so Back from the next screen does not return here.
     */
    private void jumpToNext() {
        IOSUtil.initFScreew(this);
        PreferenceUtil.getNeedWelcome(this);
        ((App) this.getApplication()).initSensitiveSDK();
            LMDeviceTypeBean tableSaveDevice = CacheDataHelper.getInstance().getSaveDevice();
            // A device that is not a half device goes straight to MainActivity; a half device
            // opens the label editor with a new 50 by 20 template.
            if (!tableSaveDevice.isHalfDevice()) {
                startActivity(MainActivity.class);
            } else {
                Templet templet = new Templet();
                templet.deviceName = tableSaveDevice.getName();
                templet.paperType = 2;
                templet.direction = 0;
                templet.labelWidth = 50;
                templet.labelHeight = 20;
                // When the saved device carries no name, the template falls back to "D50" with
                // machine id 10.
                if (templet.getDeviceName() == null) {
                    templet.setDeviceName("D50");
                    templet.setMachineId(10);
                }
                Intent intent = new Intent(this, EditTemplateActivity.class);
                intent.putExtra("templet", templet);
                intent.putExtra("inputType", 1);
                startActivity(intent);
            }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_start);
        mStartAdsIv = (ImageView) findViewById(R.id.iv_start_ads);
        // Both requests start together with no ordering between them. Their empty error callbacks
        // swallow failures, leaving the stored tables as they were.
        MwLabelHttpHelper.getDevice(1, 100)
                .subscribe(ldtb -> {
                    handleDeviceListResult(ldtb);
                }, throwable -> {

                });
        // The advertisements are refreshed the same way: kept for Home's banner, the first one
        // shown here.
        MwLabelHttpHelper.getAdvertisements(1, 100)
                .subscribe(adRetBean -> {
                    handleAdvertisementListResult(adRetBean);
                }, throwable -> {

                });
    }

    @Override
    protected void onResume() {

        super.onResume();
        if (checkDeviceHasNavigationBar(this)) {
            solveNavigationBar(this.getWindow());
        }
        // Runs on every resume; the delayed jump is removed in onPause, so at most one is
        // pending.
        showUserment();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: removing the pending jump here and posting it again on resume keeps
        // the two-second wait from completing while the screen is hidden.
        mHandler.removeMessages(MSG_FLAG_WELCOME);
    }

    public void showUserment() {
        SPUtils spUtils = new SPUtils("Useragreement");
        // Acceptance is read from the "Useragreement" store; the dialog's OK button writes the
        // same key.
        boolean userAccapt = spUtils.getBoolean("userAccept");
        if (userAccapt) {
            // Accepted earlier: jump after 2000 ms through the handler, so onPause can still
            // cancel it.
            mHandler.sendEmptyMessageDelayed(MSG_FLAG_WELCOME, 2000);
        } else {
            // Stops a second dialog from stacking on the first when onResume runs again while the
            // first is still open.
            if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
                return;
            }
            SaveReminder_privacy_Dialog dialog = mPrivacyDialog = new SaveReminder_privacy_Dialog(this,
                    R.style.colorDialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            StringBuffer stringBuffer = new StringBuffer();
            // Each link's href is a key chosen by the system language, not a web address; the
            // click handler below compares against these same four keys.
            String yinsi = "chinese".equals(App.getSystemL()) ? "yinsi_cn" : "yinsi_en";
            String user = "chinese".equals(App.getSystemL()) ? "userAgreement_cn" : "userAgreement_en";
            String xs = getString(R.string.service_agreement);
            String ysll = getString(R.string.help_privacy);
            String content = stringBuffer.append(getString(R.string.start_privacy))
                    .append("<a href=" + user + " >《" + xs + "》 </a>")
                    .append("和<a href=\"" + yinsi + "\">《 " + ysll + "》</a>")
                    .toString();
            // Html.fromHtml turns each anchor into a URLSpan over its visible text.
            dialog.tvContent.setText(Html.fromHtml(content));
            dialog.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            int sp = SizeUtils.dp2px(12);
            dialog.tvContent.setPadding(sp, sp, sp, sp);
            CharSequence text = dialog.tvContent.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp1 = (Spannable) dialog.tvContent.getText();
                URLSpan[] urlSpans = sp1.getSpans(0, end, URLSpan.class);
                // The text is copied with all spans cleared, and each URLSpan's range then gets a
                // MyClickSpan instead. A tap opens PrivacyActivity with keyPrivacyType 1 for the
                // privacy link or 2 for the user agreement, rather than following the href.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();//should clear old spans
                for (URLSpan span : urlSpans) {
                    WidgetUtil.MyClickSpan clickSpan = new WidgetUtil.MyClickSpan(span, () -> {
                        if ("yinsi_cn".equals(span.getURL()) || "yinsi_en".equals(span.getURL())) {
                            Intent intent = new Intent(WelcomeStartActivity.this, PrivacyActivity.class);
                            intent.putExtra("keyPrivacyType", 1);

                            startActivity(intent);
                        } else if ("userAgreement_cn".equals(span.getURL()) || "userAgreement_en".equals
                                (span.getURL())) {

                            Intent intent = new Intent(WelcomeStartActivity.this, PrivacyActivity.class);
                            intent.putExtra("keyPrivacyType", 2);

                            startActivity(intent);
                        }
                    });
                    style.setSpan(clickSpan, sp1.getSpanStart(span), sp1.getSpanEnd(span),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                dialog.tvContent.setText(style);
                // Title, buttons and the click listener are set only when the text came back as a
                // Spannable.
                dialog.setTitle(getString(R.string.lm_setting_privacy));
                dialog.setCancelOrOk(getString(R.string.login_option_text_disagree), getString(R
                        .string.login_option_text_agree));
                dialog.setOnItemListerer(new SaveReminder_privacy_Dialog.OnItemListerer() {
                    @Override
                    public void clickOk() {

                        // The choice is saved before jumping, so later launches take the delayed
                        // path instead of showing the dialog; this jump happens at once, without
                        // the handler.
                        spUtils.putBoolean("userAccept", true);
                        jumpToNext();

                    }

                    @Override
                    public void clickCancel() {

                        // Declining ends the whole process.
                        System.exit(0);

                    }
                });
            }
        }
    }


    /**
     * Shows only the first advertisement's picture; a null result or an empty list leaves the
     * image view unchanged.
     */
    private void handleAdvertisementResult(AdBean result) {
        if (result == null) {
            return;
        }

        List<LMAdItemBean> adResponseList = result.getAdResponseList();
        if (adResponseList != null && adResponseList.size() > 0) {
            LMAdItemBean lmAdItemBean = adResponseList.get(0);
            Glide.with(this).load(lmAdItemBean.getPicturePath()).into(mStartAdsIv);
        }
    }


    private void handleAdvertisementListResult(LMAdRetBean adRetBean) {
        if (adRetBean.getCode() != 200 || adRetBean.getData() == null) {
            return;
        }
        // As for the devices: the stored rows are replaced only when a non-empty list arrived.
        List<LMAdItemBean> adResponseList = adRetBean.getData().getAdResponseList();
        if (adResponseList != null && !adResponseList.isEmpty()) {
            DBHelper.getInstance().delete(LMAdItemBean.class);
            DBHelper.getInstance().addAll(adResponseList);
        }
        // Display runs even when the list was empty, in which case handleAdvertisementResult shows
        // nothing.
        handleAdvertisementResult(adRetBean.getData());
    }

    /**
     * Non-200 responses are ignored. With 200, the stored device rows are deleted and refilled
     * only when the list has entries, so an empty list keeps the previous table.
     */
    private void handleDeviceListResult(LMDeviceRetBean lmDeviceRetBean) {
        if (lmDeviceRetBean.getCode() != 200) {
            return;
        }

        if (lmDeviceRetBean.getData().getDeviceResponseList().size() > 0) {
            DBHelper.getInstance().delete(LMDeviceTypeBean.class);
            List<LMDeviceTypeBean> deviceResponseList = lmDeviceRetBean.getData().getDeviceResponseList();
            if (deviceResponseList != null && !deviceResponseList.isEmpty()) {
                DBHelper.getInstance().addAll(deviceResponseList);
            }
        }
    }


    /**
     * 虚拟按键是否打开
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework bool resource config_showNavigationBar, and stays false when
        // that resource is not found.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The system property qemu.hw.mainkeys, read through reflection, can override the
        // resource: "1" gives false, "0" gives true, and any other value or any exception keeps
        // the resource result.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * 隐藏底部虚拟按键
     */
    public void solveNavigationBar(Window window) {
        int uiOptions;
        int currentApiVersion = Build.VERSION.SDK_INT;
        // API 19 and above use one flag set, older versions another; either set replaces the decor
        // view's current system UI flags rather than adding to them.
        if (currentApiVersion >= 19) {
            uiOptions = 0x00000006 | 0x00000100 | 0x00001000 | 0x00000200 | 0x00000400 | 0x00000004;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            uiOptions = 0x00000006 | 0x00000001 | 0x00000100 | 0x00000200 | 0x00000400;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }

    }


}
