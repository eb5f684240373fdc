/*
 * Collects a verification code for the logged-in account before a password change. initData reads
 * the account name and login type from preferences; the type picks the title text and is sent with
 * the code request. Next passes the typed code to UpdatePwd2Activity without closing this screen.
 * The screen closes instead when the string "ExitActivity" arrives on EventBus, with registration
 * done in initView and undone in onDestroy.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CountDownTimerUtils;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.common.utils.WidgetUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//安全验证
public class SafetyVerificationActivity extends SuperActivity implements View.OnClickListener {
    TextView tvTitle;
    private TextView tv_verifi_title, tv_get_code;
    TextView tvNext;
    private ImageView ivBack;
    private String userName;
    String code;
    private int type;
    private EditText login_code_login_et;

    @Override
    public int layoutId() {
        return R.layout.activity_safety_verification;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle = findViewById(R.id.tv_title);
        tv_verifi_title = findViewById(R.id.tv_verifi_title);
        login_code_login_et = findViewById(R.id.login_code_login_et);
        tvTitle.setText(R.string.safety_verification);
        ivBack = findViewById(R.id.iv_back);
        tvNext = findViewById(R.id.tv_next);
        tv_get_code = findViewById(R.id.tv_get_code);
    }

    @Override
    protected void initData() {
        // Both values come from the label_printer_preference store; a type of 1 selects the
        // SMS-code title and any other value selects the email-code title.
        userName = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        type = PreferenceUtil.getConfigInt("label_printer_preference", "loginType");
        if (type == 1) {
            tv_verifi_title.setText(R.string.ems_code);
        } else {
            tv_verifi_title.setText(R.string.email_code);
        }
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The only check here is that the code is not empty; it travels to
                // UpdatePwd2Activity as the "code" extra.
                code = login_code_login_et.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLongToast(R.string.p_input_code);
                    return;
                } else {
                    Intent intent = new Intent(mActivity, UpdatePwd2Activity.class);
                    intent.putExtra("code", code);
                    startActivity(intent);
                }
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void getVerificationCode() {
        // Without a stored user name, no request is sent and the button stays enabled.
        if (userName == null) return;
        tv_get_code.setEnabled(false);
        showMPdDialog();
        // The success callback leaves the dialog open, and the completion callback passed as the
        // third argument dismisses it; the error callback dismisses it directly.
        MwLabelHttpHelper.smsFromUpdate(userName, type, 3).subscribe(userSmsBean -> {
            tv_get_code.setEnabled(true);
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 60000, 1000);
            mCountDownTimerUtils.start();
            WidgetUtil.showToast(R.string.login_send_message_success, getSelf());
        }, error -> {
            dismissMPdDialog();
            tv_get_code.setEnabled(true);
            WidgetUtil.showToast(error.getMessage(), getSelf());
        }, () -> dismissMPdDialog());
    }

    /**
     * Receives every String posted on the default EventBus, and only "ExitActivity" closes the
     * screen, so any code that posts that string can close this one.
     */
    @Subscribe
    public void finishActivity(String finishStr) {
        if ("ExitActivity".equals(finishStr)) {
            LogUtil.e("SuperActivity", "退出当前页1");
            finish();
        }
    }
}
