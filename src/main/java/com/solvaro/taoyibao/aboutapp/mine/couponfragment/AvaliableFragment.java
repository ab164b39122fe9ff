/*
 * Shows a pull-to-refresh list of coupons in one state, fetched by posting use_state to the coupon
 * list endpoint. Subclasses override only useState() and couponImg(), so the request and the row
 * binding are shared. A load runs once on view creation and again on every pull from the top. Each
 * reply rebuilds the whole list and installs a fresh adapter, and onFinished ends the refresh
 * spinner.
 */
package com.solvaro.taoyibao.aboutapp.mine.couponfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.CouponBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 优惠券界面：未使用（use_state 1），ExpiredFragment 换成已过期
 */
public class AvaliableFragment extends Fragment {

    PullToRefreshScrollView mrefresh;
    MaxRecyclerView coupon_recyclerview;
    private List<CouponBean.Coupon> coupon_list = new ArrayList<>();

    /*请求的优惠券状态 1未使用 2已使用 3已过期*/
    protected String useState() {
        return "1";
    }

    /**
     * This drawable is drawn on every coupon row, and subclasses return their own to mark the
     * state.
     */
    protected int couponImg() {
        return R.drawable.no_use_coupon_img;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used, container, false);
        mrefresh = (PullToRefreshScrollView) view.findViewById(R.id.refresh);
        coupon_recyclerview = (MaxRecyclerView) view.findViewById(R.id.coupon_recyclerview);
        coupon_recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the surrounding pull-to-refresh
        // scroll view instead of scrolling on its own.
        coupon_recyclerview.setNestedScrollingEnabled(false);
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-down is enabled. No page parameter is sent, so each refresh reloads the whole
        // list.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initCouponData();
            }
        });
        // The first load starts before the view is returned, and its result arrives later through
        // the callback.
        initCouponData();
        return view;
    }

    private void initCouponData() {
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Member/couponList");
        params.addBodyParameter("use_state", useState());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                CouponBean coupon = new Gson().fromJson(result, CouponBean.class);
                // Any reply other than flag "200" with a non-null response gives an empty list,
                // and the screen is cleared.
                if (coupon.getFlag() != null && coupon.getFlag().equals("200") && coupon.getResponse() != null) {
                    coupon_list = coupon.getResponse();
                } else {
                    coupon_list = new ArrayList<>();
                }
                // A new adapter is set on every reply, replacing the old one rather than notifying
                // it.
                coupon_recyclerview.setAdapter(new CommonAdapter<CouponBean.Coupon>(getActivity(), R.layout.coupon_item, coupon_list) {
                    @Override
                    public void convert(ViewHolder holder, CouponBean.Coupon coupon) {
                        ImageView coupon_img = (ImageView) holder.getConvertView().findViewById(R.id.coupon_img);
                        coupon_img.setImageResource(couponImg());
                        holder.setText(R.id.textView4, coupon.getTitle() != null ? coupon.getTitle() : "");
                        // For a cost of 100 this shows 满100元可用.
                        holder.setText(R.id.textView2, "满" + coupon.getCost() + "元可用");
                        holder.setText(R.id.coupon_money, coupon.getWorth());
                        holder.setText(R.id.validperiod, coupon.getStart_time() + "--" + coupon.getEnd_time());
                        // The go_use button is hidden on every row in every state.
                        holder.setVisible(R.id.go_use, false);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the previous list stays on screen, and the spinner still stops in
                // onFinished.
                ToastUtil.toastShort("加载失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mrefresh.onRefreshComplete();
            }
        });
    }
}
