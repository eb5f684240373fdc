/*
 * Second step of a password change: it reads two password entries and a code passed in by the
 * caller, checks them locally, then sends the change request. A success signs the user out, tells
 * other screens to close through EventBus, and opens the login screen. Each known failure code
 * gets its own message. initEvent wires listeners onto the views that initView finds, so initView
 * has to run first.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.controller.CommBusiness;

import org.greenrobot.eventbus.EventBus;

public class UpdatePwd2Activity extends SuperActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tv_title;
    private EditText et_pwd2;
    private EditText et_pwd3;
    private TextView tv_save;
    /**
     * Value of the "code" intent extra, sent unchanged with the request; it is null when the
     * starting intent carries no such extra.
     */
    private String code;

    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_pwd2 = (EditText) findViewById(R.id.et_pwd2);
        et_pwd3 = (EditText) findViewById(R.id.et_pwd3);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_title.setText(R.string.update_pwd_1);
    }

    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The back icon only closes the screen; the save button runs the checks and the request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id
                    .tv_save:
                updatePwd();
                break;
            default:
                break;
        }
    }

    private void updatePwd() {
        // et_pwd2 holds the new password and et_pwd3 its repeat. The checks run in order (empty,
        // empty repeat, mismatch), and the first that fails shows a toast and returns before any
        // request is sent; for example "abc" and "abd" pass both empty checks and stop at the
        // mismatch.
        String pwd1 = et_pwd2.getText().toString();
        String pwd2 = et_pwd3.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.showLongToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showLongToast("请重复输入新密码");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            ToastUtils.showLongToast("两次输入的密码不一致");
            return;
        }
        // The request carries the saved user name and the saved login type, which defaults to 1
        // when none is stored.
        String mName = PreferenceUtil.getConfigString("label_printer_preference", "userName");
        MwLabelHttpHelper.modify(PreferenceUtil.getConfigInt("label_printer_preference",
                "loginType", 1), mName, code, pwd1)
                .subscribe(lmRespondBean -> {
                    // 200 is success; 204, 202 and 203 map to fixed messages, and any other code
                    // shows the server's own message text.
                    if (lmRespondBean.getCode() == 200) {
                        //退出登录
                        CommBusiness.handleLogoutResult(getSelf());
                        // Local login state is cleared before the "ExitActivity" post, and the
                        // login screen is started before this screen finishes.
                        EventBus.getDefault().post("ExitActivity");
                        Toast.makeText(mActivity, R.string.password_modify_success, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                    } else if (lmRespondBean.getCode() == 204) {
                        Toast.makeText(mActivity, R.string.check_msg_error, Toast.LENGTH_SHORT).show();
                    } else if (lmRespondBean.getCode() == 202) {
                        Toast.makeText(mActivity, "账号或密码错误", Toast.LENGTH_SHORT).show();
                    } else if (lmRespondBean.getCode() == 203) {
                        Toast.makeText(mActivity, getString(R.string.user_unregister),Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, lmRespondBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> WidgetUtil.showToast(throwable.getMessage(), getSelf()), this::dismissMPdDialog);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_update_pwd2;
    }
}
