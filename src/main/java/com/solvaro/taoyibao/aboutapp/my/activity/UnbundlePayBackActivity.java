/*
 * Screen that unbinds a saved payment bank card in three server round trips. On creation it loads
 * the card named by the "id" intent extra, fills the header views and keeps the unmasked mobile
 * number. Tapping send posts that mobile to request an SMS code and stores the returned order id.
 * Tapping confirm posts the card id, the code and the order id to delete the card, and closes the
 * screen on success. The fields id, mobile and order_id carry state between the calls, so confirm
 * does nothing until both earlier requests have succeeded, and a text watcher on the code field
 * decides whether confirm responds at all.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.UnbindBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

//解绑支付银行卡
public class UnbundlePayBackActivity extends BaseActy implements TextWatcher {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Card primary key from the launching intent, sent to both the info and delete requests; if
     * the extra is absent it stays null and confirm never submits.
     */
    private String id;
    @BindView(R.id.iv_unbundle_icon)
    ImageView iv_unbundle_icon;
    @BindView(R.id.tv_unbundle_backname)
    TextView tv_unbundle_backname;
    @BindView(R.id.tv_unbundle_backtype)
    TextView tv_unbundle_backtype;
    @BindView(R.id.tv_unbundle_backnuber)
    TextView tv_unbundle_backnuber;
    @BindView(R.id.tv_unbundle_number)
    TextView tv_unbundle_number;
    @BindView(R.id.ed_unbundle_yzm)
    EditText ed_unbundle_yzm;
    @BindView(R.id.tv_unbundle_sendyzm)
    TextView tv_unbundle_sendyzm;
    @BindView(R.id.tv_unbundle_ok)
    TextView tv_unbundle_ok;
    /**
     * Unmasked phone number from the info response, separate from the masked display text; until
     * that request succeeds it is null and the send button does nothing.
     */
    private String mobile;
    /**
     * Set only by beforeTextChanged and read only by the confirm branch; while false, confirm taps
     * are ignored without any message.
     */
    private boolean isCilck;
    /**
     * Filled by a successful send-code response and required by the delete call; each new send
     * overwrites the previous value.
     */
    private String order_id;
    /**
     * Kept for the image loader inside the info callback, where this refers to the anonymous
     * callback rather than the activity.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbundle_pay_back);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.el_unbundle));
        mContext = this;
        // Binding must happen before any view field is used below, including by the info callback
        // that writes into these views.
        ButterKnife.bind(this);
        title.setText("解绑");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        id = getIntent().getStringExtra("id");
        // The result arrives asynchronously, so mobile is still null right after this call and the
        // send button is inert until the callback sets it.
        UnbunideInfo(id);

        ed_unbundle_yzm.addTextChangedListener(this);
    }

    @OnClick({R.id.go_back, R.id.tv_unbundle_sendyzm, R.id.tv_unbundle_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();

                break;
            case R.id.tv_unbundle_sendyzm:  //发送验证码
                if (mobile != null && !mobile.equals("")) {
                    SendUnbunide(mobile);
                }
                break;
            case R.id.tv_unbundle_ok:  //解绑

                if (isCilck) {
                    // A code counts only if it is exactly six characters after trimming, so
                    // "12345" or "1234567" shows the prompt and sends nothing.
                    if (ed_unbundle_yzm.getText().toString().trim().equals("") || ed_unbundle_yzm.getText().toString().trim().length() != 6) {
                        ToastUtil.toastShort("请输入验证码!");
                        return;
                    } else {
                        // If no code was requested yet, order_id is null and the tap is dropped
                        // silently with no toast.
                        if (id != null && !id.equals("") && order_id != null && !order_id.equals("")) {
                            okUnbunide(id, ed_unbundle_yzm.getText().toString().trim(), order_id);
                        }
                    }
                }

                break;
        }
    }

    //获取银行卡信息
    private void UnbunideInfo(String id) {
        RequestParams requestParams = new RequestParams("https://api.app.example/app229.php/UnionPay/get_bank_info");
        requestParams.addBodyParameter("id", id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                UnbindBean unbindBean = gson.fromJson(s, UnbindBean.class);
                // Success here is the text "200", while the send and delete endpoints report
                // success as the number 1 through Info.
                if (unbindBean.getFlag().equals("200")) {
                    ImageLoaderUtils.displayImage(mContext, unbindBean.getResponse().getLogo(), iv_unbundle_icon);
                    tv_unbundle_backname.setText(unbindBean.getResponse().getAccount_name());  //银行卡账户名称
                    tv_unbundle_backtype.setText(unbindBean.getResponse().getAccount_type());  //银行卡账户类型
                    tv_unbundle_number.setText(unbindBean.getResponse().getMobile_display());   //预留手机号
                    tv_unbundle_backnuber.setText(unbindBean.getResponse().getShort_account());  //预留银行卡号
                    mobile = unbindBean.getResponse().getMobile();
                } else {
                    ToastUtil.toastShort(unbindBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //发送解绑银行卡的验证码
    private void SendUnbunide(String phone) {
        RequestParams requestParams = new RequestParams("https://api.app.example/app229.php/UnionPay/send_message");
        requestParams.addBodyParameter("phone", phone);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    //关联订单号
                    order_id = info.getInfo();
                    //60 秒倒计时
                    new CountDownTimerUtils4(tv_unbundle_sendyzm, 60000L, 1000L).start();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    //解绑
    private void okUnbunide(String id, String code, String order_id) {
        RequestParams requestParams = new RequestParams("https://api.app.example/app229.php/UnionPay/card_delete");
        requestParams.addBodyParameter("id", id); //银行卡表主键ID
        requestParams.addBodyParameter("code", code); //短信验证码
        requestParams.addBodyParameter("order_id", order_id); //关联订单号

        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Only a successful delete closes the screen; on failure the entered code
                    // stays so the user can retry.
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // after is the length of the text replacing the changed range, so any typing or paste
        // turns confirm on; a pure deletion has after 0 and falls through to the next check.
        if (after != 0) {
            Drawable btn_backg_drawable = this.getBaseContext().getResources()
                    .getDrawable(R.drawable.tv_backgs);
            tv_unbundle_ok.setBackgroundDrawable(btn_backg_drawable);
            isCilck = true;
        } else if (start == 0) {
            Drawable btn_backg_drawable = this.getBaseContext().getResources()
                    .getDrawable(R.drawable.tv_huis);
            tv_unbundle_ok.setBackgroundDrawable(btn_backg_drawable);
            isCilck = false;
        }

    }

    /**
     * Left empty because the button state is already switched in beforeTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
