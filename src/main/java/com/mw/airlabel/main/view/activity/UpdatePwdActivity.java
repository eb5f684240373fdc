/*
 * Password screen whose save button only shows a success dialog; it reads no input and sends no
 * request. The back icon closes the screen, and the title is a fixed string set in initView.
 */
package com.mw.airlabel.main.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.main.view.dialog.SuccessfulDialog;

public class UpdatePwdActivity extends SuperActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvSave;


    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // A new dialog is created on each tap of save; its title and content are filled in
                // after show() has been called.
                SuccessfulDialog dialog = new SuccessfulDialog(mActivity, R.style.colorDialog);
                dialog.show();
                dialog.setTitle(getString(R.string.update_pwd_1));
                dialog.setContent(getString(R.string.pws_update_sussess));
                break;
        }
    }

    /**
     * Left empty: this screen has no data to load.
     */
    @Override
    protected void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_update_pwd;
    }
}
