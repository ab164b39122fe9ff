/*
 * Shows the result of a recharge. It fills in the payment type from the launching Intent, then
 * asks the server for the recharge record by its order number and shows the returned recharge
 * number and amount. Both the back icon and the confirm button return to NewwalletActivity, clear
 * the screens above it and pass on the paysucceed value received at launch.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.PayOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PaySucceedActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_paysucceed_type)
    TextView tv_paysucceed_type;
    @BindView(R.id.tv_paysucceed_money)
    TextView tv_paysucceed_money;
    @BindView(R.id.tv_paysucceed_ok)
    TextView tv_paysucceed_ok;
    @BindView(R.id.tv_paysucceed_order)
    TextView tv_paysucceed_order;
    @BindView(R.id.ly_paysucceed_order)
    LinearLayout ly_paysucceed_order;
    private Context mContext;
    private String order;
    private String money;
    private String type;
    private int paysucceed;
    private String paymoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        // Applied to the root layout found by id, so it must come after setContentView has
        // inflated that layout.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.ly_paysucceed));
        mContext = this;
        ButterKnife.bind(this);
        title.setText("充值");
        type = getIntent().getStringExtra("type");
        tv_paysucceed_type.setText(type);
        // Defaults to 0 when the extra is absent. It is read back only when leaving for
        // NewwalletActivity.
        paysucceed = getIntent().getIntExtra("paysucceed", 0);
        paymoney = getIntent().getStringExtra("paymoney");
        order = getIntent().getStringExtra("order");
        // The order extra becomes the recharge_no form field of the lookup.
        rechargeInfo(order);
    }

    private void rechargeInfo(String receipt) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/UnionPay/get_recharge_info");
        params.addBodyParameter("recharge_no", receipt);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Logs the raw response as JSON. Unlike the withdrawal list, this response is
                // parsed directly with no decode step.
                Logger.json(result);
                PayOrderBean bean = new Gson().fromJson(result, PayOrderBean.class);
                // Flag "200" fills in the order number and the amount with a yuan sign. Any other
                // flag shows the server's message as a toast and leaves the fields as laid out.
                if (bean.getFlag().equals("200")) {
                    tv_paysucceed_order.setText(bean.getResponse().getRecharge_no());
                    tv_paysucceed_money.setText("¥" + bean.getResponse().getMoney());
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; the order and amount fields stay as the
                // layout set them.
                ToastUtil.toastShort("获取充值信息失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.go_back, R.id.tv_paysucceed_ok})
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.go_back:
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                // NewwalletActivity in the task and delivers this Intent to it. finish then closes
                // this screen as well.
                intent = new Intent(mContext, NewwalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("paysucceed", paysucceed);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_paysucceed_ok:
                // The confirm button gives exactly the same result as the back icon.
                intent = new Intent(mContext, NewwalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("paysucceed", paysucceed);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
