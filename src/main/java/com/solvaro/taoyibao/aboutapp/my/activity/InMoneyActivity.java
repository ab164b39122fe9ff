/*
 * Drives a wallet recharge screen: the user types an amount, picks Alipay, WeChat Pay or card, and
 * the OK tap checks the amount and posts it to that channel's server endpoint. On creation two
 * requests run without waiting on each other: one fills the phone number label, the other sets
 * isBack and the hint text from a card check. Alipay runs its SDK on a worker thread and returns
 * the result to the main thread through mHandler. WeChat hands a PayReq to its SDK and saves order
 * data to Prefs. The card path opens VerifyPayActivity or AddBankActivity depending on isBack, and
 * isChlick blocks duplicate orders.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.NewPayBean;
import com.solvaro.taoyibao.bean.NewWXpayBean;
import com.solvaro.taoyibao.bean.PayRechargeNoBean;
import com.solvaro.taoyibao.bean.inpayphonebean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.LogUtil;
import com.solvaro.taoyibao.utils.PayResult;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import es.dmoral.prefs.Prefs;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Channel selection is kept in inType and in the three check icons; each channel row in onClick
 * sets its own icon to checked and the other two to default, so the icons and inType stay in step.
 */
public class InMoneyActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.ed_inmoney)
    EditText ed_inmoney;
    @BindView(R.id.tv_inmoney_ok)
    TextView tv_inmoney_ok;

    /**
     * Selected channel: 1 Alipay, 2 WeChat, 3 card. It starts at 3, so tapping OK without picking
     * a channel takes the card path.
     */
    private int inType = 3;


    @BindView(R.id.ly_inmoney_weixin)
    LinearLayout ly_inmoney_weixin;

    @BindView(R.id.iv_inmoney_weixin)
    ImageView iv_inmoney_weixin;

    @BindView(R.id.ly_inmoney_pay)
    LinearLayout ly_inmoney_pay;

    @BindView(R.id.iv_inmoney_pay)
    ImageView iv_inmoney_pay;

    @BindView(R.id.tv_inmoney_number)
    TextView tv_inmoney_number;

    @BindView(R.id.ly_inmoney_back)
    LinearLayout ly_inmoney_back;

    @BindView(R.id.iv_inmoney_back)
    ImageView iv_inmoney_back;

    @BindView(R.id.tv_inmoney_tishi)
    TextView tv_inmoney_tishi;
    @BindView(R.id.tv_user_pay_protocol)
    TextView tv_user_pay_protocol;


    /**
     * Created anew on each successful WeChat order response and used only inside wxPay.
     */
    private IWXAPI mApi;
    private Context mContext;
    /**
     * Message.what tag the Alipay worker thread uses when it posts its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Last Alipay order response, kept so mHandler can read recharge_no after the SDK returns;
     * each Alipay request overwrites it.
     */
    private NewPayBean json;
    /**
     * True when the check_card response had flag 1. It stays false until that response arrives, so
     * a card recharge started before then opens AddBankActivity.
     */
    private boolean isBack;

    /**
     * Blocks repeated OK taps. It is set after a valid amount is dispatched and cleared in onResume
     * or when an order request reports an error; otherwise the button stays locked until resume.
     */
    private boolean isChlick;
    /**
     * Taken from the launching intent (default 0) and passed on to PaySucceedActivity on the
     * Alipay path and to VerifyPayActivity on the bank card path.
     */
    private int paysucceed;
    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main looper
     * and handleMessage can show dialogs and start activities even though the Alipay result comes
     * from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A 9000 status only navigates when the stored order response has a body;
                        // otherwise nothing visible happens.
                        if (json!=null&&json.getResponse()!=null){
                            String recharge_no = json.getResponse().getRecharge_no();
                            // Passes the channel label, the paysucceed value from the launching
                            // intent and the recharge number, then closes this screen so back does
                            // not return to the form.
                            startActivity(new Intent(mContext, PaySucceedActivity.class).putExtra("type","支付宝").putExtra("paysucceed",paysucceed).putExtra("order",recharge_no));
                            finish();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                        builder.setTitle("支付结果通知");//设置对话框的标题
                        builder.setMessage("取消支付");//设置对话框的内容
                        builder.setInverseBackgroundForced(true);

                        // The button listener is empty: the dialog closes on the click and the
                        // user stays on this form.
                        builder.setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                }
                        );
                        builder.create().show();
                    } else {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                        builder.setTitle("支付结果通知");//设置对话框的标题
                        builder.setMessage("支付失败");//设置对话框的内容
                        builder.setInverseBackgroundForced(true);

                        builder.setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                }
                        );
                        //创建对话框
                        builder.create().show();
                    }
                    break;
                }
                // SDK_PAY_FLAG is the only what this class posts, so anything else is just logged.
                default:
                    LogUtil.e("hello", "test");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_money);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.ly_inmoney));
        mContext = this;
        // Must run after setContentView, since the generated binding searches the decor view;
        // every @BindView field is null before this line.
        ButterKnife.bind(this);
        title.setText("充值");
        save.setVisibility(View.VISIBLE);
        save.setText("充值记录");
        // Enlarges the back arrow's touch area by 60 on each side so it is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Shows a digits-and-decimal-point keyboard; the OK handler still parses and checks the
        // text, since the keyboard alone does not guarantee a valid number.
        ed_inmoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Both requests are fired without waiting; their callbacks fill the labels and isBack
        // later, in whichever order the server answers.
        getInfo();
        getIsInfo();
        isBack = false;
        paysucceed = getIntent().getIntExtra("paysucceed", 0);
        // Reset here and again in onResume so the OK button starts unlocked.
        isChlick = false;
    }

    /**
     * The generated binding routes all seven views here; the three channel rows only change the
     * selection, while tv_inmoney_ok starts a payment.
     */
    @OnClick({R.id.tv_inmoney_ok, R.id.ly_inmoney_weixin, R.id.ly_inmoney_pay,
            R.id.ly_inmoney_back,R.id.go_back, R.id.save, R.id.tv_user_pay_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                startActivity(new Intent(mContext, InDateilActivity.class));
                break;
            case R.id.ly_inmoney_weixin:
                iv_inmoney_pay.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                iv_inmoney_weixin.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_checked));
                iv_inmoney_back.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                inType = 2;
                break;
            case R.id.ly_inmoney_pay:
                iv_inmoney_pay.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_checked));
                iv_inmoney_weixin.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                iv_inmoney_back.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                inType = 1;
                break;
            case R.id.ly_inmoney_back:
                iv_inmoney_pay.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                iv_inmoney_weixin.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default));
                iv_inmoney_back.setImageDrawable(getResources().getDrawable(R.drawable.ssdk_oks_classic_check_checked));
                inType = 3;
                break;
            case R.id.tv_inmoney_ok:
                // Ignores taps while an earlier order is in flight or has already been handed off.
                if (isChlick) {
                    return;
                }
                // Empty or whitespace-only text, such as three spaces, trims to an empty string
                // and is refused here.
                if (ed_inmoney.getText().toString().trim() == null ||
                        ed_inmoney.getText().toString().trim().equals("")) {
                    ToastUtil.toastShort("请输入充值金额!");
                    return;
                }
                double amount;
                try {
                    // For example '12.50' parses to 12.5 and passes, while '1.2.3' throws and gets
                    // the same prompt as empty input.
                    amount = Double.parseDouble(ed_inmoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.toastShort("请输入充值金额!");
                    return;
                }
                // Rejects '0', '0.00' and any negative value.
                if (amount <= 0) {
                    ToastUtil.toastShort("充值金额请大于0!");
                    return;
                }

                // The trimmed text itself, not the parsed double, is sent, so '012.50' reaches the
                // server exactly as typed.
                if (inType == 1) {
                    aliPay(ed_inmoney.getText().toString().trim());
                } else if (inType == 2) {
                    wxPay(ed_inmoney.getText().toString().trim());
                } else if (inType == 3) {
                    rechargeNo(ed_inmoney.getText().toString().trim());
                }
                // Set only after a request has been dispatched; the onError callbacks of the three
                // order requests and onResume clear it.
                isChlick = true;
                break;
            case R.id.tv_user_pay_protocol:
                startActivity(new Intent(mContext, YongHuXieYiActivity.class).putExtra(YongHuXieYiActivity.user_protocol,4));
                break;
            default:
                break;
        }
    }


    /**
     * Asks the server for a card recharge number for amount s. With flag '200' it opens
     * VerifyPayActivity with the order and paysucceed when isBack is true, otherwise
     * AddBankActivity with only the order; any other flag shows the server message.
     */
    private void rechargeNo(String s) {
        String url = "https://api.payapp.example/app229.php/UnionPay/create_recharge_no";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("money", s);
        params.addBodyParameter("phone_type", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                PayRechargeNoBean bean = gson.fromJson(result, PayRechargeNoBean.class);
                if (bean.getFlag().equals("200")) {
                    if (isBack) {
                        startActivity(new Intent(mContext, VerifyPayActivity.class).putExtra("order", bean.getResponse().getRecharge_no()).putExtra("paysucceed", paysucceed));
                    } else {
                        startActivity(new Intent(mContext, AddBankActivity.class).putExtra("order", bean.getResponse().getRecharge_no()));
                    }

                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败，请稍后重试");
                // Unlocks OK so the user can retry after a network failure.
                isChlick = false;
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
     * Checks card status with an empty request body. Flag 1 sets isBack true and any other flag
     * sets it false; in both cases the info text goes into the hint label.
     */
    private void getIsInfo() {
        String url = "https://api.payapp.example/app229.php/UnionPay/check_card";
        RequestParams params = new RequestParams(url);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    isBack = true;
                } else {
                    isBack = false;
                }
                // Html.fromHtml turns the server's markup into styled text instead of showing raw
                // tags.
                tv_inmoney_tishi.setText(Html.fromHtml(info.getInfo()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Fetches the user's phone number for display. On flag '200' the response string goes straight
     * into tv_inmoney_number; any other outcome leaves the label unchanged.
     */
    private void getInfo() {
        String url = "https://api.payapp.example/app229.php/Member/getUserPhone";
        RequestParams params = new RequestParams(url);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                inpayphonebean phoneBean = gson.fromJson(result, inpayphonebean.class);
                // Null check first, so a response without a flag just skips the update.
                if (phoneBean.getFlag() != null && phoneBean.getFlag().equals("200")) {

                    tv_inmoney_number.setText(phoneBean.getResponse());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the lock each time the screen comes back to the foreground, such as after a
        // screen opened by a payment path closes.
        isChlick = false;
    }


    /**
     * --------------------------------------------------------------------------------------------------------------------------------------------
     * 支付宝支付
     */
    private void aliPay(String s) {
        // Requests a signed Alipay order for amount s with version 1 and phone_type 1. On flag
        // '200' it builds the pay string and runs PayTask.payV2 on a new thread, because that call
        // blocks until the Alipay flow returns; the result map then goes to mHandler.
        String url = "https://api.payapp.example/app229.php/Pay/recharge_alipay";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("money", s);
        params.addBodyParameter("version", "1");
        params.addBodyParameter("phone_type", 1 + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                json = gson.fromJson(result, NewPayBean.class);
                if (json.getFlag().equals("200")) {
                    String orderInfo = json.getResponse().getOrderInfo();
                    // Appends the quoted server signature and the sign type; orderInfo 'a=1&b=2'
                    // with sign 'xyz' gives a=1&b=2&sign="xyz"&sign_type="RSA".
                    final String payInfo = orderInfo + "&sign=\"" + json.getResponse().getSign() + "\"&" + getSignType();
                    LogUtil.e("充值参数", payInfo);
                    // An empty or null orderInfo skips the SDK call, so no result message is
                    // posted.
                    if (!"".equals(orderInfo) && orderInfo != null) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(InMoneyActivity.this);
                                // Blocks this worker thread, never the UI thread, until the Alipay
                                // flow hands back its result map.
                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // Hands the map to the main thread, where handleMessage shows
                                // dialogs and starts activities.
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ToastUtil.toastShort(json.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d("支付宝支付-->" + ex.getMessage());
                ToastUtil.toastShort("网络请求失败，请稍后重试");
                isChlick = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**************************************************************************************************************************************
     * 微信支付
     */

    private void wxPay(String s) {
        // Requests a WeChat prepay order for amount s. On flag '200' it registers the app with the
        // WeChat SDK, copies the server's signed fields into a PayReq and sends it; the payment
        // itself finishes in the WeChat app, not in this method.
        String url = "https://api.payapp.example/app229.php/Pay/recharge_wxpay";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("phone_type", "1");
        params.addBodyParameter("money", s);
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                NewWXpayBean bean = gson.fromJson(result, NewWXpayBean.class);

                if (bean.getFlag().equals("200")) {
                    mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    mApi.registerApp("YOUR_WECHAT_APP_ID");

                    PayReq req = new PayReq();
                    req.appId = bean.getResponse().getAppid();
                    req.partnerId = bean.getResponse().getPartnerid();
                    req.prepayId = bean.getResponse().getPrepayid();
                    req.nonceStr = bean.getResponse().getNoncestr();
                    // PayReq takes the timestamp as a string, so a numeric 12345 from the bean
                    // becomes '12345'.
                    req.timeStamp = String.valueOf(bean.getResponse().getTimestamp());
                    req.packageValue = bean.getResponse().getPackageX();
                    req.sign = bean.getResponse().getSign();
                    mApi.sendReq(req);
                    // Stores payType '1', paysucceed '1' and the recharge number in Prefs, each
                    // key removed then written; this class never reads them back, and paysucceed
                    // here is the literal '1', not the intent value.
                    Prefs.with(mContext).remove("payType");
                    Prefs.with(mContext).write("payType", "1");
                    Prefs.with(mContext).remove("paysucceed");
                    Prefs.with(mContext).write("paysucceed", "1");
                    Prefs.with(mContext).remove("order");
                    Prefs.with(mContext).write("order", bean.getResponse().getRecharge_no());
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败，请稍后重试");
                isChlick = false;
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
     * Fixed suffix that aliPay appends to each Alipay pay string.
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
