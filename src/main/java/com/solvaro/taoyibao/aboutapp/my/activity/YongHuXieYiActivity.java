/*
 * Shows one protocol page in an in-app WebView with JavaScript enabled. An explicit URL from the
 * "url_tag" extra takes priority. Only when that URL is absent does the "user_protocol" integer
 * choose both the title and a fixed endpoint under Url.URL_MAIN.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.http.Url;

/**
 * 协议页面：url_tag/title_tag 直接给出网址和标题，否则按 user_protocol 选择协议
 * （0 服务协议，1 隐私政策，3 委托代销协议，4 支付协议，不传为用户协议）
 */
public class YongHuXieYiActivity extends BaseActy {
    /**
     * The three extra keys callers must use; each value is the same text as the constant's name.
     */
    public static final String user_protocol = "user_protocol";
    public static final String title_tag = "title_tag";
    public static final String url_tag = "url_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_hu_xie_yi);
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String url = intent.getStringExtra(url_tag);
        String title = intent.getStringExtra(title_tag);
        // When "url_tag" is given, "title_tag" is used as is, so a caller that omits it gets an
        // empty title.
        if (url == null) {
            // A missing extra reads as -1 and falls to default, and so does any unlisted value.
            // For example, 2 shows the default title with the same agreement URL that case 0 uses.
            switch (intent.getIntExtra(user_protocol, -1)) {
                case 0:
                    title = "服务协议";
                    url = Url.URL_MAIN + Url.INDEX_AGREEMENT;
                    break;
                case 1:
                    title = "隐私政策";
                    url = Url.URL_MAIN + Url.PRAVACY_POLICY;
                    break;
                case 3:
                    title = "委托代销协议";
                    url = Url.URL_MAIN + Url.DELEGATE_STORE;
                    break;
                case 4:
                    title = "支付协议";
                    url = Url.URL_MAIN + Url.USER_PAY;
                    break;
                default:
                    title = "用户协议";
                    url = Url.URL_MAIN + Url.INDEX_AGREEMENT;
                    break;
            }
        }
        ((TextView) findViewById(R.id.title)).setText(title);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
