/*
 * Shows one order fetched by order_id and offers the actions its status allows. onCreate sets up
 * the two lists and calls orderInfo. On success, orderInfo stores the response in order and calls
 * showOrder, which fills the header, price rows, goods list, tracking list and bottom buttons.
 * Buttons are told apart by their current text, so showOrder must have run before onClick can act.
 * Cancel, delete and confirm-receipt go through confirm and orderAction, while pay and review open
 * other screens whose results arrive in onActivityResult. Confirming receipt or returning from
 * review reloads the order in place; cancel, delete and a completed payment close the screen with
 * RESULT_OK.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.DingDanDetailBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 订单详情（参数 order_id）。取消、删除或付款成功后返回 RESULT_OK，列表据此移除该订单。
 */
public class DingDanDetailActivity extends BaseActy {
    @BindView(R.id.tv_jiao_yi_status)
    TextView mTvJiaoYiStatus;
    @BindView(R.id.tv_transport_status)
    TextView mTvTransportStatus;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_liu_yan)
    TextView mTvLiuYan;
    @BindView(R.id.recycler_ding_dan_detail_goods)
    RecyclerView mRecyclerDingDanDetailGoods;
    @BindView(R.id.ding_dan_money)
    TextView mDingDanMoney;
    @BindView(R.id.order_bottom_layout)
    LinearLayout order_bottom_layout;
    @BindView(R.id.tv_you_hui_money)
    TextView mTvYouHuiMoney;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.recycler_ding_dan_stauts)
    RecyclerView mRecyclerDingDanStauts;
    @BindView(R.id.tv_btn1)
    TextView mTvBtn1;
    @BindView(R.id.tv_btn2)
    TextView mTvBtn2;
    @BindView(R.id.tv_btn3)
    TextView mTvBtn3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.discount_txt)
    TextView discount_txt;
    @BindView(R.id.tv_dingdan_juan)
    TextView tv_dingdan_juan;
    @BindView(R.id.ly_youhuijuan)
    LinearLayout ly_youhuijuan;

    //订单状态：待付款1 待发货2 已发货3 待评价4 完成5 退款中6 退款成功7 已取消8 已拒绝退款9 退款申请中10
    // 退货中11 已拒绝退货12 退货申请中13 已退货14 已完成15 已完成16
    private static final String[] STATUS = {"", "待付款", "待发货", "已发货", "待评价", "已完成", "退款中", "退款成功",
            "已取消", "已拒绝退款", "退款申请中", "退货中", "已拒绝退货", "退货申请中", "已退货", "已完成", "已完成"};

    private Context mContext;
    /**
     * Order id from the launching intent, posted by every request here; the payment screen is
     * given order_sn instead.
     */
    private String order_id;
    /**
     * Last loaded order. It is null until the first successful orderInfo, and onClick reads it
     * when opening payment.
     */
    private DingDanDetailBean.ResponseBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_detail);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("订单详情");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        mRecyclerDingDanDetailGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off on both lists, so they don't scroll on their own inside
        // the page.
        mRecyclerDingDanDetailGoods.setNestedScrollingEnabled(false);
        mRecyclerDingDanStauts.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerDingDanStauts.setNestedScrollingEnabled(false);
        order_id = getIntent().getStringExtra("order_id");
        orderInfo();
    }

    /**
     * Loads the order and redraws the screen. It is called at start, after confirming receipt and
     * after returning from review. Success needs flag "200" and a non-null response; otherwise the
     * server's msg is toasted and any earlier display is left as it was. The progress dialog is
     * closed in onFinished, which follows either outcome.
     */
    private void orderInfo() {
        startProgressDialog();
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.ORDER_ORDER_INFO);
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                DingDanDetailBean bean = new Gson().fromJson(result, DingDanDetailBean.class);
                if ("200".equals(bean.getFlag()) && bean.getResponse() != null) {
                    order = bean.getResponse();
                    showOrder();
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    /**
     * The status text is looked up in STATUS by the numeric order_status. Index 0 is blank, so
     * codes 1 to 16 index directly: "3" gives 已发货. A code that fails to parse stays 0, which
     * leaves the status text empty and, through the default case below, hides the bottom bar.
     */
    private void showOrder() {
        int status = 0;
        try {
            status = Integer.parseInt(order.getOrder_status());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Codes outside 1..16 show an empty status instead of indexing past the array.
        mTvJiaoYiStatus.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        mTvTransportStatus.setText(TextUtils.isEmpty(order.getExpress()) ? "订单跟踪" : order.getExpress());
        mTvAddressName.setText("收货人:  " + order.getName());
        mTvAddressPhone.setText(order.getPhone());
        mTvAddress.setText("收货地址:  " + order.getRegion() + order.getAddress());
        mTvLiuYan.setText("买家留言:  " + (TextUtils.isEmpty(order.getRemark()) ? "无" : order.getRemark()));
        mDingDanMoney.setText("订单金额:  ¥" + order.getGoods_price());
        discount_txt.setText("折扣优惠");
        mTvYouHuiMoney.setText("-¥" + order.getDiscount_price());
        // The coupon row appears only when coupon_price is non-empty and above zero. For example,
        // "0.00" hides it and "5" shows -¥5.
        if (TextUtils.isEmpty(order.getCoupon_price()) || Double.parseDouble(order.getCoupon_price()) <= 0) {
            ly_youhuijuan.setVisibility(View.GONE);
        } else {
            ly_youhuijuan.setVisibility(View.VISIBLE);
            tv_dingdan_juan.setText("-¥" + order.getCoupon_price());
        }
        mTvTotalMoney.setText("实付款:  ¥" + order.getTotal_price());

        // Each list is bound only when the response contains it; a null list keeps whatever
        // adapter the view already had.
        if (order.getOrdergoods() != null) {
            mRecyclerDingDanDetailGoods.setAdapter(new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, order.getOrdergoods()) {
                @Override
                public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {
                    ImageLoaderUtils.displayImage(mContext, goods.getPicture(), (ImageView) holder.getView(R.id.iv_neworderallgoods_pic), R.drawable.tuijian_xiao);
                    holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
                    holder.setText(R.id.tv_neworderallgoods_artist, goods.getArtist_name());
                    holder.setText(R.id.tv_neworderallgoods_size, goods.getSize());
                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + goods.getPrice());
                    // The give marker shows for any give_status other than "0", null included.
                    holder.setVisible(R.id.tv_neworderallgoods_give, !"0".equals(goods.getGive_status()));
                }
            });
        }
        if (order.getStatus_list() != null) {
            mRecyclerDingDanStauts.setAdapter(new CommonAdapter<DingDanDetailBean.ResponseBean.StatusBean>(mContext, R.layout.item_ding_dan_status, order.getStatus_list()) {
                @Override
                public void convert(ViewHolder holder, DingDanDetailBean.ResponseBean.StatusBean item) {
                    holder.setText(R.id.tv_status_title, item.getTitle());
                    holder.setText(R.id.tv_status_time, item.getTime());
                }
            });
        }

        //底部按钮
        order_bottom_layout.setVisibility(View.VISIBLE);
        // All three buttons are hidden first, so that after a reload with a new status no earlier
        // button stays visible. The switch then shows only the ones for the current code.
        mTvBtn1.setVisibility(View.GONE);
        mTvBtn2.setVisibility(View.GONE);
        mTvBtn3.setVisibility(View.GONE);
        // Code 1 (pending payment) shows cancel and pay, 3 (shipped) shows confirm receipt, and 4
        // (awaiting review) shows review. Codes 7, 8 and 14 show delete, and every other code
        // hides the whole bar. tv_btn3 is never shown here.
        switch (status) {
            case 1:
                mTvBtn1.setVisibility(View.VISIBLE);
                mTvBtn1.setText("取消订单");
                mTvBtn2.setVisibility(View.VISIBLE);
                mTvBtn2.setText("去付款");
                break;
            case 3:
                mTvBtn2.setVisibility(View.VISIBLE);
                mTvBtn2.setText("确认收货");
                break;
            case 4:
                mTvBtn2.setVisibility(View.VISIBLE);
                mTvBtn2.setText("去评价");
                break;
            case 7:
            case 8:
            case 14:
                mTvBtn1.setVisibility(View.VISIBLE);
                mTvBtn1.setText("删除订单");
                break;
            default:
                order_bottom_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The action buttons are identified by their displayed text, so the strings compared here must
     * match exactly those that showOrder sets.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_transport_status://展开或收起订单跟踪
                // Tapping the tracking header toggles the status list between shown and hidden.
                mRecyclerDingDanStauts.setVisibility(mRecyclerDingDanStauts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_btn1:
                if ("取消订单".equals(mTvBtn1.getText().toString())) {
                    confirm("您确定要取消此订单吗?", Url.ORDER_CANCEL_ORDER);
                } else {
                    confirm("您确定要删除此订单吗?", Url.ORDER_DELETE_ORDER);
                }
                break;
            case R.id.tv_btn2:
                String text = mTvBtn2.getText().toString();
                if ("去付款".equals(text)) {
                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                    // The payment screen gets order_sn under the key order_id, not this screen's
                    // order_id.
                    intent.putExtra("order_id", order.getOrder_sn());
                    // Request code 500 is matched in onActivityResult, which passes a successful
                    // payment on to the caller.
                    startActivityForResult(intent, 500);
                } else if ("确认收货".equals(text)) {
                    confirm("您确定已收到货吗?", Url.ORDER_CONFIRM_RECEIVE);
                } else if ("去评价".equals(text)) {
                    // Request code 1 is matched in onActivityResult, which reloads the order
                    // whatever the result.
                    startActivityForResult(new Intent(mContext, CommentActivity.class).putExtra("order_id", order_id), 1);
                }
                break;
            case R.id.tv_btn3:
                break;
        }
    }

    //取消、删除订单或确认收货
    private void confirm(String message, final String path) {
        // Nothing is sent until the user presses 确定, which passes the caller's path to
        // orderAction. 取消, back or tapping outside only closes the dialog.
        new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderAction(path);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Posts order_id to the given path. Success here is Info's int flag 1, unlike the string "200"
     * of the order detail. Confirming receipt reloads the order so the new status and buttons
     * show, while cancel and delete end the screen with RESULT_OK. No progress dialog is shown for
     * these requests.
     */
    private void orderAction(final String path) {
        RequestParams params = new RequestParams(Url.URL_MAIN + path);
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    if (Url.ORDER_CONFIRM_RECEIVE.equals(path)) {
                        orderInfo();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed payment closes this screen with RESULT_OK as well, so the caller treats it
        // like a cancel or delete.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // Returning from review reloads for any result code, including a review that was backed
        // out of.
        if (requestCode == 1) {
            orderInfo();
        }
    }
}
