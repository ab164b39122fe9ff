/*
 * Signs the user in with phone, password and device details. On a 200 response it stores the
 * returned token and user ID, marks the user logged in and closes. It also closes when an
 * EventFinishActivity with setLoginPedSuccess arrives, listening on EventBus from bindEvenListener
 * until onDestroy.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.LoginModel;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.login.delegate.LoginDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.AppUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivityPresenter<LoginDelegate> implements View.OnClickListener {

    @Override
    protected Class<LoginDelegate> getDelegateClass() {
        return LoginDelegate.class;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        EventBus.getDefault().register(this);
        viewDelegate.get(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_submit:
                // The request is sent only when the delegate's isLogin check passes.
                if (viewDelegate.isLogin())
                    login();
                break;
        }
    }

    public void login() {
        // The arguments after the password describe the device: the Android ID, the version code
        // prefixed with "1#" (version code 12 gives "1#12"), and manufacturer and model joined
        // with no separator ("ABC" and "X1" give "ABCX1").
        ApiWrapper.getApiService()
                .login(viewDelegate.getPhone(), viewDelegate.getPwd(), AppUtils.getAndroidID(), "1#" + AppUtils.getVersonCode(), AppUtils.getManufacturer() + AppUtils.getModel())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<LoginModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<LoginModel> baseModel) {
                        if (baseModel.code == 200) {
                            next(baseModel.data);
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });
    }

    public void next(LoginModel data) {
        // The token and user ID are stored before the login flag is set to true, and the screen
        // finishes only after all three writes.
        SpUtils.putToken(data.token);
        SpUtils.putUserID(data.user_id);
        SpUtils.putLoginStatus(true);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFinish(EventFinishActivity event) {
        // Closes this screen too whenever an event arrives with setLoginPedSuccess true; other
        // events are ignored.
        if (event.setLoginPedSuccess)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
