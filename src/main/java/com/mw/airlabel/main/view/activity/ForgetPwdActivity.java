/*
 * Lets a user reset their password with a verification code sent either to an email address or to
 * a phone number with a country code. The intent's "loginType" extra picks the mode: 1 shows the
 * email panel, and any other value shows the phone panel. The phone, country and country name can
 * be prefilled from intent extras. The code button requests a code and starts a 60-second
 * countdown. The confirm button reads the fields, removes "+" from the country code and sends the
 * reset request; a result code of 200 logs the user out and closes the screen. A country chosen
 * from the dialog or from CountryActivity is shown through countryResult.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CountDownTimerUtils;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.dialog.CountriesSelectDialog;
import com.selnebex.template.util.TLog;

public class ForgetPwdActivity extends SuperActivity implements View.OnClickListener{

    private EditText mPhoneEt;
    private EditText mVerCodeEt;
    private EditText mNewPasswordEt;
    private RelativeLayout mBackLl;
    private TextView mConfirmBtn;
    private TextView mVerCodeBtn;
    private LinearLayout mCountryP;
    private TextView mCountryNameEt;
    private TextView mCountryEt;
    private RelativeLayout rlPhoneType;
    private RelativeLayout rlEmailType;
    private EditText etEmail;

    /**
     * Read once in initView. A value of 1 means email mode and everything else means phone mode;
     * it decides the visible panel, the field read as the account and the code request used.
     */
    private int loginType;
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("qob","LMForgetPwdActivity onPause");
        // Uses the back button's window token to hide the soft keyboard whenever the screen is
        // paused, so it does not stay open over the next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBackLl.getWindowToken(), 0); //强制隐藏键盘
        }
    }


    @Override
    public int layoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which selects phone mode.
        loginType = getIntent().getIntExtra("loginType",0);
        mBackLl = findViewById(R.id.login_back_ll);
        mPhoneEt = findViewById(R.id.login_phone_et);
        mNewPasswordEt = findViewById(R.id.login_new_password_et);
        mVerCodeEt = findViewById(R.id.login_verification_code_et);
        mVerCodeBtn = findViewById(R.id.login_verification_code_btn);
        mCountryEt = findViewById(R.id.forget_country_et);
        mConfirmBtn = findViewById(R.id.login_confirm_tv);
        mCountryP = findViewById(R.id.login_country_ll);
        mCountryNameEt = findViewById(R.id.login_country_name_et);

        rlPhoneType = findViewById(R.id.rl_phone_type);
        rlEmailType = findViewById(R.id.rl_email_type);
        etEmail = findViewById(R.id.et_login_email);

        // 1 = 邮箱方式
        if(loginType == 1){
            rlPhoneType.setVisibility(View.GONE);
            rlEmailType.setVisibility(View.VISIBLE);

        } else {
            rlPhoneType.setVisibility(View.VISIBLE);
            rlEmailType.setVisibility(View.GONE);

        }

        // Only the country code text gets a click listener here; the other listeners are set in
        // initEvent.
        mCountryEt.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        String phone = getIntent().getStringExtra("phone");
        String country = getIntent().getStringExtra("country");
        String countryName = getIntent().getStringExtra("countryName");


        if(countryName!=null) {
            mCountryNameEt.setText(countryName);
        }
        if(country != null) {
            // Makes the shown code carry a plus sign, so an extra of "44" is shown as "+44" and
            // "+44" is left as it is.
            if(!country.contains("+")) {
                country = "+" + country;
            }
            mCountryEt.setText(country);
        }
        if(phone != null) {
            mPhoneEt.setText(phone);
        }

    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mVerCodeBtn.setOnClickListener(this);
        mCountryP.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // login_country_ll opens CountryActivity for a result; onActivityResult shows the country
        // picked there.
        switch (v.getId()){
            case R.id.forget_country_et:
                CountriesSelectDialog dialog = new CountriesSelectDialog(ForgetPwdActivity.this, R.style.colorDialog);
                dialog.show();
                dialog.setOnItemListerer(new CountriesSelectDialog.OnItemListerer() {
                    @Override
                    public void ClickResult(String countryName, String countryCode) {
                        countryResult(countryName,countryCode);
                    }

                });
                break;
            case R.id.login_back_ll:
                finish();
                break;
            case R.id.login_country_ll:
                Intent intent = new Intent(ForgetPwdActivity.this, CountryActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.login_confirm_tv:
                confirmPassword();
                break;
            case R.id.login_verification_code_btn:
                if(loginType == 1) {
                    getVerificationCodeEmail();
                }else {

                    getVerificationCode();
                }
                break;
        }
    }

    private void confirmPassword() {
        // In email mode the email text is used as the account, so later steps read it as "phone".
        // A null from getInputText stops the method here and in each check that follows.
        String phone = loginType == 1 ? getInputText(etEmail, R.string.input_email)
                : getInputText(mPhoneEt, R.string.login_input_your_phone_num);
        if (phone == null) {
            return;
        }
        String verCode = getInputText(mVerCodeEt, R.string.login_input_verification_code);
        if (verCode == null) {
            return;
        }
        String password = getInputText(mNewPasswordEt, R.string.login_input_password);
        if (password == null) {
            return;
        }
        // Email mode uses an empty country code instead of reading the field, so the "+86" and
        // "+852" checks never match and the account sent is the bare email.
        String country = loginType == 1 ? "" : getInputText(mCountryEt, R.string.login_input_country_code);
        if (country == null) {
            return;
        }

        // Phone numbers with these two country codes are refused: a toast is shown, the phone
        // field is cleared and no request is sent.
        if (country.equals("+86")) {
            Toast.makeText(ForgetPwdActivity.this, R.string.login_input_your_phone_num_options, Toast.LENGTH_SHORT).show();
            mPhoneEt.setText("");
            return;
        }
        if (country.equals("+852")) {
            Toast.makeText(ForgetPwdActivity.this, R.string.login_input_your_phone_num_options, Toast.LENGTH_SHORT).show();
            mPhoneEt.setText("");
            return;
        }
        // The server gets the code without a plus sign, so "+44" with phone "7700" is sent as
        // "447700".
        if (country.contains("+")) {
            country = country.replace("+","");
        }

        showMPdDialog();
        // Copied into a final local because the lambda below cannot capture the reassigned
        // variable.
        String finalCountry = country;
        // The login type sent comes from the stored preference, defaulting to 1, and not from the
        // intent's loginType field.
        MwLabelHttpHelper.modify(PreferenceUtil.getConfigInt("label_printer_preference","loginType",1),finalCountry + phone, verCode, password).subscribe((result) -> {
            // On success the user is logged out through CommBusiness, the screen closes, and the
            // early return skips clearing the fields.
            if (result.getCode() == 200) {
                Toast.makeText(ForgetPwdActivity.this, R.string.password_modify_success, Toast.LENGTH_SHORT).show();
                CommBusiness.handleLogoutResult(getSelf());
                finish();
                return;
            } else if (result.getCode() == 204) {
                Toast.makeText(ForgetPwdActivity.this, R.string.check_msg_error, Toast.LENGTH_SHORT).show();
            } else if (result.getCode() == 202) {
                Toast.makeText(ForgetPwdActivity.this, R.string.account_pwd_error, Toast.LENGTH_SHORT).show();
            } else if (result.getCode() == 203) {
                Toast.makeText(ForgetPwdActivity.this, R.string.user_unregister, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ForgetPwdActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }

            // Every result other than 200 clears the code and password fields but keeps the
            // account, so the user can request a new code and try again.
            mVerCodeEt.setText("");
            mNewPasswordEt.setText("");
        },  error -> {
            // The error path dismisses the progress dialog itself; the third argument dismisses it
            // when the stream completes.
            dismissMPdDialog();
            WidgetUtil.showToast(error.getMessage(), getSelf());
        }, this::dismissMPdDialog);

    }

    private void getVerificationCodeEmail(){
        final String phone = getInputText(etEmail, R.string.input_email);
        // TextUtils.isEmpty covers both null and empty input, so nothing is sent without an email.
        if(TextUtils.isEmpty(phone)) return;

        // Disabled so the request cannot be sent twice while it is in flight; both the success and
        // the error path enable it again.
        mVerCodeBtn.setEnabled(false);
        showMPdDialog();
        // Email codes are requested with 2 and 3, phone codes with 1 and 3, with the address or
        // number as the target.
        MwLabelHttpHelper.smsFromUpdate(phone, 2, 3).subscribe((bean) -> {
            mVerCodeBtn.setEnabled(true);
            // Starts a countdown bound to the code button, 60000 ms long with a tick every 1000
            // ms.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mVerCodeBtn, 60000, 1000);
            countDownTimerUtils.start();
            //发送获取验证码
            WidgetUtil.showToast(R.string.login_send_message_success, getSelf());

        }, error -> {
            mVerCodeBtn.setEnabled(true);
            dismissMPdDialog();
            WidgetUtil.showToast(error.getMessage(), getSelf());
        }, this::dismissMPdDialog);

    }
    private void getVerificationCode() {
        String phone = getInputText(mPhoneEt, R.string.login_input_your_phone_num);
        if (phone == null) {
            return;
        }
        // Numbers longer than 11 characters are refused before any request. For example, a
        // 12-digit entry shows a toast and clears the field.
        if (phone.length() > 11) {
            Toast.makeText(ForgetPwdActivity.this, R.string.login_input_your_phone_num, Toast.LENGTH_SHORT).show();
            mPhoneEt.setText("");
            return;
        }
        String country = getInputText(mCountryEt, R.string.login_input_country_code);
        if (country == null) {
            return;
        }
        if (country.contains("+")) {
            country = country.replace("+","");
        }

        mVerCodeBtn.setEnabled(false);
        showMPdDialog();
        TLog.e("SuperActivity","country+phone = "+country+phone);
        // The target is the country code without "+" followed by the number, built the same way as
        // the account in confirmPassword.
        MwLabelHttpHelper.smsFromUpdate(country+phone, 1, 3).subscribe((bean) -> {
            mVerCodeBtn.setEnabled(true);
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mVerCodeBtn, 60000, 1000);
            countDownTimerUtils.start();
            //发送获取验证码
            WidgetUtil.showToast(R.string.login_send_message_success, getSelf());

        }, error -> {
            mVerCodeBtn.setEnabled(true);
            dismissMPdDialog();
            WidgetUtil.showToast(error.getMessage(), getSelf());
        }, this::dismissMPdDialog);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the CountryActivity launch in onClick. Results that were
        // cancelled or have no data leave the fields unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            countryResult(data.getStringExtra("countryName"), data.getStringExtra("country"));
        }
    }

    public void countryResult(String countryName,String countryCode){
        // Both values must be present; if either is null the displayed country stays unchanged.
        if(countryCode!=null&&countryName!=null){
            mCountryNameEt.setText(countryName);
            mCountryEt.setText(countryCode);
        }
    }
}
