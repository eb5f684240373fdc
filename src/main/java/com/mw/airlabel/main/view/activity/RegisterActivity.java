/*
 * Registers a new account by phone or by email, and a radio group switches between the two by
 * setting registerType and showing the matching input. The register button and the get-code button
 * both branch on registerType. Type 1 builds the account name from the country code plus the phone
 * number, while type 2 uses the email address; each sends a request through MwLabelHttpHelper and
 * reacts in its subscribe callbacks. A sent code starts a countdown on the button, and a
 * successful registration closes the screen. The country field is filled from a selection dialog
 * or from an activity result.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CountDownTimerUtils;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.dialog.CountriesSelectDialog;

public class RegisterActivity extends SuperActivity implements View.OnClickListener {
    private TextView tv_register, tv_get_code;
    private EditText et_login_phone, et_login_email, login_code_login_et, login_password_et;
    private LinearLayout ll_city_select;
    private TextView mCountryEt;
    private ImageView iv_back, ivPwdVisible, ivPwdClear;
    private boolean loginFlag;
    /**
     * Defaults to 2, so the email path is used until the phone radio button is checked; the same
     * number is passed as the type to userRegister and smsFromRegister.
     */
    private int registerType = 2;//注册类型 1 手机号注册 2 邮箱注册
    private RadioGroup rgLoginType;
    private LinearLayout llPhone, llEmail;
    private RelativeLayout rlPwd, rlCodeLogin;

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        rgLoginType = findViewById(R.id.rg_login_type);
        rgLoginType = findViewById(R.id.rg_login_type);
        llPhone = findViewById(R.id.ll_phone);
        llEmail = findViewById(R.id.ll_email);
        rlPwd = findViewById(R.id.rl_pwd);
        rlCodeLogin = findViewById(R.id.rl_code_login);
        ivPwdClear = findViewById(R.id.iv_pwd_clear);
        ivPwdVisible = findViewById(R.id.iv_pwd_visible);
        tv_register = findViewById(R.id.tv_register);
        et_login_phone = findViewById(R.id.login_phone_et);
        et_login_email = findViewById(R.id.et_login_email);
        login_code_login_et = findViewById(R.id.login_code_login_et);
        login_password_et = findViewById(R.id.login_password_et);
        mCountryEt = findViewById(R.id.login_country_et);
        tv_get_code = findViewById(R.id.tv_get_code);
        ll_city_select = findViewById(R.id.ll_city_select);
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tv_register.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        ll_city_select.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // rb_pwd_login selects phone registration and rb_email_login selects email; the password
        // row stays visible in both cases.
        rgLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_pwd_login:
                        registerType = 1;
                        llPhone.setVisibility(View.VISIBLE);
                        llEmail.setVisibility(View.GONE);
                        rlPwd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_email_login:
                        registerType = 2;
                        llPhone.setVisibility(View.GONE);
                        llEmail.setVisibility(View.VISIBLE);
                        rlPwd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        ivPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hideInput(et_login_email);
                finish();
                break;
            case R.id.tv_register:
                // Any value other than 1 takes the email path.
                if (registerType == 1) {
                    register();
                } else {
                    registerEmail();
                }

                break;
            case R.id.tv_get_code:
                if (registerType == 1) {
                    getVerificationCode();
                } else {
                    getVerificationCodeEmail();
                }
                break;
            case R.id.ll_city_select:
                showCountriesSelectDialog();
                break;
        }
    }

    /**
     * Checks email, code and password in that order and stops at the first empty one, then sends
     * userRegister with type 2.
     */
    private void registerEmail() {
        LogUtil.e("SuperActivity", "邮箱注册");
        String emailStr = getInputText(et_login_email, R.string.input_email);
        // TextUtils.isEmpty treats null and "" alike, so either value stops the flow.
        if (TextUtils.isEmpty(emailStr)) {
            return;
        }

        String codeStr = getInputText(login_code_login_et, R.string.login_input_verification_code);
        if (TextUtils.isEmpty(codeStr)) {
            return;
        }
        String psdStr = getInputText(login_password_et, R.string.login_input_password);
        if (TextUtils.isEmpty(psdStr)) {
            return;
        }
        // The progress dialog is dismissed in both the success callback and the error callback.
        showMPdDialog();
        MwLabelHttpHelper.userRegister(2, emailStr, codeStr, psdStr).subscribe((bean) -> {
            dismissMPdDialog();
            int code = bean.getCode();
            String msg = bean.getMsg();
            // A message containing 用户已 shows the user-exists toast, and one containing 验证码错误 shows
            // the wrong-code toast. Any other message is shown as the server sent it, so a toast
            // appears even when the code is 200.
            if (msg != null && msg.contains("用户已")) {
                WidgetUtil.showToast(R.string.register_user_exists, getSelf());
            } else {
                if (bean.getMsg().contains("验证码错误")) {
                    WidgetUtil.showToast(R.string.check_msg_error, getSelf());
                } else {
                    WidgetUtil.showToast(msg, getSelf());
                }
            }
            // Only code 200 closes the screen; any other code leaves the form filled in so the
            // user can retry.
            if (code != 200) return;
            loginFlag = true;
            finish();
        }, e -> {
            WidgetUtil.showToast(getString(R.string.register_fail), getSelf());
            loginFlag = true;
            dismissMPdDialog();
        });
    }

    /**
     * Runs the same checks as registerEmail and also checks the country field, then sends
     * userRegister with type 1 and the country digits prefixed to the phone number.
     */
    private void register() {
        String phoneStr = getInputText(et_login_phone, R.string.login_input_your_phone_num);
        if (TextUtils.isEmpty(phoneStr)) {
            return;
        }
        String codeStr = getInputText(login_code_login_et, R.string.login_input_verification_code);
        if (TextUtils.isEmpty(codeStr)) {
            return;
        }
        String psdStr = getInputText(login_password_et, R.string.login_input_password);
        if (TextUtils.isEmpty(psdStr)) {
            return;
        }
        String countryStr = getInputText(mCountryEt, R.string.login_input_country_code);
        // Only null stops here; an empty country text carries on to the prefix handling below.
        if (countryStr == null) {
            return;
        }

        // Every "+" is removed, so "+86" with phone 13800000000 sends 8613800000000. Text without
        // a "+" is dropped, and the number is then sent with no prefix.
        if (countryStr.contains("+")) {
            countryStr = countryStr.replace("+", "");
        } else {
            countryStr = "";
        }

        showMPdDialog();
        // The lambda needs an effectively final variable, and countryStr is reassigned above.
        String finalCountryStr = countryStr;
        MwLabelHttpHelper.userRegister(1, finalCountryStr + phoneStr, codeStr, psdStr).subscribe((bean) -> {
            dismissMPdDialog();
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (msg != null && msg.contains("用户已")) {
                WidgetUtil.showToast(R.string.register_user_exists, getSelf());
            } else {
                if (bean.getMsg().contains("验证码错误")) {
                    WidgetUtil.showToast(R.string.check_msg_error, getSelf());
                } else {
                    WidgetUtil.showToast(msg, getSelf());
                }
            }
            if (code != 200) return;
            loginFlag = true;
            LogUtil.e("SuperActivity", "注册成功2");
            finish();
        }, e -> {
            WidgetUtil.showToast("注册失败", getSelf());
            loginFlag = true;
            dismissMPdDialog();
            finish();
        });
    }

    /**
     * The dialog reports the chosen country through countryResult.
     */
    private void showCountriesSelectDialog() {
        final CountriesSelectDialog countriesSelectDialog = new CountriesSelectDialog(RegisterActivity.this, R.style.colorDialog);
        countriesSelectDialog.show();
        countriesSelectDialog.setOnItemListerer(new CountriesSelectDialog.OnItemListerer() {
            @Override
            public void ClickResult(String countryNumber, String countryName) {
                countryResult(countryNumber, countryName);
            }
        });
    }

    public void countryResult(String countryNumber, String countryName) {
        // If either value is null, the field keeps its old text.
        if (countryName != null && countryNumber != null) {
            // CountriesSelectDialog calls ClickResult(name, number), so with these parameter names
            // countryName holds the number (e.g. "+86"), which the "+" check in register expects.
            mCountryEt.setText(countryName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 返回国家代号及名称
         */
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled, and both extras must be present.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String countryNumber = data.getStringExtra("countryNumber");
            String countryName = data.getStringExtra("countryName");
            if (countryName != null && countryNumber != null) {
                // This path writes the country number into the same field, as countryResult
                // does.
                mCountryEt.setText(countryNumber);
            }
        }
    }

    /**
     * Requests an email code with type 2, the same value that email registration uses.
     */
    private void getVerificationCodeEmail() {
        String emailStr = getInputText(et_login_email, R.string.input_email);
        if (TextUtils.isEmpty(emailStr)) {
            return;
        }

        // The button is disabled while the request runs, and either callback enables it again.
        tv_get_code.setEnabled(false);
        showMPdDialog();
        MwLabelHttpHelper.smsFromRegister(emailStr, 2, 1).subscribe(userSmsBean -> {
            dismissMPdDialog();
            tv_get_code.setEnabled(true);
            // Each success builds a new CountDownTimerUtils on tv_get_code with 60000 ms in total
            // and 1000 ms steps.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 60000, 1000);
            mCountDownTimerUtils.start();
            WidgetUtil.showToast(R.string.login_send_message_success, getSelf());
        }, error -> {
            dismissMPdDialog();
            tv_get_code.setEnabled(true);
            // The exception's message is shown exactly as it is.
            WidgetUtil.showToast(error.getMessage(), getSelf());
        });
    }

    private void getVerificationCode() {
        String phoneStr = getInputText(et_login_phone, R.string.login_input_your_phone_num);
        String countryStr = getInputText(mCountryEt, R.string.login_input_country_code);
        if (TextUtils.isEmpty(phoneStr)) {
            return;
        }
        // Input longer than 11 characters is rejected with the enter-phone prompt, and the field
        // is cleared.
        if (phoneStr.length() > 11) {
            Toast.makeText(RegisterActivity.this, R.string.login_input_your_phone_num, Toast.LENGTH_SHORT).show();
            et_login_phone.setText("");
            return;
        }
        if (countryStr == null) {
            return;
        }


        // Here a country text without "+" is kept as it is, whereas register drops it; "+86"
        // becomes "86" on both paths.
        if (countryStr.contains("+")) {
            countryStr = countryStr.replace("+", "");
        }

        tv_get_code.setEnabled(false);
        showMPdDialog();
        // Country digits and phone number are joined with no separator, as in register, and sent
        // with type 1.
        MwLabelHttpHelper.smsFromRegister(countryStr + phoneStr, 1, 1).subscribe(userSmsBean -> {
            dismissMPdDialog();
            tv_get_code.setEnabled(true);
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 60000, 1000);
            mCountDownTimerUtils.start();
            WidgetUtil.showToast(R.string.login_send_message_success, getSelf());
        }, error -> {
            dismissMPdDialog();
            tv_get_code.setEnabled(true);
            WidgetUtil.showToast(error.getMessage(), getSelf());
        });
    }

    private void performToLoginLayout() {

    }


}
