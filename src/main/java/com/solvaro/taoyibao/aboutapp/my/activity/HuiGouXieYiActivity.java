/*
 * Shows a server page in a WebView, sending the stored session id as a cookie. onCreate sets the
 * layout, binds the WebView and calls loadWebView. loadWebView opens a progress dialog that closes
 * when loading reaches 100 and keeps link navigation inside the WebView. It then sets the WebView
 * options, clears cookies, and only in that clear's callback sets the PHPSESSID cookie and loads
 * the URL.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.utils.ToolsUtil;

import es.dmoral.prefs.Prefs;

public class HuiGouXieYiActivity extends BaseSecondLevelActy {
    @BindView(R.id.web_view)
    WebView mWebView;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_gou_xie_yi);
        mContext = this;
        ButterKnife.bind(this);
        setToolbarTitle("回购协议");
        loadWebView("https://api.artshop.example/app229.php/Index/backbuyAgreement");
    }

    private void loadWebView(final String url) {
        startProgressDialog("正在加载...");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Closes the dialog opened in loadWebView once progress reports complete.
                if (newProgress == 100) {
                    stopProgressDialog();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);             // 允许使用javascript
        settings.setUseWideViewPort(true);               // 把图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);         //增加右下角两个放大缩小按钮
        settings.setSupportZoom(true);
        settings.setSaveFormData(true);
        settings.setBuiltInZoomControls(true);
        settings.setLightTouchEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.setHapticFeedbackEnabled(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Builds the PHPSESSID cookie from the session_id saved in Prefs, scoped to the API host
        // and root path.
        final String cookie = "PHPSESSID=" + Prefs.with(mContext).read("session_id") + ";domain=" + "api.artshop.example" + ";path=/;";
        // Setting the cookie and loading inside the callback means the clear cannot erase the new
        // cookie, and the first request already carries it.
        ToolsUtil.clearCookies(new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().setCookie(url, cookie);
                mWebView.loadUrl(url);
            }
        });
    }

}
