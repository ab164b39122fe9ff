/*
 * Shows a detail page and lets the user share it. The launching intent's extras give the link,
 * title, content and picture; the title is shown and the link is loaded in a WebView with
 * JavaScript and a bridge named "TaoYiBao" that lets the page open a product detail screen by gid.
 * The share icon opens a bottom popup whose five entries each map to a channel constant, and
 * showShare builds a OnekeyShare from the same extras for that platform. onDestroy stops and
 * destroys the WebView.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.utils.DisplayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告详情界面
 */

public class DiscoverDetailsActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.discover_details_web)
    WebView web_view;
    @BindView(R.id.go_back)
    ImageView go_back;

    /**
     * Replaced on every share click, so the popup listener always dismisses the newest popup.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * These four values come from the intent extras in initview and are reused by showShare for
     * every channel.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicture;
    private String details_link;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_details);
        // Must follow setContentView so the ids exist; every @BindView field is null until this
        // runs.
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
        share.setVisibility(View.VISIBLE);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Set before loadWebview runs, since loadWebview and the bridge both use mContext.
        mContext = this;
        // The launching intent must carry an extras Bundle, or this is null and the next line
        // throws; a missing key only yields a null string.
        Bundle extras = getIntent().getExtras();
        details_link = extras.getString("details");
        shareTitle = extras.getString("title");
        shareContent = extras.getString("content");
        sharePicture = extras.getString("picture");

        title.setText(shareTitle);

        loadWebview(details_link);// 加载详情
    }

    /**
     * 显示网络资源
     */
    private void loadWebview(String extarUrl) {
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        web_view.getSettings().setJavaScriptEnabled(true); // 支持js
        web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        web_view.getSettings().setDomStorageEnabled(true); // 启用DOM存储
        // WebSettings.LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据
        web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_view.getSettings().setAllowFileAccess(false); // 禁止访问文件数据
        web_view.getSettings().setAppCacheEnabled(true);
        web_view.getSettings().setDatabaseEnabled(true);// 设置启用数据库
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口
        web_view.getSettings().setAllowFileAccessFromFileURLs(false);
        web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_view.getSettings().setSaveFormData(true); // 保存表单数据
        web_view.getSettings().setGeolocationEnabled(true); // 支持定位
        web_view.getSettings().setDefaultTextEncodingName("utf-8"); // 设置字符编码
        // Added before the first load so the opening page can call TaoYiBao.toProductDetail; only
        // methods marked @JavascriptInterface are reachable from script.
        web_view.addJavascriptInterface(new JsToJava(), "TaoYiBao"); // 供网页调用跳转商品详情
        // 启用插件
        web_view.getSettings().setPluginState(WebSettings.PluginState.ON);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // These two settings exist only from API 21; compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_view.getSettings().setMediaPlaybackRequiresUserGesture(false);
            web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_view.getSettings().setUseWideViewPort(true);// H5适配屏幕
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // A followed link keeps the bridge only on the host of the page opened here.
                String host = Uri.parse(link).getHost();
                // Hosts are compared ignoring letter case, so a host differing only in case keeps
                // the bridge; a link with no host gives null and the bridge is removed.
                if (host != null && host.equalsIgnoreCase(Uri.parse(extarUrl).getHost())) {
                    view.addJavascriptInterface(new JsToJava(), "TaoYiBao");
                } else {
                    view.removeJavascriptInterface("TaoYiBao");
                }
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }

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
        // Runs after every setting and the client are in place, so the first page is loaded with
        // them.
        web_view.loadUrl(extarUrl);
    }

    /**
     * Object exposed to page script; its methods run on a WebView thread, not the UI thread.
     */
    private class JsToJava {
        @JavascriptInterface
        public void toProductDetail(String params) throws JSONException {
            // A null argument from the page does nothing.
            if (params != null) {
                // 拿到商品gid
                JSONObject obj = new JSONObject(params);
                String gid = obj.getString("gid");
                //去商品详情
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                intent.putExtra("id", gid);
                Bundle bd = new Bundle();
                bd.putBoolean("isQiangGou", false);
                bd.putBoolean("is_enqiury", false);
                intent.putExtras(bd);
                startActivity(intent);
            }
        }
    }

    /**
     * Channel codes passed from the popup listener to showShare, whose switch maps each to a
     * sharing platform.
     */
    public static final int WEBCHAT = 1; //微信好友
    public static final int WEBCHAT_FRIEND = 2; //微信朋友圈
    public static final int QQ_2 = 3; //qq好友
    public static final int QZONE = 4; //qq空间
    public static final int SINA = 5; //新浪微博

    /**
     * Clicks reach this method through the debounced listeners set up in the view binding class.
     */
    @OnClick({R.id.go_back, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.share:
                showSharePopupWindow(share);
                break;
        }
    }

    /**
     * 显示分享选择弹窗
     */
    private void showSharePopupWindow(final View view) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        // A new popup and helper on each click, anchored to the bottom relative to the share icon.
        popupWindowHelper = new PopupWindowHelper(popView);
        popupWindowHelper.showFromBottom(view);

        // All six views share one listener, which picks the action by view id.
        popView.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        popView.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        popView.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        popView.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        popView.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        popView.findViewById(R.id.iv_close).setOnClickListener(clickListener);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each channel entry starts sharing first and then dismisses the popup; the close icon
            // only dismisses.
            switch (view.getId()) {
                case R.id.tv_wei_xin://微信好友
                    showShare(WEBCHAT);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_friend://朋友圈
                    showShare(WEBCHAT_FRIEND);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qq://qq好友
                    showShare(QQ_2);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qzone://qq空间
                    showShare(QZONE);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_weibo://新浪微博
                    showShare(SINA);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.iv_close:
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };

    private void showShare(int channel) {
        // The SDK is initialised before the OnekeyShare is built and shown.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(TextUtils.isEmpty(shareTitle) ? "" : shareTitle);
        // 标题跳转链接
        oks.setTitleUrl(details_link);
        // 分享文本
        oks.setText(shareContent);
        // imageUrl网络图片的url地址
        oks.setImageUrl(sharePicture);
        // 分享链接
        oks.setUrl(details_link);
        // 分享评论
        oks.setComment(shareContent);
        // 网站地址
        oks.setSiteUrl(details_link);

        // Only the five constants set a platform; any other value leaves none set before show.
        switch (channel) {
            case WEBCHAT: //微信好友
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND: //微信朋友圈
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2: //QQ好友
                oks.setPlatform(QQ.NAME);
                break;
            case QZONE:  //qq空间
                oks.setPlatform(QZone.NAME);
                break;
            case SINA: //微博
                oks.setPlatform(SinaWeibo.NAME);
                break;
        }

        // 启动分享
        oks.show(mContext);
    }

    @Override
    protected void onDestroy() {
        // Stops loading and detaches the client before destroy, so later page callbacks no longer
        // reach this activity's client, and the WebView is torn down before the activity's own
        // onDestroy.
        if (web_view != null) {
            web_view.stopLoading();
            web_view.setWebViewClient(null);
            web_view.destroy();
        }
        super.onDestroy();
    }
}
