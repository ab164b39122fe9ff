/*
 * Starts a payment with a server-made order string and reports the result back on the main thread.
 * aliPay runs the blocking PayTask.payV2 call on a new thread. It then posts one of the two
 * interface callbacks through runOnUiThread, so UI code can run in them.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：子线程调起 PayTask.payV2，结果回到主线程通知页面
 */
public class AliPayUtils {

    /**
     * Used both to build the PayTask and to post the result to the UI thread.
     */
    private Activity mActivity;
    private AliPayInterface mAliPayInterface;

    public interface AliPayInterface {
        //支付成功
        void onSucessListener();

        //支付失败或取消
        void onFaliListener();
    }

    /**
     * Both values are stored as given and used by every later payment.
     */
    public AliPayUtils(Activity activity, AliPayInterface aliPayInterface) {
        this.mActivity = activity;
        this.mAliPayInterface = aliPayInterface;
    }

    /**
     * @param orderInfo 服务端返回的订单串
     */
    public void aliPay(final String orderInfo) {
        // A new thread per call, because payV2 blocks until the payment finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // resultStatus 为 9000 表示支付成功
                final boolean success = result != null && TextUtils.equals(result.get("resultStatus"), "9000");
                // Results are posted to the UI thread so the callbacks can touch views.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            mAliPayInterface.onSucessListener();
                        } else {
                            mAliPayInterface.onFaliListener();
                        }
                    }
                });
            }
        }).start();
    }
}
