/*
 * Shows the detail page of one money record in a WebView. onCreate reads a serialized
 * MoneyList.ResponseBean from the intent extras, picks the toolbar title from its type code, and
 * passes the record's link to loadWebView. loadWebView shows a progress dialog, sets up the
 * WebView clients and settings, then hands a Runnable to ToolsUtil.clearCookies. That Runnable
 * sets a PHPSESSID cookie built from the stored session id, but only when the link's host passes
 * isSessionHost, and then loads the page.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.solvaro.taoyibao.bean.MoneyList;
import com.solvaro.taoyibao.utils.ToolsUtil;

import es.dmoral.prefs.Prefs;

/**
 * Describe: 详情
 */

public class MoneyDetailActivity extends BaseSecondLevelActy {
    @BindView(R.id.web_view)
    WebView mWebView;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        mContext = this;
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The extras must carry a serialized ResponseBean under "responseBean". Its type code
        // chooses the title: "1", "2" and "3" each map to a title, and any other code sets no
        // title here.
        MoneyList.ResponseBean responseBean = (MoneyList.ResponseBean) bundle.getSerializable("responseBean");
        String types = responseBean.getTypes();
        if (types.equals("1")) {
            setToolbarTitle("收入");
        } else if (types.equals("2")) {
            setToolbarTitle("支出");
        } else if (types.equals("3")) {
            setToolbarTitle("收益");
        }

        loadWebView(responseBean.getLink());
    }

    private void loadWebView(final String url) {
        startProgressDialog("正在加载...");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog opened in loadWebView closes only when reported progress reaches 100.
                if (newProgress == 100) {
                    stopProgressDialog();
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads in this same WebView. Returning true tells the
                // WebView that the app has already handled the navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 在开始加载网页时会回调
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 在结束加载网页时会回调
                super.onPageFinished(view, url);
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setSaveFormData(true);

        settings.setBuiltInZoomControls(true);
        settings.setLightTouchEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.setHapticFeedbackEnabled(false);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // Builds the session cookie from the "session_id" value saved in Prefs, scoped to the
        // api.mall.example domain and root path.
        final String cookie = "PHPSESSID=" + Prefs.with(mContext).read("session_id") + ";domain=api.mall.example;path=/;";
        //同步cookie
        ToolsUtil.clearCookies(new Runnable() {
            @Override
            public void run() {
                // The cookie is set only when the link's host matches, so this call never attaches
                // the session id to other hosts. The page loads either way.
                if (isSessionHost(url)) {
                    CookieManager.getInstance().setCookie(url, cookie);
                }
                mWebView.loadUrl(url);
            }
        });
    }

    private static boolean isSessionHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase("api.mall.example");
    }
}
