/*
 * Checks the user's phone with an SMS code before a password is set, reusing the register screen's
 * delegate. The get-code button sends a request only for a valid phone, and starts its countdown
 * only after the server accepts. Submit checks the code and then opens NewPasswordActivity with
 * the type and phone. The screen registers on EventBus in bindEvenListener and unregisters in
 * onDestroy, and closes itself when a finish event reports that the password was set.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.login.delegate.RegisterDelegate;
import com.solvaro.taoyibao.V2FromMall.widget.CountdownButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置密码前验证手机（用注册页的布局，同 ForgetLoginPwdActivity）：发验证码（type 3），
 * 用 user/send_code_check 校验，然后打开 NewPasswordActivity（type "1" 支付密码，"2" 登录密码）。
 */
public class SettingPasswordActivity extends BaseActivityPresenter<RegisterDelegate> implements View.OnClickListener {
    /**
     * "1" means a pay password. Any other value, including null, gets the login-password title.
     */
    private String mType;
    /**
     * Its countdown starts only after the code request returns 200.
     */
    private CountdownButton mBtnGetVCode;

    public static void sart(Context context, String type) {
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected Class<RegisterDelegate> getDelegateClass() {
        return RegisterDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Paired with the unregister in onDestroy. Without it, EventFinish never runs and the
        // screen would stay under the new-password screen.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        // TextUtils.equals is null-safe, so a missing extra shows the login-password title.
        viewDelegate.setTitle(TextUtils.equals(mType, "1") ? "设置支付密码" : "修改登录密码");
        viewDelegate.showForgetPwd();
        viewDelegate.get(R.id.register_submit).setOnClickListener(this);
        mBtnGetVCode = viewDelegate.get(R.id.btn_register_getVCode);
        mBtnGetVCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_getVCode:
                // No request is sent unless the delegate accepts the phone number.
                if (viewDelegate.isRightPhone()) getVCode();
                break;
            case R.id.register_submit:
                // The code is checked only after isNext passes.
                if (viewDelegate.isNext()) verifyVCode();
                break;
        }
    }

    public void getVCode() {
        // 3：设置密码（注册发 1，找回登录密码发 2）
        ApiWrapper.getApiService().sendVCode(viewDelegate.getPhone(), 3)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseMode) {
                        if (baseMode.code == 200) {
                            mBtnGetVCode.start();
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    public void verifyVCode() {
        // Only the code is sent here, not the phone number.
        ApiWrapper.getApiService().send_code_check(viewDelegate.getVcode())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseMode) {
                        if (baseMode.code == 200) {
                            // This screen stays open under the new one and is closed later by
                            // EventFinish.
                            NewPasswordActivity.sart(SettingPasswordActivity.this, mType, viewDelegate.getPhone(), "");
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    /**
     * 新密码设置成功后关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFinish(EventFinishActivity event) {
        // Events without setLoginPedSuccess leave the screen open.
        if (event.setLoginPedSuccess) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the subscriber is removed before the activity object is
        // dropped.
        EventBus.getDefault().unregister(this);
    }
}
