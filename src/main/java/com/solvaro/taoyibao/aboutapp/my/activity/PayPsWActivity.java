/*
 * Offers two pay-password actions, change and forgot. Each one starts a verification screen and
 * passes on the username and type that this screen received in its own Intent.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

public class PayPsWActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_change_pay_psw)
    RelativeLayout mRlChangePayPsw;
    @BindView(R.id.rl_forget_pay_psw)
    RelativeLayout mRlForgetPayPsw;
    private Context mContext;
    private String username;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ps_w);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("支付密码");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // A missing username extra gives null and a missing type gives 0, and both are forwarded
        // unchanged.
        username = getIntent().getStringExtra("username");
        type = getIntent().getIntExtra("type", 0);
    }


    @OnClick({R.id.go_back, R.id.rl_forget_pay_psw, R.id.rl_change_pay_psw})
    public void onClick(View v) {
        Intent intent;
        // Change goes to VerifyOldPayPsWActivity and forgot goes to VerifyPhoneActivity. Both
        // carry the same two extras, and this screen stays open underneath.
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.rl_change_pay_psw:
                intent = new Intent(mContext, VerifyOldPayPsWActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.rl_forget_pay_psw:
                intent = new Intent(mContext, VerifyPhoneActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }
}
