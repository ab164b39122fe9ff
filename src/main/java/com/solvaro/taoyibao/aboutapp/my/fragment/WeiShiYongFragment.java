/*
 * Shows a pull-to-refresh, load-more list of MyYouHuiQuan.ResponseBean items fetched with
 * use_state 1. The first items come from the host MyYouHuiQuanActivity's mWeiShiYong list, which
 * is copied into datas when the view is created. refreshData appends each later response to datas.
 * A pull resets page to 1 and empties the list before fetching, while load-more advances page. The
 * adapter reads datas directly, so changes are followed by notifyDataSetChanged, and onFinished
 * closes both indicators whether the request succeeded or failed.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.MyYouHuiQuanActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.MyYouHuiQuan;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WeiShiYongFragment extends Fragment {
    @BindView(R.id.recycler_you_hui_quan)
    RecyclerView mRecyclerYouHuiQuan;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private Context mContext;
    private CommonAdapter mAdapter;
    /**
     * Three card backgrounds, cycled by item position in convert.
     */
    int bg[] = {R.drawable.youhuiquan_weishiyong1, R.drawable.youhuiquan_weishiyong2,
            R.drawable.youhuiquan_weishiyong3};
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always holds the same list.
     */
    private List<MyYouHuiQuan.ResponseBean> datas = new ArrayList<>();
    /**
     * Page number sent as p; it starts at 1 and is reset to 1 on every pull.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wei_shi_yong, container, false);
        mContext = getContext();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initYouHuiQuan has to run before refresh so that mAdapter exists by the time a
        // listener's request succeeds and calls notifyDataSetChanged.
        page = 1;
        initYouHuiQuan();
        refresh();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    private void refresh() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        mRefresh.setHeaderView(sinaRefreshView);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setPureScrollModeOn(false);
        mRefresh.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied before the request is sent, so it stays empty if the refresh
                // fails.
                datas.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                page = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back, so a failed page is asked
                // for again.
                page++;
                refreshData();
            }
        });
    }

    private void refreshData() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/couponList");
        requestParams.addBodyParameter("p", page + "");
        // use_state is fixed at 1, which is the same value convert checks to pick the status icon.
        requestParams.addBodyParameter("use_state", "1");
        HttpUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                MyYouHuiQuan myYouHuiQuan = gson.fromJson(result, MyYouHuiQuan.class);
                // flag is compared as the string 200; any other value shows the server message and
                // leaves datas unchanged.
                if (myYouHuiQuan.getFlag().equals("200")) {
                    datas.addAll(myYouHuiQuan.getResponse());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShort(myYouHuiQuan.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (page > 1) page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Both indicators are finished whichever gesture started the request, since
                // onFinished runs after either success or error.
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }
        });
    }

    private void initYouHuiQuan() {
        // The cast requires MyYouHuiQuanActivity as the host, and its mWeiShiYong must already be
        // filled when this view is created.
        MyYouHuiQuanActivity activity = (MyYouHuiQuanActivity) getActivity();
        final List<MyYouHuiQuan.ResponseBean> mWeiShiYong = activity.mWeiShiYong;
        Logger.d("有数据吗--->" + mWeiShiYong.size());
        if (datas != null) {
            datas.clear();
            datas.addAll(mWeiShiYong);
        }
        if (mRecyclerYouHuiQuan != null) {
            //保证RecyclerView的尺寸不变
            mRecyclerYouHuiQuan.setHasFixedSize(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerYouHuiQuan.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<MyYouHuiQuan.ResponseBean>(mContext,
                R.layout.item_my_you_hui_quan, datas) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AutoUtils.auto(holder.getConvertView());
            }

            @Override
            public void convert(ViewHolder holder, MyYouHuiQuan.ResponseBean myYouHuiQuan) {
                // indexOf finds the item's position in datas, so backgrounds cycle by row: index 4
                // gives 4 % 3 = 1, the second drawable. Equal items share the index of the first
                // match.
                holder.setBackgroundRes(R.id.ll_you_hui_quan, bg[datas.indexOf(myYouHuiQuan) % 3]);
                holder.setText(R.id.tv_you_hui_num, myYouHuiQuan.getWorth());
                holder.setText(R.id.tv_type, "全场通用");
                holder.setText(R.id.tv_condition, "满"+myYouHuiQuan.getCost()+"元");
                holder.setText(R.id.tv_you_hui, "减"+myYouHuiQuan.getWorth()+"元");
                holder.setText(R.id.tv_time_limit, "有效期:  " + myYouHuiQuan.getStart_time() + "-" + myYouHuiQuan.getEnd_time());
                // Only state 1 sets the status icon; any other state leaves whatever the recycled
                // holder showed before.
                if (myYouHuiQuan.getUse_state() == 1) {
                    holder.setImageResource(R.id.iv_status, R.drawable.icon_weishiyong);
                }

            }
        };
        mRecyclerYouHuiQuan.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
