package com.mw.airlabel.main.view.tools;

import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set-up for the help and web pages.
 */
public class WebUtils {

    /** JavaScript and DOM storage on, pages fit the width, links open inside the view. */
    public static void initWebview(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // With the wide viewport, pages open zoomed out to the view's width.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link, to any site, loads in this view. Returning true marks it as handled
                // here.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
}
