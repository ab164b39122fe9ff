/*
 * Shows the logged-in user's shopping cart and runs its actions against the cart API. Every load
 * goes through getCartData, which fetches the list with the stored token, hands the rows and
 * totals to the CartDelegate, and stops the pull-to-refresh spinner. Refresh pulls,
 * EventCartChange posts, and successful manage or select-all replies all lead back into
 * getCartData. The "TYPE" argument set by getInstance picks a header variant in bindEvenListener.
 * That method also registers with EventBus, which onDestroy undoes, and it assigns mRefreshLayout,
 * which getCartData's callbacks rely on.
 */
package com.solvaro.taoyibao.V2FromMall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.fragment.BaseFragmentPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CartListModel;
import com.solvaro.taoyibao.V2FromMall.event.EventCartChange;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.cart.delegate.CartDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.FillOrderActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.CustomSmartRefreshLayout;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartMallFragment extends BaseFragmentPresenter<CartDelegate> implements View.OnClickListener, OnRefreshListener {

    /**
     * Assigned in bindEvenListener. getCartData's success path and its error path both finish its
     * refresh.
     */
    private CustomSmartRefreshLayout mRefreshLayout;

    @Override
    protected Class<CartDelegate> getDelegateClass() {
        return CartDelegate.class;
    }

    /**
     * Stores the type under "TYPE". bindEvenListener reads it back: "TYPE_CART" calls setShowLeft
     * on the delegate, "TYPE_TOP_BAR_ZERO" calls setStatusBarHeightZero, and any other value,
     * including null, leaves the header as is.
     */
    public static CartMallFragment getInstance(String type) {
        CartMallFragment fragment = new CartMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        EventBus.getDefault().register(this);
        // Assumes the fragment was built through getInstance, since that is what sets the
        // arguments bundle read here.
        String type = getArguments().getString("TYPE");
        if (TextUtils.equals(type, "TYPE_CART")) {
            viewDelegate.setShowLeft();
        } else if (TextUtils.equals(type, "TYPE_TOP_BAR_ZERO")) {
            viewDelegate.setStatusBarHeightZero();
        }

        TextView payView = (TextView) viewDelegate.get(R.id.tv_cart_pay);
        viewDelegate.get(R.id.tv_cart_pay).setOnClickListener(this);
        viewDelegate.get(R.id.tv_cart_moveFavorites).setOnClickListener(this);
        viewDelegate.get(R.id.tv_cart_del).setOnClickListener(this);
        mRefreshLayout = (CustomSmartRefreshLayout) viewDelegate.get(R.id.refreshLayout_cart);
        mRefreshLayout.setOnRefreshListener(this);
        viewDelegate.get(R.id.cb_cart_chooseAll).setOnClickListener(this);

        payView.setText("结算");
    }

    @Override
    protected void onUserVisibleLoadData() {
        super.onUserVisibleLoadData();
        // For guests no request is sent, so whatever the delegate last showed stays on screen.
        if (SpUtils.getIsLogin()) {
            getCartData();
        }
    }

    private void getCartData() {
        ApiWrapper.getApiService().cartList(SpUtils.getToken())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<CartListModel>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<CartListModel> mode) {
                        // Rows are shown only for code 200 with non-null data and list. Code 200
                        // with an empty but non-null list still goes to setData, while a null list
                        // or any other code shows the empty view.
                        if (mode.code == 200 && mode.data != null && mode.data.list != null) {
                            viewDelegate.setData(mode.data.list);
                            viewDelegate.setBottomData(mode.data.total_count, mode.data.total_price);
                        } else {
                            viewDelegate.setEmptyView(true);
                        }
                        // Runs on both branches, so the spinner stops whether or not rows came
                        // back.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After LoadingSubscriber's own error handling, the cart is shown as
                        // empty.
                        super.onError(e);
                        viewDelegate.setEmptyView(true);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in bindEvenListener so onChangeMessage no longer fires after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cart_pay:
                // Checkout needs both a goods-id string and a box-id string from the delegate's
                // selection. If either is empty, the cart_chooseCommodity toast is shown and
                // nothing opens.
                if (TextUtils.isEmpty(viewDelegate.getChooseGoodId()) || TextUtils.isEmpty(viewDelegate.getChooseBoxId())) {
                    ToastUtil.toastShort(UIUtils.getIdString(R.string.cart_chooseCommodity));
                    return;
                }
                FillOrderActivity.open(getContext(), viewDelegate.getChooseGoodId(), viewDelegate.getChooseBoxId());
                break;
            case R.id.tv_cart_moveFavorites:
                // Moving to favorites and deleting both check only getChooseId, then send type 1
                // or 2 respectively to onManageCart.
                if (TextUtils.isEmpty(viewDelegate.getChooseId())) {
                    ToastUtil.toastShort(UIUtils.getIdString(R.string.cart_chooseCommodity));
                    return;
                }
                onManageCart(1);
                break;
            case R.id.tv_cart_del:
                if (TextUtils.isEmpty(viewDelegate.getChooseId())) {
                    ToastUtil.toastShort(UIUtils.getIdString(R.string.cart_chooseCommodity));
                    return;
                }
                onManageCart(2);
                break;
            case R.id.cb_cart_chooseAll:
                // By the time onClick runs, the checkbox has already toggled, so its new state is
                // sent: checked sends type 1 and unchecked sends type 2. The list is then reloaded
                // from the server.
                if (((CheckBox) viewDelegate.get(R.id.cb_cart_chooseAll)).isChecked()) {
                    onChooseAll(1);
                } else {
                    onChooseAll(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the action type with the delegate's chosen ids. Code 200 reloads the cart, and any
     * other code falls back to LoadingSubscriber's default onNext.
     */
    public void onManageCart(int type) {
        ApiWrapper.getApiService().cartMange(SpUtils.getToken(), type, viewDelegate.getChooseId())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode mode) {
                        if (mode.code == 200) {
                            getCartData();
                        } else {
                            super.onNext(mode);
                        }
                    }
                });
    }

    /**
     * Only a code-200 reply reloads the cart. Other codes are dropped without the default onNext
     * handling that onManageCart falls back to.
     */
    public void onChooseAll(int type) {
        ApiWrapper.getApiService().cartChooseAll(SpUtils.getToken(), type)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode mode) {
                        if (mode.code == 200) {
                            getCartData();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCartData();
    }

    /**
     * Lets any poster of EventCartChange trigger a reload. Delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMessage(EventCartChange changeModel) {
        getCartData();
    }
}
