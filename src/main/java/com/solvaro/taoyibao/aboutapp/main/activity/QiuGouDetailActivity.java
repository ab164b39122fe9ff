/*
 * Shows a purchase-request detail page by loading the "link" intent extra in a WebView, and offers
 * two support contacts: a phone call and a QQ chat. onCreate binds the views and calls loadWebView
 * only when the extra is present. loadWebView configures the WebView and clears old cookies; once
 * that finishes, it sets the session cookie (only for the API host) and loads the page. The phone
 * row goes through a runtime CALL_PHONE check and requests the permission with code 111 when it is
 * missing. onRequestPermissionsResult then calls callKeFu if the permission is granted. Both
 * contact actions ask for confirmation in a dialog first.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.utils.QQWeChat;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.utils.ToolsUtil;

import es.dmoral.prefs.Prefs;

/**
 * 求购详情
 * 1.web加载
 */
public class QiuGouDetailActivity extends BaseSecondLevelActy {

    @BindView(R.id.ll_ke_fu_phone)
    LinearLayout mLlKeFuPhone;
    @BindView(R.id.ll_ke_fu_qq)
    LinearLayout mLlKeFuQq;
    private Context mContext;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiu_gou_detail);
        mContext = this;
        ButterKnife.bind(this);
        setToolbarTitle("求购详情");
        //数据获取
        String link = getIntent().getStringExtra("link");
        // With no link the page stays blank and no progress dialog is opened.
        if (link != null) {
            loadWebView(link);
        }
    }

    private void loadWebView(final String s) {
        // This dialog is closed only when page progress reaches 100, from the chrome client below.
        startProgressDialog("正在加载...");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    stopProgressDialog();
                }

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigated URL is loaded in this same WebView, and returning true tells it
                // the navigation was handled here, so links do not leave the app.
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
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //使用内置的缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        //其他细节操作
        webSettings.setSaveFormData(true); //保存表单数据
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLightTouchEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.setHapticFeedbackEnabled(false);

        //设置cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); //允许cookie
        // The cookie carries the stored session id under PHPSESSID and is scoped to the API host
        // and root path, so pages on that host receive the app's session.
        final String cookie1 = "PHPSESSID=" + Prefs.with(mContext).read("session_id") + ";domain=" + Uri.parse("https://api.shop.example/").getHost() + ";path=/;";
        // loadUrl runs inside this callback, after the old cookies are removed, so the page never
        // loads before the fresh session cookie is in place.
        ToolsUtil.clearCookies(new Runnable() { //移除旧的
            @Override
            public void run() {
                // The session cookie is attached only when the link's host matches the API host;
                // links to any other host load without it.
                if (isApiHost(s)) {
                    CookieManager.getInstance().setCookie(s, cookie1); //应用
                }
                mWebView.loadUrl(s);
            }
        });
    }

    /**
     * Compares hosts case-insensitively; a string with no host, such as a relative path like
     * "detail", parses to a null host and returns false.
     */
    private static boolean isApiHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse("https://api.shop.example/").getHost());
    }

    @OnClick({R.id.ll_ke_fu_phone, R.id.ll_ke_fu_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ke_fu_phone:
                //拨打电话
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断是否为android6.0系统版本，如果是，需要动态添加权限
                        // Request code 111 must match the check in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    // On API 23 and above the call dialog appears later from
                    // onRequestPermissionsResult if the user grants the permission; below 23 the
                    // click just returns here.
                    return;
                }
                callKeFu();
                break;
            case R.id.ll_ke_fu_qq:
                contactKeFuQQ();
                break;
            default:
                break;
        }
    }

    private void contactKeFuQQ() {
        // Nothing is opened until the user confirms. On confirm, QQ is launched through its chat
        // URI scheme if a QQ client is installed; otherwise a toast asks the user to install it.
        new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).
                setMessage("要联系客服QQ:123456789吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //判断手机QQ是否存在

                        if (QQWeChat.isQQClientAvailable(mContext)) {
                            //调用QQ
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789")));
                        } else {
                            ToastUtil.toastShort("请先安装QQ");
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    //拨打客服
    private void callKeFu() {
        new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).
                setMessage("要拨打客服电话:400-0000-000吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //意图调转到拨号页面
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why the CALL_PHONE grant is checked before this dialog is
                        // reached.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:400-0000-000"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //拨打客服
        if (requestCode == 111) {
            // Only the first result is checked because a single permission was requested; an empty
            // result array counts as a denial and shows nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用打电话服务
                callKeFu();
            }
        }
        // Every result, code 111 included, is still passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
