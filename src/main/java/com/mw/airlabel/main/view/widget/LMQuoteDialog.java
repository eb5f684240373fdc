/*
 * Shows one promotional image loaded with Glide and acts on a tap according to the bound
 * LMAdItemBean. onCreate inflates the layout, sends taps on both the image and the close icon to
 * onClick, and starts the image load. For an image tap, onClick opens an in-app screen chosen by
 * the bean's function page, opens a web page, or opens nothing, and then dismisses the dialog.
 */
package com.mw.airlabel.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMAdItemBean;
import com.mw.airlabel.main.view.activity.FeedbackActivity;
import com.mw.airlabel.main.view.activity.HelpCenterActivity;
import com.mw.airlabel.main.view.activity.Html5Activity;
import com.mw.airlabel.main.view.activity.LoginActivity;
import com.mw.airlabel.main.view.activity.MainActivity;
import com.mw.airlabel.main.view.activity.MyLabelActivity;
import com.mw.airlabel.ui.ConnectActivity;

public class LMQuoteDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Supplies the picture path, jump type and function page; it is read in onCreate and onClick,
     * so it must be non-null before the dialog is shown.
     */
    private LMAdItemBean mAdItemBean;
    private ImageView mAdIv;

    /**
     * The context is used for Glide and startActivity. For the user-page key it is also cast to
     * MainActivity, so such ads must be shown from that activity.
     */
    public LMQuoteDialog(Context context, LMAdItemBean bean) {
        super(context);
        this.mContext = context;
        this.mAdItemBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lm_dialog_quote);
        mAdIv = findViewById(R.id.iv_quote_src);
        mAdIv.setOnClickListener(this);
        findViewById(R.id.iv_right_close).setOnClickListener(this);
        RequestOptions requestOptions = new RequestOptions();
        // Empty RequestOptions keeps Glide's defaults; the load runs asynchronously and fills
        // mAdIv when it finishes.
        Glide.with(mContext).load(mAdItemBean.getPicturePath()).apply(requestOptions).into(mAdIv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quote_src:
                // The jump type is compared ignoring case, so "function" and "FUNCTION" both pick
                // in-app routing, while the function-page keys below must match exactly.
                if (mAdItemBean.getJumpType().equalsIgnoreCase("function")) {
                    //打开连接后台--》我的
                    if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.user")) {
                        // The user-page key opens no new activity; it switches the hosting
                        // MainActivity to its "my" fragment.
                        MainActivity activity = (MainActivity) mContext;
                        if (activity != null) {
                            activity.switchToMyFragment();
                        }
                    }
                    //单项页面设备搜索
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.devices")) {
                        mContext.startActivity(new Intent(mContext, ConnectActivity.class));
                    }
                    //单项页面登录页面
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.login")) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    //单项页面帮助中心
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.helps")) {
                        // The help and tutorial keys both open HelpCenterActivity, and the
                        // favorites and history keys both open MyLabelActivity.
                        mContext.startActivity(new Intent(mContext, HelpCenterActivity.class));
                    }
                    //单项页面使用教程
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.tutoral")) {
                        mContext.startActivity(new Intent(mContext, HelpCenterActivity.class));
                    }
                    //单项页面意见反馈
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.feedback")) {
                        mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
                    }
                    //单项页面我的标签里面的我的收藏
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.favorites")) {
                        mContext.startActivity(new Intent(mContext, MyLabelActivity.class));
                    }
                    //单项页面我的标签
                    else if (mAdItemBean.getFunctionPage().equals("com.brilenia.printer.history")) {
                        mContext.startActivity(new Intent(mContext, MyLabelActivity.class));
                    }
                    //默认打开帮助中心
                    else {
                        // Any unmatched function page, including an empty one, falls back to the
                        // help center.
                        mContext.startActivity(new Intent(mContext, HelpCenterActivity.class));
                    }
                }
                //页面跳转
                else if (!mAdItemBean.getJumpType().equalsIgnoreCase("noJump")) {
                    Intent intent = new Intent(mContext, Html5Activity.class);
                    intent.putExtra(Html5Activity.PARAM_URL, mAdItemBean.getFunctionPage());
                    mContext.startActivity(intent);
                }
                // Runs after every image tap, including "noJump", so the dialog closes even when
                // nothing opens.
                dismiss();
                break;
            // The close icon only dismisses, with no navigation.
            case R.id.iv_right_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
