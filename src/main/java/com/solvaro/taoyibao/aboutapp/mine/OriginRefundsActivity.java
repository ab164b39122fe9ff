/*
 * Lists the user's orders that qualify for a lifelong return and lets the user start a return,
 * write a review or open an order's details. initview sets up pull-to-refresh and calls
 * initoriginrefundsdata. That method fetches the orders over HTTP, decodes and parses the reply,
 * then builds a row adapter in which every row holds its own nested goods list. Which row buttons
 * appear depends on order_status. A confirmed return opens RefundsGoodsActivity with request code
 * 2, a review opens CommentActivity with code 1, and tapping a row or a goods item opens
 * DingDanDetailActivity with code 2. onActivityResult reloads the list after a code-2 result of
 * RESULT_OK, and a pull-down clears the rows before running the same fetch.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.CommentActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.OrderBean;
import com.solvaro.taoyibao.bean.OrdergoodsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.CalendarUtil;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * startProgressDialog and stopProgressDialog are not declared here, so they come from BaseActy and
 * frame each request below.
 */
public class OriginRefundsActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.pull_to_recyclerview)
    PullToRefreshRecyclerView pull_to_recyclerview;
    /**
     * The inner RecyclerView taken from the pull-to-refresh wrapper; the layout manager and
     * adapter are set on it, not on the wrapper.
     */
    private RecyclerView mrecyclerview;
    private Context mcontext;
    /**
     * Null until the first successful non-empty load, which is why the refresh listener checks it
     * before notifying; a new adapter is built on each such load.
     */
    private CommonAdapter allowRefundsAdapter;
    @BindView(R.id.no_original_goods_layout)
    RelativeLayout no_original_goods_layout;
    /**
     * Replaced by the server's list on every successful load with flag "200", so the row click
     * handler reads the list that came with the latest load.
     */
    private List<Order> allow_refunds_list = new ArrayList<>();
    /**
     * Index of the order row last tapped.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_origin_refunds);
        // Binding has to happen before initview, because initview reads the bound views title,
        // go_back and pull_to_recyclerview.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the title and the back button's touch area, takes the inner list, wires pull-to-refresh
     * and starts the first load.
     */
    private void initview() {
        title.setText("终身保退");
        // Passes 60 for each of the four sides to DisplayUtil, which enlarges the area that counts
        // as a tap on the small back icon.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        mcontext = this;
        // mcontext is set above this line, because the adapters built later in the callback use it
        // for layout managers and image loading.
        mrecyclerview = pull_to_recyclerview.getRefreshableView();
        // Only a pull from the top is enabled, so there is no load-more at the bottom, and each
        // refresh fetches the whole list again.
        pull_to_recyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Clearing the list and notifying the current adapter empties the screen while the
                // new request runs.
                allow_refunds_list.clear();
                if (allowRefundsAdapter != null) {
                    allowRefundsAdapter.notifyDataSetChanged();
                }
                initoriginrefundsdata();
            }
        });
        // The first load when the screen opens; later loads come from pull-down and from
        // onActivityResult.
        initoriginrefundsdata();
    }

    /**
     * Shows the progress dialog and asks the server for orders with backbuy=ok. onSuccess and
     * onError each close the dialog and end the refresh indicator.
     */
    private void initoriginrefundsdata() {
        startProgressDialog();
        String url = "https://api.shop.example/app229.php/Order/index";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("backbuy","ok");
        // The callback methods update views directly, so they have to run on the main thread.
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog closes before any parsing, whatever the reply holds.
                stopProgressDialog();
                Logger.json(result);
                // The raw reply is logged above; here it passes through
                // EntryptUtils.decodeServiceData before Gson maps it onto OrderBean.
                OrderBean orderBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), OrderBean.class);
                // Only flag "200" updates the list. Any other flag, including a null flag, leaves
                // the rows and list views untouched.
                if (orderBean.getFlag() != null && orderBean.getFlag().equals("200")) {
                    // The server list replaces the field rather than being appended, so a reload
                    // shows only the rows from the latest reply.
                    allow_refunds_list = orderBean.getResponse();
                    if (allow_refunds_list.size() > 0) {
                        pull_to_recyclerview.setVisibility(View.VISIBLE);
                        no_original_goods_layout.setVisibility(View.GONE);
                        /**
                         * 允许终身保退的款物列表
                         */
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mrecyclerview.setLayoutManager(layoutManager);
                        mrecyclerview.setHasFixedSize(true);
                        mrecyclerview.setNestedScrollingEnabled(false);
                        // Each row binds one Order: its number, a computed total, buttons that
                        // depend on its status, and a nested list of its goods.
                        allowRefundsAdapter = new CommonAdapter<Order>(mcontext,R.layout.item_ding_dan1,allow_refunds_list) {
                            @Override
                            public void convert(ViewHolder holder, final Order order) {
                                holder.setText(R.id.tv_ding_dan_hao, "订单号:  " + order.getOrder_sn());

                                // A goods item counts at price when is_discount trims to "1" and
                                // price parses above zero, and at old_price otherwise.
                                // Double.parseDouble throws on a price that is null or not
                                // numeric.
                                double price = 0.00;
                                for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                    if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                        price += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                    } else {
                                        price += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                    }
                                }
                                // Coupon_price is subtracted once per order. Example: goods A is
                                // discounted with price "80" and old_price "100", and goods B is
                                // not discounted with old_price "50". With coupon_price "10" this
                                // gives 80 + 50 - 10 = 120, shown as "合计:  ¥120.00" because the
                                // amount is formatted with two decimals.
                                holder.setText(R.id.tv_zong_jia, "共计" + order.getOrdergoods().size() + "件商品" + "  合计:  ¥" + DoubleJiSuan.formatFloatNumber(price - Double.parseDouble(order.getCoupon_price())));
                                // Only statuses 12, 4 and 5 set the finish time, status label and
                                // buttons; any other status skips this block.
                                switch (order.getOrder_status()) {
                                    // A refused return: tv_cancel is hidden and tv_confirm lets
                                    // the user apply for a return again.
                                    case 12: // 已拒绝退货
                                        holder.setText(R.id.finish_time, CalendarUtil.getStrTime(String.valueOf(order.getFinish_time()),null));
                                        holder.setText(R.id.tv_ding_dan_hao, "订单号:  " + order.getOrder_sn());
                                        holder.setVisible(R.id.tv_cha_kan_wu_liu,false);
                                        holder.setText(R.id.tv_what_wait_for, "已拒绝退货");
                                        holder.setVisible(R.id.tv_cancel, false);
                                        holder.setVisible(R.id.tv_confirm,true);
                                        holder.setText(R.id.tv_confirm,"申请退货");
                                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要申请退货吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Only goods whose status is "0" are sent to the
                                                        // return screen, but order_sum still counts every
                                                        // goods item. For example, three goods with one at
                                                        // status "1" give two entries in order_lists and an
                                                        // order_sum of 3.
                                                        List<OrdergoodsBean> order_lists = new ArrayList<>();
                                                        for (int j = 0; j < order.getOrdergoods().size(); j++) {
                                                            if (order.getOrdergoods().get(j).getStatus().equals("0")) {
                                                                order_lists.add(order.getOrdergoods().get(j).toOrdergoodsBean());
                                                            }
                                                        }
                                                        Intent intent = new Intent(mContext, RefundsGoodsActivity.class);
                                                        intent.putExtra("order_id", order.getOrder_id());
                                                        intent.putExtra("coupon_price", order.getCoupon_price());
                                                        intent.putExtra("cost", order.getCost());
                                                        // The cast picks the Serializable overload of
                                                        // putExtra, so OrdergoodsBean has to be serializable
                                                        // as well for the extra to be written.
                                                        intent.putExtra("order_lists", (Serializable) order_lists);
                                                        intent.putExtra("order_sum", order.getOrdergoods().size());
                                                        // Request code 2 makes onActivityResult reload the
                                                        // list when the return screen finishes with
                                                        // RESULT_OK.
                                                        startActivityForResult(intent, 2);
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
                                    // Awaiting review: tv_cancel starts a return through the same
                                    // dialog and goods filter as status 12, and tv_confirm opens
                                    // the review screen.
                                    case 4: // 待评价
                                        holder.setText(R.id.finish_time, CalendarUtil.getStrTime(String.valueOf(order.getFinish_time()),null));
                                        holder.setText(R.id.tv_ding_dan_hao, "订单号:  " + order.getOrder_sn());
                                        holder.setVisible(R.id.tv_cha_kan_wu_liu,false);
                                        holder.setText(R.id.tv_what_wait_for, "待评价");
                                        holder.setVisible(R.id.tv_cancel, true);
                                        holder.setText(R.id.tv_cancel, "退货");
                                        holder.setVisible(R.id.tv_confirm,true);
                                        holder.setText(R.id.tv_confirm, "去评价");
                                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要申请退货吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        List<OrdergoodsBean> order_lists = new ArrayList<>();
                                                        for (int j = 0; j < order.getOrdergoods().size(); j++) {
                                                            // The same status "0" filter as status 12, so the
                                                            // return screen gets only the goods still at that
                                                            // status.
                                                            if (order.getOrdergoods().get(j).getStatus().equals("0")) {
                                                                order_lists.add(order.getOrdergoods().get(j).toOrdergoodsBean());
                                                            }
                                                        }
                                                        Intent intent = new Intent(mContext, RefundsGoodsActivity.class);
                                                        intent.putExtra("order_id", order.getOrder_id());
                                                        intent.putExtra("coupon_price", order.getCoupon_price());
                                                        intent.putExtra("cost", order.getCost());
                                                        intent.putExtra("order_lists", (Serializable) order_lists);
                                                        intent.putExtra("order_sum", order.getOrdergoods().size());
                                                        startActivityForResult(intent, 2);
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_confirm,new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mContext, CommentActivity.class);
                                                intent.putExtra("order_id", order.getOrder_id());
                                                // onActivityResult does not handle request code 1,
                                                // so finishing a review does not reload this list.
                                                startActivityForResult(intent, 1);
                                            }
                                        });
                                        break;
                                    // Completed: the return action goes on the tv_cha_kan_wu_liu
                                    // view, whose text becomes the return label, and tv_cancel and
                                    // tv_confirm are hidden.
                                    case 5: // 已完成
                                        holder.setText(R.id.finish_time, CalendarUtil.getStrTime(String.valueOf(order.getFinish_time()),null));
                                        holder.setText(R.id.tv_ding_dan_hao, "订单号:  " + order.getOrder_sn());
                                        holder.setVisible(R.id.tv_cha_kan_wu_liu,true);
                                        holder.setText(R.id.tv_cha_kan_wu_liu, "退货");
                                        holder.setOnClickListener(R.id.tv_cha_kan_wu_liu, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要申请退货吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        List<OrdergoodsBean> order_lists = new ArrayList<>();
                                                        for (int j = 0; j < order.getOrdergoods().size(); j++) {
                                                            // The same status "0" filter and extras as the other
                                                            // two return paths, so RefundsGoodsActivity gets the
                                                            // same inputs from all three.
                                                            if (order.getOrdergoods().get(j).getStatus().equals("0")) {
                                                                order_lists.add(order.getOrdergoods().get(j).toOrdergoodsBean());
                                                            }
                                                        }
                                                        Intent intent = new Intent(mContext, RefundsGoodsActivity.class);
                                                        intent.putExtra("order_id", order.getOrder_id());
                                                        intent.putExtra("coupon_price", order.getCoupon_price());
                                                        intent.putExtra("cost", order.getCost());
                                                        intent.putExtra("order_lists", (Serializable) order_lists);
                                                        intent.putExtra("order_sum", order.getOrdergoods().size());
                                                        startActivityForResult(intent, 2);
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                            }
                                        });
                                        holder.setText(R.id.tv_what_wait_for, "已完成");
                                        holder.setVisible(R.id.tv_cancel, false);
                                        holder.setVisible(R.id.tv_confirm, false);
                                        break;
                                    default:
                                        break;
                                }
                                // The nested goods list is rebuilt on every bind of the row, with
                                // a new layout manager and a new adapter, so it shows the goods of
                                // the order just bound.
                                final List<Order.OrderGoods> ordergoods = order.getOrdergoods();
                                RecyclerView goods = holder.getView(R.id.recycler_ding_dan_goods);
                                if (goods != null) {
                                    goods.setHasFixedSize(true);
                                    // Vertical scrolling is turned off for the inner list, so the
                                    // goods do not scroll inside the row.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;//设置recyclerview不能竖向滑动
                                        }
                                    };
                                    goods.setLayoutManager(layoutManager);
                                }
                                CommonAdapter<Order.OrderGoods> allordergoodsAdapter = new CommonAdapter<Order.OrderGoods>(mContext,R.layout.item_ding_dan_goods,ordergoods) {
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        // AutoUtils.auto is applied to each goods row after the
                                        // base binding, so AutoLayout scales that row's views.
                                        AutoUtils.auto(holder.getConvertView());
                                    }
                                    @Override
                                    public void convert(ViewHolder holder, Order.OrderGoods item) {
                                        ImageView goods_pic = holder.getView(R.id.iv_goods_pic);
                                        // Picture paths are joined to the API host;
                                        // R.drawable.tuijian_xiao is the placeholder image.
                                        ImageLoaderUtils.displayImage(mcontext, "https://api.shop.example/" + item.getPicture(), goods_pic, R.drawable.tuijian_xiao);
                                        holder.setText(R.id.goods_name,item.getName());
                                        holder.setText(R.id.artist,item.getArtist_name());
                                        holder.setText(R.id.goods_name,item.getName());
                                        holder.setText(R.id.goods_size,item.getSize());
                                        TextView discount_price_tv = (TextView) holder.getConvertView().findViewById(R.id.discount_price);

                                        // Uses the same discount test as the row total. A
                                        // discounted item shows old_price struck through beside
                                        // the current price, and otherwise only old_price is
                                        // shown, with the struck-through view hidden.
                                        if (item.getIs_discount().trim().equals("1") && Double.parseDouble(item.getPrice()) > 0) {
                                            discount_price_tv.setVisibility(View.VISIBLE);
                                            discount_price_tv.setText("¥ " + item.getOld_price());
                                            discount_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            holder.setText(R.id.tv_price,"¥ "+ item.getPrice()); // 现价
                                        } else {
                                            discount_price_tv.setVisibility(View.GONE);
                                            holder.setText(R.id.tv_price,item.getOld_price());//原价
                                        }
                                        // The divider is hidden only when the item sits at the
                                        // last index of this order's goods list.
                                        if (ordergoods.indexOf(item) == ordergoods.size() - 1) {
                                            holder.setVisible(R.id.view_line,false);
                                        }
                                    }
                                };
                                // Tapping any goods item opens the detail of the whole order,
                                // using code 2 so that a changed order reloads the list.
                                allordergoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                                        //查看订单详情
                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order.getOrder_id());
                                        startActivityForResult(intent, 2);
                                    }

                                    @Override
                                    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                                        return false;
                                    }
                                });
                                if (goods != null) {
                                    goods.setAdapter(allordergoodsAdapter);
                                }
                            }
                        };
                        // A row tap stores its index in position and uses it to look up the order
                        // id in allow_refunds_list.
                        allowRefundsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                                //查看订单详情
                                OriginRefundsActivity.this.position = position;
                                Intent intent = new Intent(mcontext,DingDanDetailActivity.class);
                                intent.putExtra("order_id",allow_refunds_list.get(position).getOrder_id());
                                // Code 2 here has the same reload effect as the return screen when
                                // the detail screen returns RESULT_OK.
                                startActivityForResult(intent,2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                                return false;
                            }
                        });
                        mrecyclerview.setAdapter(allowRefundsAdapter);
                    } else {
                        // With no orders, the empty-state layout is shown in place of the list,
                        // and the previous adapter stays attached but hidden.
                        pull_to_recyclerview.setVisibility(View.GONE);
                        no_original_goods_layout.setVisibility(View.VISIBLE);
                    }
                }
                // Stops the pull-to-refresh indicator, whatever the flag and whether or not the
                // list came back empty.
                pull_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                pull_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
            }

            // Nothing is done on cancel or finish; all closing of the dialog and indicator happens
            // in onSuccess and onError.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Bound to the back icon through the view binding; it closes the screen without setting a
     * result.
     */
    @OnClick(R.id.go_back)
    public void onclick() {
        finish();
    }

    /**
     * Reloads the list after a successful request-2 return (a return asked for, or the order changed
     * on its detail screen).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 from the review screen and any result other than RESULT_OK are ignored, so the
        // list stays as it is.
        if(requestCode == 2 && resultCode == RESULT_OK){
            initoriginrefundsdata();
        }
    }
}
