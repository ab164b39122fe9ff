/*
 * Runs the top-up screen: the user types an amount and picks a payment way, and the screen asks
 * the server for an order, then passes it to the Alipay helper or the WeChat SDK. On start,
 * bindEvenListener registers with EventBus, wires the views and the amount watcher, creates the
 * WeChat API object and calls ediscount. The tier list that ediscount stores in titleList drives
 * both the hint under the input and the explain dialog. Both payment paths keep the returned order
 * number in mAlipayOrderId. When Alipay calls back, or a matching WeChat event arrives,
 * getAliPayServiceReturn reports that order to the server and closes the screen on code 200.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.ExplaiinInfoModel;
import com.solvaro.taoyibao.V2FromMall.bean.InfoListMode;
import com.solvaro.taoyibao.V2FromMall.bean.PayResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayModel;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayResultModel;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogExplain;
import com.solvaro.taoyibao.V2FromMall.event.EventWXPay;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.InMoneyDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.AliPayUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.GradientColorTextView;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.List;

import es.dmoral.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */

public class InMoneyActivity extends BaseActivityPresenter<InMoneyDelegate> implements View.OnClickListener, AliPayUtils.AliPayInterface {
    /**
     * App id used both to create the WeChat API object and to register it; the pay request itself
     * carries the appid sent by the server, not this constant.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private Context mContext;
    private EditText ed_inmoney;
    private GradientColorTextView tv_inmoney_explainyue;          //还差金额
    /**
     * Discount tiers from ediscount; null until that response arrives, so the watcher leaves the
     * hint alone before then, and the explain dialog gets whatever value is held when it is
     * clicked.
     */
    private List<ExplaiinInfoModel> titleList;
    private TextView tv_inmoney_explainyueyuan;                   //还差的钱数
    private ImageView iv_inmoney_explainyueicon;                  //还差的金币icon
    private LinearLayout inmoney_explain;
    private TextView tv_inmoney_explaintitle;                     //充值提示title
    /**
     * Created in bindEvenListener; onClick reads it for the install check and wxPay uses it to
     * send the request.
     */
    private IWXAPI mIWXAPI;
    private AliPayUtils mAliPayUtils;
    /**
     * Order number from the latest successful order request, WeChat and Alipay alike;
     * getAliPayServiceReturn sends this value to the server.
     */
    private String mAlipayOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected Class<InMoneyDelegate> getDelegateClass() {
        return InMoneyDelegate.class;
    }

    /**
     * Starts this screen with type stored under the "type" extra.
     */
    public static void sart(Context context, String type) {
        Intent intent = new Intent(context, InMoneyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void sart(Context context) {
        Intent intent = new Intent(context, InMoneyActivity.class);
        context.startActivity(intent);
    }


    /**
     * Creates a new WeChat API object with the signature check turned off (third argument false)
     * and registers the app id; this replaces the object made just before in bindEvenListener.
     */
    public void registerWXPAYApp() {
        mIWXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mIWXAPI.registerApp(WX_APP_ID);// 将该app注册到微信
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Paired with the unregister in onDestroy; while registered, onWXPayMessage receives
        // EventWXPay on the main thread.
        EventBus.getDefault().register(this);
        viewDelegate.get(R.id.inmoney_explain).setOnClickListener(this);
        inmoney_explain = viewDelegate.get(R.id.inmoney_explain);
        tv_inmoney_explaintitle = viewDelegate.get(R.id.tv_inmoney_explaintitle);
        tv_inmoney_explainyue = viewDelegate.get(R.id.tv_inmoney_explainyue);
        tv_inmoney_explainyueyuan = viewDelegate.get(R.id.tv_inmoney_explainyueyuan);
        iv_inmoney_explainyueicon = viewDelegate.get(R.id.iv_inmoney_explainyueicon);
        ed_inmoney = viewDelegate.get(R.id.ed_inmoney);

        viewDelegate.get(R.id.tv_recharge_confirm).setOnClickListener(this);
        // Recomputes the tier hint on every edit: it finds the tier whose min..max range holds the
        // typed amount and shows how much is still needed to reach that tier's max.
        ed_inmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = ed_inmoney.getText().toString();

                // Without tiers (not loaded yet, or an empty list) the hint is left unchanged and
                // only the zero check below runs.
                if (titleList != null && titleList.size() != 0) {
                    if (money != null && !money.equals("")) {
                        int amount;
                        try {
                            // Text that is not a number or exceeds the int range returns here,
                            // which keeps the previous hint and also skips the zero check below.
                            amount = Integer.parseInt(money);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Every entry is checked with no break, so when ranges overlap the last
                        // matching entry sets the text. Example: min 100, max 500, typed 300 gives
                        // 500 - 300 = 200, shown after "title，还差 ". An amount that falls in no
                        // range leaves the hint unchanged.
                        for (int i = 0; i < titleList.size(); i++) {
                            if (titleList.get(i).min <= amount && amount <= titleList.get(i).max) {
                                long headFor = titleList.get(i).max - amount;
                                tv_inmoney_explainyue.setText(headFor + "");
                                // An entry whose max is exactly 99999999 shows only its title and
                                // hides the remaining-amount figure.
                                if (titleList.get(i).max == 99999999) {
                                    tv_inmoney_explaintitle.setText(titleList.get(i).title);
                                    tv_inmoney_explainyue.setVisibility(View.GONE);
                                } else {
                                    tv_inmoney_explaintitle.setText(titleList.get(i).title + "，还差 ");
                                    tv_inmoney_explainyue.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    } else {
                        // Empty input resets the hint to the first entry, with its full max as the
                        // amount still needed, which matches the first state that ediscount shows.
                        tv_inmoney_explainyue.setVisibility(View.VISIBLE);
                        tv_inmoney_explaintitle.setText(titleList.get(0).title + "，还差 ");
                        tv_inmoney_explainyue.setText(titleList.get(0).max + "");
                    }
                }
                if (!TextUtils.isEmpty(money)) {         //如果输入的是零或者第一位是零去掉
                    // Only text that is exactly "0" is cleared; for example "05" stays as typed.
                    // Clearing the text calls this watcher again with empty text, and that call
                    // resets the hint through the else branch above.
                    if (money.length() == 1) {
                        if (TextUtils.equals(money, "0")) {
                            ed_inmoney.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mIWXAPI = WXAPIFactory.createWXAPI(InMoneyActivity.this, WX_APP_ID);
        registerWXPAYApp();
        ediscount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inmoney_explain:

                // Passes titleList as it is at this moment, which is null if ediscount has not yet
                // answered.
                DialogExplain dialogExplain = new DialogExplain(this, titleList);
                dialogExplain.showDilaog(getSupportFragmentManager(), "TAG");
                break;
            case R.id.tv_recharge_confirm:      //提交
                // An empty amount or an unselected way (-1) makes the click do nothing. Way 5 goes
                // to Alipay and way 6 to WeChat; any other value does nothing.
                if (TextUtils.isEmpty(viewDelegate.getInputAmount())) {
                    return;
                }

                if (viewDelegate.getPayWay() == -1){
                    return;
                }
                switch (viewDelegate.getPayWay()){
                    case 5:
                        onAliPay();
                        break;
                    case 6:
                        // WeChat is called only when its app is installed; otherwise a short toast
                        // shows the not-installed string.
                        if (mIWXAPI.isWXAppInstalled()){
                            onWXPay();
                        }else {
                            ToastUtil.toastShort(UIUtils.getIdString(R.string.WXPay_unInstalled));
                        }
                        break;
                }
                break;
        }
    }


    /**
     * Loads the tiers with the stored token. On code 200 it keeps the list and, if the list is
     * non-empty, shows the four hint views with the first entry's title and max; an empty or null
     * list hides them. Other codes go to the subscriber's default handling, and titleList keeps
     * its earlier value.
     */
    public void ediscount() {
        ApiWrapper.getApiService().ediscount(SpUtils.getToken())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<InfoListMode<ExplaiinInfoModel>>>(this, true) {
                    @Override
                    public void onNext(BaseMode<InfoListMode<ExplaiinInfoModel>> data) {
                        if (data.code == 200) {
                            titleList = data.data.info;
                            if (titleList != null && titleList.size() != 0) {
                                tv_inmoney_explaintitle.setVisibility(View.VISIBLE);
                                tv_inmoney_explainyue.setVisibility(View.VISIBLE);
                                tv_inmoney_explainyueyuan.setVisibility(View.VISIBLE);
                                iv_inmoney_explainyueicon.setVisibility(View.VISIBLE);
                                tv_inmoney_explaintitle.setText(titleList.get(0).title + "，" + "还差");
                                tv_inmoney_explainyue.setText(titleList.get(0).max + "");
                            } else {
                                tv_inmoney_explaintitle.setVisibility(View.GONE);
                                tv_inmoney_explainyue.setVisibility(View.GONE);
                                tv_inmoney_explainyueyuan.setVisibility(View.GONE);
                                iv_inmoney_explainyueicon.setVisibility(View.GONE);
                            }
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    /******************** 微信支付 ********************/

    private void onWXPay() {
        // Asks the server for a WeChat order using the token, the chosen way and the typed amount.
        // On code 200 it starts the WeChat payment and keeps order_no; otherwise the subscriber's
        // default handling runs.
        ApiWrapper.getApiService().userRechargeWXPay(SpUtils.getToken(), viewDelegate.getPayWay(), viewDelegate.getInputAmount()).compose(new DefaultTransformer<>()).subscribe(new LoadingSubscriber<BaseMode<WXPayResultModel>>(this, true) {
            @Override
            public void onNext(BaseMode<WXPayResultModel> data) {
                if (data.code == 200) {
                    wxPay(data.data.info);
                    mAlipayOrderId = data.data.order_no;
                } else {
                    super.onNext(data);
                }
            }
        });
    }

    /**
     * Copies the server-signed fields one by one into a PayReq and sends it through mIWXAPI, so
     * bindEvenListener must have run first.
     */
    public void wxPay(WXPayModel payModel) {
        // WXPayEntryActivity posts EventWXPay only for payType "3"
        Prefs.with(this).write("payType", "3");

        PayReq request = new PayReq();
        request.appId = payModel.appid;
        request.partnerId = payModel.partnerid;
        request.prepayId = payModel.prepayid;
        request.packageValue = payModel.packageValue;
        request.nonceStr = payModel.noncestr;
        request.timeStamp = payModel.timestamp;
        request.sign = payModel.sign;
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        request.extData = "InMoneyActivity";
        mIWXAPI.sendReq(request);
    }
    /******************** 微信支付 ********************/

    /******************** 支付宝支付 ********************/
    public void onAliPay() {
        // Same kind of order request for Alipay. Success needs code 200, non-null data and a
        // non-empty info, and that info is the order string passed to aliPay.
        ApiWrapper.getApiService().userRecharge(
                SpUtils.getToken(),
                viewDelegate.getPayWay(),
                viewDelegate.getInputAmount())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<PayResultModel>>(InMoneyActivity.this, true) {
                    @Override
                    public void onNext(BaseMode<PayResultModel> data) {
                        if (data.code == 200 && data.data != null && !TextUtils.isEmpty(data.data.info)) {
                            aliPay(data.data.info);
                            mAlipayOrderId = data.data.order_no;
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    public void aliPay(String orderInfo) {
        // The helper is created on first use and then reused. This activity is both its context
        // and its listener, so onSucessListener or onFaliListener is called back here.
        if (mAliPayUtils == null) {
            mAliPayUtils = new AliPayUtils(InMoneyActivity.this, InMoneyActivity.this);
        }
        mAliPayUtils.aliPay(orderInfo);
    }

    // 支付完成后支付结果返回接口
    private void getAliPayServiceReturn() {
        // Sends mAlipayOrderId to the server after either payment result; the screen closes only
        // on code 200, and other codes use the default handling.
        ApiWrapper.getApiService().alipayReturn(SpUtils.getToken(), mAlipayOrderId)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(InMoneyActivity.this, true) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            finish();
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    @Override
    public void onSucessListener() {
        getAliPayServiceReturn();

    }

    @Override
    public void onFaliListener() {
        // A failed Alipay result takes the same path as a success: the order is reported, and the
        // server's code decides whether the screen closes.
        getAliPayServiceReturn();

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onWXPayMessage(EventWXPay eventWXPay) {
        // Null events and events for other screens are ignored; only type "InMoneyActivity"
        // triggers the report.
        if (eventWXPay == null) {
            return;
        }
        if (TextUtils.equals("InMoneyActivity", eventWXPay.type)) {
            getAliPayServiceReturn();
        }
    }
    /******************** 支付宝支付 ********************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in bindEvenListener, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
