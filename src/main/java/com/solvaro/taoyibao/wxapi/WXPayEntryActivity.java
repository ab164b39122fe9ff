/*
 * Receives the WeChat pay result and picks the next screen. onCreate builds an IWXAPI with
 * WXEntryActivity.APP_ID and passes it the starting intent, which leads to onResp on this
 * activity. onResp branches on errCode and, on success, on a payType string read from Prefs.
 * Depending on payType it opens PaySucceedActivity, shows a dialog and then opens
 * AllOrderActivity, or posts an EventWXPay on EventBus. The payType and paysucceed keys are then
 * removed, so each stored value applies to one result.
 */
package com.solvaro.taoyibao.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.solvaro.taoyibao.V2FromMall.event.EventWXPay;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.PaySucceedActivity;

import es.dmoral.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * description：微信支付结果回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = getClass().getSimpleName();
    private IWXAPI mApi;
    private Context mContext;
    /**
     * Sent as the paysucceed extra to PaySucceedActivity; onResp sets it to 0 when the stored
     * paysucceed value is empty.
     */
    private int pay;

    private String order_sn = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 微信支付操作类
         */
        mApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, true);
        // handleIntent parses the intent WeChat started this activity with and dispatches to onReq
        // or onResp on this handler, so mApi must exist first.
        mApi.handleIntent(getIntent(), this);

        mContext = WXPayEntryActivity.this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
    }


    // 支付完成回调
    @Override
    public void onResp(BaseResp resp) {

        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // The -1 and -2 branches finish this activity from their dialogs. Any other code finishes
        // it directly or after its success handling.
        switch (resp.errCode) {
            case -1:    //-1 支付出现异常
                AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);
                builder.setTitle("支付结果通知");
                builder.setMessage("支付出现异常");
                builder.setInverseBackgroundForced(true);

                // Finishing waits for the button click, so the activity stays open behind the
                // dialog until the user taps it.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        WXPayEntryActivity.this.finish();

                    }
                });
                builder.create().show();
                break;
            case -2:    //-2 用户取消支付
                AlertDialog.Builder builder1 = new AlertDialog.Builder(WXPayEntryActivity.this);
                builder1.setTitle("支付结果通知");
                builder1.setMessage("取消支付");
                builder1.setInverseBackgroundForced(true);

                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        WXPayEntryActivity.this.finish();

                    }
                });
                builder1.create().show();
                break;
            case 0:     //0 支付成功
                // Three Prefs keys steer the success path: payType picks the branch, paysucceed
                // decides pay, and order is forwarded to PaySucceedActivity.
                String payType = Prefs.with(mContext).read("payType");

                String paySucceed = Prefs.with(mContext).read("paysucceed"); //是否传递是否支付成功标识
                String order = Prefs.with(mContext).read("order");

                // TextUtils.isEmpty treats both null and a zero-length value as empty.
                if (TextUtils.isEmpty(paySucceed)) {
                    pay = 0;
                }

                // payType is compared by string content; any value other than "1", "2" or "3" just
                // closes the activity.
                switch (payType) {
                    case "1":
                        // 跳转到支付成功界面
                        startActivity(new Intent(this, PaySucceedActivity.class).
                                putExtra("type", "微信").putExtra("paysucceed", pay).putExtra("order", order));
                        finish();
                        break;
                    case "2":
                        // 支付成功提示后跳转到全部订单（5 为微信支付响应类型）
                        if (resp.getType() == 5) {
                            AlertDialog.Builder builder0 = new AlertDialog.Builder(WXPayEntryActivity.this);
                            builder0.setTitle("支付结果通知");
                            builder0.setMessage("支付成功");
                            builder0.setInverseBackgroundForced(true);

                            builder0.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    //通过sp做标记，判断是否是微信支付成功了
                                    Prefs.with(mContext).writeBoolean("isWXPay", true);
                                    //跳转到全部订单
                                    Intent intent = new Intent(mContext, AllOrderActivity.class);
                                    // CLEAR_TOP reuses an AllOrderActivity already in the task and
                                    // drops the activities above it instead of stacking another
                                    // copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    WXPayEntryActivity.this.finish();
                                }
                            });
                            // show returns at once, so the Prefs keys below are removed before the
                            // user taps; the click handler only writes isWXPay and needs neither
                            // key.
                            builder0.create().show();
                        }
                        break;
                    case "3":
                        //通过EventBus回传支付结果
                        sendPayResult(resp);
                        break;
                    default:
                        finish();
                        break;
                }

                // Clearing these keys keeps one payment's settings from steering the next result,
                // while order stays stored.
                Prefs.with(mContext).remove("payType");
                Prefs.with(mContext).remove("paysucceed");

                break;
            default:
                // Codes other than 0, -1 and -2 close the activity without any message.
                finish();
                break;
        }
    }

    /**
     * 回调结果
     */
    public void sendPayResult(BaseResp resp) {
        // Copies errCode, errStr and the PayResp extData string into an EventWXPay, posts it on
        // the default EventBus, then finishes; the cast requires resp to be a PayResp.
        EventWXPay result = new EventWXPay();
        result.errCode = resp.errCode;
        result.errStr = resp.errStr;
        result.type = ((PayResp) resp).extData;
        EventBus.getDefault().post(result);
        finish();
    }

}
