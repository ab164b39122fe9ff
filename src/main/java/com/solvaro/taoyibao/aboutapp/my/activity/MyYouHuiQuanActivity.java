/*
 * Fetches page 1 of coupons with use_state 1 into mWeiShiYong, then shows a WeiShiYongFragment in
 * fl_you_hui_quan. The fragment is created in onFinished, after the list has been filled, so it
 * appears whether the request succeeded or failed.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.fragment.WeiShiYongFragment;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.MyYouHuiQuan;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 我的优惠券：先取第一页未使用的优惠券放在 mWeiShiYong，再放入 WeiShiYongFragment 展示
 */
public class MyYouHuiQuanActivity extends BaseActy {
    /**
     * Public so code outside this class can read it. It holds the first page only, and stays empty
     * when the flag isn't "200", the response is null or the request fails.
     */
    public List<MyYouHuiQuan.ResponseBean> mWeiShiYong = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_you_hui_quan);
        ((TextView) findViewById(R.id.title)).setText("我的优惠券");
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWeiShiYong();
    }

    private void initWeiShiYong() {
        startProgressDialog();
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_COUPON_LIST);
        params.addBodyParameter("p", "1");
        params.addBodyParameter("use_state", "1");
        // Sent with GET, unlike the POST requests of the other screens here.
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                MyYouHuiQuan myYouHuiQuan = new Gson().fromJson(result, MyYouHuiQuan.class);
                if ("200".equals(myYouHuiQuan.getFlag()) && myYouHuiQuan.getResponse() != null) {
                    mWeiShiYong.addAll(myYouHuiQuan.getResponse());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("优惠券加载失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
                // The fragment is skipped when the screen is already finishing. It is committed
                // allowing state loss because the response can arrive after the activity has saved
                // its state.
                if (!isFinishing()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_you_hui_quan, new WeiShiYongFragment())
                            .commitAllowingStateLoss();
                }
            }
        });
    }
}
