/*
 * Shows the user's awaiting-payment orders as a paged list inside a pull-to-refresh scroll view,
 * and each row holds its own nested list of goods. onResume and pull-down load page 1, while
 * pull-up loads the next page up to the server's page count. Each successful response replaces or
 * extends order_list and rebuilds orderAdapter over it. Row buttons cancel an order through a
 * second request or open the payment screen, and taps open the order detail screen. position is
 * recorded before the payment screen opens, and onActivityResult removes that index when payment
 * returns RESULT_OK.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class yiOrderWaitPayFragment extends Fragment {
    public static final int TUI_KUAN = 0x258;
    @BindView(R.id.recycler_wait_payment)
    MaxRecyclerView recycler_wait_payment;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    private List<Order> wait_paymentlist = new ArrayList<>();
    private CommonAdapter waitAdapter;
    /**
     * A new instance is built on every successful list response. cancelOrder and onActivityResult
     * notify whichever instance is current after they change order_list.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * page is the last loaded page, starting at 1. msu is the server's page count and caps
     * pull-up loading.
     */
    private int page;
    private int msu;
    private Context mContext;
    /**
     * The rows shown by orderAdapter. The page-1 content replaces it and later pages append to it,
     * so it stays null until the first successful response.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Index into order_list of the order whose payment or detail screen was opened last. For
     * request 500, onActivityResult removes this index.
     */
    private int position;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        // Binding must come before initview, which configures mrefresh and recycler_wait_payment
        // through the bound fields.
        ButterKnife.bind(this, view);
        // Captured here because adapters, dialogs and intents created later in callbacks all use
        // it.
        mContext = getActivity();
        initview();
        return view;
    }

    private void initview() {
        // BOTH enables the pull-down gesture (reload page 1) and the pull-up gesture (next page),
        // which the listener below handles.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting page before the request lets the success handler replace order_list
                // rather than append to it.
                page=1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page is requested, and page only advances when that request succeeds.
                // With msu = 3, a pull-up on page 3 only shows the toast.
                if(page+1<=msu){
                    requestData(page+1);
                }else{
                    // No request is sent here, so the animation the pull gesture started has to be
                    // ended directly.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });

        if (recycler_wait_payment != null) {
            //设置固定大小
            recycler_wait_payment.setHasFixedSize(true);
        }
        recycler_wait_payment.setHasFixedSize(true);
        // With nested scrolling off and a layout manager that refuses vertical scrolling, the list
        // moves only as part of the outer pull-to-refresh scroll view.
        recycler_wait_payment.setNestedScrollingEnabled(false);
        recycler_wait_payment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment, including return from the payment or detail screen,
        // reloads from page 1 and so drops any appended pages.
        page=1;
        requestData(page);
    }

    /**
     * Posts one page request for orders, ten per page. The page parameter shadows the field, and
     * the field changes only when the request succeeds.
     */
    private void requestData(final int page) {

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/index");
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", 10 + "");
        params.addBodyParameter("order_status",1+"");//待付款
        params.addBodyParameter("order_type",2+"");

        params.addBodyParameter("version","1");

        HttpUtils.post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result) {
                // Ends the pull animation before parsing; onFinished calls this again whatever the
                // outcome.
                mrefresh.onRefreshComplete();
                // The body is decoded with EntryptUtils before JSON parsing. Any flag other than
                // "200" leaves the list and the adapter as they were.
                String decodeServiceData = EntryptUtils.decodeServiceData(result);
                Gson gson = new Gson();
                newOrderBean orderbean = gson.fromJson(decodeServiceData, newOrderBean.class);
                if (orderbean.getFlag() != null){
                    if("200".equals(orderbean.getFlag())){
                        //请求成功，判断是否需要刷新or上拉加载更多
                        msu = Integer.parseInt(orderbean.getResponse().getPage());
                        yiOrderWaitPayFragment.this.page = page;
                        // Page 1 takes the response's list object itself, and later pages append
                        // to it. For example, page 2 with 10 items after 10 gives 20 rows.
                        if(page==1){
                            order_list = orderbean.getResponse().getContent();
                        }else{
                            order_list.addAll( orderbean.getResponse().getContent());
                        }


                        // Each success creates a new adapter and sets it on the list, so every row
                        // binds again instead of being notified of inserts.
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext,
                                R.layout.new_order_item, order_list) {
                            @Override
                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                super.onBindViewHolder(holder, position);
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert( ViewHolder holder,  final newOrderBean.ResponseBean.ContentBean order) {

                                RushBuyCountDownTimerView timer = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                                //计算合计
                                double priceall=0;
                                // A goods item adds its price when is_discount is "1" and the
                                // price is positive, and its old_price otherwise. coupon_price is
                                // then subtracted. For example, a discounted item at 80, an
                                // undiscounted item with old price 50 and a coupon of 10 give 80 +
                                // 50 − 10 = 120.
                                for(int i=0;i<order.getOrdergoods().size();i++){
                                    if(order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice())>0){
                                        priceall= priceall+Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                    }else{
                                        priceall= priceall+Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                    }
                                }
                                holder.setText(R.id.tv_neworderall_zong,"共计"+order.getOrdergoods().size()+"件商品  合计:  ¥"+DoubleJiSuan.formatFloatNumber(priceall-Double.parseDouble(order.getCoupon_price())));
                                holder.setText(R.id.tv_neworderall_ordersn,"订单号:  "+order.getOrder_sn());
                                // Index taken at bind time, used later by the goods-click
                                // handler. indexOf matches by equals, so equal orders share the
                                // first index.
                                final  int pos = order_list.indexOf(order);
                                //获取最后支付时间
                                    //待付款
                                    holder.setVisible(R.id.ly_time_neworderall,true);//显示
                                    // last_pay_time is read as Unix seconds and compared with the
                                    // clock in initRushBuyCountDownTimerView. The time block is
                                    // shown for every row, because each row here awaits payment.
                                    int last_time = Integer.parseInt(order.getLast_pay_time());
                                    initRushBuyCountDownTimerView(timer,last_time);
                                        holder.setText(R.id.tv_neworderall_status,"待付款");
                                        holder.setVisible(R.id.tv_but1,true);
                                        holder.setVisible(R.id.tv_but2,true);
                                        holder.setText(R.id.tv_but1,"取消订单");
                                        holder.setText(R.id.tv_but2,"去付款");

                                        // Cancelling asks for confirmation first, and only the
                                        // positive button sends cancelOrder with this row's
                                        // order_id.
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要取消此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        cancelOrder(order.getOrder_id());
                                                    }
                                                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                            }
                                        });
                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Recorded so that onActivityResult can remove this row
                                        // when the payment screen reports RESULT_OK for request
                                        // 500. The payment screen receives the order number
                                        // (order_sn) under the key order_id.
                                        yiOrderWaitPayFragment.this.position = order_list.indexOf(order);
                                        Intent intent = new Intent(mContext, BalancePaidActivity.class);
                                        intent.putExtra("order_id", order.getOrder_sn());
                                        startActivityForResult(intent, 500);
                                    }
                                });



                                List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();
                              // Every bind gives the order row its own goods adapter over that
                              // order's goods list, and the inner list cannot scroll by itself.
                              RecyclerView recy = (RecyclerView) holder.getView(R.id.recy_neworderall_all);

                                if(recy!=null){
                                    //设置固定大小
                                    recy.setHasFixedSize(true);
                                    recy.setLayoutManager(new LinearLayoutManager(mContext){
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                }
                                // Fills one goods line per item: picture, name, artist, size,
                                // price and status title.
                                CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoodsBeanCommonAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert( ViewHolder holder,  newOrderBean.ResponseBean.ContentBean.OrdergoodsBean Bean) {
                                        ImageView view = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                        ImageLoaderUtils.displayImage(mContext,Bean.getPicture(),view,R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name,Bean.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist,Bean.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size,Bean.getSize());
                                        holder.setText(R.id.tv_neworderallgoods_price,"¥ "+Bean.getPrice());
                                        //最后一个
                                        if(ordergoods.indexOf(Bean)==(ordergoods.size()-1)){
                                            // Hides the divider under the goods item whose index
                                            // is the last index of the list.
                                            holder.setVisible(R.id.view_neworderallgoods_line,false);
                                        }
                                        holder.setText(R.id.tv_neworderallgoods_give,Bean.getGoods_status_title());
                                    }
                                };
                                recy.setAdapter(ordergoodsBeanCommonAdapter);
                                //监听
                                ordergoodsBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                        ((yiAllOrderActivity) getActivity()).closeScreen();
                                        // pos was captured when the row was bound, so tapping a
                                        // goods item opens the detail of the order that contains
                                        // it. The hosting activity is cast to yiAllOrderActivity
                                        // to call closeScreen.
                                        yiOrderWaitPayFragment.this.position = pos;
                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                        // onActivityResult ignores request code 2. The list is
                                        // refreshed on return because onResume reloads it.
                                        startActivityForResult(intent, 2);
                                    }

                                    @Override
                                    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                        return false;
                                    }
                                });
                            }
                        };
                        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                ((yiAllOrderActivity) getActivity()).closeScreen();
                                // This uses the adapter's own position, which indexes order_list
                                // directly.
                                yiOrderWaitPayFragment.this.position = position;
                                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                intent.putExtra("order_id", order_list.get(position).getOrder_id());
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                        recycler_wait_payment.setAdapter(orderAdapter);
                    }
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // On error the user only gets a toast, and onFinished then stops the refresh
                // animation.
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
                // Runs after success and after error alike, so the pull animation never stays
                // open.
                mrefresh.onRefreshComplete();
            }
        });
    }


    /**
     * Turns the seconds left until endTime into hours, minutes and seconds and starts the
     * countdown. When endTime is now or already past, the view is neither set nor started. For
     * example, 3725 s left gives 3725 / 3600 = 1 h, (3725 − 3600) / 60 = 2 min and 3725 − 3600 −
     * 120 = 5 s.
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView rushBuyCountDownTimerView,int endTime) {
        // Current time in whole seconds, cast to int to match endTime.
        int nowtime = (int) (System.currentTimeMillis() / 1000);
        int time = endTime - nowtime;
        if(time>0){
            int hou = time / 60 / 60;
            int miu = (time - hou * 60 * 60) / 60;
            int sed = time - hou * 60 * 60 - miu * 60;
            rushBuyCountDownTimerView.setTime(hou, miu, sed);
            rushBuyCountDownTimerView.start();
        }
    }
    /**
     * 取消订单
     */
    private void cancelOrder(final String order_id) {
        // The cancel response is parsed as plain JSON, without the EntryptUtils decoding that the
        // list request uses.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                // Flag 401 clears the stored user info, and flag 1 means the cancel succeeded. Any
                // other flag shows the server's message.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    // Removes the cancelled order's row, found by its id.
                    for (int i = 0; i < order_list.size(); i++) {
                        // Matching by id rather than by index finds the right row even if the list
                        // changed while the dialog was open.
                        if (order_id.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            // Only the first row with a matching id is removed.
                            break;
                        }
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the payment screen (request 500) are handled here.
        if (requestCode!=500)
            return;
        if (resultCode==Activity.RESULT_OK) {
            // The pay button's click handler set position, and it must still point at the same
            // order when the result arrives.
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
