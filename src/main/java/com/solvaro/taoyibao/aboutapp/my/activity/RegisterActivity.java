/*
 * First registration screen: the user enters a phone number and confirms a dialog to request a
 * verification code. A line code is then submitted, and once the server accepts it,
 * Register3Activity opens with the phone number as "account". The countdown text view doubles as
 * the send-code button and runs a 60-second CountDownTimerUtils after a successful send. Replies
 * are parsed into Info: flag 1 means success, and otherwise msg is shown as a toast. The two
 * agreement links open YongHuXieYiActivity, which is told what to show by an int extra.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils;
import com.solvaro.taoyibao.utils.DialogHelper;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActy {

    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.edt_phone_code)
    EditText edt_phone_code;
    @BindView(R.id.btn_next_move)
    Button mBtnNextMove;
    @BindView(R.id.tv_xie_yi)
    TextView mTvXieYi;
    @BindView(R.id.tv_time_down)
    TextView tv_time_down;
    /**
     * Activity context, used for intents.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mContext = this;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_time_down, R.id.btn_next_move, R.id.iv_back, R.id.tv_xie_yi, R.id.tv_yingsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_down://60秒倒计时
                // Only a completely empty field is rejected; any other text, including spaces,
                // goes on to the dialog.
                if (!mEdtPhoneNumber.getText().toString().equals("")) {
                    showDialog();
                } else {
                    ToastUtil.toastShort("请输入手机号");
                }
                break;
            case R.id.btn_next_move: // 下一步操作
                nextMove();
                break;
            case R.id.iv_back://返回界面
                hintKbTwo();
                finish();
                break;
            case R.id.tv_xie_yi://服务协议
                Intent serviceAgreementIntent = new Intent(mContext, YongHuXieYiActivity.class);
                // The value is 0 here and 1 in the tv_yingsi case, so one activity serves both
                // texts.
                serviceAgreementIntent.putExtra(YongHuXieYiActivity.user_protocol, 0);
                startActivity(serviceAgreementIntent);
                break;
            case R.id.tv_yingsi://隐私政策
                Intent yongHuXieYiActivityIntent = new Intent(mContext, YongHuXieYiActivity.class);
                yongHuXieYiActivityIntent.putExtra(YongHuXieYiActivity.user_protocol, 1);
                startActivity(yongHuXieYiActivityIntent);
                break;
        }
    }

    private void showDialog() {
        // getCode is called only from the dialog's onSuccess callback.
        DialogHelper.showMassageDialog(this, new DialogHelper.CallBack() {
            @Override
            public void onSuccess() {
                getCode();
            }
        });
    }


    /**
     * 验证码发送网络请求
     */
    private void getCode() {
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Public/sendCode");
        // The phone number is sent as typed, without trimming.
        params.addBodyParameter("username", mEdtPhoneNumber.getText().toString());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // On flag 1 the message is shown and the countdown starts; on any other flag only
                // the message is shown and the label stays tappable.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // 60000 ms in total with 1000 ms ticks, so the countdown lasts 60 seconds. A
                    // timer starts only after the server accepts the send.
                    CountDownTimerUtils timer = new CountDownTimerUtils(tv_time_down, 60000L, 1000L);
                    timer.start();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No timer starts on failure, so the user can tap again right away.
                ToastUtil.toastShort("验证码发送失败，请稍后重试");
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
     * 点击下一步的操作
     */
    private void nextMove() {
        stopProgressDialog();
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Public/checkLineCode");
        // Only the trimmed code is sent; the phone number travels to the next screen in the intent
        // instead.
        params.addBodyParameter("linecode", edt_phone_code.getText().toString().trim());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    // The extra carries the trimmed phone number. Register3Activity reads it in
                    // onCreate and uses it for login.
                    Intent intent = new Intent(mContext, Register3Activity.class);
                    intent.putExtra("account", mEdtPhoneNumber.getText().toString().trim());
                    startActivity(intent);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the user stays here with both fields kept.
                stopProgressDialog();
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * Only defers to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
