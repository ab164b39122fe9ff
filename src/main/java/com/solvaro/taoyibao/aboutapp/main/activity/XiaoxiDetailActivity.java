/*
 * Displays a message's web page in a WebView and lets that page call back into the app. onCreate
 * reads the title, page URL and share text from the intent; loadweb then configures the WebView,
 * exposes a JsToJava bridge as "TaoYiBao", sets a PHPSESSID cookie from the stored session id and
 * loads the URL. The page can claim a coupon through share(), which feeds getCoupon; on flag "1"
 * the page's succeedCallback is called with the cid written as a JavaScript literal by
 * toJsLiteral. The share icon opens a bottom popup whose buttons pick a ShareSDK platform for
 * showShare, which shares the same URL and the intent-supplied text.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.annotation.TargetApi;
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
import android.webkit.CookieManager;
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.utils.ToolsUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import es.dmoral.prefs.Prefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class XiaoxiDetailActivity extends BaseActy {

    /**
     * Share-target codes passed from clickListener to showShare's switch; only their being
     * distinct matters.
     */
    public static final int WEBCHAT = 1;

    public static final int WEBCHAT_FRIEND = 2;

    public static final int QQ_2 = 3;

    public static final int QZONE = 4;

    public static final int SINA = 5;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.message_web)
    WebView web_view;
    private Context mContext;
    private String url;
    @BindView(R.id.share)
    ImageView share;
    /**
     * cid holds the coupon id most recently sent by the page's share call.
     */
    private String xiaoxi_title, cid;
    /**
     * The share fields come from the extras share_title, content and picture and may be null;
     * showShare turns a null or empty title into an empty string but passes the other two as they
     * are.
     */
    private String share_title;
    private String share_content;
    private String share_picture;
    /**
     * Replaced each time the share popup opens; clickListener dismisses through this field, so it
     * acts on the latest popup.
     */
    private PopupWindowHelper popupWindowHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi_detail);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        ButterKnife.bind(this);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        share.setVisibility(View.VISIBLE);
        xiaoxi_title = getIntent().getStringExtra("title");
        share_title = getIntent().getStringExtra("share_title");
        share_content = getIntent().getStringExtra("content");
        share_picture = getIntent().getStringExtra("picture");
        // A missing title extra falls back to a fixed default heading.
        if (xiaoxi_title != null) {
            title.setText(xiaoxi_title);
        } else {
            title.setText("消息详情");
        }

        url = getIntent().getStringExtra("xiaoxibean");
        // Without the xiaoxibean extra nothing is loaded and the WebView stays empty.
        if (url != null) {
            loadweb(url);
        }


    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void loadweb(final String url) {
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        web_view.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_view.getSettings().setAllowFileAccess(true);
        web_view.getSettings().setAppCacheEnabled(true);
        web_view.getSettings().setDatabaseEnabled(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_view.getSettings().setAllowFileAccess(true);
        web_view.getSettings().setSaveFormData(true);
        web_view.getSettings().setGeolocationEnabled(true);
        // Single-column layout plus wide viewport and overview mode fit the page to the screen
        // width.
        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        web_view.getSettings().setJavaScriptEnabled(true);//支持js
        web_view.getSettings().setDefaultTextEncodingName("utf-8");//设置字符编码


        // Page scripts reach JsToJava's annotated methods as window.TaoYiBao.share(...), goToBuy()
        // and toProductDetail(...).
        web_view.addJavascriptInterface(new JsToJava(), "TaoYiBao");

        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // A followed link keeps the bridge only on the host of the page opened here.
                String host = Uri.parse(link).getHost();
                // The host check ignores case; a link without a host, such as a javascript: URL,
                // gives null and removes the bridge.
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.addJavascriptInterface(new JsToJava(), "TaoYiBao");
                } else {
                    view.removeJavascriptInterface("TaoYiBao");
                }
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }

            /** 网页开始加载的时候 */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**网页加载结束的时候*/
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie carries the stored session_id as PHPSESSID for the API domain and the root
        // path, so requests from the page send the same session id as the app.
        final String cookie = "PHPSESSID" + "=" + Prefs.with(mContext).read("session_id") + ";domain="
                + "api.shopapp.example" + ";path=/;";
        // Setting the cookie and loading the page both happen inside the Runnable given to
        // ToolsUtil.clearCookies, so the page loads only when that Runnable runs, with the session
        // cookie already set.
        ToolsUtil.clearCookies(new Runnable() {// 移除
            @Override
            public void run() {
                CookieManager.getInstance().setCookie(url, cookie);
                web_view.loadUrl(url);
            }
        });

    }


    private class JsToJava {

        /**
         * 分享优惠券
         */
        @JavascriptInterface
        public void share(String json) throws JSONException {
            // A null argument is ignored; a missing cid key makes getString throw a JSONException
            // out of this method.
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                cid = jsonObject.getString("cid");
                // The cid is stored in the field before the request, so the last one shared is
                // kept.
                getCoupon(cid);
            }
        }


        /**
         * 前往首页
         */
        @JavascriptInterface
        public void goToBuy() {
            // Opens MainActivity on top of this screen; no intent flags are set.
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
        }

        /**
         *  前往商品详情
         */
        @JavascriptInterface
        public void toProductDetail(String json) throws JSONException {
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                // The gid is passed as the "id" extra, with isQiangGou and is_enqiury both false.
                String gid = jsonObject.getString("gid");
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                intent.putExtra("id", gid);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isQiangGou", false);
                bundle.putBoolean("is_enqiury", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

    }


    public void getCoupon(final String cid) {
        String urls = "https://api.shopapp.example/app229.php/member/getCoupon";
        RequestParams params = new RequestParams(urls);
        // cid goes in the request body.
        params.addBodyParameter("cid", cid);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // flag is trimmed first, so " 1 " also counts. Flag 1 runs the page's
                    // succeedCallback; 401 clears the stored user info and opens LoginActivity
                    // with fromother=true; any other flag toasts the server's msg.
                    if (jsonObject.getString("flag").trim().equals("1")) {
                        // Example: cid "17" becomes javascript: succeedCallback(17); cid "A7"
                        // becomes succeedCallback("A7").
                        web_view.loadUrl("javascript: succeedCallback(" + toJsLiteral(cid) + ")");
                    } else if (jsonObject.getString("flag").trim().equals("401")) {
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        XiaoxiDetailActivity.this.startActivity(intent);
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show a short toast; the page gets no callback.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Turns a value into one JavaScript literal. null gives null; a trimmed value that parses as a
     * long gives its plain digits (" 007 " gives 7, "-5" gives -5); anything else, including
     * numbers too large for a long, gives a JSON-quoted string with quotes and backslashes escaped
     * (ab"c gives "ab\"c").
     */
    private static String toJsLiteral(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return String.valueOf(Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            return JSONObject.quote(value);
        }
    }


    @OnClick({R.id.go_back, R.id.share})
    public void onClick(View view) {
        // Both bound views share this handler; the view id picks between sharing and closing the
        // screen.
        switch (view.getId()) {
            case R.id.share:
                showSharePopupWindow(share);
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }


    /**
     * 弹出popwindow
     */
    private void showSharePopupWindow(ImageView share) {
        // The layout is inflated again on each tap and given a new PopupWindowHelper, shown with
        // showFromBottom and anchored to the share icon.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(view);
        popupWindowHelper.showFromBottom(share);
        view.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each platform button starts sharing and then dismisses the popup; the close icon
            // only dismisses it.
            switch (v.getId()) {
                case R.id.tv_wei_xin:
                    showShare(WEBCHAT);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_friend:
                    showShare(WEBCHAT_FRIEND);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qzone:
                    showShare(QZONE);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qq:
                    showShare(QQ_2);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_weibo:
                    showShare(SINA);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.iv_close:
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };


    private void showShare(int type) {
        // The SDK is initialised on every share, before OnekeyShare is built.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题

        oks.setTitle(TextUtils.isEmpty(share_title) ? "" : share_title);

        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(share_content);
        // imageUrl是图片的网络路径
        oks.setImageUrl(share_picture);
        // url是分享链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment(share_content);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // type selects one platform; a code outside the five constants leaves the platform unset.
        switch (type) {
            case WEBCHAT:
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND:
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2:
                oks.setPlatform(QQ.NAME);
                break;
            case QZONE:
                oks.setPlatform(QZone.NAME);
                break;
            case SINA:
                oks.setPlatform(SinaWeibo.NAME);
                break;
        }
        // 启动分享GUI
        oks.show(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
