/*
 * Shows the user's orders awaiting payment in a pull-to-refresh list and loads them page by page
 * from the order service. requestData posts a page number, decrypts and parses the reply, and
 * rebuilds the outer adapter over the shared order_list. Each order row nests its own goods list,
 * a payment countdown and cancel and pay buttons. cancelOrder and onActivityResult shrink
 * order_list in place and notify orderAdapter, so both rely on a successful requestData having set
 * these fields first. The position field carries the index of the row whose payment or detail
 * screen was opened, so that row can be removed when payment reports success.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WaitPaymentFragment extends Fragment {

    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.recycler_wait_payment)
    MaxRecyclerView recycler_wait_payment;
    /**
     * Host activity, captured in onCreateView and used for the adapters, dialogs, image loading
     * and intents below.
     */
    private Context mContext;

    /**
     * Index in order_list of the order last sent to payment or detail; onActivityResult removes
     * the row at this index after a successful payment.
     */
    private int position;

    /**
     * Backing list of the outer adapter: page 1 replaces it, later pages append to it, and a
     * cancellation or a finished payment removes from it.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Page count parsed from the server reply; a pull-up stops requesting once page goes past it.
     */
    private int totalPages;
    /**
     * Page last requested; onError steps it back by one when a later page fails.
     */
    private int page;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    public static final int TUI_KUAN = 600;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initview();
        return rootView;

    }

    private void initview() {
        // Mode BOTH lets a pull-down reload page 1 and a pull-up load the next page.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is advanced before the check, so with totalPages 3 and page 3 a pull-up
                // makes page 4, sends no request, ends the refresh animation and shows a
                // no-more-records toast.
                page++;
                if(page<=totalPages){
                    requestData(page);
                }else{
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        if (recycler_wait_payment != null){
            recycler_wait_payment.setHasFixedSize(true);
        }
        recycler_wait_payment.setHasFixedSize(true);
        // The list sits inside the pull-to-refresh scroll view, so nested scrolling is off and the
        // layout manager refuses vertical scrolling, which leaves all scrolling to the outer view.
        recycler_wait_payment.setNestedScrollingEnabled(false);
        recycler_wait_payment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, including on return from the payment
        // or detail screens, so the list follows the server's state after either.
        page = 1;
        requestData(page);

    }

    /**
     * Fetches one page of 10 orders with fixed status and type filters. page is final so the
     * callbacks can tell a first load from an append and can roll the field back on error.
     */
    private void requestData( final int page) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/index");
        params.addBodyParameter("p", page+"");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "1");
        params.addBodyParameter("order_type", "1");
        params.addBodyParameter("version", "1");

        // HttpUtils.post hands the outcome to these callbacks; onSuccess and onFinished both end
        // the refresh animation.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mrefresh.onRefreshComplete();
                //数据解密
                String decodeData = EntryptUtils.decodeServiceData(result);
                // Gson parses the decrypted text, not the raw reply.
                Gson gson = new Gson();
                newOrderBean newOrderBean=gson.fromJson(decodeData,newOrderBean.class);
                // Only flag "200" updates the list; any other flag, a null one included, leaves
                // the current list and adapter as they were.
                if(newOrderBean.getFlag()!=null&&newOrderBean.getFlag().equals("200")){
                    totalPages = Integer.parseInt(newOrderBean.getResponse().getPage());
                    // Page 1 replaces order_list with the server's list and later pages append to
                    // it, so an append needs order_list to exist from an earlier page-1 success.
                    if (page == 1) {
                        order_list = newOrderBean.getResponse().getContent();
                    }else{
                        order_list.addAll(newOrderBean.getResponse().getContent());
                    }
                    // A new outer adapter is built over order_list after each successful page and
                    // attached at the end, so all rows are bound again from the top.
                    orderAdapter= new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item,order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // AutoUtils scales each bound row's views to the screen.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean newOrderBean) {
                            final RushBuyCountDownTimerView time_neworderall = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                            // Adds each item at its price when is_discount is "1" and the price is
                            // positive, and otherwise at old_price, then subtracts coupon_price.
                            // For example, a discounted item at 80 plus a regular one at 120 with
                            // a coupon of 20 shows 180.
                            double price=0;
                            for (int i = 0; i <newOrderBean.getOrdergoods().size() ; i++) {
                                if(newOrderBean.getOrdergoods().get(i).getIs_discount().trim().equals("1")&&Double.parseDouble(newOrderBean.getOrdergoods().get(i).getPrice())>0) {
                                    price+=Double.parseDouble(newOrderBean.getOrdergoods().get(i).getPrice());
                                }else{
                                    price+=Double.parseDouble(newOrderBean.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            holder.setText(R.id.tv_neworderall_zong,"共计"+newOrderBean.getOrdergoods().size()+"件商品  合计:  ¥"+DoubleJiSuan.formatFloatNumber(price-Double.parseDouble(newOrderBean.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn,"订单号:  "+newOrderBean.getOrder_sn());
                            // pos is found by equality in order_list and captured for the
                            // goods-row click handler, which opens this order's detail.
                            final int pos=order_list.indexOf(newOrderBean);
                            holder.setVisible(R.id.ly_time_neworderall, true);
                            // last_pay_time is parsed as an integer count of seconds and compared
                            // with the current time in seconds.
                            initRushBuyCountDownTimerView(time_neworderall, Integer.parseInt(newOrderBean.getLast_pay_time()));
                            holder.setText(R.id.tv_neworderall_status,"待付款");
                            holder.setVisible(R.id.tv_but1,true);
                            holder.setVisible(R.id.tv_but2,true);
                            holder.setText(R.id.tv_but1,"取消订单");
                            holder.setText(R.id.tv_but2,"去付款");
                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setCancelable(true)
                                            .setMessage("您确定要取消此订单吗?")
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Cancellation runs only after the user confirms,
                                                            // and the row stays until the server answers with
                                                            // flag 1.
                                                            cancelOrder(newOrderBean.getOrder_id());
                                                        }
                                                    })
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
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
                                    // Records the row index so that a RESULT_OK on request code
                                    // 500 removes this order; the payment screen receives order_sn
                                    // under the key order_id.
                                    position=order_list.indexOf(newOrderBean);
                                    Intent intent=new Intent(mContext,BalancePaidActivity.class);
                                    intent.putExtra("order_id",newOrderBean.getOrder_sn());
                                    startActivityForResult(intent,500);
                                }
                            });
                            // The goods sit in a nested list that, like the outer one, cannot
                            // scroll by itself.
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods=newOrderBean.getOrdergoods();
                            RecyclerView recy_neworderall_all=(RecyclerView) holder.getView(R.id.recy_neworderall_all);
                            if (recy_neworderall_all != null){
                                recy_neworderall_all.setHasFixedSize(true);
                                recy_neworderall_all.setLayoutManager(new LinearLayoutManager(mContext) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                            }
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> adapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext,R.layout.new_order_goods,ordergoods) {

                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(final ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordergoodsBean) {
                                    ImageView iv_neworderallgoods_pic=(ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    // While the picture loads, or if loading fails, the
                                    // tuijian_xiao drawable is shown.
                                    ImageLoaderUtils.displayImage(mContext, ordergoodsBean.getPicture(), iv_neworderallgoods_pic, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_neworderallgoods_name,ordergoodsBean.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist,ordergoodsBean.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size,ordergoodsBean.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price,"¥ "+ordergoodsBean.getPrice());
                                    holder.setText(R.id.tv_neworderallgoods_give,ordergoodsBean.getGoods_status_title());
                                    // Hides the divider under the last goods item; indexOf matches
                                    // the first equal item in the list.
                                    if(ordergoods.indexOf(ordergoodsBean)==ordergoods.size()-1){
                                        holder.setVisible(R.id.view_neworderallgoods_line,false);
                                    }
                                }
                            };
                            recy_neworderall_all.setAdapter(adapter);
                            // Tapping any goods row opens the detail screen for the enclosing
                            // order through the captured pos. The cast requires the host activity
                            // to be AllOrderActivity.
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((AllOrderActivity)getActivity()).closeScreen();
                                    WaitPaymentFragment.this.position = pos;
                                    Intent detail = new Intent(mContext, DingDanDetailActivity.class);
                                    detail.putExtra("order_id", order_list.get(pos).getOrder_id() );
                                    startActivityForResult(detail, 2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });




                        }
                    };
                    // Tapping a whole order row uses the adapter position directly. Detail screens
                    // use request code 2, which onActivityResult leaves without action.
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            ((AllOrderActivity)getActivity()).closeScreen();
                            WaitPaymentFragment.this.position = position;
                            Intent detail = new Intent(mContext, DingDanDetailActivity.class);
                            detail.putExtra("order_id", order_list.get(position).getOrder_id() );
                            startActivityForResult(detail, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    recycler_wait_payment.setAdapter(orderAdapter);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps the shared page back so the next pull-up retries the failed page. For
                // example, a failed request for page 3 leaves page at 2, and a failed page 1 keeps
                // page at 1.
                if (page > 1) {
                    WaitPaymentFragment.this.page = page - 1;
                }
                ToastUtil.toastShort("加载失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Ends the refresh animation after every outcome, whether the request succeeded,
                // failed or was cancelled.
                mrefresh.onRefreshComplete();

            }
        });

    }

    /**
     * 初始化倒计时
     * @param view
     * @param time
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView view, int time) {
        // Converts the seconds left before the deadline into hours, minutes and seconds. For
        // example, 3725 s gives 1 h, (3725-3600)/60 = 2 min and 3725-3600-120 = 5 s. A deadline
        // that has already passed starts no countdown.
        int times=time-(int)(System.currentTimeMillis()/1000);
        if(times>0) {
            int hour =  times/3600;
            int minuts = (times-hour*3600)/60;
            int second = times-hour*3600-minuts*60;
            view.setTime(hour,minuts,second);
            view.start();
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final String orderid) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", orderid);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 判断该订单是否能被删除

                Logger.json(result);

                // This reply is parsed directly, without the decryption step used for the order
                // list, and its flag is read as an integer.
                Info info = new Gson().fromJson(result,Info.class);
                // Flag 401 clears the stored user info. Flag 1 removes the first order with the
                // same id and refreshes the list. Any other flag shows the server's message.
                if(info.getFlag()==401){
                    SpUtils.setUserInfo(null);
                }else if (info.getFlag() == 1) {
                    for (int i = 0; i < order_list.size(); i++) {
                        if (orderid.equals(order_list.get(i).getOrder_id())) {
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
                ToastUtil.toastShort("取消订单失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 500:
                if(resultCode == Activity.RESULT_OK)
                {
                    // Removes the row saved in position when the payment screen reports RESULT_OK;
                    // the following onResume then reloads page 1 from the server.
                    order_list.remove(position);
                    orderAdapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
