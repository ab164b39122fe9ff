/*
 * Shows a paged list of business orders, filtered by the page type set through setType, by an
 * optional date range and by the order status that subclasses return from orderStatus().
 * requstClient posts the filter with a page size of 10. Page 1 replaces order_list and later pages
 * are appended, then the one adapter made in onCreateView is notified. Pull-down reloads page 1
 * with the stored dates, and pull-up asks for page + 1 only while that does not pass the total
 * page count msu. Calling requstClient before the view exists only records the dates, and
 * onCreateView later loads with them.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.adapter.NewYwOrder1Adapter;
import com.solvaro.taoyibao.bean.ywOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 业务订单列表：全部（ywPayOrderFragment 已付款、ywFunceOrderFragment 已退只换订单状态）。
 * type 是订单页类型（客户订单 0，盟店订单取 page_type），日期为空不筛选
 */
public class ywAllOrderFragment extends Fragment {
    /**
     * Each subclass has its own static instance and getInstance, so type, dates and page persist
     * on that one object between uses.
     */
    private static ywAllOrderFragment instance;

    private PullToRefreshScrollView pullscr_yworder;
    private RecyclerView rec_yworder;
    private List<ywOrderBean.ResponseBean.ContentBean> order_list = new ArrayList<>();
    private int type;
    private String date_start = "";
    private String date_end = "";
    /**
     * This is the last page that loaded successfully. It changes only in onSuccess, so a failed
     * request does not advance it.
     */
    private int page = 1;
    /**
     * msu starts at 0, so a pull-up before any successful load checks 2 <= 0, which is false, and
     * shows the no-more toast.
     */
    private int msu;//总页数

    public static ywAllOrderFragment getInstance() {
        if (instance == null) {
            instance = new ywAllOrderFragment();
        }
        return instance;
    }

    /**
     * type is read when each request is built, so it must be set before the view is created or
     * before requstClient is called for it to apply.
     */
    public void setType(int type) {
        this.type = type;
    }

    /*订单状态：空为全部，1 已付款，2 已退*/
    protected String orderStatus() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yw_order, container, false);
        pullscr_yworder = (PullToRefreshScrollView) view.findViewById(R.id.pullscr_yworder);
        rec_yworder = (RecyclerView) view.findViewById(R.id.rec_yworder);
        rec_yworder.setNestedScrollingEnabled(false);
        rec_yworder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // After this, requests only change order_list and call notifyDataSetChanged; they never
        // set a new adapter.
        rec_yworder.setAdapter(new NewYwOrder1Adapter(getActivity(), order_list));
        // BOTH turns on pull-down and pull-up at once.
        pullscr_yworder.setMode(PullToRefreshBase.Mode.BOTH);
        pullscr_yworder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requstClient(date_start, date_end, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: on page 2 of 3, pull-up loads page 3. At page 3, the check 4 <= 3
                // fails, so the spinner stops and the no-more toast shows.
                if (page + 1 <= msu) {
                    requstClient(date_start, date_end, page + 1);
                } else {
                    pullscr_yworder.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多信息");
                }
            }
        });
        requstClient(date_start, date_end, 1);
        return view;
    }

    /**
     * 拉取订单，第1页替换列表，之后的页追加
     */
    public void requstClient(String start, String end, final int pages) {
        date_start = start;
        date_end = end;
        if (rec_yworder == null) {//界面还没建好，建好时按这次的日期加载
            return;
        }
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/my_business_shop_order_list");
        params.addBodyParameter("type", "" + type);
        params.addBodyParameter("order_status", orderStatus());
        params.addBodyParameter("date_start", start);
        params.addBodyParameter("date_end", end);
        // p is the requested page. It becomes page only when the reply succeeds.
        params.addBodyParameter("size", "10");
        params.addBodyParameter("p", "" + pages);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ywOrderBean bean = new Gson().fromJson(result, ywOrderBean.class);
                // Any other flag leaves the list and page unchanged without a toast, and
                // onFinished still stops the spinner.
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    // The total is refreshed from every successful reply, so a new page count
                    // applies to the next pull-up.
                    msu = bean.getResponse().getPage();
                    page = pages;
                    // The list is cleared only when page 1 comes back, so the old rows stay
                    // visible while it reloads.
                    if (pages == 1) {
                        order_list.clear();
                    }
                    if (bean.getResponse().getContent() != null) {
                        order_list.addAll(bean.getResponse().getContent());
                    }
                    rec_yworder.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                pullscr_yworder.onRefreshComplete();
            }
        });
    }
}
