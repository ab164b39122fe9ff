/*
 * Shows a banner's detail page in a WebView, using the title, URL, share fields and statistics
 * flags taken from the launching Intent in onCreate. loadWebView sets up the WebView and installs
 * a client that keeps http(s) links in the view and hands other schemes to the system. Before
 * loading a page on the mall API host, it sets a PHPSESSID cookie from stored prefs. Such pages
 * also get a JavaScript bridge named TaoYiBao, whose calls claim coupons through getCoupon or open
 * other activities. The share button opens a bottom popup whose choices call showShare with one of
 * the platform constants, and onResume and onPause bracket page statistics when is_statistics is
 * "1".
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

import com.baidu.mobstat.StatService;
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

public class LunBoDetailActivity extends BaseActy{

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    private String banner_title;
    private String url;
    private Context mContext;
    //是否分享
    private int is_share;
    private String share_title;
    private String share_pic;
    private String share_content;
    /**
     * Last coupon id received from page script through JsToJava.share, stored just before
     * getCoupon is called with it.
     */
    private String cid;
    //是否需要统计
    private String is_statistics;
    /**
     * Page name passed to the StatService start and end calls; used only when is_statistics is
     * "1".
     */
    private String statistics;
    @BindView(R.id.share)
    ImageView share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_bo_detail);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding has to come after setContentView so the annotated views exist; the binding fills
        // web_view, title, go_back and share and wires go_back and share to onClick.
        ButterKnife.bind(this);
        mContext=this;


        // Enlarges the back button's touch area by 60 on each side through the helper, making it
        // easier to hit than its drawn size.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        //轮播详情
        banner_title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        title.setText(banner_title);
        // If the url extra is missing, the WebView is neither configured nor loaded and stays
        // blank, while the title is still set.
        if (url!=null){
            loadWebView(url);
        }
        is_share=getIntent().getIntExtra("is_share",0);
        // A value of 1 shows the share button; any other value, including the default 0 when the
        // extra is absent, hides it.
        if (is_share==1){
            share.setVisibility(View.VISIBLE);
        }else {
            share.setVisibility(View.GONE);
        }
        // These extras may be null; they are only read later, when showShare passes them as they
        // are to OnekeyShare.
        share_title=getIntent().getStringExtra("share_title");
        share_pic=getIntent().getStringExtra("share_pic");
        share_content=getIntent().getStringExtra("desc");
        is_statistics=getIntent().getStringExtra("is_statistics");
        statistics=getIntent().getStringExtra("statistics");
    }
    @OnClick({R.id.go_back,R.id.share})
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
    @Override
    protected void onResume() {
        super.onResume();
        // The value is trimmed, so " 1" also counts; a null or other value skips statistics.
        // onPause applies the same test to the same fields, so each page start is matched by a
        // page end.
        if (is_statistics!=null){
            if (is_statistics.trim().equals("1")){
                StatService.onPageStart(LunBoDetailActivity.this,statistics);
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (is_statistics!=null){
            if (is_statistics.trim().equals("1")){
                StatService.onPageEnd(LunBoDetailActivity.this,statistics);
            }
        }
    }
    /**
     * Configures the WebView, attaches the bridge and the link-handling client, then defers
     * setting the cookie and loading url to the Runnable passed to ToolsUtil.clearCookies instead
     * of loading directly.
     */
    private void loadWebView(final String url) {

        web_view.getSettings().setJavaScriptEnabled(true);// 设置使用够执行JS脚本
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        web_view.getSettings().setBuiltInZoomControls(false);
        web_view.getSettings().setUseWideViewPort(true);

        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        // 设置支持数据缓存：
        web_view.getSettings().setDomStorageEnabled(true);

        // 设置不阻塞网络加载数据
        web_view.getSettings().setBlockNetworkImage(false);
        web_view.getSettings().setBlockNetworkLoads(false);

        web_view.getSettings().setPluginState(WebSettings.PluginState.ON);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持打开新窗口
        // setMediaPlaybackRequiresUserGesture and setMixedContentMode exist from API 21;
        // compatibility mode lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        web_view.setVerticalScrollBarEnabled(false);
        web_view.setHorizontalScrollBarEnabled(false);
        web_view.setVerticalScrollBarEnabled(false);
        web_view.getSettings().setDefaultTextEncodingName("utf-8");

        // Checked once for the first url; the client below checks each later navigation again and
        // adds or removes the bridge to match.
        final boolean mallPage = isMallUrl(url);
        if (mallPage) {
            web_view.addJavascriptInterface(new JsToJava(), "TaoYiBao");
        }

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            /**
             * 加载资源
             */
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });

        // 设置了WebViewClient，链接就会在当前的webview中跳转
        web_view.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                try {
                    if (!url.startsWith("http:") &&
                            !url.startsWith("https:")) {//如果是scheme，尝试打开
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        if (isMallUrl(url)) {
                            view.addJavascriptInterface(new JsToJava(), "TaoYiBao");
                        } else {
                            view.removeJavascriptInterface("TaoYiBao");
                        }
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        });
        //设置cookies  这里设置cookie只是把session id 换了
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        ToolsUtil.clearCookies(new Runnable() {
            @Override
            public void run() {
                if (mallPage) {
                    // Requests to the mall host then carry the session id stored in prefs; it is
                    // read at load time, not when the activity is created.
                    CookieManager.getInstance().setCookie(url, "PHPSESSID=" + Prefs.with(mContext).read("session_id") + ";domain=api.mall.example;path=/;");
                }
                // 请求数据
                web_view.loadUrl(url);
            }
        });
    }

    private static boolean isMallUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "api.mall.example".equalsIgnoreCase(uri.getHost());
    }
    /**
     * 获取优惠券
     */
    public void getCoupon(final String cid) {
        // Posts the coupon id to the mall API and branches on the response's flag field. A network
        // error or unparsable JSON shows the failure toast instead.
        RequestParams params=new RequestParams("https://api.mall.example/app229.php/member/getCoupon");
        params.addBodyParameter("cid",cid);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    if (object.getString("flag").trim().equals("1")){
                        // The id is inserted without quotes, so cid "42" runs succeedCallback(42)
                        // in the page.
                        web_view.loadUrl("javascript: succeedCallback("+cid + ")");
                    }else if (object.getString("flag").trim().equals("401")){
                        // Flag 401 clears the stored user info and opens login marked fromother;
                        // any other flag just shows the server's msg.
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother",true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.toastShort("领取失败");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("领取失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    private class JsToJava {
        @JavascriptInterface
        public void share(String msg) throws JSONException {
            // Expects JSON such as {"cid":"42"}; a null message does nothing.
            if (msg!=null){
                JSONObject object=new JSONObject(msg);
                cid=object.getString("cid");
                getCoupon(cid);
            }
        }
        @JavascriptInterface
        public void goToBuy() {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("activity",true);
            startActivity(intent);
        }
        @JavascriptInterface
        public void toProductDetail(String msg) throws JSONException {
            // Expects JSON such as {"gid":"7"}, which opens the goods detail for that id with both
            // flags set to false.
            if (msg!=null){
                JSONObject object=new JSONObject(msg);
                String gid=object.getString("gid");
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                intent.putExtra("id",gid);
                Bundle bundle=new Bundle();
                bundle.putBoolean("isQiangGou",false);
                bundle.putBoolean("is_enqiury",false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
    /**
     * Replaced each time the share popup is shown, so the listener always dismisses the one
     * showing now.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * Each platform option shares first and then dismisses the popup, the close icon only
     * dismisses it, and any other id does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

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
    /**
     * 显示分享的对话框
     *
     * @param view 分享按钮
     */
    private void showSharePopupWindow(ImageView view) {
        // Inflates a new layout and builds a new helper on every tap of the share button.
        View share = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(share);
        popupWindowHelper.showFromBottom(view);
        share.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        share.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        share.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        share.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        share.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        share.findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    /**
     * Codes passed from clickListener to showShare to pick the target platform; any other value
     * leaves the platform unset, and the full share menu appears.
     */
    public static final int WEBCHAT    = 1;
    public static final int WEBCHAT_FRIEND      = 2;
    public static final int QQ_2       = 3;
    public static final int QZONE        = 4;
    public static final int SINA = 5;
    /**
     * 分享操作
     *
     * @param platformToShare 分享的平台
     */
    @SuppressWarnings("deprecation")
    private void showShare(int platformToShare) {
        // Initialises ShareSDK on every share. The page url serves as title link, target link and
        // site url, and share_content serves as both the text and the comment.
        ShareSDK.initSDK(mContext);
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(share_title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(share_content);
        // imageUrl是图片的网络路径
        oks.setImageUrl(share_pic);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(share_content);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSiteUrl(url);
        //指定分享的平台，如果为空，还是会弹出九宫格的分享菜单
        switch (platformToShare) {
            case WEBCHAT:
                //微信好友
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND:
                //微信朋友圈
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2:
                //QQ好友
                oks.setPlatform(QQ.NAME);
                break;
            case QZONE:
                //qq空间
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
