/*
 * Pays one order out of the user's stored balance. The order id arrives in the order_id extra, and
 * getOrderMoney loads the amount, order number, current balance and an Enough flag into the views,
 * both on create and on each resume. Tapping the confirm view either offers a top-up when Enough
 * is "0" or asks for confirmation and then posts the payment in ablancepaid. After a successful
 * payment, or on the back icon or the Back key, the screen opens one of two order-list screens
 * chosen by the stored role and finishes.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.InMoneyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.balancepayBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.DialogAlert1;
import com.solvaro.taoyibao.views.DialogAlert2;
import com.solvaro.taoyibao.views.UpdataDialog;

import es.dmoral.prefs.Prefs;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 余额支付
 */
public class BalancePaidActivity extends BaseActy {


    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ablancepaid_ordermoney)
    TextView tv_ablancepaid_ordermoney;
    @BindView(R.id.tv_ablancepaid_orderid)
    TextView tv_ablancepaid_orderid;
    @BindView(R.id.tv_ablancepaid_ablance)
    TextView tv_ablancepaid_ablance;
    @BindView(R.id.tv_ablancepaid_if)
    TextView tv_ablancepaid_if;

    private Context mContext;
    private String order_sn;
    /**
     * Enough as last reported by the server, where "0" means the balance does not cover the order;
     * it stays null until the first successful load.
     */
    private String Enough;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_paid);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.re_ablance));
        mContext = this;
        ButterKnife.bind(this);
        title.setText("余额支付");
        order_sn = getIntent().getStringExtra("order_id");
        // Enlarges the back icon's touch area on all four sides so the small icon is easier to
        // hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        getOrderMoney();// 获取支付信息
    }

    // 获取支付信息
    private void getOrderMoney() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/pay/recharge_pay");
        params.addBodyParameter("order_sn", order_sn);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                balancepayBean payBean = new Gson().fromJson(result,balancepayBean.class);
                // Here success is the string flag "200"; the submit request below checks an
                // integer flag of 1 instead.
                if(payBean.getFlag().equals("200")){
                    tv_ablancepaid_ordermoney.setText("¥"+payBean.getResponse().getTotal_price());
                    tv_ablancepaid_orderid.setText("订单号："+payBean.getResponse().getOrder_sn());
                    tv_ablancepaid_ablance.setText("当前余额：¥"+payBean.getResponse().getRecharge_money());
                    Enough = payBean.getResponse().getEnough();
                    // Only "0" shows the insufficient-balance note; any other value clears it, so
                    // after a top-up and resume the note disappears.
                    if(payBean.getResponse().getEnough().equals("0")){
                        tv_ablancepaid_if.setText("余额不足");
                    }else {
                        tv_ablancepaid_if.setText("");

                    }

                }else {
                    ToastUtil.toastShort(payBean.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d(ex.getMessage());
                ToastUtil.toastShort("网络错误，请稍后重试");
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
     * Submits the payment for order_sn. Flag 1 means success: toast, open the order list for the
     * role, finish. Flag 400 shows an UpdataDialog whose OK closes this screen, and any other flag
     * only toasts the server message.
     */
    private void ablancepaid() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/pay/recharge_pay_submit_new");
        params.addBodyParameter("order_sn", order_sn);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag()==1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Role "8" goes to GalleryOrderActivity and every other role to
                    // newAllOrderActivity; the back icon and the Back key make the same choice.
                    if(Prefs.with(mContext).read("role").equals("8")) {
                        Intent intent = new Intent(mContext, GalleryOrderActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, newAllOrderActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }else if(info.getFlag() == 400){
                    new UpdataDialog(mContext, info.getMsg(), "", new UpdataDialog.UpdataListener() {
                        @Override
                        public void alertOk() {
                            finish();
                        }
                        @Override
                        public void alertCanncel() {

                        }
                    },1).show();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }
            // A failed request does not show whether the payment went through, so the message
            // points the user to the order status rather than a retry.
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d(ex.getMessage());
                ToastUtil.toastShort("支付请求失败，请检查网络后查看订单状态");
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
     * Single handler for the back icon, the top-up row and the confirm view, dispatched on the
     * view id.
     */
    @OnClick({R.id.go_back,R.id.ly_ablancepaid_if,R.id.tv_ablancepaid_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.go_back:
                if(Prefs.with(mContext).read("role").equals("8")){
                    startActivity(new Intent(mContext,GalleryOrderActivity.class));
                }else {
                    startActivity(new Intent(mContext,newAllOrderActivity.class));
                }
                finish();
                break;
            case R.id.ly_ablancepaid_if:
                // paysucceed 1 is passed to the top-up screen; coming back triggers onResume,
                // which reloads the balance.
                startActivity(new Intent(mContext,InMoneyActivity.class).putExtra("paysucceed",1));
                break;
            case R.id.tv_ablancepaid_ok:
                // Only a known "0" blocks payment; while Enough is still null, because the info
                // has not loaded or the load failed, the confirmation path is taken.
                if(Enough!=null&&Enough.equals("0")){
                    new DialogAlert1(mContext,"余额不足\n请先充值再支付",new DialogAlert1.DialogAlertOKListener(){

                        @Override
                        public void alertOk() {

                        }

                        // In DialogAlert1 it is alertCanncel, not alertOk, that opens the top-up
                        // screen; alertOk does nothing here.
                        @Override
                        public void alertCanncel() {
                            Intent intent = new Intent(mContext,InMoneyActivity.class);
                            intent.putExtra("paysucceed",1);
                            startActivity(intent);
                        }
                    }).show();
                }else {
                    new DialogAlert2(mContext, "支付提示", new DialogAlert2.DialogAlertOKListener() {
                        @Override
                        public void alertOk() {
                        }

                        // As with DialogAlert1, alertCanncel is the callback that acts: it submits
                        // the payment.
                        @Override
                        public void alertCanncel() {
                            ablancepaid();
                        }
                    }).show();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the system does not just pop this screen; it opens the role's order
        // list and finishes. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(Prefs.with(mContext).read("role").equals("8")){
                startActivity(new Intent(mContext,GalleryOrderActivity.class));
            }else {
                startActivity(new Intent(mContext,newAllOrderActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes to the front, e.g. after returning from
        // InMoneyActivity, so the balance and Enough reflect a top-up; on first start this follows
        // the call in onCreate.
        super.onResume();
        getOrderMoney();
    }
}
