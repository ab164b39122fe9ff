/*
 * Shows the user's full order list in a pull-to-refresh screen. Each refresh or page step posts
 * one request to the order index endpoint, decodes the reply and builds a new outer list adapter;
 * each row in that list holds its own nested goods list. The fields page, maxPage, order_list and
 * position are shared by the network callback, the pull listeners, the row click handlers and
 * onActivityResult. A click must set position before a child screen returns, because the result
 * handler removes the row at that index. The filter panel in the title bar can open other order
 * screens, and doing so finishes this one.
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
import android.widget.LinearLayout;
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
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import es.dmoral.prefs.Prefs;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class newAllOrderActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;

    @BindView(R.id.ly_newallorder)
    PullToRefreshScrollView ly_newallorder;
    @BindView(R.id.recy_newallorder)
    RecyclerView recy_newallorder;
    @BindView(R.id.ly_newallorder_screen)
    LinearLayout ly_newallorder_screen;//筛选部分


    private Context mContext;
    /**
     * Holds the rows from every loaded page. A page-1 response replaces it outright and later
     * pages append to it. The adapter is built over this same list object, so removals in
     * onActivityResult show up after notifyDataSetChanged.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Page numbers start at 1. A pull-up increments this before requesting, and onError steps it
     * back when that load-more request fails.
     */
    private int page;
    /**
     * The total page count from the last successful response. Until one arrives it stays 0, so a
     * pull-up gives page 2 > 0 and ends with the no-more toast without sending a request.
     */
    private int maxPage;
    private boolean isShow =false; //判断筛选部分是否展开
    /**
     * The order_list index of the last row opened for detail or payment. onActivityResult removes
     * this index for request codes 2 and 500.
     */
    private int position;//记录点击的哪个item

    /**
     * The request code that onActivityResult answers by reloading the current page when the child
     * returns RESULT_OK.
     */
    public static final int TUI_KUAN = 600;//退款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_all_order);
        ButterKnife.bind(this);
        mContext = this;
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.newallorder));
        title.setText("全部订单");
        // The filter toggle (筛选) is the title bar's save text, and it appears only when the stored
        // role is anything other than "8".
        String role = Prefs.with(mContext).read("role");
        if (!role.equals("8")){
            save.setVisibility(View.VISIBLE);
            save.setText("筛选");
        }
        // Only page is initialised here. The first load comes from onResume, which runs after
        // onCreate.
        page = 1;
        // Enlarges the back button's touch area by 40 on each side through DisplayUtil.
        DisplayUtil.expandViewTouchDelegate(go_back, 40, 40, 40, 40);
        isShow = false;
        initview();
    }

    /**
     * Every return to the screen resets to page 1 and reloads. This drops any later pages that
     * were loaded, and it also runs right after onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        requestData(page);
    }

    /**
     * Wires the pull gestures and makes the order list lay out at full height inside the scroll
     * view.
     */
    private void initview(){
        //设置滚动模式
        ly_newallorder.setMode(PullToRefreshBase.Mode.BOTH);
        ly_newallorder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) { //下拉刷新
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) { //上拉加载
                // The page is incremented before the check. With maxPage 3 and page 3 loaded, the
                // next pull-up gives 4, which skips the request.
                page++;
                if (page<=maxPage){
                    requestData(page);
                }else {
                    // No request is sent in this branch, so the refresh animation has to be ended
                    // here or it would keep spinning.
                    ly_newallorder.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });//RecyclerView
        // Nested scrolling is off and the layout manager refuses vertical scrolling. The list
        // therefore measures every row, and the enclosing PullToRefreshScrollView does all the
        // scrolling.
        recy_newallorder.setHasFixedSize(true);
        recy_newallorder.setHasFixedSize(true);
        recy_newallorder.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_newallorder.setLayoutManager(linearLayoutManager);
    }

    /**
     * Posts the requested page with a fixed page size of 10 and zero status and type filters. The
     * parameter shadows the page field, so the success and error handlers work from the page this
     * request asked for.
     */
    private void requestData(int page){
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/index");
        params.addBodyParameter("p",page+"");
        params.addBodyParameter("size","10");
        params.addBodyParameter("order_status","0");
        params.addBodyParameter("order_type","0");
        params.addBodyParameter("version","1");
        // xUtils calls onSuccess, onError or onCancelled, then onFinished. That is why onFinished
        // also ends the refresh and progress views on the error and cancel paths.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ly_newallorder.onRefreshComplete();
                stopProgressDialog();
                // The body passes through EntryptUtils.decodeServiceData before Gson parses it
                // into newOrderBean.
                newOrderBean orderBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result),newOrderBean.class);
                // A null flag changes nothing. The list keeps its previous rows, and only the
                // refresh and progress views are stopped.
                if (orderBean.getFlag() == null){

                }else {
                    // Only flag "200" updates the list. Any other flag leaves it untouched and
                    // shows no message.
                    if (orderBean.getFlag().equals("200")){
                        // The response's page string is taken as the total page count that bounds
                        // pull-up loading.
                        maxPage =Integer.parseInt(orderBean.getResponse().getPage());
                        // The choice is made on the requested page, not the field. A page-1 reply
                        // replaces the list and any later page appends to it.
                        if (page == 1){
                            order_list = orderBean.getResponse().getContent();
                        }else {
                            order_list.addAll(orderBean.getResponse().getContent());
                        }
                        // A new adapter over the same order_list is built on every successful
                        // response and set at the end. Its click listener is registered again each
                        // time.
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext,R.layout.new_order_item,order_list) {
                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                // Applies autolayout scaling to each bound order row.
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean bean) {
                                RushBuyCountDownTimerView countTimeView = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                                // Each good adds its price when is_discount is "1" and price > 0,
                                // and otherwise adds old_price. The coupon is then subtracted. For
                                // example, goods (discount 1, price 80) and (discount 0, old_price
                                // 60) with a coupon of 20 give 80 + 60 − 20 = 120 in the 合计 text.
                                double all_price = 0.00;//计算订单中商品应付总额
                                for (int i = 0; i < bean.getOrdergoods().size(); i++) {
                                    if (bean.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(bean.getOrdergoods().get(i).getPrice()) > 0) {
                                        all_price = all_price + Double.parseDouble(bean.getOrdergoods().get(i).getPrice());
                                    } else {
                                        all_price = all_price + Double.parseDouble(bean.getOrdergoods().get(i).getOld_price());
                                    }
                                }
                                holder.setText(R.id.tv_neworderall_zong,"共计"+bean.getOrdergoods().size()+"件商品  合计:  ¥"+DoubleJiSuan.formatFloatNumber(all_price-Double.parseDouble(bean.getCoupon_price())));
                                holder.setText(R.id.tv_neworderall_ordersn,"订单号:  "+bean.getOrder_sn());
                                // Looks up the row's index by equality in order_list. The goods
                                // click handler below captures it to find the parent order.
                                final int pos = order_list.indexOf(bean);
                                // Holders are recycled, so the countdown row is hidden by default
                                // and only status 1 shows it again.
                                holder.setVisible(R.id.ly_time_neworderall,false);
                                // The status string is parsed as an int. A code outside 1–16
                                // matches no case, so the status text and buttons keep what the
                                // recycled holder last showed.
                                switch (Integer.parseInt(bean.getOrder_status())){//待付款1 待发货2  已发货3   待评价4  完成5
// 退款中6   退款成功7  已取消8 已拒绝退款9 退款申请中10  退货中11 已拒绝退货12 退货申请中13 已退货14  已完成15 已完成16
                                    case 1:
                                        holder.setVisible(R.id.ly_time_neworderall,true);
                                        // last_pay_time is treated as a deadline in epoch seconds,
                                        // and the timer subtracts the current second from it.
                                        initRushBuyCountDownTimerView(countTimeView,Integer.parseInt(bean.getLast_pay_time()));
                                        holder.setText(R.id.tv_neworderall_status,"待付款"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,true);
                                        holder.setVisible(R.id.tv_but2,true);
                                        holder.setText(R.id.tv_but1,"取消订单");
                                        holder.setText(R.id.tv_but2,"去付款");
                                        // Asks for confirmation first. cancelOrder then posts the
                                        // order id and, on success, reloads page 1.
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要取消此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        cancelOrder(bean.getOrder_id());
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
                                                // Records this row before opening payment, so a
                                                // RESULT_OK for request 500 removes it. The payment
                                                // screen receives order_sn under the "order_id" key.
                                                position = order_list.indexOf(bean);
                                                Intent intent2 = new Intent(mContext, BalancePaidActivity.class);
                                                intent2.putExtra("order_id",bean.getOrder_sn());
                                                startActivityForResult(intent2,500);
                                            }
                                        });
                                        break;
                                    case 2:
                                        // Only order types 2 and 3 can show 寄存中, and only when
                                        // no_delivery is "1". Every other case shows 待发货.
                                        if (bean.getOrder_type_new().equals("2") || bean.getOrder_type_new().equals("3")){
                                            if (bean.getNo_delivery().equals("1")){//等于1就是寄存中的商品
                                                holder.setText(R.id.tv_neworderall_status,"寄存中"+getType(bean.getOrder_type_new()));
                                            }else {
                                                holder.setText(R.id.tv_neworderall_status,"待发货"+getType(bean.getOrder_type_new()));
                                            }
                                        }else {
                                            holder.setText(R.id.tv_neworderall_status,"待发货"+getType(bean.getOrder_type_new()));
                                        }
                                        // Every status except 1 hides both buttons, so a recycled
                                        // holder never carries over the pay or cancel buttons.
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 3:
                                        holder.setText(R.id.tv_neworderall_status,"已发货"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 4:
                                        holder.setText(R.id.tv_neworderall_status,"待评价"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 5:
                                        holder.setText(R.id.tv_neworderall_status,"已完成"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 6:
                                        holder.setText(R.id.tv_neworderall_status,"退款中"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 7:
                                        holder.setText(R.id.tv_neworderall_status,"退款成功"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 8:
                                        holder.setText(R.id.tv_neworderall_status,"已取消"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 9:
                                        holder.setText(R.id.tv_neworderall_status,"已拒绝退款"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 10:
                                        holder.setText(R.id.tv_neworderall_status,"退款申请中"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 11:
                                        holder.setText(R.id.tv_neworderall_status,"退货中"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 12:
                                        holder.setText(R.id.tv_neworderall_status,"已拒绝退货"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 13:
                                        holder.setText(R.id.tv_neworderall_status,"退货申请中"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 14:
                                        holder.setText(R.id.tv_neworderall_status,"已退货"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 15:
                                        holder.setText(R.id.tv_neworderall_status,"已完成"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                    case 16:
                                        holder.setText(R.id.tv_neworderall_status,"已完成"+getType(bean.getOrder_type_new()));
                                        holder.setVisible(R.id.tv_but1,false);
                                        holder.setVisible(R.id.tv_but2,false);
                                        break;
                                }
                                //处理订单内商品
                                final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> allGoods  = bean.getOrdergoods();
                                RecyclerView goodsRecy = (RecyclerView)holder.getView(R.id.recy_neworderall_all);
                                //RecyclerView
                                if (goodsRecy != null) {
                                    goodsRecy.setHasFixedSize(true);
                                    // Uses the same non-scrolling manager so the nested list lays
                                    // out every good at full height.
                                    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;//禁止滑动
                                        }
                                    };
                                    linearLayoutManager.setReverseLayout(false);
                                    goodsRecy.setLayoutManager(linearLayoutManager);
                                }
                                // A fresh goods adapter is created on every bind of the outer row.
                                CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goodsAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext,R.layout.new_order_goods,allGoods){
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean gbean) {
                                        ImageView goodsPic = (ImageView)holder.getView(R.id.iv_neworderallgoods_pic);
                                        // Shows tuijian_xiao while the picture loads.
                                        ImageLoaderUtils.displayImage(mContext, gbean.getPicture(),goodsPic,R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name,gbean.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist,gbean.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size,gbean.getSize());
                                        holder.setText(R.id.tv_neworderallgoods_price,"¥ "+gbean.getPrice());
                                        // The divider is hidden under the good that indexOf finds
                                        // at the last position.
                                        if (allGoods.indexOf(gbean) == allGoods.size()-1){
                                            holder.setVisible(R.id.view_neworderallgoods_line,false);
                                        }
                                        // The give tag shows for any give_status other than "0".
                                        if (gbean.getGive_status().equals("0")){
                                            holder.setVisible(R.id.tv_neworderallgoods_give,false);
                                        }else {
                                            holder.setVisible(R.id.tv_neworderallgoods_give,true);
                                        }
                                    }
                                };
                                goodsRecy.setAdapter(goodsAdapter);
                                // Tapping a good opens the parent order's detail, using the pos
                                // captured for the outer row. The nested list's own position
                                // refers to the good, so it is ignored here.
                                goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                        ly_newallorder_screen.setVisibility(View.GONE);
                                        isShow = false;
                                        newAllOrderActivity.this.position = pos;
                                        Intent intent = new Intent(mContext,DingDanDetailActivity.class);
                                        intent.putExtra("order_id",order_list.get(pos).getOrder_id());
                                        // Request code 2 means a RESULT_OK from detail removes
                                        // this row locally.
                                        startActivityForResult(intent,2);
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
                                // Here the adapter position is the order's index, and the detail
                                // screen receives order_id rather than order_sn.
                                newAllOrderActivity.this.position = position;
                                ly_newallorder_screen.setVisibility(View.GONE);
                                isShow = false;
                                Intent intent = new Intent(mContext,DingDanDetailActivity.class);
                                intent.putExtra("order_id",order_list.get(position).getOrder_id());
                                startActivityForResult(intent,2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                        recy_newallorder.setAdapter(orderAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps back only when the failed request was a load-more and no later refresh has
                // changed the field. For example, if page 3 fails while the field is 3, the field
                // returns to 2 and the next pull-up retries page 3.
                if (page > 1 && newAllOrderActivity.this.page == page) newAllOrderActivity.this.page--;
                // The dialog is stopped again in onFinished. This branch shows the network-error
                // toast but leaves the list as it was.
                stopProgressDialog();
                ToastUtil.toastShort("加载失败,请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
                ly_newallorder.onRefreshComplete();
            }
        });
    }

    //订单类型对应的显示后缀
    private  String getType(String  order_type){
        String string ="";
        if (order_type.equals("1")){
            string = "(普通订单)";
        }else if (order_type.equals("2")){
            string = "(灵活收藏)";
        }else if (order_type.equals("3")){
            string = "(重点推荐)";
        }else if (order_type.equals("4")){
            string = "(画廊订单)";
        }else if (order_type.equals("5")){
            string = "(云储订单)";
        }
        return string;
    }


    /**
     * The save text toggles the filter panel, and 全部 just closes it. The other three options open
     * a different order screen and finish this one, so Back does not return here.
     */
    @OnClick({R.id.go_back,R.id.save,R.id.tv_newallorder_all,
        R.id.tv_newallorder_pu,R.id.tv_newallorder_yi,R.id.tv_newallorder_zhi})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.go_back:
                finish();
                break;

            case R.id.save:   //筛选下拉
                if (isShow){
                    ly_newallorder_screen.setVisibility(View.GONE);
                    isShow = false;
                }else {
                    ly_newallorder_screen.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.tv_newallorder_all:   //全部
                ly_newallorder_screen.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_newallorder_pu:
                startActivity(new Intent(mContext,AllOrderActivity.class));
                finish();
                break;
            case R.id.tv_newallorder_yi:
                startActivity(new Intent(mContext,yiAllOrderActivity.class));
                finish();
                break;
            case R.id.tv_newallorder_zhi:
                startActivity(new Intent(mContext,zhiAllOrderActivity.class));
                finish();
                break;

        }
    }

    /**
     * 展示限时购的倒计时TextView
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView rushBuyCountDownTimerView, int endTime) {
        // Current time in whole seconds, matching last_pay_time.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int time = endTime - currentTime;
        if (time > 0) {
            int hours = time / 3600;
            int minutes = (time - hours * 3600) / 60;
            int seconds = time - hours * 3600 - minutes * 60;
            rushBuyCountDownTimerView.setTime(hours, minutes, seconds);
            rushBuyCountDownTimerView.start();
        }
    }


    //取消订单的接口
    private void cancelOrder(final String order_id) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // This parses the raw result directly, without the decodeServiceData step used for
                // the order list.
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    page = 1;
                    requestData(page);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("取消订单失败,请检查网络后重试");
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
     * Request 1 reloads the current page whatever the result code, and TUI_KUAN reloads it only on
     * RESULT_OK. Requests 2 and 500 with RESULT_OK drop the row at position locally without a
     * request. onResume then runs and reloads page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            requestData(page);
        }
        if (requestCode==2&&resultCode==RESULT_OK){
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
        if (requestCode==TUI_KUAN&&resultCode==RESULT_OK){
            requestData(page);
        }
        if (requestCode==500&&resultCode==RESULT_OK){
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }
}
