/*
 * Shows the detail of one order, chosen by the id passed in the intent, and fetches it again on
 * every resume. Each load builds new cancel, pay and receive click handlers and gives them to the
 * delegate, which shows only the buttons the server labels. A successful cancel or confirm fetches
 * the detail again so the status and buttons change. Pay opens PayActivity, and coming back
 * triggers the onResume reload.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.OrderDateModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.OrderDetaDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import rx.Observable;

/**
 * 订单详情（user/order_info）。可取消订单、去付款、确认收货；回到页面时重新加载。
 */
public class OrderDetaActivity extends BaseActivityPresenter<OrderDetaDelegate> {
    /**
     * Set in bindEvenListener, which must run before the first onResume request. It is null if the
     * screen was started without the extra.
     */
    private String mOrderId;

    /**
     * The id travels as the "ORDER_ID" extra read back in bindEvenListener.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetaActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected Class<OrderDetaDelegate> getDelegateClass() {
        return OrderDetaDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        mOrderId = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, such as after paying.
        getOrderInfo();
    }

    public void getOrderInfo() {
        // Fetches the detail for mOrderId with the saved token.
        ApiWrapper.getApiService().orderdate(SpUtils.getToken(), mOrderId)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<OrderDateModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<OrderDateModel> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            // Each handler uses mOrderId rather than the loaded data, so it acts
                            // on the same order even after a reload.
                            viewDelegate.setData(baseMode.data, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderAction(ApiWrapper.getApiService().ordercancel(SpUtils.getToken(), mOrderId));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 带 TYPE：离开支付页时只关闭它，回到这里重新加载
                                    PayActivity.open(OrderDetaActivity.this, mOrderId, "TYPE_ORDER");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderAction(ApiWrapper.getApiService().ordercomfirm(SpUtils.getToken(), mOrderId));
                                }
                            });
                        } else {
                            // Any non-200 code or missing data leaves the screen as it was and
                            // goes to LoadingSubscriber's handling.
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    /**
     * 取消订单或确认收货，成功后重新加载
     */
    private void orderAction(Observable<BaseMode> request) {
        // On code 200 the detail is fetched again so the changed status and buttons show. Other
        // codes go to LoadingSubscriber and nothing reloads.
        request.compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseMode) {
                        if (baseMode.code == 200) {
                            getOrderInfo();
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
