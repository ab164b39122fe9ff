/*
 * The order confirmation screen. On creation it fetches the order summary and the default address
 * in parallel, keeping the amounts and the address in fields that gate submission. Tapping the
 * address opens NewaddSiteActivity to add or edit one, and an EventAddAddress reloads the default
 * address. Submit sends the goods and box ids, the formatted total, the address id and the buyer's
 * message. On success it posts a cart change, opens payment for the new order id and closes.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.AddressModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.ExtraModel;
import com.solvaro.taoyibao.V2FromMall.bean.FillOrderModel;
import com.solvaro.taoyibao.V2FromMall.bean.SubmitOrderModel;
import com.solvaro.taoyibao.V2FromMall.event.EventAddAddress;
import com.solvaro.taoyibao.V2FromMall.event.EventCartChange;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.FillOrderDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewaddSiteActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单（立即购买一件，或购物车里勾选的几件）。goodsIds、boxIds 是逗号分隔、一一对应的作品 id
 * 和装裱 id。order/goods 取作品和金额，user/address_default 取默认地址；提交 order/add 后去支付。
 */
public class FillOrderActivity extends BaseActivityPresenter<FillOrderDelegate> implements View.OnClickListener {
    /**
     * Passed unchanged to both order requests; matching each goods id with its box id is up to the
     * caller.
     */
    private String mGoodsIds;
    private String mBoxIds;
    private AddressModel mAddress;
    /**
     * Amounts from the order summary. It stays null until that request succeeds, and submit does
     * nothing without it.
     */
    private ExtraModel mExtra;

    public static void open(Context context, String goodsIds, String boxIds) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.putExtra("GOODS_ID", goodsIds);
        intent.putExtra("BOX_ID", boxIds);
        context.startActivity(intent);
    }

    @Override
    protected Class<FillOrderDelegate> getDelegateClass() {
        return FillOrderDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registered here and unregistered in onDestroy, so address events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        mGoodsIds = getIntent().getStringExtra("GOODS_ID");
        mBoxIds = getIntent().getStringExtra("BOX_ID");
        viewDelegate.get(R.id.layout_fillOrder_address).setOnClickListener(this);
        viewDelegate.get(R.id.tv_fillOrder_submit).setOnClickListener(this);
        // The two requests are independent; only getOrderData shows the waiting dialog.
        getOrderData();
        getDefaultAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getOrderData() {
        ApiWrapper.getApiService().fillOrder(SpUtils.getToken(), mGoodsIds, mBoxIds)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<FillOrderModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<FillOrderModel> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            viewDelegate.setGoodsData(baseMode.data.goods);
                            // If extra is absent, the goods still show but mExtra stays null and
                            // submit is blocked.
                            if (baseMode.data.extra != null) {
                                mExtra = baseMode.data.extra;
                                viewDelegate.setExtraData(mExtra);
                            }
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    /**
     * 没有默认地址时不提示，页面显示“添加收货地址”
     */
    public void getDefaultAddress() {
        ApiWrapper.getApiService().userAddressDafault(SpUtils.getToken())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<AddressModel>>(this, false) {
                    @Override
                    public void onNext(BaseMode<AddressModel> baseMode) {
                        // An address with an empty id counts as none. Failures are silent here
                        // because super.onNext is not called.
                        if (baseMode.code == 200 && baseMode.data != null && !TextUtils.isEmpty(baseMode.data.id)) {
                            mAddress = baseMode.data;
                        } else {
                            mAddress = null;
                        }
                        // setAddress receives null in the no-address case.
                        viewDelegate.setAddress(mAddress);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fillOrder_address:
                if (mAddress == null) {
                    // Mode "1" with an empty id adds a new address; mode "2" with the current id
                    // edits it.
                    NewaddSiteActivity.start(this, "1", "");
                } else {
                    NewaddSiteActivity.start(this, "2", mAddress.id);
                }
                break;
            case R.id.tv_fillOrder_submit:
                submitOrder();
                break;
        }
    }

    public void submitOrder() {
        // The address is checked first so the user gets a prompt. A missing mExtra, while the
        // summary is loading or after it failed, returns silently.
        if (mAddress == null) {
            ToastUtil.toastShort("请添加收货地址");
            return;
        }
        if (mExtra == null) return;
        // The total sent is the server's total_price formatted by CodeUtils.formatAmount2String,
        // not a sum recomputed from the items.
        ApiWrapper.getApiService().submitOrder(SpUtils.getToken(), mGoodsIds, mBoxIds,
                CodeUtils.formatAmount2String(mExtra.total_price), mAddress.id, viewDelegate.getMessage())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<SubmitOrderModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<SubmitOrderModel> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            // 购物车里下单的作品已移出购物车
                            EventBus.getDefault().post(new EventCartChange());
                            // The new order_id goes to payment, and finish() removes this page
                            // from the back stack.
                            PayActivity.open(FillOrderActivity.this, baseMode.data.order_id);
                            finish();
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    /**
     * 新增或修改地址后重新取默认地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddress(EventAddAddress event) {
        // The event's contents are not read; the default address is fetched again, so the page
        // shows the server's current default.
        getDefaultAddress();
    }
}
