/*
 * Shows a detail page by loading the link extra into a WebView, with the toolbar title chosen by
 * the isArtist extra. A progress dialog opens before loading and closes when the WebChromeClient
 * reports 100 percent. With no link, the page stays blank and no dialog opens.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;

/**
 * 艺术家 / 艺术顾问详情
 * 1.web加载列表传来的 link
 */
public class ArtistDetailActivity extends BaseSecondLevelActy {

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail);
        ButterKnife.bind(this);
        //艺术家列表传 isArtist=true，艺术顾问列表不传
        setToolbarTitle(getIntent().getBooleanExtra("isArtist", false) ? "艺术家详情" : "艺术顾问详情");
        String link = getIntent().getStringExtra("link");
        if (link != null) {
            startProgressDialog("正在加载...");
            mWebView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
            // an outside browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The dialog closes only when progress reaches 100. A load that never reaches
                    // 100 leaves it open.
                    if (newProgress == 100) {
                        stopProgressDialog();
                    }
                }
            });
            mWebView.loadUrl(link);
        }
    }
}
