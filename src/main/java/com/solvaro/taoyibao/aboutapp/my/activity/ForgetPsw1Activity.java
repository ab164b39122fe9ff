/*
 * Runs the first step of password recovery: the user types a phone number, asks for an SMS code,
 * then submits that code for checking. Tapping the timer label opens a DialogHelper dialog whose
 * onSuccess callback posts the number to the server, and an accepted send starts
 * CountDownTimerUtils on that same label. The next button posts the typed code while a progress
 * dialog is shown, and opens ForgetPsw3Activity when the server answers with flag 1. Each server
 * reply is parsed with Gson into Info: flag 1 means accepted, and any other flag only toasts the
 * server's msg.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils;
import com.solvaro.taoyibao.utils.DialogHelper;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

public class ForgetPsw1Activity extends BaseActy {

    @BindView(R.id.iv_back)
    ImageView go_back;
    @BindView(R.id.edt_phone_number)
    EditText edt_phone_number;
    @BindView(R.id.edt_phone_code)
    EditText edt_phone_code;
    @BindView(R.id.tv_time_down)
    TextView tv_time_down;
    @BindView(R.id.btn_next_move)
    Button mBtnNextMove;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_psw);
        // Must come after setContentView, because the binding looks up every id in the window's
        // content and throws on any id it cannot find.
        ButterKnife.bind(this);
        mContext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

    }

    /**
     * The code is sent only if DialogHelper calls onSuccess; closing the dialog any other way
     * sends nothing.
     */
    private void showDialog() {


        DialogHelper.showMassageDialog(this, new DialogHelper.CallBack() {
            @Override
            public void onSuccess() {
                sendCode();
            }
        });


    }

    @OnClick({R.id.tv_time_down, R.id.btn_next_move, R.id.iv_back})
    public void onClick(View view) {


        // All three views reach this method through the binding's listeners, so this one id switch
        // decides the action for each.
        switch (view.getId()) {

            case R.id.iv_back:

                finish();

                break;

            case R.id.tv_time_down:

                showDialog();

                break;

            case R.id.btn_next_move:

                nextMove();

                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 发送短信验证码
     */

    private void sendCode() {


        RequestParams params = new RequestParams("https://api.appserver.example/app229.php/Public/sendCodeFind");

        // The number is trimmed but not checked here, so an empty field is left for the server to
        // reject.
        params.addBodyParameter("username", edt_phone_number.getText().toString().trim());

        HttpUtils.post(params, new CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Logger.json(result);


                Info info = new Gson().fromJson(result, Info.class);

                if (info.getFlag() == 1) {


                    // The countdown starts only after the server accepts the send; a rejected send
                    // just toasts the server's message and starts nothing.
                    new CountDownTimerUtils(tv_time_down, 60000L, 1000L).start();

                } else {
                    ToastUtil.toastShort(info.getMsg());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every transport failure shows the same generic network-error toast, and nothing
                // is retried.
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * 验证验证码是否正确
     */

    private void nextMove() {


        // The dialog opened here is closed in both onSuccess and onError, so either reply path
        // dismisses it.
        startProgressDialog();

        RequestParams params = new RequestParams("https://api.appserver.example/app229.php/Public/checkLineCodeFind");

        // Only the trimmed code is posted in this request.
        params.addBodyParameter("linecode", edt_phone_code.getText().toString().trim());

        HttpUtils.post(params, new CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {

                stopProgressDialog();
                Info info = new Gson().fromJson(result, Info.class);

                if (info.getFlag() == 1) {


                    // This screen is not finished here, so pressing Back on the next step returns
                    // to it.
                    startActivity(new Intent(mContext, ForgetPsw3Activity.class));
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }
}
