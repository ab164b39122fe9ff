/*
 * Shows a refund or return agreement page in a WebView. The agreement_type intent extra selects
 * the title and URL. Value 1 maps to one page and 2 to the other. Any other value, including the
 * default 0 when the extra is missing, leaves the title and the web view empty. loadAgreement sets
 * up the WebView settings and a WebViewClient before loading the URL, and the back button just
 * finishes.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

public class AgreementActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.agreement_web)
    WebView agreement_web;

    /**
     * Read once in initview; 0 if the caller passes no extra.
     */
    private int agreement_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {

        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // e.g. an extra of 2 sets the return-agreement title and loads the tuiHuo URL.
        agreement_type = getIntent().getIntExtra("agreement_type", 0);
        if (agreement_type == 1) {
            title.setText("退款协议");
            loadAgreement("https://api.shop.example/app229.php/index/money");
        } else if (agreement_type == 2) {
            title.setText("退货协议");
            loadAgreement("https://api.shop.example/app229.php/index/tuiHuo");
        }
    }

    //使用webview展示协议
    @SuppressLint("SetJavaScriptEnabled")
    private void loadAgreement(String url) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // JavaScript and DOM storage are turned on so the page's scripts and their storage work;
        // the lint warning for this is suppressed on the method.
        agreement_web.getSettings().setJavaScriptEnabled(true);
        agreement_web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        agreement_web.getSettings().setDomStorageEnabled(true);
        agreement_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        agreement_web.getSettings().setAllowFileAccess(false);
        agreement_web.getSettings().setAppCacheEnabled(true);
        agreement_web.getSettings().setDatabaseEnabled(true);
        agreement_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        agreement_web.getSettings().setAllowFileAccess(false);
        agreement_web.getSettings().setSaveFormData(true);
        agreement_web.getSettings().setGeolocationEnabled(false);
        // SINGLE_COLUMN together with a wide viewport and overview mode fits the page content to
        // the screen width.
        agreement_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agreement_web.getSettings().setUseWideViewPort(true);
        agreement_web.getSettings().setLoadWithOverviewMode(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        agreement_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isFinishing()) {
                    return;
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Loading comes last so the settings and client above apply to the first request.
        agreement_web.loadUrl(url);
    }


    /**
     * Only go_back is bound here; finish closes the page without setting a result.
     */
    @OnClick(R.id.go_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
