/*
 * Shows a web page in a WebView under a toolbar with a back button. open() passes a type string in
 * the "TYPE" extra, and onCreate picks the title and URL from it.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.http.Url;

/**
 * 网页：用户协议（WEB_TYPE_USERAGREEMENT）、隐私政策（PROTOCOL_PRIVACY）。
 */
public class WebActivity extends AppCompatActivity {

    public static void open(Context context, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // This activity does not use ToolbarDelegate, so it shows the back icon itself and makes a
        // tap finish the activity.
        View back = findViewById(R.id.iv_toolbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.tv_toolbar_title);
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String type = getIntent().getStringExtra("TYPE");
        // TextUtils.equals tolerates a null extra. Any type other than the two handled here leaves
        // the title unset and loads nothing.
        if (TextUtils.equals(type, "WEB_TYPE_USERAGREEMENT")) {
            title.setText("用户协议");
            webView.loadUrl(Url.MMALL_USER_AGREEMENT_H5);
        } else if (TextUtils.equals(type, "PROTOCOL_PRIVACY")) {
            title.setText("隐私政策");
            webView.loadUrl(Url.MMALL_PRIVACY_POLICY_H5);
        }
    }
}
