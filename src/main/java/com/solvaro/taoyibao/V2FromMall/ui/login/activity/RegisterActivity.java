/*
 * The user enters a phone number, requests a verification code through a confirmation dialog and
 * submits the code for a server check. A 200 code from the send request starts the countdown
 * button. A 200 code from the check opens NewPasswordActivity with the literal "3", the phone and
 * the invitation code. Two links open agreement pages in WebActivity, and a login link only closes
 * this screen. The activity listens on EventBus from bindEvenListener until onDestroy and closes
 * when an EventFinishActivity with setLoginPedSuccess arrives.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.activity;

import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.WebActivity;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.login.delegate.RegisterDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewPasswordActivity;
import com.solvaro.taoyibao.V2FromMall.widget.CountdownButton;
import com.solvaro.taoyibao.utils.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivityPresenter<RegisterDelegate> implements View.OnClickListener {

    private CountdownButton btnGetVCode;

    @Override
    protected Class<RegisterDelegate> getDelegateClass() {
        return RegisterDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        EventBus.getDefault().register(this);
        viewDelegate.get(R.id.register_submit).setOnClickListener(this);
        // All five clickable views share this activity's onClick, which dispatches on the view id.
        viewDelegate.get(R.id.tv_register_login).setOnClickListener(this);
        viewDelegate.get(R.id.tv_register_serviceProtocol).setOnClickListener(this);
        viewDelegate.get(R.id.tv_register_privacyProtocol).setOnClickListener(this);
        btnGetVCode = viewDelegate.get(R.id.btn_register_getVCode);
        btnGetVCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_getVCode:
                // No code is requested unless isRightPhone passes.
                if (viewDelegate.isRightPhone()) {
                    showCodeDialog();
                }
                break;
            case R.id.register_submit:
                if (viewDelegate.isNext())
                    verifyVCode();
                break;
            case R.id.tv_register_login:
                // The login link only finishes this screen; it starts nothing itself.
                finish();
                break;
            case R.id.tv_register_privacyProtocol: // 隐私条款
                WebActivity.open(this, "PROTOCOL_PRIVACY");
                break;
            case R.id.tv_register_serviceProtocol://用户协议
                WebActivity.open(this, "WEB_TYPE_USERAGREEMENT");
                break;
        }
    }

    private void showCodeDialog() {
        DialogHelper.showMassageDialog(this, new DialogHelper.CallBack() {
            @Override
            public void onSuccess() {
                getVCode();
            }
        });
    }

    public void getVCode() {
        // The second argument is 1 here and 2 in ForgetLoginPwdActivity; the rest of the send flow
        // is the same.
        ApiWrapper.getApiService().sendVCode(viewDelegate.getPhone(), 1)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseModel) {
                        if (baseModel.code == 200) {
                            // The countdown starts only after the server accepts the send; any
                            // other code goes to the base subscriber's handling.
                            btnGetVCode.start();
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });
    }

    public void verifyVCode() {
        // Uses checkVCode, while ForgetLoginPwdActivity checks codes through send_code_check; only
        // the entered code is sent.
        ApiWrapper.getApiService().checkVCode(viewDelegate.getVcode())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseModel) {
                        if (baseModel.code == 200) {
                            next();
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });
    }

    public void next() {
        // The invitation code read from the form goes along with the phone. ForgetLoginPwdActivity
        // passes "4" and an empty string here instead.
        NewPasswordActivity.sart(this, "3", viewDelegate.getPhone()
                , viewDelegate.getInvitationCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFinish(EventFinishActivity event) {
        // Only events with setLoginPedSuccess true close this screen.
        if (event.setLoginPedSuccess)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made in bindEvenListener, so events no longer
        // reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
