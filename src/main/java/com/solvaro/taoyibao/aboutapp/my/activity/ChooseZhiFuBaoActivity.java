/*
 * Lists the user's Alipay accounts and returns the one tapped to the caller. initZhiFuBaoList
 * posts to the account list endpoint behind a progress dialog. It decodes the body with
 * EntryptUtils.decodeServiceData before Gson parses it. On flag "200" it binds each account's real
 * name and number into a row. Flag "204" shows the tv_null placeholder, and other flags toast the
 * server message. Tapping a row puts that account bean under "response" in the result extras, sets
 * RESULT_OK and finishes.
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.ZhiFuBao;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 选择提现的支付宝账户：点选一行后把该账户放在 Bundle 的 "response" 里返回
 */
public class ChooseZhiFuBaoActivity extends BaseActy {
    private RecyclerView recycler_zhi_fu_bao;
    private TextView tv_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_zhi_fu_bao);
        ((TextView) findViewById(R.id.title)).setText("选择支付宝账户");
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_null = (TextView) findViewById(R.id.tv_null);
        recycler_zhi_fu_bao = (RecyclerView) findViewById(R.id.recycler_zhi_fu_bao);
        recycler_zhi_fu_bao.setLayoutManager(new LinearLayoutManager(this));
        initZhiFuBaoList();
    }

    private void initZhiFuBaoList() {
        // The dialog is closed in onFinished, so it ends on success and on error alike.
        startProgressDialog();
        HttpUtils.post(new RequestParams(Url.URL_MAIN + Url.MEMBER_ALIACCOUNT_LIST), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The raw reply is logged before decoding, and Gson reads only the decoded text.
                ZhiFuBao zhiFuBao = new Gson().fromJson(EntryptUtils.decodeServiceData(result), ZhiFuBao.class);
                // Writing "200".equals puts the constant first, so a null flag falls through to
                // the toast branch without an exception.
                if ("200".equals(zhiFuBao.getFlag())) {
                    tv_null.setVisibility(View.GONE);
                    recycler_zhi_fu_bao.setAdapter(new CommonAdapter<ZhiFuBao.ResponseBean>(ChooseZhiFuBaoActivity.this, R.layout.account_item_paylist, zhiFuBao.getResponse()) {
                        @Override
                        public void convert(ViewHolder holder, final ZhiFuBao.ResponseBean bean) {
                            holder.setText(R.id.tv_paylisitem_name, bean.getRealname());
                            holder.setText(R.id.tv_paylisitem_number, bean.getAccount());
                            // The item image is hidden on every row.
                            holder.setVisible(R.id.iv_paylistitem_imag, false);
                            holder.setOnClickListener(R.id.ly_paylisitem, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The caller reads the chosen account back from the key
                                    // "response" as a Serializable extra.
                                    bundle.putSerializable("response", bean);
                                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                                    finish();
                                }
                            });
                        }
                    });
                } else if ("204".equals(zhiFuBao.getFlag())) {
                    tv_null.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.toastShort(zhiFuBao.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error no adapter is set and tv_null is left as it was.
                ToastUtil.toastShort("网络错误，请稍后重试");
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
