/*
 * Shows the member's income records and their total. A single POST to the money-list endpoint
 * returns text that EntryptUtils.decodeServiceData decodes before Gson parses it into
 * AccountDetailBean. On flag "200" with a non-empty list, the income strings are summed into
 * sum_income, rounded to two places for the header, and shown one record per row through a
 * CommonAdapter. A null or empty list shows 0 and hides the RecyclerView, and any other flag
 * toasts the server's message. The load runs once, from initview, after binding.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AccountDetailBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineIncomeActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.totle_income)
    TextView totle_income;
    @BindView(R.id.income_details_recyclerview)
    RecyclerView income_details_recyclerview;
    @BindView(R.id.go_back)
    ImageView go_back;

    private Context mContext;
    /**
     * Built only when the list has records, so it stays null when the list is empty or the request
     * fails.
     */
    private CommonAdapter adapter;     //收益明细要用的适配器
    private List<AccountDetailBean.AccountDetail> accountdetail_list = new ArrayList<>();    //存放收益明细的实体类
    /**
     * Only ever added to and never reset. It holds the right total because initIncomeData runs
     * once per activity, from initview.
     */
    private double sum_income = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("收益明细");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        mContext = this;

        initIncomeData();

    }


    //初始化收益明细数据
    private void initIncomeData() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/moneyList");
        params.addBodyParameter("types", "3");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                // Logs the raw response. The decoded text on the next line is what gets parsed.
                Logger.json(result);
                result = EntryptUtils.decodeServiceData(result);
                AccountDetailBean accountDetailBean = new Gson().fromJson(result, AccountDetailBean.class);
                if (accountDetailBean.getFlag() != null && accountDetailBean.getFlag().equals("200")) {
                    // The field is replaced by the server's list and may be null, which the next
                    // check handles.
                    accountdetail_list = accountDetailBean.getResponse();
                    if (accountdetail_list != null && accountdetail_list.size() > 0) {
                        for (int i = 0; i < accountdetail_list.size(); i++) {
                            // Records with a null or empty income string are left out of the total
                            // but still get a row.
                            if (TextUtils.isEmpty(accountdetail_list.get(i).getIncome())) {
                                continue;
                            }
                            double income = Double.parseDouble(accountdetail_list.get(i).getIncome());
                            sum_income += income;
                        }
                        // new BigDecimal(double) takes the double's exact binary value before
                        // HALF_UP rounding to two places. For example, incomes "10.5" and "2.125"
                        // sum to 12.625, which shows as 12.63. String.valueOf then drops trailing
                        // zeros, so a total of 12.50 shows as "12.5".
                        BigDecimal b = new BigDecimal(sum_income);
                        double sumIncome = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        totle_income.setText(String.valueOf(sumIncome));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        income_details_recyclerview.setLayoutManager(layoutManager);
                        // convert fills one row per record. Empty name, remark and income show as
                        // blank text, while add_time is passed through unchanged.
                        adapter = new CommonAdapter<AccountDetailBean.AccountDetail>(mContext, R.layout.account_item_layout, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, AccountDetailBean.AccountDetail detail) {
                                holder.setText(R.id.income_name, TextUtils.isEmpty(detail.getName()) ? "" : detail.getName());
                                holder.setText(R.id.income_result, TextUtils.isEmpty(detail.getRemark()) ? "" : detail.getRemark());
                                holder.setText(R.id.income_money, TextUtils.isEmpty(detail.getIncome()) ? "" : detail.getIncome());
                                holder.setText(R.id.income_time, detail.getAdd_time());
                            }
                        };
                        income_details_recyclerview.setAdapter(adapter);
                    } else {
                        // With nothing to list, the header shows "0" and the empty RecyclerView is
                        // hidden.
                        totle_income.setText("0");
                        income_details_recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.toastShort(accountDetailBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("============onError=============");
                // Only onSuccess and onError stop the dialog, because onFinished does nothing
                // here.
                stopProgressDialog();
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick(R.id.go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
