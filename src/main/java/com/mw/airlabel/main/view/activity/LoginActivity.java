/*
 * Runs the sign-in screen, where the user logs in by phone and password, phone and SMS code, email
 * and password, or WeChat, and where a Facebook login can be started. initData fills the phone,
 * country and remembered password from preferences, and the radio group sets loginType, which
 * decides which fields login() reads. login() and the WeChat event handler both send their server
 * reply to handleLoginResult, which caches the token, role and user id and then picks the next
 * screen. Login is blocked until selectprivacy is true, a flag kept in SPUtils so it survives
 * restarts.
 */
package com.mw.airlabel.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SPUtils;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.common.event.WeChatOkEvent;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.CountDownTimerUtils;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.SizeUtils;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.dialog.CountriesSelectDialog;
import com.selnebex.template.core.Templet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends SuperActivity implements View.OnClickListener {
    /**
     * Chooses between the login layout and the register layout in setLayout and onClick; initData
     * sets it to true before setLayout runs.
     */
    private boolean loginFlag;
    private EditText mPhoneEt;
    private TextView mCountryEt;
    private EditText mVerCodeEt;
    private TextView mVerCodeBtn;
    private EditText mRegisterPasswordEt;

    private TextView mPasswordBtn;

    private TextView mLoginTv;

    private LinearLayout mLoginLl;
    private LinearLayout mLoginSavePwdLL;
    private RelativeLayout mLoginPrivacyRL;
    private LinearLayout mLoginThirdLL;
    private LinearLayout mRegisterLl;
    private LinearLayout mRegisterPasswordLl;
    private LinearLayout mRegisterCountryP;
    private EditText mPasswordEt;
    private EditText etEmail;
    private EditText login_code_login_et;
    /**
     * Read from the launching intent; 1 means another screen sent the user here, so a successful
     * login only closes this activity.
     */
    private int mLoginEnterType = 0;
    private ImageView mLoginPrivacyCb;
    private ImageView mLoginPrivacyCbdisagree;
    /**
     * True while the password is shown as plain text; the visibility toggle flips it.
     */
    private boolean isPwwHide;

    /**
     * Created in initData and fed by onActivityResult; it must exist before any activity result
     * arrives, or the forwarding call would hit null.
     */
    private CallbackManager callbackManager;

    /**
     * Current login mode, set by the radio group: 0 phone and password (the default before any
     * tap), 2 phone and SMS code, 1 email and password.
     */
    private int loginType;
    //客户端以type区分登录方式：1 手机登录，2 邮箱登录
    private int type = 1;
    //默认不选中隐私协议
    private boolean selectprivacy = false;
    private TextView mOptions;
    private RadioGroup rgLoginType;
    private LinearLayout llPhone;
    private LinearLayout llEmail;
    private RelativeLayout rlPwd;
    private RelativeLayout rlCodeLogin;
    private ImageView ivPwdClear;
    private ImageView ivPwdVisible;
    private TextView tvRegister;
    private ImageView ivBack;
    private TextView tv_privacy_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onWeChatOkSyncEvent to receive the WeChat result; it is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering later WeChat events to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("qob", "LMLoginActivity onPause");
        // Hides the soft keyboard when the screen leaves the foreground; any view's window token
        // works, and this uses the login container's.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mLoginLl.getWindowToken(), 0);
        }
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent, so handleLoginResult then takes the path that
        // opens the main or template screen.
        mLoginEnterType = getIntent().getIntExtra("intent_extra_login_enter", 0);
        mPhoneEt = findViewById(R.id.login_phone_et);
        mCountryEt = findViewById(R.id.login_country_et);
        mLoginPrivacyCb = findViewById(R.id.cb_login_privacy_agree);
        mLoginPrivacyCbdisagree = findViewById(R.id.cb_login_privacy_disagree);
        mLoginSavePwdLL = findViewById(R.id.ll_login_savepwd);
        mLoginPrivacyRL = findViewById(R.id.rl_login_privacy);
        mLoginThirdLL = findViewById(R.id.ll_login_third);
        etEmail = findViewById(R.id.et_login_email);
        mLoginLl = findViewById(R.id.login_login_ll);
        mRegisterLl = findViewById(R.id.login_register_ll);
        mRegisterPasswordLl = findViewById(R.id.register_password_ll);
        mVerCodeEt = findViewById(R.id.login_verification_code_et);
        mVerCodeBtn = findViewById(R.id.tv_get_code);
        mPasswordEt = findViewById(R.id.login_password_et);
        login_code_login_et = findViewById(R.id.login_code_login_et);
        mPasswordBtn = findViewById(R.id.login_forget_password_btn);
        mRegisterPasswordEt = findViewById(R.id.register_password_et);
        mLoginTv = findViewById(R.id.login_tv);
        mRegisterCountryP = findViewById(R.id.ll_city_select);
        mOptions = findViewById(R.id.login_option);
        rgLoginType = findViewById(R.id.rg_login_type);
        llPhone = findViewById(R.id.ll_phone);
        llEmail = findViewById(R.id.ll_email);
        rlPwd = findViewById(R.id.rl_pwd);
        rlCodeLogin = findViewById(R.id.rl_code_login);
        ivPwdClear = findViewById(R.id.iv_pwd_clear);
        ivPwdVisible = findViewById(R.id.iv_pwd_visible);
        tvRegister = findViewById(R.id.tv_register);
        ivBack = findViewById(R.id.iv_back);
        tv_privacy_title = findViewById(R.id.tv_privacy_title);
        // Builds the tappable agreement text under the login button; see showEnterDialog.
        showEnterDialog(mActivity, tv_privacy_title);

        //隐藏选项
        App application = (App) getApplication();
        // The options line is shown only for the "english" and "china" language values and hidden
        // for all others.
        if ("english".equals(App.getSystemL()) || "china".equals(App.getSystemL())) {
            initOptions();
        } else mOptions.setVisibility(View.GONE);

        //获取是否已经选择了隐私协议
         selectprivacy = (boolean) SPUtils.get(this,"privacy_agree",false);
          // "privacy_agree_choose" records whether the user has ever picked agree or disagree;
          // "privacy_agree" (read just above into selectprivacy) records which one. When no choice
          // has been made, the icons keep their layout defaults.
          boolean selected = (boolean) SPUtils.get(this,"privacy_agree_choose",false);
             if(selected){
                 if(selectprivacy){//同意
                        mLoginPrivacyCb.setImageResource(R.mipmap.bp_login_selected);
                       mLoginPrivacyCbdisagree.setImageResource(R.mipmap.bp_login_unselected);

                 }else{
                     mLoginPrivacyCbdisagree.setImageResource(R.mipmap.bp_login_selected);
                     mLoginPrivacyCb.setImageResource(R.mipmap.bp_login_unselected);

                 }
             }
    }

    @Override
    public void setListener() {
        super.setListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode shows only the inputs it needs and clears the password, so a password
                // typed for one mode is not reused by another.
                switch (checkedId) {
                    case R.id.rb_pwd_login:
                        loginType = 0;
                        llPhone.setVisibility(View.VISIBLE);
                        llEmail.setVisibility(View.GONE);
                        rlPwd.setVisibility(View.VISIBLE);
                        rlCodeLogin.setVisibility(View.GONE);
                        mPasswordEt.setText("");
                        break;
                    case R.id.rb_verification_code_login:
                        loginType = 2;
                        llPhone.setVisibility(View.VISIBLE);
                        llEmail.setVisibility(View.GONE);
                        rlPwd.setVisibility(View.GONE);
                        rlCodeLogin.setVisibility(View.VISIBLE);
                        mPasswordEt.setText("");
                        break;
                    case R.id.rb_email_login:
                        loginType = 1;
                        mPasswordEt.setText("");
                        llPhone.setVisibility(View.GONE);
                        llEmail.setVisibility(View.VISIBLE);
                        rlPwd.setVisibility(View.VISIBLE);
                        rlCodeLogin.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        ivPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordEt.setText("");
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        ivPwdVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置密码是否可见
                if (!isPwwHide) {
                    //密码隐藏-》明文
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    // HideReturnsTransformationMethod shows the characters as typed;
                    // PasswordTransformationMethod, used below, masks them again.
                    mPasswordEt.setTransformationMethod(method);
                    ivPwdVisible.setImageResource(R.mipmap.bp_login_input_show);
                    isPwwHide = true;
                } else {
                    //密码明文-》密文
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    mPasswordEt.setTransformationMethod(method);
                    ivPwdVisible.setImageResource(R.mipmap.bp_login_input_hide);
                    isPwwHide = false;
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mPasswordEt.getText();
                // Changing the transformation method can move the cursor, so the selection is set
                // to the text length to keep it at the end, e.g. after 8 typed characters the
                // cursor sits at position 8.
                int position = charSequence.length();
                mPasswordEt.setSelection(position);
            }
        });
    }

    @Override
    protected void initData() {
        // These keys are written by login() and handleLoginResult; on first launch they are empty
        // and setLayout leaves the phone field blank.
        String userName = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        String country = PreferenceUtil.getConfigString("label_printer_preference", "country");
        String countryName = PreferenceUtil.getConfigString("label_printer_preference", "country_name");
        loginFlag = true;
        setLayout(userName, country, countryName);
        // Created after setLayout, but before any Facebook login can be started from a tap.
        callbackManager = CallbackManager.Factory.create();
    }

    private void initOptions() {
        // Builds the options line and makes two character ranges in it tappable; only the second
        // range opens PrivacyActivity, the first has an empty handler.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String option = getString(R.string.login_option_text);
        builder.append(option);
        ClickableSpan noSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        ClickableSpan checkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(com.mw.airlabel.main.view.activity.PrivacyActivity.class);
            }
        };
        if ("english".equals(App.getSystemL())) {
            // The offsets are fixed character positions in the localized login_option_text string;
            // if that string changes length, the ranges must be updated or setSpan may fail with
            // an out-of-range index.
            builder.setSpan(noSpan, 34, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(checkSpan, 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("chinese".equals(App.getSystemL())) {
            builder.setSpan(noSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(checkSpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; without it the
        // spans are not clickable.
        mOptions.setMovementMethod(LinkMovementMethod.getInstance());
        mOptions.setText(builder);
    }

    /**
     * Fills the form from saved values. The stored country has no "+", so one is added for
     * display, e.g. "86" becomes "+86". The stored userName is the country code followed by the
     * phone, so the prefix is cut off: country "86" and userName "8613800000000" give
     * "13800000000".
     */
    private void setLayout(String userName, String country, String countryName) {
        String registerName = "";
        if (country == null || country.equals("")) {

        } else {
            // A value that already holds "+" is shown as it is.
            if (!country.contains("+")) {
                mCountryEt.setText("+" + country);
            } else {
                mCountryEt.setText(country);
            }
            // If the stored name does not start with the country code (for example an email), the
            // phone field stays empty.
            if (userName != null && !"".equals(userName) && userName.startsWith(country)) {
                registerName = userName.substring(country.length());
            }
        }
        // loginFlag swaps the two layouts: in login mode the save-password, privacy, third-party
        // and login blocks are shown, and the register blocks are hidden; register mode does the
        // reverse.
        mPhoneEt.setText(loginFlag ? registerName : "");
        mLoginSavePwdLL.setVisibility(loginFlag ? View.VISIBLE : View.GONE);
        mLoginPrivacyRL.setVisibility(loginFlag ? View.VISIBLE : View.GONE);
        mLoginThirdLL.setVisibility(loginFlag ? View.VISIBLE : View.GONE);
        mLoginLl.setVisibility(loginFlag ? View.VISIBLE : View.GONE);
        mRegisterLl.setVisibility(loginFlag ? View.GONE : View.VISIBLE);
        mRegisterPasswordLl.setVisibility(loginFlag ? View.GONE : View.VISIBLE);
        mLoginTv.setText(loginFlag ? R.string.login_text : R.string.register_text);
        // The saved password is filled in only when the remember-password flag is set;
        // handleLoginResult stores an empty string when it is not.
        if (loginFlag && PreferenceUtil.getSaveRememberPwdFlag()) {
            String password = PreferenceUtil.getConfigString("label_printer_preference", "userPsd");
            mPasswordEt.setText(password);
        }
    }

    @Override
    protected void initEvent() {
        // These views all go to onClick below, which dispatches on the view id.
        mPasswordBtn.setOnClickListener(this);
        mVerCodeBtn.setOnClickListener(this);
        mLoginTv.setOnClickListener(this);
        mRegisterCountryP.setOnClickListener(this);
        findViewById(R.id.iv_login_wechat).setOnClickListener(this);
        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_login_facebook).setOnClickListener(this);
        findViewById(R.id.ll_login_privacy_agree).setOnClickListener(this);
        findViewById(R.id.ll_login_privacy_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv:
                if (loginFlag) {
                    // Login is refused with a hint until the user has tapped agree; the flag is
                    // kept across restarts through SPUtils.
                    if(selectprivacy) {
                        login();
                    } else {
                        Toast.makeText(this,R.string.lm_login_privacy_tip,Toast.LENGTH_SHORT).show();
                    }
                } else {
                    register();
                }
                break;
            case R.id.login_forget_password_btn:
                startForgetPasswordActivity();
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                break;
            case R.id.ll_city_select:
                // The dialog reports the chosen country through countryResult, not through
                // onActivityResult.
                CountriesSelectDialog dialog = new CountriesSelectDialog(this, com.mw.airlabel.R.style.colorDialog);
                dialog.show();
                dialog.setOnItemListerer(new CountriesSelectDialog.OnItemListerer() {
                    @Override
                    public void ClickResult(String number, String name) {
                        countryResult(number, name);
                    }
                });
                break;
            case R.id.iv_login_wechat:
                wxLogin();
                break;

            case R.id.iv_login_facebook:
                // facebook SDK登录
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
                LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
                // A new callback is registered on every tap; Facebook results reach it only
                // through callbackManager, which onActivityResult feeds.
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
                break;
            case R.id.ll_login_privacy_disagree:
                // Acts only on a real change, so repeated taps on the same choice do not rewrite
                // preferences; both keys are saved so initView can restore the choice later.
                if(this.selectprivacy){
                    this.selectprivacy = false;
                    mLoginPrivacyCbdisagree.setImageResource(R.mipmap.bp_login_selected);
                    mLoginPrivacyCb.setImageResource(R.mipmap.bp_login_unselected);
                    SPUtils.put(this, "privacy_agree",false);
                    SPUtils.put(this, "privacy_agree_choose",true);
                }

                break;
            case R.id.ll_login_privacy_agree:
                if(!this.selectprivacy){
                    this.selectprivacy = true;
                    mLoginPrivacyCb.setImageResource(R.mipmap.bp_login_selected);
                    mLoginPrivacyCbdisagree.setImageResource(R.mipmap.bp_login_unselected);
                    SPUtils.put(this, "privacy_agree",true);
                    SPUtils.put(this, "privacy_agree_choose",true);
                }

                break;
        }
    }
    private void startForgetPasswordActivity() {
        // Passes the current mode and the raw phone and country text, with its "+" sign, to the
        // password-reset screen.
        String account = mPhoneEt.getText().toString();
        String country = mCountryEt.getText().toString();
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("phone", account);
        intent.putExtra("country", country);
        intent.putExtra("countryName", "");
        startActivity(intent);
    }

    private void getVerificationCode() {
        String inputPhone = getInputText(mPhoneEt, R.string.login_input_your_phone_num);
        String country = getInputText(mCountryEt, R.string.login_input_country_code);
        if (inputPhone == null) {
            return;
        }
        if (country == null) {
            return;
        }
        // For "+86" the phone must be exactly 11 characters; otherwise the field is cleared and no
        // request is sent.
        if (country.equals("+86")) {
            if (inputPhone.length() != 11) {
                Toast.makeText(this, R.string.login_input_your_phone_num, Toast.LENGTH_SHORT).show();
                mPhoneEt.setText("");
                return;
            }
        }
        // The server gets the code without the plus sign, so "+86" and "13800000000" become
        // "8613800000000".
        if (country.contains("+")) {
            country = country.replace("+", "");
        }
        // The button is disabled while the request runs so repeated taps do not send several SMS
        // requests; both outcomes enable it again.
        mVerCodeBtn.setEnabled(false);
        showMPdDialog();
        String phoneC = country + inputPhone;
        MwLabelHttpHelper.smsFromRegister(phoneC, 1,2)
                .subscribe(codeResultBean -> {
                    dismissMPdDialog();
                    mVerCodeBtn.setEnabled(true);
                    // Starts a 60-second countdown on the button (60000 ms total, ticking every
                    // 1000 ms), only after a successful send.
                    new CountDownTimerUtils(mVerCodeBtn, 60000, 1000).start();
                    WidgetUtil.showToast(R.string.login_send_message_success, getSelf());
                }, throwable -> {
                    dismissMPdDialog();
                    mVerCodeBtn.setEnabled(true);
                    WidgetUtil.showToast(throwable.getMessage(), getSelf());
                });
    }

    private void login() {
        LogUtil.e("SuperActivity", "登录方式：" + loginType);
        String userName = "";
        String country = "";
        String password = "";
        String phone = "";
        String code = "";
        //密码登录
        if (loginType == 0) {
            // type is the value sent to the server: 1 for both phone modes, 2 for email;
            // handleLoginResult also stores it under "loginType".
            type = 1;
            country = getInputText(mCountryEt, R.string.login_input_country_code);
            phone = getInputText(mPhoneEt, R.string.login_input_your_phone_num);
            password = getInputText(mPasswordEt, R.string.login_input_password);
            if (TextUtils.isEmpty(phone)) return;
            if (TextUtils.isEmpty(password)) return;
        } else if (loginType == 2) {
            //验证码登录
            type = 1;
            country = getInputText(mCountryEt, R.string.login_input_country_code);
            phone = getInputText(mPhoneEt, R.string.login_input_your_phone_num);
            code = getInputText(login_code_login_et, R.string.login_input_verification_code);
            if (TextUtils.isEmpty(phone)) return;
            if (TextUtils.isEmpty(code)) return;
        } else {
            //邮箱登录
            type = 2;
            userName = getInputText(etEmail, R.string.input_email);
            password = getInputText(mPasswordEt, R.string.login_input_password);
            if (TextUtils.isEmpty(userName)) return;
            if (TextUtils.isEmpty(password)) return;
            country = "";
            phone = "";
        }
        // Phone modes need a country code; email mode skips this check because it set country to
        // "".
        if (TextUtils.isEmpty(country) && !(loginType == 1)) return;
        // "+86" becomes "86", the form setLayout expects when it later strips the prefix from the
        // stored userName.
        if (country.contains("+")) {
            country = country.replace("+", "");
        }
        if (loginType == 1) {
            PreferenceUtil.setSingleConfigInfo("label_printer_preference", "userName", phone);
        } else {
            PreferenceUtil.setSingleConfigInfo("label_printer_preference", "userName", userName);
            // For phone modes the account sent to the server is country plus phone, e.g. "86" and
            // "13800000000" give "8613800000000".
            userName = country + phone;
        }
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "country", country);
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "country_name", "countryName");
        showMPdDialog();
        // A final copy, so the lambda can pass the typed password to handleLoginResult for the
        // remember-password logic.
        String finalPassword = password;
        // code is "" except in SMS mode; in password modes password is filled and code is empty.
        MwLabelHttpHelper.userLogin(userName, password, type,code)
                .subscribe(loginResultBean -> {
                    dismissMPdDialog();
                    handleLoginResult(loginResultBean, getSelf(), R.string.login_success, finalPassword);
                }, throwable -> {
                    dismissMPdDialog();
                    Toast.makeText(getSelf(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    public void handleLoginResult(LoginResultBean loginResultBean, Activity activity, int stringResId, String password) {
        LogUtil.d("SuperActivity", "处理登录结果:" + loginResultBean);
        // A null reply only ends the method; the progress dialog was already dismissed by the
        // caller.
        if (loginResultBean == null) {
            return;
        }
        int code = loginResultBean.getCode();
        String msg = loginResultBean.getMsg();

        // Any code other than 200 shows the server's message and keeps the user on this screen.
        if (code != 200) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the server's account value replaces the "userName" that login() stored, so
        // the next setLayout uses it.
        LoginResultBean.DataBean userInfo = loginResultBean.getData();
        String loginToken = userInfo.getAccount();
        String userToken = userInfo.getUserToken();
        int isAdmin = userInfo.getIsAdmin();
        Log.e("qob", "UserId " + userInfo.getUserId() + " userName " + loginToken);
        String userRole = "";
        // Only isAdmin == 1 gives a role name; any other value leaves an empty role in the cache.
        if (isAdmin == 1) {
            userRole = "系统管理员";
        }
        // 记住我
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "userPsd", PreferenceUtil.getSaveRememberPwdFlag() ? password : "");
        // Stores the field type, which still holds the value from the last login() call; a WeChat
        // login does not change it.
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "loginType",type);
        PreferenceUtil.setSingleConfigInfo("label_printer_preference", "userName", loginToken);
        Log.e("SuperActivity", "UserId " + userInfo.getUserId() + " userName " + loginToken);
        // 设置登录成功角色
        CacheDataHelper.getInstance().setToken(userToken);
        // Token, role and user id are cached before any next screen starts, so the screens that
        // open below can use them.
        CacheDataHelper.getInstance().setRoleName(userRole);
        CacheDataHelper.getInstance().setUserId(userInfo.getUserId().intValue());
        WidgetUtil.showToast(stringResId, activity);
        LogUtil.d("SuperActivity", "mLoginEnterType:" + mLoginEnterType);
        // Any value other than 1 leads to a next screen; 1 just closes this screen and returns to
        // the caller.
        if (mLoginEnterType != 1) {
            // Reads the device saved in the cache; the result decides whether the main screen or
            // the template editor opens.
            LMDeviceTypeBean deviceBt = CacheDataHelper.getInstance().getSaveDevice();
            //半系列的设备，直接带去模版
            if (!deviceBt.isHalfDevice()) {
                // Devices that are not half devices go to the main screen.
                startActivity(MainActivity.class);
            } else {
                //有设备来的，需要去创建模版
                Templet templet = new Templet();
                // A half device opens the template editor with a new template: paper type 2,
                // direction 0 and a 50 x 20 label.
                templet.deviceName = deviceBt.getName();
                templet.paperType = 2;
                templet.direction = 0;
                templet.labelWidth = 50.0F;
                templet.labelHeight = 20.0F;
                // When the saved device has no name, the template falls back to device name "D50"
                // with machine id 10.
                if (templet.getDeviceName() == null) {
                    templet.setDeviceName("D50");
                    templet.setMachineId(10);
                }
                // inputType 1 is passed along with the template; EditTemplateActivity reads both
                // from the intent.
                Intent intent = new Intent(activity, EditTemplateActivity.class);
                intent.putExtra("templet", templet);
                intent.putExtra("inputType", 1);
                startActivity(intent);
            }
            // The login screen is closed in both branches so Back does not return to it after a
            // login.
            finish();
        } else {// 其他页面进入登录，finish当前activity
            finish();
        }
    }

    private void register() {
        // Each field is checked in turn, and a null result from getInputText stops the method
        // before later fields are read.
        String phone = getInputText(mPhoneEt, R.string.login_input_your_phone_num);
        if (phone == null) {
            return;
        }
        String verCode = getInputText(mVerCodeEt, R.string.login_input_verification_code);
        if (verCode == null) {
            return;
        }
        String password = getInputText(mRegisterPasswordEt, R.string.login_input_password);
        if (password == null) {
            return;
        }
        String country = getInputText(mCountryEt, R.string.login_input_country_code);
        if (country == null) {
            return;
        }
        if (country.contains("+")) {
            country.replace("+", "");
        }
        showMPdDialog();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are forwarded first so the SDK can route them to the callback
        // registered in onClick.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK shows the returned country number, only when both extras
        // are present.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String countryNumber = data.getStringExtra("countryNumber");
                String countryName = data.getStringExtra("countryName");
                if (countryNumber != null && countryName != null) {
                    mCountryEt.setText(countryNumber);
                }
            }
        }
    }

    public void countryResult(String number, String name) {
        // Puts the value passed as name into the country field, only when both arguments are
        // non-null.
        if (name != null && number != null) {
            mCountryEt.setText(name);
        }
    }


    // 微信登录
    private void wxLogin() {
        // Without the WeChat client no request is sent; the user only sees a toast.
        boolean wxInstalled = App.getInstance().mWxApi.isWXAppInstalled();
        if (!wxInstalled) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // 微信登录
        SendAuth.Req req = new SendAuth.Req();
        // "snsapi_userinfo" asks WeChat for user info access; the state string is sent back by
        // WeChat with its reply.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        App.getInstance().mWxApi.sendReq(req);
    }

    /**
     * Runs on the main thread, so the progress dialog and toasts can be shown here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatOkSyncEvent(WeChatOkEvent event) {
        // wechatId: the code WeChat handed WXEntryActivity; the server finds or creates its account.
        showMPdDialog();
        MwLabelHttpHelper.userLoginWechat(event.wechatId)
                .subscribe(loginResultBean -> {
                    dismissMPdDialog();
                    handleLoginResult(loginResultBean, getSelf(), R.string.login_success, "");
                }, throwable -> {
                    dismissMPdDialog();
                    Toast.makeText(getSelf(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }



    /**
     * 设置用户协议/隐私政策的可点击文本
     */
    public static void showEnterDialog(Context mContext, TextView tv_privacy) {
        // Static so other screens can reuse it: it turns the text view into a line with two
        // tappable links that open PrivacyActivity.
        StringBuffer text = new StringBuffer();
        String userProtection;
        // Language values other than "english" and "chinese" use the English link values.
        if ("english".equals(App.getSystemL())) {
            userProtection = "yinsi_en";
        } else if ("chinese".equals(App.getSystemL())) {
            userProtection = "yinsi_cn";
        } else {
            userProtection = "yinsi_en";
        }
        String userAgreement;
        if ("english".equals(App.getSystemL())) {
            userAgreement = "userAgreement_en";
        } else if ("chinese".equals(App.getSystemL())) {
            userAgreement = "userAgreement_cn";
        } else {
            userAgreement = "userAgreement_en";
        }
        // The link targets are plain keys, not web addresses; the click handler below matches them
        // to decide what to open.
        String content = text.append("登录注册即代表已阅读并同意<a href=" + userAgreement + " >《用户协议》 </a>和<a href=\"" + userProtection + "\">《隐私政策》</a>").toString();

        // Html.fromHtml turns each anchor into a URLSpan; LinkMovementMethod makes spans in the
        // text view respond to taps.
        tv_privacy.setText(Html.fromHtml(content));
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        int size = SizeUtils.dp2px(12);
        tv_privacy.setPadding(size, size, size, size);
        CharSequence text1 = tv_privacy.getText();

        // The rewrite runs only when the text view holds a Spannable; otherwise the plain HTML
        // links stay as they are.
        if (text1 instanceof Spannable) {
            int end = text1.length();
            Spannable sp = (Spannable) tv_privacy.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text1);
            // The old URLSpans are removed so a tap runs only the custom handler below and does
            // not try to open the key as a link.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                // Each new span opens PrivacyActivity with keyPrivacyType 1 for a privacy key and
                // 2 for an agreement key; any other key does nothing.
                WidgetUtil.MyClickSpan myClickSpan = new WidgetUtil.MyClickSpan(url, () -> {
                    //            字符串 yinsi  表示  隐私
                    if ("yinsi_cn".equals(url.getURL()) || "yinsi_en".equals(url.getURL())) {
                        Intent intent = new Intent(mContext, com.mw.airlabel.main.view.activity.PrivacyActivity.class);
                        intent.putExtra("keyPrivacyType", 1);
                        mContext.startActivity(intent);
                    } else if ("userAgreement_cn".equals(url.getURL()) || "userAgreement_en".equals(url.getURL())) {
                        Intent intent = new Intent(mContext, com.mw.airlabel.main.view.activity.PrivacyActivity.class);
                        intent.putExtra("keyPrivacyType", 2);
                        mContext.startActivity(intent);
                    }
                });
                // The new span covers the same range as the URLSpan it replaces, so the tappable
                // text stays the same.
                style.setSpan(myClickSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The rebuilt text replaces the original, so only the custom spans are active.
            tv_privacy.setText(style);
        }

    }


    private void performToLoginLayout() {
    }
}
