/*
 * Runs the forgotten-password flow on the registration layout, switched by the delegate into its
 * forgot-password form. Tapping the code button checks the phone and confirms through a message
 * dialog, then requests a code with type 2 and starts the button's countdown on success. Tapping
 * submit checks the entered code with the server and, on success, opens NewPasswordActivity with
 * the literal "4" and the phone. The activity listens on EventBus from bindEvenListener until
 * onDestroy and closes itself when an EventFinishActivity with setLoginPedSuccess arrives.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.activity;

import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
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

public class ForgetLoginPwdActivity extends BaseActivityPresenter<RegisterDelegate> implements View.OnClickListener {

    private CountdownButton mBtnGetVCode;

    @Override
    protected Class<RegisterDelegate> getDelegateClass() {
        return RegisterDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registration here is paired with unregister in onDestroy; without it EventFinish would
        // never be called.
        EventBus.getDefault().register(this);
        viewDelegate.setTitle("忘记登录密码");
        viewDelegate.showForgetPwd();
        viewDelegate.get(R.id.register_submit).setOnClickListener(this);
        mBtnGetVCode=viewDelegate.get(R.id.btn_register_getVCode);
        mBtnGetVCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_register_getVCode:
                // The delegate's isRightPhone gate decides whether the dialog appears; when it
                // returns false nothing is sent.
                if (viewDelegate.isRightPhone())
                    showCodeDialog();
                break;
            case  R.id.register_submit:
                // The server check runs only when the delegate's isNext approves the form.
                if (viewDelegate.isNext())
                    verifyVCode();
                break;
        }
    }

    private void showCodeDialog() {
        // The code is requested only from the dialog's onSuccess callback.
        DialogHelper.showMassageDialog(this, new DialogHelper.CallBack() {
            @Override
            public void onSuccess() {
                getVCode();
            }
        });
    }

    public void getVCode(){
        ApiWrapper.getApiService().sendVCode(viewDelegate.getPhone(),2)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this,true) {
                    @Override
                    public void onNext(BaseMode baseModel) {
                        if (baseModel.code == 200) {
                            // The countdown starts only after the server accepts the send, so it
                            // always reflects a code that was actually requested.
                            mBtnGetVCode.start();
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });
    }

    public void verifyVCode(){
        // Only the entered code is sent for checking; the phone is handed to the next screen
        // instead.
        ApiWrapper.getApiService().send_code_check(viewDelegate.getVcode())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this,true) {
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

    public void next(){
        // This screen stays open beneath the next one and closes only through EventFinish.
        NewPasswordActivity.sart(this, "4", viewDelegate.getPhone(), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFinish(EventFinishActivity event) {
        // Events whose flag is false are ignored and the screen stays open.
        if (event.setLoginPedSuccess)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
