/*
 * Final registration step: it checks a password typed twice plus an optional inviter code, posts a
 * register request, and on a success result at once posts a login for the phone number handed over
 * by the previous screen. onCreate reads that number from the "account" extra, and
 * completeRegister keeps the confirmed password in repassword; login relies on both. A successful
 * login saves the PHPSESSID cookie value to preferences and opens MainActivity with "mine" set to
 * true. Both server replies go through UserManager.parseLoginResult, which hands back a numeric
 * result and a message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.manager.UserManager;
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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class Register3Activity extends BaseActy {

    @BindView(R.id.edt_new_psw)
    EditText mEdtNewPsw;
    @BindView(R.id.iv_eye2)
    ImageView mIvEye2;
    @BindView(R.id.edt_new_psw_again)
    EditText mEdtNewPswAgain;
    @BindView(R.id.iv_eye3)
    ImageView mIvEye3;
    @BindView(R.id.edt_tui_jian_ma)
    EditText mEdtTuiJianMa;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.iv_back)
    ImageView go_back;
    /**
     * Written by completeRegister and read later by login, which runs from the register callback
     * and has no other way to reach the confirmed password.
     */
    String repassword;
    private Context mContext;
    /**
     * Phone number used by login for the request body, the saved username and the saved password
     * value.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        mContext = this;
        ButterKnife.bind(this);
        // Widens the back arrow's touch area by 60 on each side so the small icon is easier to
        // hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // RegisterActivity.nextMove puts the trimmed phone number here after the server accepts
        // the line code.
        account = getIntent().getStringExtra("account");
    }

    /**
     * One handler for the four bound views; the view id picks the action.
     */
    @OnClick({R.id.iv_eye2, R.id.iv_eye3, R.id.btn_complete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye2: //查看密码是否可见
                // If the field currently masks its text, it switches to plain display; any other
                // method, including none, switches back to masking.
                if (mEdtNewPsw.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    mEdtNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//否则隐藏密码
                    mEdtNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // Same toggle for the confirmation field, independent of the first one.
            case R.id.iv_eye3: //查看密码是否可见
                if (mEdtNewPswAgain.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    mEdtNewPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mEdtNewPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_complete: //完成注册的操作逻辑
                completeRegister();
                break;
            case R.id.iv_back://返回界面
                finish();
                break;
        }
    }

    /**
     * 完成注册的操作逻辑
     */
    private void completeRegister() {
        // All three inputs are trimmed, so outer spaces never count toward the format check or the
        // equality test.
        String password = mEdtNewPsw.getText().toString().trim();
        repassword = mEdtNewPswAgain.getText().toString().trim();
        String inviter = mEdtTuiJianMa.getText().toString().trim();
        // Checks run in order: empty, first format, second format, then equality. Only the first
        // failing check is toasted, and nothing is sent.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
            ToastUtil.toastShort("密码不能为空");
        } else {
            if (!NumCheck.verifyPassword(password)) {
                ToastUtil.toastShort("请输入6-20位字母、数字、符号组成的密码");
            } else if (!NumCheck.verifyPassword(repassword)) {
                ToastUtil.toastShort("请输入6-20位字母、数字、符号组成的密码");
            } else {
                // Compared after trimming, so "abc123" and " abc123 " count as equal.
                if (!password.equals(repassword)) {
                    ToastUtil.toastShort("两次输入的密码不一致");
                } else {
                    // Closed again in both onSuccess and onError.
                    startProgressDialog();
                    RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Public/register");
                    params.addBodyParameter("password", password);
                    params.addBodyParameter("repassword", repassword);
                    // Sent even when empty, so a blank inviter field goes out as an empty string.
                    params.addBodyParameter("inviter", inviter);
                    params.addBodyParameter("reg_source", "Android");
                    HttpUtils.post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Logger.json(result);
                            stopProgressDialog();
                            // This callback acts only on a result of 1; any other result leaves
                            // the user on this screen.
                            UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                                @Override
                                public void login(int result, String info) {
                                    if (result == 1) {
                                        ToastUtil.toastShort(info);
                                        // Qualified because, inside this anonymous IUserLogin, a
                                        // bare login() would resolve to the interface's own
                                        // login(int, String) and fail to match.
                                        Register3Activity.this.login();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // The fields keep their text, so the user can tap complete again.
                            stopProgressDialog();
                            ToastUtil.toastShort("网络请求失败");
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
        }
    }

    /**
     * 注册完成后进行登陆
     */
    private void login() {
        // The login body is a LoginBean turned into JSON, passed through EntryptUtils.encode and
        // sent as the single "value" parameter.
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Public/login");
        // Any exception while building the body, such as getPackageInfo throwing, is only printed.
        // The request is still posted, without the "value" parameter.
        try {
            // The bean gets the account, the confirmed password, a fixed platform tag, the push
            // registration ID, the device model and OS version joined, and this app's versionName.
            LoginBean bean = new LoginBean(account, repassword, "Android", JPushInterface.getRegistrationID(mContext.getApplicationContext()), ToolsUtil.getSystemModel() + ToolsUtil.getSystemVersion(), getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            params.addParameter("value", EntryptUtils.encode(new Gson().toJson(bean)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT adds a line break to the encoded text, which is what ends up stored under
        // "username".
        String phoneNumberBase64 = Base64.encodeToString(account.getBytes(), Base64.DEFAULT);
        String pwdBase64 = EntryptUtils.passwordDigest(account, repassword);
        // Both values are saved before the request goes out, so they stay stored even if login
        // fails.
        Prefs.with(mContext).write("username", phoneNumberBase64);//保存账号
        Prefs.with(mContext).write("password", pwdBase64);//保存密码摘要
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                    @Override
                    public void login(int result, String info) {
                        // Only result 1 is handled; every other value falls to default and does
                        // nothing.
                        switch (result) {
                            case 1:
                                /* 首次登陆成功，获取SessionID值并保存 */
                                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                                for (int i = 0; i < cookies.size(); i++) {
                                    HttpCookie httpCookie = cookies.get(i);
                                    String name = httpCookie.getName();
                                    if ("PHPSESSID".equals(name)) {
                                        String sessionID = httpCookie.getValue();
                                        Prefs.with(mContext).write("session_id", sessionID);
                                    }
                                }
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("mine", true);
                                // CLEAR_TOP closes the activities above an existing MainActivity
                                // in the task, such as both register screens, when MainActivity is
                                // already on the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed login is only logged; the user sees no message and stays here.
                Logger.d("首次登陆--->" + ex.getMessage());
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
     * Full-screen dialog whose two buttons both open MainActivity with the same "mine" extra and
     * then dismiss it; a tap outside also closes it.
     */
    private void showGiveCouponDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        View show_menu = View.inflate(mContext, R.layout.dialog_give_coupon_layout, null);
        dialog.setContentView(show_menu);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button go_mine_coupon = (Button) show_menu.findViewById(R.id.go_mine_coupon);
        Button cancel_button = (Button) show_menu.findViewById(R.id.cancel_button);

        go_mine_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("mine", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("mine", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // 弹窗居中并铺满屏幕
        Window dialogWindow = dialog.getWindow();
        // The attributes are changed after show(), on the window the dialog already has.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.y = 0;
        Display d = getWindowManager().getDefaultDisplay();
        // Width and height are taken from the default display, so the dialog covers the whole
        // screen; multiplying by 1 leaves the width unchanged.
        lp.width = d.getWidth() * 1;
        lp.height = d.getHeight();
        dialogWindow.setAttributes(lp);
    }
}
