/*
 * Both constructors run init(), which turns on JavaScript and DOM storage, enables wide viewport
 * with overview mode so pages are zoomed out to the view's width, and sets a default WebViewClient
 * so links load in this view.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情、画展/艺术家介绍的 H5 页面：开启 JavaScript 和 DOM 存储，链接在本控件内打开
 */
public class MerchantWebView extends WebView {

    public MerchantWebView(Context context) {
        super(context);
        init();
    }

    public MerchantWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 不跳到外部浏览器
        setWebViewClient(new WebViewClient());
    }
}
