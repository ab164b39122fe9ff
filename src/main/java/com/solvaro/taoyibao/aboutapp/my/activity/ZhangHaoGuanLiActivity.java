/*
 * Works out the user's phone number and pay-password state, preferring a serialized bean in the
 * "info" extra and otherwise two string extras. It then shows the phone number and labels the
 * pay-password row. A tap on the login-password row opens the SMS-based reset flow. A tap on the
 * pay-password row opens one of two screens, depending on whether a pay password exists, and
 * passes along the username and type 1.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.PersonInfo;

/**
 * 帐号管理：显示手机号，修改登录密码（短信验证后重设），设置或修改支付密码。
 * 用户信息来自 Bundle 的 "info"（PersonInfo.ResponseBean），或 "paycode"、"username" 两个参数。
 */
public class ZhangHaoGuanLiActivity extends BaseActy implements View.OnClickListener {
    /**
     * Only the exact string "yes" counts as set; null or any other value is treated as not set,
     * both for the label and for the click target.
     */
    private String paycode;// yes 已设置支付密码
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hao_guan_li);
        ((TextView) findViewById(R.id.title)).setText("帐号管理");
        Intent intent = getIntent();
        PersonInfo.ResponseBean info = null;
        // The instanceof test also rejects a missing or differently typed "info" value, so the
        // cast below cannot throw.
        if (intent.getExtras() != null && intent.getExtras().getSerializable("info") instanceof PersonInfo.ResponseBean) {
            info = (PersonInfo.ResponseBean) intent.getExtras().getSerializable("info");
        }
        if (info != null) {
            paycode = info.getPaycode();
            username = info.getUsername();
        } else {
            paycode = intent.getStringExtra("paycode");
            username = intent.getStringExtra("username");
        }
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号:  " + (username == null ? "" : username));
        ((TextView) findViewById(R.id.tv_pay_psw)).setText("yes".equals(paycode) ? "修改支付密码" : "设置支付密码");
        findViewById(R.id.go_back).setOnClickListener(this);
        findViewById(R.id.tv_login_psw).setOnClickListener(this);
        findViewById(R.id.tv_pay_psw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_login_psw://登录密码
                startActivity(new Intent(this, ForgetPsw1Activity.class));
                break;
            case R.id.tv_pay_psw://支付密码
                // For example, paycode "yes" opens PayPsWActivity, while null or "no" opens
                // VerifyPhoneActivity. The username passed along may be null.
                Intent intent = new Intent(this, "yes".equals(paycode) ? PayPsWActivity.class : VerifyPhoneActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
