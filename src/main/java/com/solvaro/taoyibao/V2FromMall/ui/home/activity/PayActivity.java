/*
 * Shows an unpaid order and lets the user pay it with the delegate's pay-way code: 1 pays from
 * balance after a payment password, 5 goes to Alipay and 6 to WeChat Pay. Each resume reloads the
 * order from the server. The first successful load starts a one-hour countdown thread, timed from
 * the order's add time, whose ticks reach the main-thread handler; when it runs out, the page
 * opens the order detail and closes. Alipay and WeChat outcomes, whether they arrive through
 * AliPayUtils callbacks or an EventBus event, are confirmed by asking the server with the stored
 * order number. A confirmed payment stops the countdown, posts a finish event, opens the result
 * page and closes this one.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.ToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.PayModel;
import com.solvaro.taoyibao.V2FromMall.bean.PayResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.ResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayModel;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayResultModel;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogComment;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogInoutPayPwd;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.event.EventWXPay;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.PayDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderDetaActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.SettingPasswordActivity;
import com.solvaro.taoyibao.V2FromMall.utils.AliPayUtils;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import es.dmoral.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivityPresenter<PayDelegate> implements View.OnClickListener, DialogInoutPayPwd.OnInputFinishListener, AliPayUtils.AliPayInterface {

    /**
     * Read from the ORDER_ID extra; every server call on this page sends it, and the back paths
     * pass it to the order detail page.
     */
    private String mOrderID;
    /**
     * Order add time in seconds as sent by the server; startCountdown adds OneHour to it to get
     * the deadline.
     */
    private long mOrderTime;
    /**
     * One hour in seconds (3600), matching the seconds-based timestamps compared in
     * startCountdown.
     */
    private long OneHour = 60 * 60;
    private IWXAPI mIWXAPI;
    /**
     * mTotalPrice and mAmount come from the last order load and are handed to the payment password
     * dialog.
     */
    private double mTotalPrice;
    private double mAmount;
    private AliPayUtils mAliPayUtils;
    /**
     * Order number from the Alipay or WeChat pay reply; onWXPay sets it too, and
     * getAliPayServiceReturn sends it to the server to look up the result.
     */
    private String mAlipayOrderId;

    @Override
    protected Class<PayDelegate> getDelegateClass() {
        return PayDelegate.class;
    }

    /**
     * No TYPE extra is set, so leaving by back or the toolbar button also opens the order detail
     * page.
     */
    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * Any non-empty type makes back and the toolbar button close the page without opening the
     * order detail.
     */
    public static void open(Context context, String orderId, String type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // Registration lets onWXPayMessage receive EventWXPay on the main thread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        viewDelegate.setLeft(new ToolbarDelegate.ToolbarLeftInterface() {
            @Override
            public void onClickLeftListener() {
                if (TextUtils.isEmpty(getIntent().getStringExtra("TYPE"))) {
                    OrderDetaActivity.start(PayActivity.this, mOrderID);
                }
                finish();
            }
        });

        viewDelegate.get(R.id.tv_pay_bottom).setOnClickListener(this);

        // Must be set before onResume runs getOrderInfo, which sends it.
        mOrderID = getIntent().getStringExtra("ORDER_ID");

        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        registerWXPAYApp();
    }

    /**
     * Creates the WeChat client with the false argument and registers the app id on it; this
     * instance replaces the one made in bindEvenListener and is the one that isWXAppInstalled and
     * sendReq use.
     */
    public void registerWXPAYApp() {
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 拦截返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) and follows the same path as the toolbar button: the
        // order detail is opened first only when no TYPE extra was given.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("TYPE"))) {
                OrderDetaActivity.start(PayActivity.this, mOrderID);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the top-up and password pages this
        // activity opens.
        getOrderInfo();
    }

    public void getOrderInfo() {
        ApiWrapper.getApiService().orderSingle(SpUtils.getToken(), mOrderID)
                .compose(new DefaultTransformer<BaseMode<PayModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<PayModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<PayModel> model) {
                        // Only code 200 stores the figures and updates the view; other codes go to
                        // the base subscriber's handling.
                        if (model.code == 200) {

                            mOrderTime = model.data.add_time;
                            mTotalPrice = model.data.total_price;
                            mAmount = model.data.amount;

                            viewDelegate.setData(model.data);

                            // Starts the countdown only once; later resumes refresh the figures
                            // but keep the running timer, unless stopCountdown has cleared
                            // mRunable.
                            if (mRunable == null) {
                                startCountdown(model.data.add_time);
                            }

                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_bottom:

                // Any pay-way value other than 1, 5 or 6 does nothing.
                switch (viewDelegate.getPayWay()) {
                    case 1:
                        //余额
                        checkPayPwd();
                        break;
                    case 5:
                        onAliPay();
                        break;
                    case 6:
                        // The server is asked for WeChat parameters only when the WeChat app is
                        // installed; otherwise only a toast is shown.
                        if (mIWXAPI.isWXAppInstalled()) {
                            onWXPay();
                        } else {
                            ToastUtil.toastShort(UIUtils.getIdString(R.string.WXPay_unInstalled));
                        }
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    private void onWXPay() {
        // On 200 the returned signed fields go to wxPay and order_no is kept for the later result
        // query.
        ApiWrapper.getApiService().wxpay(SpUtils.getToken(), mOrderID, viewDelegate.getPayWay())
                .compose(new DefaultTransformer<BaseMode<WXPayResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<WXPayResultModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<WXPayResultModel> model) {
                        if (model.code == 200) {
                            wxPay(model.data.info);
                            mAlipayOrderId = model.data.order_no;
                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    public void wxPay(WXPayModel model) {
        // Leaves payType stored as "3" in preferences, whatever was there before.
        Prefs.with(this).remove("payType");
        Prefs.with(this).write("payType", "3");

        PayReq req = new PayReq();
        req.appId = model.appid;
        req.partnerId = model.partnerid;
        req.prepayId = model.prepayid;
        req.packageValue = model.packageValue;
        req.nonceStr = model.noncestr;
        req.timeStamp = model.timestamp;
        req.sign = model.sign;
        // onWXPayMessage reacts only to events whose type equals this same string.
        req.extData = "PayActivity";

        // Only the request is sent; nothing in this method waits for the payment outcome.
        mIWXAPI.sendReq(req);
    }

    /**
     * A pay_pwd of 1 shows the password dialog, whose completed input arrives in onFinish; any
     * other value offers to open the password setup page with "1".
     */
    private void checkPayPwd() {
        ApiWrapper.getApiService().checkPayPwd(SpUtils.getToken())
                .compose(new DefaultTransformer<BaseMode<ResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<ResultModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<ResultModel> model) {
                        if (model.code == 200) {
                            if (model.data.pay_pwd == 1) {
                                new DialogInoutPayPwd(mTotalPrice, mAmount, PayActivity.this).showDilaog(getSupportFragmentManager(), "TAG");
                            } else {
                                //未设置支付密码
                                new DialogComment(UIUtils.getIdString(R.string.pay_checkPayPwd), new DialogComment.DialogCommentInterfaca() {
                                    @Override
                                    public void onConfirmListener() {
                                        SettingPasswordActivity.sart(PayActivity.this, "1");
                                    }
                                }).showDilaog(getSupportFragmentManager(), "TAG");
                            }

                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    @Override
    public void onFinish(String str) {
        // Called by the password dialog with the entered password.
        onPay(str);
    }

    /**
     * Code 200 is a completed payment. 5024 counts only for pay way 1 and offers the top-up page,
     * and 5008 offers a return to the order detail. In both dialogs a non-empty server message is
     * shown instead of the built-in string.
     */
    public void onPay(String str) {
        ApiWrapper.getApiService().pay(SpUtils.getToken(), mOrderID, viewDelegate.getPayWay(), str)
                .compose(new DefaultTransformer<BaseMode<PayResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<PayResultModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<PayResultModel> model) {
                        if (model.code == 200) {
                            sendPaySucess(model.data);
                        } else if (model.code == 5024 && viewDelegate.getPayWay() == 1) {//余额不足
                            String nullLengthText = UIUtils.getIdString(R.string.pay_insufficientBalance);
                            String text = TextUtils.isEmpty(model.message) ? nullLengthText : model.message;
                            new DialogComment(text, new DialogComment.DialogCommentInterfaca() {
                                @Override
                                public void onConfirmListener() {
                                    InMoneyActivity.sart(PayActivity.this);
                                }
                            }).showDilaog(getSupportFragmentManager(), "TAG");

                        } else if (model.code == 5008) { //商品库存不足
                            String nullLengthText = UIUtils.getIdString(R.string.pay_commodityChange);
                            String text = TextUtils.isEmpty(model.message) ? nullLengthText : model.message;
                            new DialogComment(text, new DialogComment.DialogCommentInterfaca() {
                                @Override
                                public void onConfirmListener() {
                                    // The order stays unpaid: this page closes and the order
                                    // detail is shown.
                                    stopCountdown();
                                    finish();
                                    OrderDetaActivity.start(PayActivity.this, mOrderID);
                                }
                            }).showDilaog(getSupportFragmentManager(), "TAG");
                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    public void onAliPay() {
        // Uses the same pay endpoint as balance payment but with a null password; the reply's info
        // string is what AliPayUtils receives.
        ApiWrapper.getApiService().pay(SpUtils.getToken(), mOrderID, viewDelegate.getPayWay(), null)
                .compose(new DefaultTransformer<BaseMode<PayResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<PayResultModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<PayResultModel> model) {
                        // Needs non-null data and a non-empty info to start Alipay; anything else,
                        // including 200 without info, goes to the base handling.
                        if (model.code == 200 && model.data != null && !TextUtils.isEmpty(model.data.info)) {
                            aliPay(model.data.info);
                            mAlipayOrderId = model.data.order_no;
                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    public void aliPay(String paramString) {
        // Created on first use and reused; this activity is both its context and its result
        // listener.
        if (mAliPayUtils == null) {
            mAliPayUtils = new AliPayUtils(this, PayActivity.this);
        }
        mAliPayUtils.aliPay(paramString);
    }

    //倒计时结束关闭页面
    private MyRunable mRunable;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so ticks posted from the worker thread are handled on the main thread, where views may be
     * updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Skips ticks once stopCountdown has cleared mRunable or set endThread, so a
                    // late tick does not redraw the timer.
                    if (viewDelegate != null && mRunable != null && !mRunable.endThread) {
                        viewDelegate.setCountdown(mRunable.validityPeriod);
                    }
                    break;
                case 2: //一小时内未支付，关闭页面
                    // Ignores an expiry posted by an older runnable after stopCountdown removed
                    // the queued messages; only the current runnable may close the page.
                    if (msg.obj != mRunable) {
                        break;
                    }
                    OrderDetaActivity.start(PayActivity.this, mOrderID);
                    stopCountdown();
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 开始倒计时
     */
    public void startCountdown(long addtime) {
        //获取当前时间(时间戳 秒 10位)
        long nowTime = System.currentTimeMillis() / 1000;
        //订单下单时间 (加上一小时)
        long orderTime = addtime + (OneHour);
        // Seconds left before the one-hour limit; for example, add time 1000 and now 2800 give
        // 1000 + 3600 - 2800 = 1800. A result of 0 or less expires on the first pass.
        long validityPeriod = orderTime - nowTime;

        mRunable = new MyRunable(validityPeriod);
        // The countdown runs on its own thread and reaches the UI only through mHandler messages.
        new Thread(mRunable).start();
    }

    /**
     * Posts one message per second, what 1 while time remains, and then a single what 2 once
     * validityPeriod is 0 or below, after which the loop ends.
     */
    class MyRunable implements Runnable {
        public long validityPeriod;
        /**
         * volatile so that a stop from the main thread is seen at the worker's next loop check.
         */
        public volatile boolean endThread = false;

        public MyRunable(long validityPeriod) {
            this.validityPeriod = validityPeriod;
        }

        @Override
        public void run() {
            try {
                while (!endThread) {
                    Message msg = new Message();
                    // The message carries its runnable so the handler can tell the current sender
                    // from stale ones.
                    msg.obj = this;

                    if (validityPeriod <= 0) { //一小时内未支付
                        endThread = true;
                        msg.what = 2; //关闭页面
                    } else { //未超时
                        msg.what = 1;
                    }

                    mHandler.sendMessage(msg);
                    // Decremented after sending; with validityPeriod 3 the loop sends ticks on
                    // three passes and the expiry on the fourth, at 0, about three seconds after
                    // the start.
                    validityPeriod--;
                    LogUtils.dNormal("==有效期", validityPeriod);
                    // Sets the one-second pace; an interrupt ends the thread through the catch
                    // below.
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Ends the worker at its next loop check, drops queued tick and expiry messages and clears
     * mRunable, so a later order load may start a fresh countdown.
     */
    public void stopCountdown() {
        mHandler.removeCallbacks(mRunable);
        if (mRunable != null) {
            mRunable.endThread = true;
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mRunable = null;
        }
    }

    /**
     * Success and failure from AliPayUtils are handled alike: the server is asked for the actual
     * result.
     */
    @Override
    public void onSucessListener() {
        getAliPayServiceReturn();
    }

    @Override
    public void onFaliListener() {
        getAliPayServiceReturn();
    }

    /**
     * 将支付结果返回服务器查询
     */
    private void getAliPayServiceReturn() {
        // Only code 200 counts as paid and leads to sendPaySucess; other codes go to the base
        // handling and the page stays open.
        ApiWrapper.getApiService().alipayReturn(SpUtils.getToken(), mAlipayOrderId)
                .compose(new DefaultTransformer<BaseMode<PayResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<PayResultModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<PayResultModel> model) {
                        if (model.code == 200) {
                            sendPaySucess(model.data);
                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker so it no longer posts to the handler after the page is gone.
        stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayMessage(EventWXPay wxPay) {

        if (wxPay == null) {
            return;
        }

        // The event's own content is not used beyond this tag; the outcome comes from the server
        // query.
        if (TextUtils.equals("PayActivity", wxPay.type)) { //服务器查询返回
            getAliPayServiceReturn();
        }

    }

    /**
     * Reached by every confirmed payment. It sets isPaySuccess on the posted EventFinishActivity,
     * opens the result page only when the server returned data, and closes this page in either
     * case.
     */
    public void sendPaySucess(PayResultModel model) {
        stopCountdown();
        EventFinishActivity finishActivity = new EventFinishActivity();
        finishActivity.isPaySuccess = true;
        EventBus.getDefault().post(finishActivity);
        if (model != null) {
            PayResultActivity.open(this, model);
        }
        finish();
    }
}
