/*
 * Lists wallet records filtered by the title extra and lets the user open one. onCreate maps the
 * extra to a heading and a types filter and calls initMoneyList. initMoneyList posts the filter,
 * decodes the response with EntryptUtils and binds each record into the list. Tapping a row passes
 * that record, serialized in a Bundle, to MoneyDetailActivity.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.MoneyList;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 钱包明细：title 1 收益，2 收入，3 支出，4 全部；点击一条进入 MoneyDetailActivity
 */
public class WalletDetailActivity extends BaseActy {
    private RecyclerView recycler_wallet_detail;
    /**
     * Shown when the server returns no records.
     */
    private TextView tv_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_null = (TextView) findViewById(R.id.tv_null);
        recycler_wallet_detail = (RecyclerView) findViewById(R.id.recycler_wallet_detail);
        recycler_wallet_detail.setLayoutManager(new LinearLayoutManager(this));
        String title;
        String types;// 1收入，2支出，3收益，空为全部
        // The extra and the server filter use different numbers. Title 1 (earnings) sends types 3,
        // 2 (income) sends 1, and 3 (spending) sends 2. A missing extra defaults to 4 and, like
        // any other value, shows every record with an empty filter.
        switch (getIntent().getIntExtra("title", 4)) {
            case 1:
                title = "收益明细";
                types = "3";
                break;
            case 2:
                title = "收入明细";
                types = "1";
                break;
            case 3:
                title = "支出明细";
                types = "2";
                break;
            default:
                title = "钱包明细";
                types = "";
                break;
        }
        ((TextView) findViewById(R.id.title)).setText(title);
        initMoneyList(types);
    }

    private void initMoneyList(String types) {
        startProgressDialog();
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_RECORD_LIST);
        // An empty filter is left out of the request entirely rather than sent blank.
        if (!TextUtils.isEmpty(types)) {
            params.addBodyParameter("types", types);
        }
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                MoneyList moneyList = new Gson().fromJson(EntryptUtils.decodeServiceData(result), MoneyList.class);
                // With flag "200" and no records, tv_null shows and no adapter is set; otherwise
                // tv_null is hidden before the list is bound.
                if ("200".equals(moneyList.getFlag())) {
                    if (moneyList.getResponse() == null || moneyList.getResponse().size() == 0) {
                        tv_null.setVisibility(View.VISIBLE);
                        return;
                    }
                    tv_null.setVisibility(View.GONE);
                    recycler_wallet_detail.setAdapter(new CommonAdapter<MoneyList.ResponseBean>(WalletDetailActivity.this, R.layout.account_item_layout, moneyList.getResponse()) {
                        @Override
                        public void convert(ViewHolder holder, final MoneyList.ResponseBean bean) {
                            holder.setText(R.id.income_name, bean.getName());
                            holder.setText(R.id.income_time, bean.getAdd_time());
                            // Rows with types "2" show the spend field with a minus sign; every
                            // other type shows the income field with a plus, e.g. income 12.5
                            // gives "+¥ 12.5".
                            if ("2".equals(bean.getTypes())) {
                                holder.setText(R.id.income_money, "-¥ " + bean.getSpend());
                            } else {
                                holder.setText(R.id.income_money, "+¥ " + bean.getIncome());
                            }
                            holder.setOnClickListener(R.id.lin_walletdateitem, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The detail screen receives the whole record rather than an
                                    // id, so ResponseBean must stay Serializable.
                                    bundle.putSerializable("responseBean", bean);
                                    startActivity(new Intent(WalletDetailActivity.this, MoneyDetailActivity.class).putExtras(bundle));
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.toastShort(moneyList.getMsg());
                }
            }

            // Network errors show no message; onFinished still closes the progress dialog.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
