/*
 * Registers a new account by phone. It shows a picture captcha in a WebView, requests an SMS code
 * once the phone number and captcha answer are filled in, and then posts the SMS code and
 * passwords. The captcha page and the xUtils requests must share one session. So getAutoPic copies
 * the PHPSESSID cookie from the xUtils cookie store into the WebView's cookie manager before it
 * loads the captcha. After a successful registration, a dialog appears whose two buttons both open
 * MainActivity. Every tap arrives through onClick, which dispatches on the view id.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.manager.UserManager;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils3;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.utils.ToolsUtil;

import java.net.HttpCookie;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

/**
 * 描述:绑定新账号
 */
public class BindNewAccountActivity extends BaseActy {
    /**
     * ButterKnife.bind fills these fields and the binding's unbind sets them back to null, so they
     * are usable only between those two calls.
     */
    @BindView(R.id.go_back)         ImageView go_back;
    @BindView(R.id.btn_bind_now)    Button mBtnBindNow;
    @BindView(R.id.edt_pass_word)   EditText mEdtPassWord;
    @BindView(R.id.edt_pass_word_again)
    EditText mEdtPassWordAgain;
    @BindView(R.id.edt_phone_code)  EditText mEdtPhoneCode;
    @BindView(R.id.edt_phone_number)EditText mEdtPhoneNumber;
    @BindView(R.id.edt_pic_code)    EditText mEdtPicCode;
    @BindView(R.id.edt_tui_jian_ma) EditText mEdtTuiJianMa;
    @BindView(R.id.tv_get_code)     TextView mTvGetCode;
    @BindView(R.id.tv_xie_yi)       TextView mTvXieYi;
    @BindView(R.id.title)           TextView title;
    @BindView(R.id.web_view)        WebView mWebView;//显示验证码
    /**
     * Captcha address, shared by the first load in getAutoPic and by the reload on every touch of
     * the WebView.
     */
    private String mUrl;
    /**
     * Same object as this. It serves as the Context for intents built inside anonymous listeners,
     * where this would mean the listener.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_account);
        mContext = this;
        // This call must follow setContentView, because the binding searches the window's decor
        // view for each id and throws if one is missing.
        ButterKnife.bind(this);
        title.setText("绑定新账号");
        //加大返回按钮的点击面积
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        //获得验证码
        getAutoPic();
    }

    //获得验证码
    private void getAutoPic() {
        // setInitialScale takes a percentage, so 120 starts the captcha page at 120 percent.
        mWebView.setInitialScale(120);
        WebSettings webSettings = mWebView.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //不支持缩放
        webSettings.setSupportZoom(false);
        //大视图
        webSettings.setUseWideViewPort(true);
        //适应内容
        webSettings.setLoadWithOverviewMode(true);

        //同步cookie方案：图片验证码和短信验证码的请求要在同一个会话（xUtils 保存的 PHPSESSID）
        CookieManager cm = CookieManager.getInstance();
        // Cookies are accepted so the WebView keeps the session cookie set below and sends it with
        // the captcha request.
        cm.setAcceptCookie(true);
        // This stays empty if the xUtils store holds no PHPSESSID cookie. If the store holds
        // several, the last one iterated wins.
        String sessionId = "";
        for (HttpCookie httpCookie : DbCookieStore.INSTANCE.getCookies()) {
            if ("PHPSESSID".equals(httpCookie.getName())) sessionId = httpCookie.getValue();
        }
        // For example, a stored value abc123 gives "PHPSESSID=abc123;path=/;". The path=/ part
        // makes the cookie apply to every path on the captcha host.
        final String cookie = "PHPSESSID=" + sessionId + ";path=/;";
        mUrl = "https://api.shop.example/app229.php/Public/verify";
        // Setting the cookie and loading the page happen only inside the callback given to
        // ToolsUtil.clearCookies, so they run whenever that helper invokes it. The cookie is set
        // before loadUrl so the request carries the shared session id.
        ToolsUtil.clearCookies(new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().setCookie(mUrl, cookie);
                mWebView.loadUrl(mUrl);//加载验证码
            }
        });
        // The event action is not checked, so each touch event of a gesture (down, every move, up)
        // triggers a new load of the captcha. Returning true consumes the event, so the WebView
        // never scrolls or zooms from touch.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸时刷新验证码
                mWebView.loadUrl(mUrl);
                return true;
            }
        });
    }

    /**
     * The four ids are the ones the binding attaches listeners to. Any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.tv_get_code, R.id.btn_bind_now, R.id.tv_xie_yi,R.id.go_back})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_get_code://获得验证码
                sendCodeBinding();
                break;
            case R.id.tv_xie_yi://用户协议
                intent = new Intent(mContext,YongHuXieYiActivity.class);
                // Passes 0 as the user_protocol extra; YongHuXieYiActivity decides how that value
                // is read.
                intent.putExtra(YongHuXieYiActivity.user_protocol,0);
                startActivity(intent);
                break;
            case R.id.btn_bind_now://立即绑定
                bindingNew();
                break;
            case R.id.go_back://退出
                finish();
                break;
        }
    }

    //立即绑定新账号（注册新账号）
    private void bindingNew() {
        // Every input is trimmed, so a field holding only spaces counts as empty. Passwords are
        // sent without leading or trailing spaces.
        String phoneNumber = mEdtPhoneNumber.getText().toString().trim();//手机号码
        String pccode = mEdtPhoneCode.getText().toString().trim();//手机验证码
        String pass_word = mEdtPassWord.getText().toString().trim();//密码
        String pass_word_again = mEdtPassWordAgain.getText().toString().trim();//确认密码
        String tui_jian_ma = mEdtTuiJianMa.getText().toString().trim();//推荐码

        //手机验证码
        if (TextUtils.isEmpty(pccode)) {
            ToastUtil.toastShort("请输入短信码");
            return;
        }
        if (TextUtils.isEmpty(pass_word)) {
            ToastUtil.toastShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pass_word_again)) {
            ToastUtil.toastShort("请重复输入密码");
            return;
        }
        // Execution reaches this point only when the SMS code and both passwords are non-empty.
        // The phone number and referral code are posted as entered, and the two passwords are not
        // compared on the device.
        String url = "https://api.shop.example/app229.php/Public/bindingNew";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("username", phoneNumber);
        params.addBodyParameter("linecode", pccode);
        params.addBodyParameter("password", pass_word);
        params.addBodyParameter("repassword", pass_word_again);
        params.addBodyParameter("presenter", tui_jian_ma);
        // The fixed string Android is sent with every registration from this screen.
        params.addBodyParameter("reg_source", "Android");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // UserManager.parseLoginResult reads the response and reports a code. Only code 1
                // leads to the coupon dialog; any other code does nothing further in this
                // callback.
                UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                    @Override
                    public void login(int code, String msg) {
                        if (code == 1){
                            showGiveCouponDialog();
                        }
                    }
                });
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A refusal returned as a normal response arrives in onSuccess, not here. This
                // branch shows one generic message whatever the failure.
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

    // 显示赠送优惠券对话框
    private void showGiveCouponDialog() {
        // The dialog is shown before its window is sized. The attributes set at the end then
        // resize the already visible window.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.dialog_give_coupon_layout, null);

        //1.将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();//显示对话框


        Button goMineCouponButton = (Button) inflate.findViewById(R.id.go_mine_coupon);
        Button cancelButton = (Button) inflate.findViewById(R.id.cancel_button);

        // Both buttons do the same thing: start MainActivity with the boolean extra mine set to
        // true, then dismiss the dialog.
        goMineCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("mine", true);
                // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every
                // activity above it, including this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("mine", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();

            }
        });

        //2.得到当前dialog显示的窗体的宽高等属性的对象
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //3.设置窗体显示的位置（居中）
        dialogWindow.setGravity(Gravity.CENTER);
        lp.y = 0;//设置Y轴的偏移（垂直偏移）

        //4.设置窗体显示的大小
        Display d = getWindowManager().getDefaultDisplay();//获取屏幕的宽和高
        // Multiplying by 1 keeps the full display size. For example, on a 1080 by 1920 display the
        // dialog window becomes 1080 by 1920.
        lp.width = d.getWidth() * 1;//设置当前dialog宽度为屏幕的宽度
        lp.height = d.getHeight() * 1;//设置当前dialog高度为屏幕的高度
        dialogWindow.setAttributes(lp);
    }

    //获取短信码(绑定新账号)
    private void sendCodeBinding() {
        String phoneNumber = mEdtPhoneNumber.getText().toString().trim();//手机号码
        String pcCode = mEdtPicCode.getText().toString().trim();//图片验证码


        // Both the phone number and the captcha answer must be non-empty before any request is
        // sent. A tap on tv_get_code with either one blank only shows a toast.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.toastShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pcCode)) {
            ToastUtil.toastShort("请输入图片验证码");
            return;
        }

        String url = "https://api.shop.example/app229.php/Public/sendCodeBinding";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("username", phoneNumber);
        // The captcha answer is posted as code through the xUtils session whose PHPSESSID
        // getAutoPic copied into the WebView, so the answer and the displayed captcha belong to
        // one session.
        params.addBodyParameter("code", pcCode);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {//定义回调接口
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // Info carries a flag and a message. Flag 1 counts as sent, and the returned
                // message is toasted in both branches.
                Info info = gson.fromJson(result, Info.class);
                if (info.getFlag() == 1){
                    //注册短信验证码发送成功
                    ToastUtil.toastShort(info.getMsg());
                    // 1000 * 60 is 60000 ms in total with a 1000 ms interval, so the countdown
                    // ticks about once a second for a minute. CountDownTimerUtils3 controls what
                    // mTvGetCode shows meanwhile.
                    CountDownTimerUtils3 timer = new CountDownTimerUtils3(mTvGetCode, 1000 * 60, 1000);//60秒
                    timer.start();

                }else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception message goes only to the log; the user sees the generic toast.
                Logger.d("发送短信失败了吗?--->" + ex.getMessage());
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
}
