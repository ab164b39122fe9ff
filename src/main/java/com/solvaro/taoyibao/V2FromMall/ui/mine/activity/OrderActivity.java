/*
 * Shows the signed-in user's orders for one tab as a paged list, 10 rows per request. Page 1 is
 * reloaded on every resume, tab change and pull-to-refresh, and after a cancel or confirm
 * succeeds. Load-more asks for the next page only while the delegate holds fewer rows than the
 * server's last reported total. mTab, mPage and mSum are shared between the UI listeners and the
 * asynchronous request callbacks, and the callbacks check mPage before rolling it back. Pay hands
 * the order to PayActivity, and the reload on return comes from onResume.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.OrderListModel;
import com.solvaro.taoyibao.V2FromMall.bean.OrderModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.OrderDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import rx.Observable;

/**
 * 我的订单。sart 的 tab（1 全部，2 待付款，3 待收货，4 已完成）原样作为 order_list 的 type，
 * 每页 10 条；回到页面时重新加载第 1 页。
 */
public class OrderActivity extends BaseActivityPresenter<OrderDelegate> implements OrderDelegate.OnOrderListener,
        TabLayout.OnTabSelectedListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent as the page size of each request. The load-more check does not use it; it uses mSum.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based tab number, sent as the list type. Tab position 0 becomes 1.
     */
    private int mTab = 1;
    /**
     * Page number of the latest request. Load-more raises it before requesting, and a failed
     * request lowers it again.
     */
    private int mPage = 1;
    /**
     * Total order count from the last successful response. It is 0 when the server sends an empty
     * sum, and 0 stops load-more.
     */
    private int mSum;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Opens the list with the given tab. bindEvenListener falls back to 1 when the extra is
     * missing.
     */
    public static void sart(Context context, int tab) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected Class<OrderDelegate> getDelegateClass() {
        return OrderDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        mTab = getIntent().getIntExtra("tab", 1);
        // The selection is made before the tab listener is added on the next line, so it does not
        // fire onTabSelected and send a second request. The first load comes from onResume.
        viewDelegate.selectTab(mTab);
        viewDelegate.setOnOrderListener(this);
        ((TabLayout) viewDelegate.get(R.id.tl_order)).addOnTabSelectedListener(this);
        // Kept so the request callbacks can end the refresh or load-more animation.
        mRefreshLayout = viewDelegate.get(R.id.refreshLayout_order);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the user comes back from PayActivity or the detail screen, so the
        // list shows current statuses.
        refresh();
    }

    private void refresh() {
        // Page 1 makes setData replace the list instead of appending to it.
        mPage = 1;
        getOrderList();
    }

    public void getOrderList() {
        // Captures the page this request is for. Example: load-more sets mPage to 2 and the
        // request fails, so mPage goes back to 1 and the next load-more asks for 2 again. If a
        // refresh has already reset mPage to 1, the checks see 1 ≠ 2 and leave it alone.
        final int page = mPage;
        ApiWrapper.getApiService().orderlist(SpUtils.getToken(), String.valueOf(mTab), String.valueOf(page), String.valueOf(PAGE_SIZE))
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<OrderListModel>>(this, page == 1) {
                    @Override
                    public void onNext(BaseMode<OrderListModel> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            // sum 是订单总数
                            mSum = TextUtils.isEmpty(baseMode.data.sum) ? 0 : Integer.parseInt(baseMode.data.sum);
                            // Page 1 clears the old rows; later pages are appended.
                            viewDelegate.setData(baseMode.data.content, page == 1);
                        } else {
                            // The server refused the page, so the page number steps back and the
                            // next load-more retries the same page.
                            if (page > 1 && mPage == page) {
                                mPage--;
                            }
                            super.onNext(baseMode);
                        }
                        // Both are finished whatever gesture started the request, so neither
                        // animation is left running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback as for a refused response, for network or parsing errors.
                        if (page > 1 && mPage == page) {
                            mPage--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: mSum 25 and 20 rows shown, so page 3 is requested and 5 rows are appended. On
        // the next pull 25 is not below 25, so only the animation is closed.
        if (viewDelegate.getDataSize() < mSum) {
            mPage++;
            getOrderList();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 to 3 map to tabs 1 to 4, and the new tab's list starts again from page 1.
        mTab = tab.getPosition() + 1;
        refresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCancel(OrderModel order) {
        // Cancels the order; orderAction reloads page 1 on success.
        orderAction(ApiWrapper.getApiService().ordercancel(SpUtils.getToken(), order.id));
    }

    @Override
    public void onPay(OrderModel order) {
        // 带 TYPE：离开支付页时只关闭它，回到这里重新加载
        PayActivity.open(this, order.id, "TYPE_ORDER");
    }

    @Override
    public void onReceive(OrderModel order) {
        // Confirms receipt through the same path as cancel.
        orderAction(ApiWrapper.getApiService().ordercomfirm(SpUtils.getToken(), order.id));
    }

    /**
     * 取消订单或确认收货，成功后重新加载
     */
    private void orderAction(Observable<BaseMode> request) {
        // Used for both cancel and confirm. On code 200 the current tab reloads from page 1. Other
        // codes go to LoadingSubscriber's handling, and the list is left as it is.
        request.compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseMode) {
                        if (baseMode.code == 200) {
                            refresh();
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
