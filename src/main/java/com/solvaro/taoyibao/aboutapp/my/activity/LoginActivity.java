/*
 * Runs the login screen: phone-and-password sign-in, plus WeChat and QQ authorization, after which
 * the user goes on to MainActivity or BindAccountActivity, or the screen just closes. Password
 * login checks the fields, posts an encoded LoginBean and stores the phone and a password digest
 * in Prefs; on success it saves the PHPSESSID cookie. WeChat goes through ShareSDK: platform
 * callbacks post message codes through UIHandler to handleMessage, which reads the openid and
 * calls thirdLogin. QQ uses the Tencent SDK, whose result reaches BaseUiListener through
 * onActivityResult and also ends in thirdLogin. The fromother and main_switch intent flags decide
 * where each path leads afterwards.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.manager.UserManager;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.LoginBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.utils.ToolsUtil;

import es.dmoral.prefs.Prefs;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class LoginActivity extends BaseActy implements PlatformActionListener, Handler.Callback {

    /**
     * Message codes passed between the ShareSDK callbacks and handleMessage; MSG_AUTH_COMPLETE is
     * turned into MSG_LOGIN by login(String, HashMap).
     */
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.my_top_top)
    RelativeLayout mMyTopTop;
    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.edt_pass_word)
    EditText mEdtPassWord;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_psw)
    TextView mTvForgetPsw;
    @BindView(R.id.tv_register_now)
    TextView mTvRegisterNow;
    @BindView(R.id.tv_login_by_we_chat)
    ImageView mTvLoginByWeChat;
    @BindView(R.id.tv_login_by_qq)
    ImageView mTvLoginByQq;
    private boolean isBackIconVis;
    /**
     * Intent extra key from which onCreate reads isBackIconVis.
     */
    public static String isBackIconVisTag = "isBackIconVisTag";
    private IWXAPI mApi;
    private Context mContext;
    private Tencent mTencent;
    /**
     * App id passed to Tencent.createInstance each time qqLogin runs.
     */
    private String APPID = "YOUR_QQ_APP_ID";
    private BaseUiListener mIUiListener;
    private UserInfo mInfo;
    /**
     * True when started through open(context, true). After a successful password login it makes
     * the screen just finish rather than open MainActivity. onResume also closes the screen once
     * the weChatLogin flag is set.
     */
    private boolean fromother;
    InputMethodManager inputMethodManager;
    /**
     * Read only by the back icon: when true, leaving opens MainActivity with cancel_login instead
     * of just finishing.
     */
    private boolean main_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        ButterKnife.bind(this);
        // ShareSDK must be initialised before authorize calls ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        // Enlarges the touch area of each small login icon by 60 on every side.
        DisplayUtil.expandViewTouchDelegate(
                mTvLoginByWeChat, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(
                mTvLoginByQq, 60, 60, 60, 60);
        // Both flags are written to Prefs as well as kept in fields. open never sets main_switch,
        // so it stays false there.
        fromother = getIntent().getBooleanExtra("fromother", false);
        main_switch = getIntent().getBooleanExtra("main_switch", false);
        Prefs.with(mContext).writeBoolean("fromother", fromother);
        Prefs.with(mContext).writeBoolean("main_switch", main_switch);
        // Toggles the soft keyboard 300 ms after creation, once the layout is in place. The
        // one-shot Timer cancels itself after firing.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 300);
        isBackIconVis = getIntent().getBooleanExtra(isBackIconVisTag, false);
        // The back icon is hidden whatever isBackIconVis holds.
        mIvBack.setVisibility(View.GONE);
        // Prefills the phone that login() saved under the SpUtils key phone on the last attempt.
        mEdtPhoneNumber.setText(SpUtils.keygetValue("phone"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // thirdLogin sets weChatLogin after a successful WeChat login; a screen opened with
        // fromother then closes on returning to the foreground.
        if (Prefs.with(mContext).readBoolean("weChatLogin", false)) {
            if (fromother) {
                finish();
            }
        }
    }

    /**
     * Starts this screen with only fromother set.
     */
    public static void open(Context context,boolean fromother){
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("fromother", fromother);
        context.startActivity(intent);
    }
    /**
     * One handler for all seven clickable views; LoginActivity_ViewBinding routes each click here.
     */
    @OnClick({R.id.iv_back, R.id.iv_eye, R.id.btn_login, R.id.tv_forget_psw, R.id.tv_register_now, R.id.tv_login_by_we_chat, R.id.tv_login_by_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                hintKbTwo();
                if (main_switch) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("cancel_login",true);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_eye:
                // Masked text becomes plain. Any other transformation method counts as visible and
                // becomes masked again.
                if (mEdtPassWord.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    mEdtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_psw:
                startActivity(new Intent(mContext, ForgetPsw1Activity.class));
                break;
            case R.id.tv_register_now:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_login_by_we_chat:
                weChatLogin();
                break;
            case R.id.tv_login_by_qq:
                qqLogin();
                break;

        }
    }

    /**
     * Registers the app id with the WeChat API, then starts the ShareSDK authorization in
     * authorize.
     */
    private void weChatLogin() {
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        authorize();
    }

    private void authorize() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        // Removes any stored WeChat account first, so each tap asks for authorization again
        // instead of reusing a saved one.
        if (weChat.isValid()) {
            weChat.removeAccount();
        }
        weChat.SSOSetting(false);
        // Requests the authorized user's own info; the outcome comes back in onComplete, onError
        // or onCancel with action ACTION_USER_INFOR.
        weChat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the user-info action is acted on. handleMessage reads the openid from the platform
        // DB instead of from this map.
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        // The trace is printed for every action, not only user-info.
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    /**
     * Wraps the WeChat user id in MSG_LOGIN so that thirdLogin runs from handleMessage.
     */
    private void login(String username, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = username;
        UIHandler.sendMessage(msg, this);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, "授权操作已取消", Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, "授权操作遇到错误，请阅读Logcat输出", Toast.LENGTH_SHORT).show();

            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, "授权成功，正在跳转登录操作…", Toast.LENGTH_SHORT).show();
                // Takes the user id that ShareSDK stored after authorization, saves it as
                // wechatOpenid, then posts MSG_LOGIN.
                PlatformDb platDB = new Wechat(mContext).getDb();
                String userId = platDB.getUserId();
                Prefs.with(mContext).write("wechatOpenid", userId);
                login(userId, null);
            }
            break;
            case MSG_LOGIN: {
                String name = (String) msg.obj;
                thirdLogin(name, "wechat");
            }
            break;
        }
        // Returns false for every code, so the message counts as not consumed here.
        return false;
    }

    private void qqLogin() {
        mTencent = Tencent.createInstance(APPID, getApplication());
        mIUiListener = new BaseUiListener();
        // Scope all. The result returns through onActivityResult to mIUiListener, which is
        // replaced on each call.
        mTencent.login(this, "all", mIUiListener);
    }

    /**
     * Posts a third-party openid, with type wechat or qq, plus the push registration id, device
     * model joined to system version, and app version. Result codes from parseLoginResult: 1 sets
     * weChatLogin or qqLogin, closes this screen and opens MainActivity with extra mine. 2 opens
     * BindAccountActivity. -1 and any other code do nothing.
     */
    private void thirdLogin(String openid, String type) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Public/thirdLogin");
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("types", type);
        params.addBodyParameter("receive_id", JPushInterface.getRegistrationID(mContext.getApplicationContext()));
        params.addBodyParameter("mobile_models", ToolsUtil.getSystemModel() + ToolsUtil.getSystemVersion());
        try {
            // If the package lookup fails, the request still goes out without app_version.
            params.addBodyParameter("app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                    @Override
                    public void login(int code, String message) {
                        switch (code) {
                            case -1:
                                break;
                            case 1:
                                if (type.equals("wechat")) {
                                    Prefs.with(mContext).writeBoolean("weChatLogin", true);
                                } else if (type.equals("qq")) {
                                    Prefs.with(mContext).writeBoolean("qqLogin", true);
                                }
                                finish();
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("mine", true);
                                startActivity(intent);
                                break;
                            case 2:
                                Intent intent1 = new Intent(mContext, BindAccountActivity.class);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Password login. An empty phone or password, or a phone that NumCheck.isMobileNO rejects,
     * shows a toast and returns before any request or stored value.
     */
    private void login() {
        String phoneNum = mEdtPhoneNumber.getText().toString().trim();
        String password = mEdtPassWord.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            if (!NumCheck.isMobileNO(phoneNum)) {
                ToastUtil.toastLong("手机号输入错误");
                return;
            }
        } else {
            ToastUtil.toastShort("账号密码不能为空");
            return;
        }

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Public/login");
        try {
            // The whole LoginBean becomes JSON and is sent as the single parameter value after
            // EntryptUtils.encode. An exception while building it is only printed.
            String loginJson = new Gson().toJson(new LoginBean(phoneNum, password, "Android", JPushInterface.getRegistrationID(mContext.getApplicationContext()), ToolsUtil.getSystemModel() + ToolsUtil.getSystemVersion(), getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
            params.addParameter("value", EntryptUtils.encode(loginJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //网络请求的时候记住用户名（密码只记摘要）
        String encodedPhone = Base64.encodeToString(phoneNum.getBytes(), Base64.DEFAULT);
        String encodedPassword = EntryptUtils.passwordDigest(phoneNum, password);

        Prefs.with(mContext).write("username", encodedPhone);
        Prefs.with(mContext).write("password", encodedPassword);

        // onCreate prefills the phone field from this value next time.
        SpUtils.keyputValue("phone", phoneNum);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                    @Override
                    public void login(int code, String message) {
                        // Only code 1 is handled here; any other code leaves the user on this
                        // screen.
                        if (code == 1) {
                            if (!fromother) {
                                // Copies the PHPSESSID value from the xUtils cookie store into
                                // Prefs as session_id. If several cookies match, the last one
                                // wins.
                                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                                for (int i = 0; i < cookies.size(); i++) {
                                    HttpCookie cookie = cookies.get(i);
                                    if ("PHPSESSID".equals(cookie.getName())) {
                                        String session_id = cookie.getValue();
                                        Prefs.with(mContext).write("session_id", session_id);
                                        Logger.d("onSuccess: session_id saved");
                                    }
                                }
                                hintKbTwo();
                                finish();
                                Intent intent1 = new Intent(mContext, MainActivity.class);
                                intent1.putExtra("mine",true);
                                startActivity(intent1);
                            } else {
                                hintKbTwo();
                                finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TAG", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // request codes of the QQ login and app bar results
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Hands the QQ result to mIUiListener, which qqLogin created. super still runs for
            // every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the QQ login result JSON. thirdLogin starts with the openid first; the token is then
     * set on mTencent and the profile is fetched, with its result only logged. qqOpenid is saved
     * last, so if access_token or expires_in is missing that save is skipped while thirdLogin is
     * already under way.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(getApplicationContext(), "QQ登录成功", Toast.LENGTH_SHORT).show();
            JSONObject jo = (JSONObject) response;
            try {
                String openId = jo.getString("openid");
                thirdLogin(openId, "qq");

                String accessToken = jo.getString("access_token");
                String expires = jo.getString("expires_in");
                mTencent.setOpenId(openId);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mInfo = new UserInfo(getApplicationContext(), qqToken);
                mInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Log.e("BaseUiListener", "成功" + o.toString());
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e("BaseUiListener", "失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("BaseUiListener", "取消");
                    }
                });
                Prefs.with(mContext).write("qqOpenid", openId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(getApplicationContext(), "QQ登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "QQ登录取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only calls hintKbTwo and is consumed, so it never closes this screen; the
        // back icon or a finished login does that.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hintKbTwo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
