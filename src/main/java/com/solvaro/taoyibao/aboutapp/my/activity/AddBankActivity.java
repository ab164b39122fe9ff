/*
 * Collects a cardholder name and a card number, checks only that neither is empty, and passes both
 * to VerifyIdentityActivity. The incoming "order" extra is forwarded as it is, so a missing order
 * arrives as null on the next screen.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.ToastUtil;

/**
 * 添加快捷支付银行卡：填写持卡人和卡号，下一步到 VerifyIdentityActivity 验证身份（order 为充值单号，可为空）
 */
public class AddBankActivity extends BaseActy implements View.OnClickListener {
    private EditText edt_account_name;
    private EditText edt_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ((TextView) findViewById(R.id.title)).setText("添加银行卡");
        edt_account_name = (EditText) findViewById(R.id.edt_account_name);
        edt_account = (EditText) findViewById(R.id.edt_account);
        findViewById(R.id.go_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_next:
                String name = edt_account_name.getText().toString().trim();
                String account = edt_account.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastShort("请填写持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.toastShort("请填写银行卡号");
                    return;
                }
                Intent intent = new Intent(this, VerifyIdentityActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("account_name", name);
                intent.putExtra("order", getIntent().getStringExtra("order"));
                startActivity(intent);
                // Finishing right after starting the next screen removes this page from the back
                // stack, so going back from verification skips it.
                finish();
                break;
        }
    }
}
