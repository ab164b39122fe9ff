/*
 * Final step of the password flows. The "type" extra picks one of four actions: set payment
 * password, change login password, register, or recover login password. The complete button checks
 * the input through the delegate and sends the matching request. Register and recovery store login
 * status, token and user id. Every success ends in sendLoginSuccess, which posts
 * EventFinishActivity with the flag set, so EventFinish here and any other subscriber receive it.
 * Extras are read in bindEvenListener, and the EventBus registration made there is undone in
 * onDestroy.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.LoginModel;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.NewPasswordDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *          设置新密码
 */

public class NewPasswordActivity extends BaseActivityPresenter<NewPasswordDelegate> implements View.OnClickListener {


    /**
     * Set from the "type" extra in bindEvenListener; onClick calls equals on it, so it must be
     * non-null before the button is pressed.
     */
    private String type;                      //1:设置支付密码 2:修改登录密码 3:注册 4:找回登录密码
    private Context mContext;
    /**
     * Invitation code from the "invitationCode" extra; only register sends it.
     */
    private String invitation;
    /**
     * Phone number from the "phone" extra; only register sends it, while forgetLoginPwd sends the
     * password alone.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        viewDelegate.get(R.id.newpassword_complete).setOnClickListener(this);
    }


    @Override
    protected Class<NewPasswordDelegate> getDelegateClass() {
        return NewPasswordDelegate.class;
    }


    /*****
     *                跳转页面的类型
     */


    public static void sart(Context context,String type, String phone, String invitation) {
        // Stores the three values under the keys that bindEvenListener reads: "type", "phone" and
        // "invitationCode".
        Intent intent = new Intent(context, NewPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        intent.putExtra("invitationCode", invitation);
        context.startActivity(intent);
    }



    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Paired with the unregister in onDestroy; it also lets EventFinish receive the close
        // event that this screen posts itself.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        viewDelegate.type(type);
        invitation = getIntent().getStringExtra("invitationCode");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newpassword_complete:                                      //完成
                // The payment password uses isComplete(1) and getPayPwd; the other three flows
                // share isComplete(2) and getInputPwd. A type outside "1" to "4" makes the button
                // do nothing.
                if (type.equals("1")) {                                        //设置支付密码
                    if (viewDelegate.isComplete(1)) {
                        password_payment(viewDelegate.getPayPwd());
                    }
                } else if (type.equals("2")) {                                 //修改密码
                    if (viewDelegate.isComplete(2)) {
                        password_reset(viewDelegate.getInputPwd());
                    }

                } else if (type.equals("3")) {                                //手机快速登录(注册)
                    if (viewDelegate.isComplete(2)) {
                        register(viewDelegate.getInputPwd());
                    }
                } else if (type.equals("4")) {
                    if (viewDelegate.isComplete(2)) {               //找回登录密码
                        forgetLoginPwd(viewDelegate.getInputPwd());
                    }
                }
                break;
        }

    }


    private void forgetLoginPwd(String pwd) {
        // Sends only the new password, with no phone or token. On code 200 it stores login status,
        // token and user id before calling sendLoginSuccess; other codes use the subscriber's
        // default handling.
        ApiWrapper.getApiService().forgetLoginPwd(pwd)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<LoginModel>>(this,true) {
                    @Override
                    public void onNext(BaseMode<LoginModel> data) {
                        if (data.code == 200) {
                            SpUtils.putLoginStatus(true);
                            SpUtils.putToken(data.data.token);
                            SpUtils.putUserID(data.data.user_id);
                            sendLoginSuccess();
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }


    /*****
     *                 注册
     * @param pwd
     */
    public void register(String pwd) {
        LogUtils.dNormal("==邀请码", invitation);
        // Sends phone, password, a fixed "1" and the invitation code; success is handled the same
        // way as in forgetLoginPwd.
        ApiWrapper.getApiService()
                .register(phone, pwd, "1", invitation)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<LoginModel>>(NewPasswordActivity.this, true) {
                    @Override
                    public void onNext(BaseMode<LoginModel> data) {
                        if (data.code == 200) {
                            SpUtils.putLoginStatus(true);
                            SpUtils.putToken(data.data.token);
                            SpUtils.putUserID(data.data.user_id);
                            sendLoginSuccess();
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    /*****
     *               登录成功发送关闭页面
     */
    public void sendLoginSuccess() {
        // EventFinish checks that setLoginPedSuccess is true. This activity is registered as well,
        // so the post also reaches it, and finish() is then called directly too.
        EventFinishActivity eventFinishActivity = new EventFinishActivity();
        eventFinishActivity.setLoginPedSuccess = true;
        EventBus.getDefault().post(eventFinishActivity);
        finish();
    }

    /*****
     *                      修改密码
     * @param pwd 新密码
     */
    public void password_reset(String pwd) {
        // Changes the login password using the stored token; success goes straight to
        // sendLoginSuccess without storing any new login data.
        ApiWrapper.getApiService().password_reset(SpUtils.getToken(), pwd)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this,true) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            //成功后关闭页面
                            sendLoginSuccess();
                        } else {
                            super.onNext(data);
                        }
                    }
                });

    }


    /*****
     *              设置支付密码
     * @param payPwd
     */

    public void password_payment(String payPwd) {
        // Sets the payment password using the stored token; code 200 closes the screen through
        // sendLoginSuccess.
        ApiWrapper.getApiService().password_payment(SpUtils.getToken(), payPwd)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this,true) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            //成功后关闭页面
                            sendLoginSuccess();
                            finish();
                        } else {
                            super.onNext(data);
                        }
                    }
                });


    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void EventFinish(EventFinishActivity event) {
        // Only events with the flag set close this screen; other EventFinishActivity posts are
        // ignored.
        if (event.setLoginPedSuccess) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in bindEvenListener after the base class has finished its own
        // cleanup.
        EventBus.getDefault().unregister(this);
    }

}
