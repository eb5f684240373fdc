/*
 * Shows either the privacy policy or the user agreement in a WebView. initView picks the document
 * type and title from the "keyPrivacyType" extra and requests the document list. On success the
 * first entry's content is loaded as a URL. On error the WebView loads whatever mLoadUrlString
 * holds at that moment. The back row closes the screen.
 */
package com.mw.airlabel.main.view.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMPrivacyRetBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.main.view.App;

import java.util.List;

public class PrivacyActivity extends SuperActivity implements View.OnClickListener
{

    private WebView mPrivacyWebView;

    private String mLoadUrlString;

    private String mType = "";

    private TextView mNavBarTitleTv;

    private ImageView imageView;

    private LinearLayout mBackLl;

    @Override
    protected void initView()
    {
        // The default 1 selects the privacy policy; any other value selects the user agreement.
        int keyPrivacyType = getIntent().getIntExtra("keyPrivacyType", 1);

        mBackLl = findViewById(R.id.login_back_ll);
        mPrivacyWebView = findViewById(R.id.wv_webview);
        mNavBarTitleTv = findViewById(R.id.connect_title_tv);
        if(keyPrivacyType == 1)
        {
            mType = "privacyProtocoly";
            mNavBarTitleTv.setText(getString(R.string.help_privacy));
            mLoadUrlString = "";
        }else{
            mType = "userProtocol";
            mNavBarTitleTv.setText(getString(R.string.service_agreement));
        }

        // The result is handled in the subscribe callbacks; the success path hands it to
        // handletPrivacyListResult.
        MwLabelHttpHelper.getPrivacy(1, 100, App.getSystemL(), mType)
                .subscribe(bean -> {
                    Log.i("qob", "getPrivacy "+bean);
                    handletPrivacyListResult(bean);
                }, throwable -> {
                    mPrivacyWebView.loadUrl(mLoadUrlString);
                });
    }

    @Override
    protected void initEvent()
    {
        mBackLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the back row is registered with this listener.
        switch(v.getId())
        {
            case R.id.login_back_ll:
                finish();
                break;
        }
    }

    private void handletPrivacyListResult(LMPrivacyRetBean bean)
    {
        // A code other than 200 returns at once, leaving the WebView as it was.
        if(bean.getCode() != 200)
        {
            return;
        }
        LMPrivacyRetBean.DataBean data = bean.getData();
        // Only the first policy entry is used, even when the list holds several.
        if(data.getPrivacyPolicies().size() >0)
        {
            List<LMPrivacyRetBean.DataBean.PrivacyPoliciesBean> privacy = bean.getData().getPrivacyPolicies();
            if(privacy==null||privacy.isEmpty())
                return;
            LMPrivacyRetBean.DataBean.PrivacyPoliciesBean list = bean.getData().getPrivacyPolicies().get(0);
            // The entry's content field is treated as a URL and passed directly to loadUrl.
            mLoadUrlString =  list.getContent();
            Log.d("SuperActivity", "mLoadUrlString:" + mLoadUrlString);
            mPrivacyWebView.loadUrl(mLoadUrlString);
        }
    }

    @Override
    protected void initData()
    {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_privacy;
    }

}
