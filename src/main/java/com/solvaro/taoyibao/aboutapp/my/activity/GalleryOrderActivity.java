/*
 * Lists the user's orders from the server on a pull-to-refresh screen, pages through them, and
 * offers per-order actions chosen by each order's status code. requestData posts a page request,
 * decodes the reply, and either replaces or extends order_list before it rebuilds the outer
 * adapter. Each outer row builds its own nested adapter for that order's goods. Row buttons either
 * launch other screens with request codes or call cancelOrder, deleteOrder and confirmReceive,
 * which reload page 1 or edit order_list in place. onActivityResult maps each request code back to
 * a reload or a local removal, using the position field recorded when that screen was launched.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Holds the paging state (page, totalPages) and the loaded order list that the network callbacks,
 * row click handlers and onActivityResult all read and change on the main thread.
 */
public class GalleryOrderActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.ly_galleryorder)
    PullToRefreshScrollView ly_galleryorder;
    /**
     * Last page number that loaded successfully; only requestData's success path moves it, so a
     * failed load-more leaves it unchanged and the next pull-up asks for the same page again.
     */
    private int page;
    /**
     * Page count reported by the server in the response's page field; pull-up compares page + 1
     * against it to decide whether another request is worth sending.
     */
    private int totalPages;
    private Context mContext;
    @BindView(R.id.recy_galleryorder)
    RecyclerView recy_galleryorder;
    /**
     * Rebuilt on every successful requestData, so deleteOrder and onActivityResult always notify
     * the adapter that currently wraps order_list.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Replaced outright by a page-1 load and appended to by later pages; row positions in the
     * outer list index straight into it.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Index in order_list of the order whose detail or payment screen was last opened;
     * onActivityResult removes this index when request code 2 or 500 returns RESULT_OK.
     */
    private int position;
    /**
     * Request code for the return screen; a RESULT_OK reply triggers a full reload of page 1
     * rather than a local edit.
     */
    public static final int TUI_KUAN = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_order);
        // Binding has to happen right after setContentView and before the next line, because title
        // and the other @BindView fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        title.setText("全部订单");
        mContext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        // No data is fetched here; onResume runs right after onCreate and issues the first page-1
        // request, so the list is also refreshed each time the user returns to this screen.
        page=1;
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always reloads from page 1, which discards any extra pages loaded earlier and resets
        // scrolling through the list.
        requestData(1);
    }

    /**
     * Configures pull-down for refresh, pull-up for the next page, and an initial layout manager
     * that refuses vertical scrolling so the enclosing scroll view does all the scrolling.
     */
    private void initview() {
        // BOTH turns on the two gestures handled by the listener below: pulling down calls
        // onPullDownToRefresh and pulling up calls onPullUpToRefresh.
        ly_galleryorder.setMode(PullToRefreshBase.Mode.BOTH);
        ly_galleryorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //刷新
                requestData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //更多数据
                if(page+1<=totalPages){
                    requestData(page+1);
                }else{
                    // The refresh header must be closed by hand here, since no request is made and
                    // onFinished will not run to close it.
                    ly_galleryorder.onRefreshComplete();;
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                 }

            }
        });
        // Returning false from canScrollVertically lets the RecyclerView lay out every row and
        // leaves all scrolling to the PullToRefreshScrollView that contains it.
        recy_galleryorder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * The parameter shadows the page field on purpose: it names the page being asked for, while
     * the field is updated only once that page has arrived, so two overlapping requests cannot
     * both advance it.
     */
    private void requestData(final int page) {
        // The dialog is closed in onSuccess, onError, onCancelled and onFinished; the extra calls
        // are harmless once it is already gone.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artstore.example/app229.php/Order/index");
        // Sends the page number p, a size of 10, and fixed order_status, order_type and version
        // values; these values decide which orders the server returns.
        params.addBodyParameter("p",page+"");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "0");
        params.addBodyParameter("order_type", "4");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String str) {
                ly_galleryorder.onRefreshComplete();
                stopProgressDialog();
                Gson gson = new Gson();
                // This endpoint's reply is decoded with EntryptUtils before parsing. cancelOrder,
                // deleteOrder and confirmReceive instead hand the raw reply to Gson.
                str = EntryptUtils.decodeServiceData(str);
                newOrderBean bean = gson.fromJson(str, newOrderBean.class);
                // The success flag here is the string "200", unlike the numeric flag of 1 checked
                // on the Info replies of the action endpoints. Any other flag leaves the list and
                // the page counter as they were.
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    totalPages = Integer.parseInt(bean.getResponse().getPage());
                    // Assigning through the outer instance is needed because the bare name page
                    // refers to the final parameter of requestData inside this callback.
                    GalleryOrderActivity.this.page = page;
                    // A page-1 reply replaces the list, which covers both the first load and
                    // pull-down refresh; later pages append, so row order follows page order.
                    if (page == 1) {
                        order_list = bean.getResponse().getContent();
                    } else {
                        order_list.addAll(bean.getResponse().getContent());
                    }
                    if (recy_galleryorder != null) {
                        recy_galleryorder.setHasFixedSize(true);
                    }
                    // Replaces the non-scrolling manager set in initview with a plain vertical one
                    // on every successful load.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recy_galleryorder.setLayoutManager(layoutManager);
                    recy_galleryorder.setHasFixedSize(true);
                    // With nested scrolling off, fling gestures go to the outer
                    // PullToRefreshScrollView rather than being split with this inner list.
                    recy_galleryorder.setNestedScrollingEnabled(false);//解决顺滑
                    // A fresh adapter over order_list is built on each successful load; later code
                    // that changes order_list reaches it through the orderAdapter field.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Applies AutoUtils scaling to each bound row view so its sizes follow
                            // that library's screen adaptation.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                            RushBuyCountDownTimerView buyCountDownTimerView = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                            //计算小计
                            double count = 0;
                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                    count += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    count += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            //计算赠送
                            if (order.getGive().equals("0")) {
                                holder.setVisible(R.id.tv_but1, false);
                            } else if (order.getGive().equals("1")) {
                                holder.setVisible(R.id.tv_but1, true);
                                holder.setText(R.id.tv_but1, "赠送");
                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Request code 1 makes onActivityResult reload page 1 no
                                        // matter what result the gift screen returns.
                                        Intent intent = new Intent(mContext, GiveActivity.class);
                                        intent.putExtra("order_id", order.getOrder_id());
                                        startActivityForResult(intent, 1);
                                    }
                                });
                            }

                            // The item count is the number of goods entries in the order, while
                            // the amount shown is the server's total_price string as it stands.
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品" + "  " + "合计: " + " ¥" + order.getTotal_price());
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号" + ":" + "  " + order.getOrder_sn());
                            // Captured while binding so the nested goods list, which has its own
                            // positions, can still say which order row was tapped; it is the index
                            // of the first element equal to this order.
                            final int pos = order_list.indexOf(order);
                            //订单状态说明：1待付款,2待发货,3待收货,4待评价,5已完成,6退款中,7退款成功,8已取消,9已拒绝退款 ,10退款申请中,11退货中,12已拒绝退货,13退货申请中,14已退货'
                            holder.setVisible(R.id.ly_time_neworderall, false);
                            // The status string must parse as an integer, and values outside 1 to
                            // 14 fall through with no case, leaving the label and buttons as set
                            // before the switch.
                            switch (Integer.parseInt(order.getOrder_status())) {
                                case 1:
                                    holder.setVisible(R.id.ly_time_neworderall,true);
                                    // last_pay_time is handled as epoch seconds, since
                                    // initRushBuyCountDownTimerView subtracts the current time in
                                    // seconds from it.
                                    initRushBuyCountDownTimerView(buyCountDownTimerView, Integer.parseInt(order.getLast_pay_time()));
                                    holder.setText(R.id.tv_neworderall_status, "待付款");
                                    holder.setVisible(R.id.tv_but1, true);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but1, "取消订单");
                                    holder.setText(R.id.tv_but2, "去付款");
                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Asks for confirmation first; only the positive
                                            // button calls cancelOrder, and cancelOrder reloads
                                            // page 1 on success.
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要取消此订单吗?").
                                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            cancelOrder(order.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {  //去付款
                                        @Override
                                        public void onClick(View v) {
                                            // Recorded before the launch so that a RESULT_OK reply
                                            // for request code 500 can remove this order from the
                                            // list without a reload.
                                            GalleryOrderActivity.this.position = order_list.indexOf(order);
                                            Intent intent = new Intent(mContext, BalancePaidActivity.class);
                                            // The payment screen gets the order number, order_sn,
                                            // under the key order_id, unlike the other screens
                                            // here, which receive the order id.
                                            intent.putExtra("order_id", order.getOrder_sn());
                                            startActivityForResult(intent, 500);
                                        }
                                    });
                                    break;
                                case 2:
                                    holder.setText(R.id.tv_neworderall_status, "待发货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 3:
                                    holder.setText(R.id.tv_neworderall_status, "待收货");
                                    holder.setVisible(R.id.tv_but1, true);
                                    holder.setVisible(R.id.tv_but2, false);
                                    holder.setText(R.id.tv_but1, "确认收货");
                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Runs without a confirmation dialog; confirmReceive
                                            // reloads page 1 on success.
                                            confirmReceive(order.getOrder_id());
                                        }
                                    });
                                    break;
                                case 4:
                                    holder.setText(R.id.tv_neworderall_status, "待评价");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "去评价");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, CommentActivity.class);  //跳转到评论页面
                                            intent.putExtra("order_id", order.getOrder_id());
                                            // Shares request code 1 with the gift screen, so any
                                            // return from the comment screen reloads page 1.
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;
                                case 5:
                                    // Shown first with the return label, then hidden below only
                                    // when backtime is "1"; any other backtime value leaves the
                                    // button visible.
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "退货");
                                    /**backtime:退款时限 0:可退款 1：不可退款*/
                                    if (order.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (order.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    //退货
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() { //退货  跳转到退货界面
                                        @Override
                                        public void onClick(View v) {
                                            //拿到status 状态等于0的商品
                                            List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> list = new ArrayList<>();
                                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                                if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                                    list.add(order.getOrdergoods().get(i));
                                                }
                                            }
                                            Intent intent = new Intent(mContext, RefundAccountActivity.class);
                                            intent.putExtra("order_id", order.getOrder_id());
                                            intent.putExtra("coupon_price",order.getCoupon_price());
                                            intent.putExtra("cost",order.getCost());
                                            // The cast works because an ArrayList is Serializable;
                                            // a list type that is not would fail here at runtime.
                                            intent.putExtra("order_lists", (Serializable) list);
                                            intent.putExtra("order_sum",order.getOrdergoods().size());
                                            intent.putExtra("type","2");
                                            startActivityForResult(intent, TUI_KUAN);
                                        }
                                    });
                                    // Setting the label after the listener does not matter; the
                                    // order of these holder calls has no effect on the result.
                                    holder.setText(R.id.tv_neworderall_status, "已完成");
                                    holder.setVisible(R.id.tv_but1, false);
                                    break;
                                case 6:
                                    holder.setText(R.id.tv_neworderall_status, "退款中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 7:
                                    holder.setText(R.id.tv_neworderall_status, "退款成功");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Deletion needs confirmation; deleteOrder then
                                            // removes the order locally rather than reloading, so
                                            // the paging state is left unchanged.
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").
                                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(order.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    break;
                                case 8:
                                    holder.setText(R.id.tv_neworderall_status, "已取消");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {   //删除订单
                                        @Override
                                        public void onClick(View v) {
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").
                                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(order.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    break;
                                case 9:
                                    holder.setText(R.id.tv_neworderall_status, "已拒绝退款");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 10:
                                    holder.setText(R.id.tv_neworderall_status, "退款申请中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 11:
                                    holder.setText(R.id.tv_neworderall_status, "退货中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 12:
                                    holder.setText(R.id.tv_neworderall_status, "已拒绝退货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 13:
                                    holder.setText(R.id.tv_neworderall_status, "退货申请中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 14:
                                    holder.setText(R.id.tv_neworderall_status, "已退货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {   //删除订单
                                        @Override
                                        public void onClick(View v) {
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").
                                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(order.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    break;
                            }
                            //商品
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();
                            RecyclerView recy_neworderall_all = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                            // The null check covers only the layout manager setup, while
                            // setAdapter below still uses the view directly.
                            if (recy_neworderall_all != null) {
                                recy_neworderall_all.setHasFixedSize(true);
                                // Same non-scrolling trick as the outer list: the inner list lays
                                // out every goods row and the outer scroll view handles all
                                // movement.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                recy_neworderall_all.setLayoutManager(layoutManager);
                            }
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoodsAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(final ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean orderlists) {
                                    ImageView imageView = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    ImageLoaderUtils.displayImage(mContext, orderlists.getPicture(), imageView, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_neworderallgoods_name, orderlists.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist, orderlists.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size, orderlists.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + orderlists.getPrice());
                                    // Hides the divider under the last goods entry only. The line
                                    // is never made visible again in the other case, so a recycled
                                    // last-row view keeps it hidden.
                                    if (ordergoods.indexOf(orderlists) == (ordergoods.size() - 1)) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    // Any give_status other than "0" shows the gift tag on this
                                    // goods entry.
                                    if (orderlists.getGive_status().equals("0")) {
                                        holder.setVisible(R.id.tv_neworderallgoods_give, false);
                                    } else {
                                        holder.setVisible(R.id.tv_neworderallgoods_give, true);
                                    }
                                }
                            };
                            recy_neworderall_all.setAdapter(ordergoodsAdapter);
                            ordergoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position2) {
                                    GalleryOrderActivity.this.position = pos;
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", order_list.get(pos).getOrder_id());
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
                            // Stored so a RESULT_OK reply for request code 2 can remove this row
                            // from the list without refetching.
                            GalleryOrderActivity.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    // Setting the adapter last makes the list show the updated order_list with the
                    // click listener already attached.
                    recy_galleryorder.setAdapter(orderAdapter);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("加载失败，请检查网络");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
             stopProgressDialog();
                // Closes the pull-to-refresh header on every outcome, since onSuccess only closes
                // it for replies that arrive.
                ly_galleryorder.onRefreshComplete();;
            }
        });
    }

    @OnClick({R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }

    /**
     * Shows the time left until endTime. Example: 3725 seconds left gives hour = 1, mi = (3725 -
     * 3600) / 60 = 2, and s = 3725 - 3600 - 120 = 5, so 1:02:05.
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView buyCountDownTimerView, int endTime) {
        // Current time in whole epoch seconds, in the same unit as the last_pay_time value passed
        // in.
        int time = (int) (System.currentTimeMillis() / 1000);
        endTime = endTime - time;
        // With no time left the timer view is neither set nor started, so it keeps whatever the
        // layout or an earlier bind gave it.
        if (endTime > 0) {
            int hour = endTime / 3600;
            int mi = (endTime - hour * 3600) / 60;
            int s = endTime - hour * 3600 - mi * 60;
            buyCountDownTimerView.setTime(hour, mi, s);
            buyCountDownTimerView.start();
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final String id) {
        // Unlike requestData, this shows no progress dialog and does not touch the refresh header.
        RequestParams params = new RequestParams("https://api.artstore.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                // A flag of 1 reloads page 1 so the order's new status comes from the server; any
                // other flag shows the server's message and changes nothing.
                if (info.getFlag() == 1) {
                    requestData(1);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("取消订单失败，请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final String id) {
        RequestParams params = new RequestParams("https://api.artstore.example/app229.php/Order/deleteOrder");
        params.addBodyParameter("order_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                // A 401 flag clears the stored user info through SpUtils and leaves the list as it
                // is.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    // On success only the first order with a matching id is removed, and the
                    // adapter is refreshed at once; no reload follows, so page and totalPages stay
                    // as they were.
                    for (int i = 0; i < order_list.size(); i++) {
                        if (id.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除订单失败，请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the refresh header after the delete call finishes, whatever the outcome.
                ly_galleryorder.onRefreshComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the gift and comment screens and reloads page 1 whatever the
        // result code.
        if (requestCode == 1) {
            requestData(1);
        }
        // Request codes 2 (detail) and 500 (payment) remove the order at the recorded position on
        // RESULT_OK instead of reloading; any other result leaves the list as it is.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }
        // Request code TUI_KUAN (return) reloads page 1 only on RESULT_OK.
        if (requestCode == TUI_KUAN) {
            if (resultCode == RESULT_OK) {
                requestData(1);
            }
        }
        // Example: paying for the order at index 3 sets position = 3, and a RESULT_OK here removes
        // order_list[3] and redraws the rows.
        if (requestCode == 500) {
            if (resultCode == RESULT_OK) {
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceive(String id) {
        // Confirms receipt with no progress dialog and no confirmation prompt, passing only the
        // order id.
        RequestParams params = new RequestParams("https://api.artstore.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                // Same handling as cancelOrder: a flag of 1 reloads page 1 to show the updated
                // status, and any other flag shows the server's message.
                if (info.getFlag() == 1) {
                    requestData(1);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a message; the order keeps its shown status until
                // the next reload.
                ToastUtil.toastShort("确认收货失败，请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
