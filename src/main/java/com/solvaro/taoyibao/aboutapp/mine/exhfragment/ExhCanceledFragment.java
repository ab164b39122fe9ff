/*
 * Shows only the orders requested with order_status "3", the code the row binder labels 已取消, in a
 * pull-to-refresh list; tapping a row opens ExhOrderDetailsActivity. initview calls initData when
 * the view is created, and onResume and each pull-down call it again. Each successful reply is
 * decoded by EntryptUtils.decodeServiceData, parsed with Gson, and replaces both response and the
 * adapter. Rows are filled as in the all-orders tab, except that the total price has no currency
 * prefix.
 */
package com.solvaro.taoyibao.aboutapp.mine.exhfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.ExhOrderDetailsActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.ExhOrder;
import com.solvaro.taoyibao.bean.ExhOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RecycleViewDivider;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 已取消订单
 */
public class ExhCanceledFragment extends Fragment {

    @BindView(R.id.all_exh_recycler)
    MaxRecyclerView all_exh_recycler;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    /**
     * Null until the first successful load; the refresh listener checks for that before notifying.
     */
    private CommonAdapter adapter;
    /**
     * Replaced by the server's list on each successful load; the item click indexes it by
     * position, so it must remain the list the current adapter was built over.
     */
    private List<ExhOrder> response=new ArrayList<>();
    public ExhCanceledFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exh_canceled, container, false);
        // Binding must precede initview, which uses both bound views at once.
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list each time the fragment returns to the
        // foreground.
        initData();
    }

    private void initview() {
        // The layout manager is set once here; each load only swaps the adapter.
        all_exh_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        all_exh_recycler.setHasFixedSize(true);
        all_exh_recycler.setNestedScrollingEnabled(false);
        all_exh_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,20, R.color.gary_bg));
        refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // response is the list the current adapter holds, so clearing it and notifying
                // blanks the rows while the new request runs.
                response.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();
            }
        });
        initData();
    }

    private void initData() {
        RequestParams exhorderlist=new RequestParams("https://api.shop-app.example/app229.php/Find/orderList");
        // This status filter is the only difference from the all-orders request.
        exhorderlist.addBodyParameter("order_status", "3");
        HttpUtils.post(exhorderlist, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The raw body is logged, then decoded by decodeServiceData before Gson maps it
                // onto ExhOrderBean.
                ExhOrderBean exhOrderBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), ExhOrderBean.class);
                // Only flag "200" rebuilds the list; any other flag keeps the current rows and
                // only ends the refresh.
                if (exhOrderBean.getFlag().equals("200")) {
                    response = exhOrderBean.getResponse();
                    adapter = new CommonAdapter<ExhOrder>(getActivity(), R.layout.exh_order_item_layout, response) {
                        @Override
                        public void convert(ViewHolder holder, ExhOrder exhOrder) {
                            // Each status code sets label and colour, and any other code sets
                            // neither; with the "3" filter, rows would normally show 已取消.
                            switch (exhOrder.getOrder_status()) {
                                case "1":   //待参与
                                    holder.setText(R.id.order_status, "待参与");
                                    holder.setTextColor(R.id.order_status, getActivity().getResources().getColor(R.color.exh_wait_join));
                                    break;
                                case "2":   //完成
                                    holder.setText(R.id.order_status, "已完成");
                                    holder.setTextColor(R.id.order_status, getActivity().getResources().getColor(R.color.text_color_bule));
                                    break;
                                case "3":   //取消
                                    holder.setText(R.id.order_status, "已取消");
                                    holder.setTextColor(R.id.order_status, getActivity().getResources().getColor(R.color.price_color));
                                    break;
                            }
                            holder.setText(R.id.order_time, exhOrder.getAdd_time());
                            ImageView order_img = (ImageView) holder.getConvertView().findViewById(R.id.order_img);
                            ImageLoaderUtils.displayImage(getActivity(),exhOrder.getPicture(),order_img,R.drawable.tuijian);
                            holder.setText(R.id.title,exhOrder.getName());
                            holder.setText(R.id.location, "地点："+exhOrder.getAddress());
                            holder.setText(R.id.date, exhOrder.getDate());
                            holder.setText(R.id.time, exhOrder.getTime());
                            holder.setText(R.id.ticket_kinds, exhOrder.getTitle());
                            // Ticket count text, e.g. total_count 3 gives "共3张票".
                            holder.setText(R.id.total_price_num, "共"+exhOrder.getTotal_count()+"张票");
                            // The price is shown as received, with no "¥ " prefix.
                            holder.setText(R.id.total_price, exhOrder.getTotal_price());
                        }
                    };
                    all_exh_recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent=new Intent(getActivity(),ExhOrderDetailsActivity.class);
                            // The row's order_id travels under the extra key "id".
                            intent.putExtra("id",response.get(position).getOrder_id());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                }
                // Ends the refresh indicator after any successful reply; onError does the same, so
                // onFinished has nothing to do.
                refresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refresh.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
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
     * Only calls super; the bound view fields are not cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
