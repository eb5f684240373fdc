/*
 * Runs four account actions from one screen. The password change goes to another activity and is
 * closed by an "ExitActivity" EventBus message, so the activity registers in initView and
 * unregisters in onDestroy. The phone change and account deletion share one form layout, shown in
 * a full-screen Dialog with rows hidden per mode; mForm keeps that form so the country picker's
 * result can be written into it. Each server call shows the progress dialog first and dismisses it
 * in both callbacks, and login data go to the label_printer_preference file and to
 * CacheDataHelper.
 */
package com.mw.airlabel.main.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.bean.BindBean;
import com.mw.airlabel.bean.DeleteUserBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.LogoutUserBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.CountDownTimerUtils;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.databinding.ActivityAccountSafetyBinding;
import com.mw.airlabel.databinding.ActivityBindPhoneBinding;
import com.mw.airlabel.main.view.controller.CommBusiness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The logged-in account: change the password (SafetyVerificationActivity, then UpdatePwd2Activity),
 * change or bind the phone number, delete the account and log out. The account is the userName of
 * the login preferences; deleting it or logging out ends with CommBusiness.handleLogoutResult.
 */
public class AccountSafetyActivity extends ViewBindingActivity<ActivityAccountSafetyBinding> {

    /**
     * Preference file that holds userName, loginType and country, which are read and written here.
     */
    private static final String PREFS = "label_printer_preference";
    /**
     * Request code that marks a CountryActivity result in onActivityResult.
     */
    private static final int REQUEST_COUNTRY = 1;

    /** The phone or delete form shown now, if any. */
    private ActivityBindPhoneBinding mForm;

    @Override
    public ActivityAccountSafetyBinding getViewBind() {
        return ActivityAccountSafetyBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_safety_title);
        getBinding().tvUpdatePwd.setText(R.string.update_pwd_1);
        getBinding().tvUpdatePhone.setText(R.string.account_update_phone);
        getBinding().tvLogoutAccount.setText(R.string.account_delete);
        getBinding().tvLogoutLogin.setText(R.string.account_logout);
        // UpdatePwd2Activity posts "ExitActivity" once the password is changed and the user is
        // logged out.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getBinding().rlUpdatePwd.setOnClickListener(v -> startActivity(SafetyVerificationActivity.class));
        getBinding().rlUpdatePhone.setOnClickListener(v -> showForm(false));
        getBinding().rlLogoutAccount.setOnClickListener(v -> showForm(true));
        // Logout asks for confirmation first, and cancel just closes the dialog.
        getBinding().tvLogoutLogin.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.account_logout_tip)
                .setPositiveButton(R.string.btn_sure, (d, w) -> logout())
                .setNegativeButton(R.string.btn_cancel, null)
                .show());
    }

    /**
     * The account name used for logout, for the delete request and for the delete code.
     */
    private String account() {
        return PreferenceUtil.getConfigString(PREFS, "userName");
    }

    /**
     * The server's token is given up; the local logout follows whatever the answer, so a user
     * without network is logged out too.
     */
    private void logout() {
        showMPdDialog();
        MwLabelHttpHelper.userLogout(new LogoutUserBean(account())).subscribe(bean -> {
            dismissMPdDialog();
            CommBusiness.handleLogoutResult(this);
        }, error -> {
            dismissMPdDialog();
            // The error text is shown, and then the local logout goes ahead anyway.
            WidgetUtil.showToast(error.getMessage(), getSelf());
            CommBusiness.handleLogoutResult(this);
        });
    }

    /**
     * The activity_bind_phone form: for the phone, country code, number and SMS code; for deleting
     * the account, its password and a code sent to the account.
     */
    private void showForm(boolean delete) {
        ActivityBindPhoneBinding form = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        // Kept so onActivityResult can fill the country field. The dismiss listener clears it, so
        // a result that arrives after the form has closed is ignored.
        mForm = form;
        // A light full-screen theme with no action bar, so the form fills the screen like an
        // activity.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setContentView(form.getRoot());
        dialog.setOnDismissListener(d -> mForm = null);
        // The layout also serves login, so in both modes its email, third-party login,
        // save-password, code-login and separate code-button rows are hidden.
        form.llEmail.setVisibility(View.GONE);
        form.llLoginThird.setVisibility(View.GONE);
        form.llLoginSavepwd.setVisibility(View.GONE);
        form.rlCodeLogin.setVisibility(View.GONE);
        form.loginVerificationCodeBtn.setVisibility(View.GONE);
        // Delete mode hides the phone and country rows and shows the password field, and phone
        // mode does the reverse.
        form.llPhone.setVisibility(delete ? View.GONE : View.VISIBLE);
        form.loginCountryLl.setVisibility(delete ? View.GONE : View.VISIBLE);
        form.registerPasswordLl.setVisibility(delete ? View.VISIBLE : View.GONE);
        form.tvGetCode.setText(R.string.bind_phone_get_code);
        form.tvBind.setText(delete ? R.string.account_delete : R.string.bind_phone_bind);
        form.loginOption.setText(delete ? R.string.account_delete_tip : R.string.account_update_phone);
        String country = PreferenceUtil.getConfigString(PREFS, "country");
        // Normalizes the stored code to one leading plus: "44" and "+44" both show "+44", and when
        // nothing is stored the field stays empty.
        form.loginCountryEt.setText(TextUtils.isEmpty(country) ? "" : "+" + country.replace("+", ""));
        form.loginCountryEt.setOnClickListener(v -> startActivityForResult(new Intent(this, CountryActivity.class), REQUEST_COUNTRY));
        form.tvGetCode.setOnClickListener(v -> sendCode(form, delete));
        form.tvBind.setOnClickListener(v -> {
            if (delete) {
                deleteAccount(form, dialog);
            } else {
                bindPhone(form, dialog);
            }
        });
        dialog.show();
    }

    /** Country code and number joined without the "+", as the login sends them. */
    private String phoneOf(ActivityBindPhoneBinding form) {
        String country = getInputText(form.loginCountryEt, R.string.login_input_country_code);
        if (country == null) {
            return null;
        }
        String phone = getInputText(form.loginPhoneEt, R.string.login_input_your_phone_num);
        // For "+44" and "7000" this yields "447000". A null from either getInputText call returns
        // null, and the caller stops.
        return phone == null ? null : country.replace("+", "") + phone;
    }

    private void sendCode(ActivityBindPhoneBinding form, boolean delete) {
        // Each mode only chooses the request; the sending and the result handling below are shared
        // by both.
        rx.Observable<com.mw.airlabel.bean.CodeResultBean> request;
        if (delete) {
            // The code goes to the account itself, as for a password change (use 3).
            request = MwLabelHttpHelper.smsFromUpdate(account(), PreferenceUtil.getConfigInt(PREFS, "loginType"), 3);
        } else {
            String phone = phoneOf(form);
            if (phone == null) {
                return;
            }
            request = MwLabelHttpHelper.smsFromBind(phone, 1, 1);
        }
        // Disabled while the request runs, so a second tap cannot send another code. Both
        // callbacks enable it again, and on success the countdown disables it at once.
        form.tvGetCode.setEnabled(false);
        request.subscribe(bean -> {
            form.tvGetCode.setEnabled(true);
            if (bean.getCode() == 200) {
                // Sixty seconds in one-second ticks. The first tick shows "60s" because onTick
                // rounds up, (60000 + 999) / 1000 = 60, and onFinish restores the text and enables
                // the button.
                new CountDownTimerUtils(form.tvGetCode, 60000, 1000).start();
                WidgetUtil.showToast(R.string.login_send_message_success, getSelf());
            } else {
                WidgetUtil.showToast(bean.getMsg(), getSelf());
            }
        }, error -> {
            form.tvGetCode.setEnabled(true);
            WidgetUtil.showToast(error.getMessage(), getSelf());
        });
    }

    private void bindPhone(ActivityBindPhoneBinding form, Dialog dialog) {
        // Nothing is sent unless the country, the phone and the code are all given.
        String phone = phoneOf(form);
        if (phone == null) {
            return;
        }
        String code = getInputText(form.loginVerificationCodeEt, R.string.login_input_verification_code);
        if (code == null) {
            return;
        }
        BindBean bean = new BindBean();
        // Login type 1 is the same value that is stored as loginType below once the bind succeeds.
        bean.setLogin_type(1);
        bean.setLogin_content(phone);
        bean.setVerification_code(code);
        showMPdDialog();
        MwLabelHttpHelper.userBind(bean).subscribe(result -> {
            dismissMPdDialog();
            if (result.getCode() == 200) {
                // The reply is the login of the account that now carries the phone: kept as
                // LoginActivity keeps a login (account, login type, token, role, user id).
                LoginResultBean.DataBean user = result.getData();
                PreferenceUtil.setSingleConfigInfo(PREFS, "userName", user.getAccount());
                PreferenceUtil.setSingleConfigInfo(PREFS, "loginType", 1);
                CacheDataHelper.getInstance().setToken(user.getUserToken());
                // The role name is set only when isAdmin is 1, and is otherwise emptied.
                CacheDataHelper.getInstance().setRoleName(user.getIsAdmin() == 1 ? "系统管理员" : "");
                CacheDataHelper.getInstance().setUserId(user.getUserId());
                // The chosen country is stored without the plus, which is the form showForm
                // rebuilds the field from.
                PreferenceUtil.setSingleConfigInfo(PREFS, "country", form.loginCountryEt.getText().toString().replace("+", ""));
                WidgetUtil.showToast(R.string.bind_phone_done, getSelf());
                // Dismissing also clears mForm, through the dismiss listener.
                dialog.dismiss();
            } else {
                WidgetUtil.showToast(result.getMsg(), getSelf());
            }
        }, error -> {
            dismissMPdDialog();
            WidgetUtil.showToast(error.getMessage(), getSelf());
        });
    }

    private void deleteAccount(ActivityBindPhoneBinding form, Dialog dialog) {
        // The first null from getInputText, for the password and then the code, ends the call
        // before anything is sent.
        String password = getInputText(form.registerPasswordEt, R.string.login_input_password);
        if (password == null) {
            return;
        }
        String code = getInputText(form.loginVerificationCodeEt, R.string.login_input_verification_code);
        if (code == null) {
            return;
        }
        showMPdDialog();
        MwLabelHttpHelper.userDelete(new DeleteUserBean(0, account(), password, code)).subscribe(result -> {
            dismissMPdDialog();
            // Only 200 ends the session: the form closes and the local logout follows. 202 and 204
            // get their own messages, and any other code gets the server's text.
            if (result.getCode() == 200) {
                WidgetUtil.showToast(R.string.account_delete_done, getSelf());
                dialog.dismiss();
                CommBusiness.handleLogoutResult(this);
            } else if (result.getCode() == 202) {
                WidgetUtil.showToast(R.string.account_pwd_error, getSelf());
            } else if (result.getCode() == 204) {
                WidgetUtil.showToast(R.string.check_msg_error, getSelf());
            } else {
                WidgetUtil.showToast(result.getMsg(), getSelf());
            }
        }, error -> {
            dismissMPdDialog();
            WidgetUtil.showToast(error.getMessage(), getSelf());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code, a successful pick that carries data, and a form that is
        // still open.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null && mForm != null) {
            // The returned number gets exactly one leading plus, whether or not it already had
            // one.
            mForm.loginCountryEt.setText("+" + data.getStringExtra("country").replace("+", ""));
        }
    }

    @Subscribe
    public void finishActivity(String finishStr) {
        // Other strings posted on the bus are ignored.
        if ("ExitActivity".equals(finishStr)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
