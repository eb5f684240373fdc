/*
 * Shows the URL passed under PARAM_URL in a WebView, with a back button that closes the screen. A
 * linear progress bar follows page loading and hides when progress reaches its maximum.
 */
package com.mw.airlabel.main.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.databinding.ActivityLmHtml5Binding;
import com.mw.airlabel.main.view.tools.WebUtils;

/**
 Html外链
 */
public class Html5Activity extends ViewBindingActivity<ActivityLmHtml5Binding> {

    private String mLoadUrlString;
    /**
     * Intent extra key that callers must use for the URL; a missing or empty value leaves the
     * WebView blank.
     */
    public static String PARAM_URL = "key_html_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityLmHtml5Binding getViewBind() {
        return ActivityLmHtml5Binding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        mLoadUrlString = getIntent().getStringExtra(PARAM_URL);

        getBinding().loginBackLl.setOnClickListener(view -> finish());

        Log.e("qob","LMHtml5Activity "+mLoadUrlString);

        WebView webView = getBinding().wvWebview;

        WebUtils.initWebview(webView);

        webView.setWebChromeClient(new MyChromeClient());

        if(mLoadUrlString!=null&&!mLoadUrlString.isEmpty()){
            webView.loadUrl(mLoadUrlString);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    class MyChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LinearProgressIndicator progressIndicator = getBinding().pbLoading;
            // Each progress callback shows the bar again and sets its value. Only a value equal to
            // the bar's max hides it; with a max of 100, a 100 callback hides it.
            progressIndicator.setVisibility(View.VISIBLE);
            progressIndicator.setProgress(newProgress);
            int maxProgress = progressIndicator.getMax();
            if(newProgress==maxProgress){
                progressIndicator.setVisibility(View.GONE);
            }
        }
    }

}
