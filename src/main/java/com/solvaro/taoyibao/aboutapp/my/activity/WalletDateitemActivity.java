/*
 * Shows one wallet record. onCreate reads the id extra and initDetail posts it, then fills title,
 * amount, balance, time and remark from the response. The views are looked up when the response
 * arrives rather than kept in fields. A flag other than "200" or a null response toasts the server
 * message and leaves the views unfilled, and network errors toast a generic message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.WalletDateitemBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 钱包记录详情（充值、提现、收支明细的一条），参数 id 为记录 id
 */
public class WalletDateitemActivity extends BaseActy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_dateitem);
        ((TextView) findViewById(R.id.title)).setText("详情");
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Unlike the account and record lists in this package, this response is parsed directly,
     * without EntryptUtils decoding.
     */
    private void initDetail(String id) {
        startProgressDialog();
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.WALLETDATE);
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                WalletDateitemBean bean = new Gson().fromJson(result, WalletDateitemBean.class);
                // Amount, time and remark are shown exactly as the server sends them; only the
                // balance gets a label prefix.
                if ("200".equals(bean.getFlag()) && bean.getResponse() != null) {
                    ((TextView) findViewById(R.id.tv_dateitem_title)).setText(bean.getResponse().getTitle());
                    ((TextView) findViewById(R.id.tv_dateitem_money)).setText(bean.getResponse().getMoney());
                    ((TextView) findViewById(R.id.tv_dateitem_balance)).setText("余额：" + bean.getResponse().getBalance());
                    ((TextView) findViewById(R.id.tv_dateitem_time)).setText(bean.getResponse().getTime());
                    ((TextView) findViewById(R.id.tv_dateitem_remark)).setText(bean.getResponse().getRemark());
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败");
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
