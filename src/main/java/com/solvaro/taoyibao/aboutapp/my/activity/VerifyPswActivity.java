/*
 * Asks for the payment password and checks it with the server. The back arrow closes the screen,
 * and the next button posts the entered digits as old_paycode. An Info flag of 1 closes with
 * RESULT_OK; any other flag toasts the server message and keeps the screen open for another try.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 提现前验证支付密码：密码正确时返回 RESULT_OK
 */
public class VerifyPswActivity extends BaseActy implements View.OnClickListener {
    private GridPasswordView mPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_old_pay_ps_w);
        ((TextView) findViewById(R.id.title)).setText("输入支付密码");
        mPassWord = (GridPasswordView) findViewById(R.id.pass_word);
        findViewById(R.id.go_back).setOnClickListener(this);
        findViewById(R.id.btn_next_move).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.btn_next_move:
                checkPaycode();
                break;
        }
    }

    private void checkPaycode() {
        startProgressDialog();
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_CHECK_OLD_PAYCODE);
        // Whatever the grid holds when next is tapped is posted; no length check is made here.
        params.addBodyParameter("old_paycode", mPassWord.getPassWord());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            // A network failure only toasts. The result stays unset, so leaving afterwards reports
            // RESULT_CANCELED to the caller.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("验证失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }
}
