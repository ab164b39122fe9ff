/*
 * Shows the signed-in member's wallet balance and routes taps to the bill details, bank account
 * management, top-up, withdrawal and FAQ screens. Balance, verification state and FAQ link come
 * from one POST whose body is decoded, parsed into BannerInfoBean and cached in fields. onClick
 * reads those cached fields, so the withdrawal and FAQ taps depend on the latest successful
 * response. The request runs in onCreate and again in every onResume, so the figures refresh when
 * the user returns from another screen.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ManagerBankActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.InMoneyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.NewTakeCashActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.BannerInfoBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.DialogAlert;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewwalletActivity extends BaseActy {

    @BindView(R.id.tv_wallet_alance)
    TextView tv_wallet_alance;
    @BindView(R.id.iv_walletback)
    ImageView iv_walletback;
    @BindView(R.id.tv_walledateil)
    TextView tv_walledateil;
    private String money;
    /**
     * Starts as the loading placeholder, which matches neither verification state, so a withdrawal
     * tap before any response arrives only toasts this text.
     */
    private String is_real = "加载中...";
    private Context context;
    private BannerInfoBean json;
    private BannerInfoBean.ResponseBean response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwallet);
        context = this;
        ButterKnife.bind(this);
        // The extra defaults to 0 when absent; a caller passing "paysucceed" = 1 makes the screen
        // close itself right away.
        int intExtra = getIntent().getIntExtra("paysucceed", 0);
        if (intExtra == 1) finish();
        requstAccountData();// 获取内容余额
    }
    private void requstAccountData() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson=new Gson();
                // The raw body goes through EntryptUtils.decodeServiceData before Gson sees it, so
                // Logger.json above logs the undecoded text.
                String jsonData = EntryptUtils.decodeServiceData(result);
                json = gson.fromJson(jsonData,BannerInfoBean.class);
                // Only flag "200" updates the cached state; any other flag leaves the balance
                // view, is_real and response as they were.
                if (json.getFlag().equals("200")){
                    response = json.getResponse();
                    money = response.getBalance();
                    is_real = response.getIs_real();
                    // A null or empty balance is shown as "0.00", for example balance "" displays
                    // 0.00 while "12.50" displays as is.
                    tv_wallet_alance.setText(TextUtils.isEmpty(money) ? "0.00" : money);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only toast; the previously shown balance and cached verification state
                // stay in place.
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * All six ids share this handler, and the switch picks the action by the tapped view's id.
     */
    @OnClick({R.id.iv_walletback, R.id.tv_errer, R.id.tv_walledateil,R.id.ly_wallet_account, R.id.ly_wallet_in, R.id.ly_wallet_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_walletback://返回
                finish();
                break;
            case R.id.tv_walledateil:  //账单明细
                startActivity(new Intent(this,WalletDateilActivity.class));
                break;
            case R.id.ly_wallet_account://账户管理
                // Passes "type" = 1 to the bank management screen.
                startActivity(new Intent(this, ManagerBankActivity.class).putExtra("type", 1));
                break;
            case R.id.ly_wallet_in:  //充值
                startActivity(new Intent(this, InMoneyActivity.class));
                break;
            case R.id.ly_wallet_out:   //提现
                // Three outcomes: "认证成功" opens withdrawal, "未认证" or "认证失败" asks whether to go to
                // certification, and any other value, including the loading placeholder, is shown
                // as a toast.
                if (is_real != null && is_real.equals("认证成功")){
                    startActivity(new Intent(this, NewTakeCashActivity.class));
                } else if (is_real != null && (is_real.equals("未认证")||is_real.equals("认证失败"))){
                    new DialogAlert(context, "您还未通过实名认证，去认证？", new DialogAlert.DialogAlertOKListener() {
                        @Override
                        public void alertOk() {
                            Intent intent = new Intent(context, CertificationActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void alertCanncel() {
                        }
                    }).show();
                }else { ToastUtil.toastShort(is_real); }
                break;
            case R.id.tv_errer://    常见问题
                // Does nothing until a successful response with a question URL has been cached.
                if (response!=null&&response.getQuestion()!=null){
                    Intent intent = new Intent(this, LunBoDetailActivity.class);
                    intent.putExtra("title", "常见问题");
                    intent.putExtra("url", response.getQuestion());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onCreate and onResume both run, so two requests go out; later resumes
        // refresh the balance after top-up or withdrawal.
        requstAccountData();
    }
}
