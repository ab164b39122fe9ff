/*
 * Shows a pageable list of orders awaiting return handling, loaded from the handle_order endpoint.
 * Pulling down reloads from page 1 and pulling up loads the next page. requestData replaces or
 * extends the shared list, stores the server's page count in totalPages and installs a new adapter
 * over the whole list. Each row's action button calls submit to change the return state, and a
 * successful submit reloads page 1. The page and totalPages fields are shared between the refresh
 * listener and the request callbacks, and status and actionButtonText are overwritten each time a
 * row is bound.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.baseBean;
import com.solvaro.taoyibao.bean.pendingOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class pendingOrderActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.ly_pending)
    PullToRefreshScrollView ly_pending;
    @BindView(R.id.recy_pending)
    RecyclerView recy_pending;
    private Context mContext;
    /**
     * Page count from the last successful response. It starts at 0, so a pull-up before any data
     * arrives makes page 2, fails the 2 <= 0 check and only shows the no-more toast.
     */
    private int totalPages;
    /**
     * The page most recently asked for. Pull-up increments it before the request, and onError
     * steps it back when that request fails.
     */
    private int page = 1;
    /**
     * Replaced by the server's list on page 1 and appended to on later pages. Each new adapter is
     * given this same list.
     */
    private List<pendingOrderBean.ResponseBean.ContentBean> list = new ArrayList<>();
    /**
     * Shared by all rows and set per row in convert. A back_buy_status outside "0" to "4" leaves
     * the value the previous bound row set.
     */
    private String status;
    private ImageView iv_pendingorder_pic;
    /**
     * Not assigned for statuses "2" and "4", so it keeps the previous row's text there. Those rows
     * hide the button, so that text is not visible.
     */
    private String actionButtonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order);
        ButterKnife.bind(this);
        title.setText("待处理");
        mContext = this;
        // Enlarges the back button's touch area by 100 on every side, so taps just outside the
        // icon still go back.
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        initView();
        // Starts from page 1 so the first response replaces the list rather than appending to it.
        page = 1;
        requestData(page);
    }

    private void initView() {
        //配置上拉刷新和下啦加载
        ly_pending.setMode(PullToRefreshBase.Mode.BOTH);
        ly_pending.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With page 1, requestData replaces the list instead of appending, so a pull-down
                // discards every later page.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The increment happens before the check and is not undone when it fails. With
                // totalPages 3, a pull-up on page 3 sets page to 4 and only toasts; a pull-down or
                // a submit resets it.
                page++;
                if (page <= totalPages) {
                    requestData(page);
                } else {
                    // No request is sent on this path, so the refresh header has to be released
                    // here.
                    ly_pending.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");

                }
            }
        });
        // Vertical scrolling is turned off in the layout manager so the outer pull-to-refresh
        // scroll view scrolls the rows and detects the pulls.
        recy_pending.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    /**
     * The parameter shadows the page field. The callbacks compare the two to tell whether a newer
     * request has moved the field on.
     */
    private void requestData(final int page) {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/order/handle_order");
        // The page number is sent as the string parameter "p".
        params.addParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                ly_pending.onRefreshComplete();
                // The local variable shares the bean class's name. Later static-looking calls such
                // as getFlag are made on this parsed instance.
                pendingOrderBean pendingOrderBean = new Gson().fromJson(result, pendingOrderBean.class);
                // Success here means the string flag "200". Any other flag changes nothing on
                // screen apart from closing the dialog and the refresh header.
                if (pendingOrderBean.getFlag().equals("200")) {
                    // On page 1 the field is pointed at the server's own list object; later pages
                    // add to that object.
                    if (page == 1) {
                        list = pendingOrderBean.getResponse().getContent();
                    } else {
                        list.addAll(pendingOrderBean.getResponse().getContent());
                    }
                    // The page field of the response is read as the total number of pages and
                    // bounds the next pull-up.
                    totalPages = Integer.valueOf(pendingOrderBean.getResponse().getPage());
                    // A fresh adapter is built over the full list on every successful load, so
                    // every row is rebound, not only the new page.
                    CommonAdapter commonAdapter = new CommonAdapter<pendingOrderBean.ResponseBean.ContentBean>(mContext, R.layout.layout_pendingorder_item, list) {
                        // Maps back_buy_status to a label and button: "0" can be returned (button
                        // "申请退货"), "1" return in progress (button "取消申请"), "2" returned (button
                        // hidden), "3" rejected (button "申请退货" again), "4" expired (button hidden,
                        // countdown and its label INVISIBLE so they keep their space).
                        // back_buy_end_time is parsed with Integer.parseInt, so a non-numeric
                        // value throws while binding.
                        @Override
                        public void convert(ViewHolder holder, final pendingOrderBean.ResponseBean.ContentBean goodsBean) {
                            //状态
                            //得到倒计时
                            RushBuyCountDownTimerView time_pendingorder = (RushBuyCountDownTimerView) holder.getView(R.id.time_pendingorder);
                            TextView tv_pendingorder_time = (TextView) holder.getView(R.id.tv_pendingorder_time);
                            //根据status进行业务判断
                            if (goodsBean.getBack_buy_status().equals("0")) {
                                //可退货
                                status = "可退货";
                                //显示可点击文字按钮
                                actionButtonText = "申请退货";
                                holder.setVisible(R.id.tv_pendingorder_btu, true);
                                time_pendingorder.setVisibility(View.VISIBLE);
                                tv_pendingorder_time.setVisibility(View.VISIBLE);
                            } else if (goodsBean.getBack_buy_status().equals("1")) {
                                //退货中
                                status = "退货中";
                                //显示可点击文字按钮
                                actionButtonText = "取消申请";
                                holder.setVisible(R.id.tv_pendingorder_btu, true);
                                time_pendingorder.setVisibility(View.VISIBLE);
                                tv_pendingorder_time.setVisibility(View.VISIBLE);
                            } else if (goodsBean.getBack_buy_status().equals("2")) {
                                //已退货
                                status = "已退货";
                                //显示不可点击按钮
                                holder.setVisible(R.id.tv_pendingorder_btu, false);
                                time_pendingorder.setVisibility(View.VISIBLE);
                                tv_pendingorder_time.setVisibility(View.VISIBLE);

                            } else if (goodsBean.getBack_buy_status().equals("3")) {
                                status = "已拒绝";
                                //显示可点击文字按钮
                                actionButtonText = "申请退货";
                                holder.setVisible(R.id.tv_pendingorder_btu, true);
                                time_pendingorder.setVisibility(View.VISIBLE);
                                tv_pendingorder_time.setVisibility(View.VISIBLE);
                            } else if (goodsBean.getBack_buy_status().equals("4")) {
                                status = "已过期";
                                //显示不可点击按钮
                                holder.setVisible(R.id.tv_pendingorder_btu, false);
                                time_pendingorder.setVisibility(View.INVISIBLE);
                                tv_pendingorder_time.setVisibility(View.INVISIBLE);
                            }
                            // Writes whichever label the branch above chose, or the previous row's
                            // label for an unmatched status.
                            holder.setText(R.id.tv_pendingorder_status, status);

                            iv_pendingorder_pic = (ImageView) holder.getView(R.id.iv_pendingorder_pic);
                            // tuijian_xiao is shown as the placeholder while the picture loads.
                            ImageLoaderUtils.displayImage(mContext, goodsBean.getPicture(), iv_pendingorder_pic, R.drawable.tuijian_xiao);
                            holder.setText(R.id.tv_pendingorder_name, goodsBean.getName());
                            holder.setText(R.id.tv_pendingorder_rites, "艺术家：" + goodsBean.getArtist_name());
                            holder.setText(R.id.tv_pendingorder_size, "尺寸：" + goodsBean.getSize());
                            holder.setText(R.id.tv_pendingorder_price, "￥" + goodsBean.getPrice());
                            holder.setText(R.id.tv_pendingorder_sn, "订单号:" + goodsBean.getOrder_sn());
                            // Rows whose button is hidden still receive the leftover text, which
                            // is not visible.
                            holder.setText(R.id.tv_pendingorder_btu, actionButtonText);
                            //设置倒计时
                            initRushBuyCountDownTimerView(time_pendingorder, Integer.parseInt(goodsBean.getBack_buy_end_time()));
                            //设置按钮的点击事件
                            holder.setOnClickListener(R.id.tv_pendingorder_btu, new View.OnClickListener() {
                                // Statuses "0" and "3" send "1" to request a return, and "1" sends
                                // "2" to cancel it. Other statuses send nothing; their button is
                                // hidden anyway.
                                @Override
                                public void onClick(View v) {
                                    if (goodsBean.getBack_buy_status().equals("0")) {
                                        submit("1", goodsBean.getOrder_id(), goodsBean.getGid());
                                    } else if (goodsBean.getBack_buy_status().equals("1")) {
                                        submit("2", goodsBean.getOrder_id(), goodsBean.getGid());
                                    }else if(goodsBean.getBack_buy_status().equals("3")){
                                        submit("1", goodsBean.getOrder_id(), goodsBean.getGid());
                                    }
                                }
                            });
                            // A tap anywhere on the card opens the order detail, passing the
                            // order_id extra.
                            holder.setOnClickListener(R.id.card_pengding_item, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", goodsBean.getOrder_id());
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    recy_pending.setAdapter(commonAdapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Step back only if a later page failed and no newer request has moved the field.
                // For example, a pull-up moves page from 2 to 3; if page 3 fails, page returns to
                // 2 and the next pull-up asks for 3 again.
                if (page > 1 && pendingOrderActivity.this.page == page) pendingOrderActivity.this.page--;
                stopProgressDialog();
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request keeps the current list and page.
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                // Also runs after errors and cancellation, so the refresh header is released on
                // every outcome.
                ly_pending.onRefreshComplete();
            }
        });
    }

    /**
     * timeEnd is read as seconds since the epoch. For example, 3725 seconds left gives 1 hour,
     * (3725 − 3600) / 60 = 2 minutes and 3725 − 3600 − 120 = 5 seconds. If the deadline has
     * passed, the view is neither set nor started.
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView viewGroup, int timeEnd) {
        //设置结束时间
        long endTime = timeEnd;
        // Milliseconds are divided by 1000 so both sides are in seconds before subtracting.
        long currentTime = System.currentTimeMillis() / 1000;
        int times = (int) (endTime - currentTime);
        if (times > 0) {
            //小时
            int hour = times / 3600;
            //分钟
            int minute = (times - (3600 * hour)) / 60;
            //秒
            int second = times - (3600 * hour) - (60 * minute);

            //设置倒计时时间
            viewGroup.setTime(hour, minute, second);
            //调用开始方法
            viewGroup.start();
        }

    }

    @OnClick(R.id.go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }

    /**
     * The callers send status "1" to request a return and "2" to cancel one. On success the list
     * is reloaded from page 1, so the rows show the new state. Otherwise the server message is
     * shown.
     */
    private void submit(String status, String orderid, String goodid) {
        startProgressDialog();
        // A different endpoint from the list request. Its reply is parsed as a baseBean whose flag
        // is an integer.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/order/handle_order_submit");
        params.addParameter("status", status);
        params.addParameter("order_id", orderid);
        // The row's order id and gid are sent so the server knows which item's return to change.
        params.addParameter("goods_id", goodid);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                baseBean baseBean = new Gson().fromJson(result, baseBean.class);
                // Unlike the list request's string "200", success here is the integer 1.
                if (baseBean.getFlag() == 1) {
                    // Resetting to page 1 makes requestData replace the list, so only the first
                    // page is shown after any state change.
                    page = 1;
                    requestData(page);
                } else {
                    ToastUtil.toastLong(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A failed submit leaves the list as it was; the user can press the button again.
                stopProgressDialog();
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                // Releases the refresh header even if no refresh is showing.
                ly_pending.onRefreshComplete();
            }
        });

    }
}
