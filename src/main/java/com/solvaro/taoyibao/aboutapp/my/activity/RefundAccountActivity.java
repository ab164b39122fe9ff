/*
 * Lists the user's refund accounts from an encoded server response, with Alipay accounts in one
 * list and bank cards in the other. Tapping an account calls goRefund. goRefund forwards every
 * extra this screen was opened with, plus the chosen account, to the refund or return form.
 * Whatever that form returns, this screen passes the same result code and data back and closes, so
 * the caller sees the form's outcome directly.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.RefundsGoodsActivity;
import com.solvaro.taoyibao.aboutapp.mine.RefundsMoneyOrGoodsActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AccountListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 选择退款账户：列出支付宝和银行卡账户，选中后带着订单参数和 bank_type（1 支付宝，2 银行卡）、bankid
 * 进入申请退款（type 1）或申请退货（type 2）页面，并把该页面的结果原样返回
 */
public class RefundAccountActivity extends BaseActy {
    /**
     * Alipay accounts; its adapter is set only when the response has at least one.
     */
    private RecyclerView recy_refund_pay;
    /**
     * Bank card accounts, bound the same way.
     */
    private RecyclerView recy_refund_back;
    /**
     * Empty-state text, shown when neither list has entries.
     */
    private TextView tv_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_account);
        ((TextView) findViewById(R.id.title)).setText("选择退款账户");
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_null = (TextView) findViewById(R.id.tv_null);
        recy_refund_pay = (RecyclerView) findViewById(R.id.recy_refund_pay);
        recy_refund_back = (RecyclerView) findViewById(R.id.recy_refund_back);
        recy_refund_pay.setLayoutManager(new LinearLayoutManager(this));
        recy_refund_back.setLayoutManager(new LinearLayoutManager(this));
        initAccountList();
    }

    /**
     * Posts with no body parameters. The response is decoded with EntryptUtils before Gson parses
     * it. A flag other than "200" or a null response toasts a failure and leaves both lists and
     * tv_null untouched.
     */
    private void initAccountList() {
        startProgressDialog();
        HttpUtils.post(new RequestParams(Url.URL_MAIN + Url.ACCOUNTLIST), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                AccountListBean bean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), AccountListBean.class);
                if (!"200".equals(bean.getFlag()) || bean.getResponse() == null) {
                    ToastUtil.toastShort("获取账户失败");
                    return;
                }
                // empty becomes false as soon as either account type has entries, so tv_null shows
                // only when both lists are missing or empty.
                boolean empty = true;
                if (bean.getResponse().getAlipay() != null && bean.getResponse().getAlipay().size() > 0) {
                    empty = false;
                    recy_refund_pay.setAdapter(new CommonAdapter<AccountListBean.ResponseBean.AlipayBean>(RefundAccountActivity.this, R.layout.account_item_paylist, bean.getResponse().getAlipay()) {
                        @Override
                        public void convert(ViewHolder holder, final AccountListBean.ResponseBean.AlipayBean pay) {
                            holder.setText(R.id.tv_paylisitem_name, pay.getRealname());
                            holder.setText(R.id.tv_paylisitem_number, pay.getAccount());
                            // The check mark is hidden, because a tap moves straight on instead of
                            // marking the row.
                            holder.setVisible(R.id.iv_paylistitem_imag, false);
                            holder.setOnClickListener(R.id.ly_paylisitem, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // bank_type "1" marks an Alipay account, whose id is sent as
                                    // bankid.
                                    goRefund("1", pay.getId());
                                }
                            });
                        }
                    });
                }
                if (bean.getResponse().getBank() != null && bean.getResponse().getBank().size() > 0) {
                    empty = false;
                    recy_refund_back.setAdapter(new CommonAdapter<AccountListBean.ResponseBean.BankBean>(RefundAccountActivity.this, R.layout.account_item_backlist, bean.getResponse().getBank()) {
                        @Override
                        public void convert(ViewHolder holder, final AccountListBean.ResponseBean.BankBean back) {
                            holder.setText(R.id.tv_backitem_name, back.getAccount_name());
                            holder.setText(R.id.tv_backitem_back, back.getAccount_type());
                            holder.setText(R.id.tv_backitem_number, back.getAccount());
                            holder.setVisible(R.id.iv_backitem_ok, false);
                            holder.setOnClickListener(R.id.ly_backitem_back, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // bank_type "2" marks a bank card, whose id is sent as bankid.
                                    goRefund("2", back.getId());
                                }
                            });
                        }
                    });
                }
                tv_null.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("获取账户失败");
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

    //带上订单的全部参数进入退款（type 1）或退货（type 2）申请
    private void goRefund(String bank_type, String bankid) {
        // Copying the launching intent carries all its extras, such as the order details and type,
        // into the form before the account extras are added.
        Intent intent = new Intent(getIntent());
        // type "2" opens the return form; any other value, or no type at all, opens the refund
        // form.
        intent.setClass(this, "2".equals(getIntent().getStringExtra("type")) ? RefundsGoodsActivity.class : RefundsMoneyOrGoodsActivity.class);
        intent.putExtra("bank_type", bank_type);
        intent.putExtra("bankid", bankid);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the form, a cancel included, closes this screen with the same code and
        // data, so backing out of the form also leaves account selection.
        if (requestCode == 1) {
            setResult(resultCode, data);
            finish();
        }
    }
}
