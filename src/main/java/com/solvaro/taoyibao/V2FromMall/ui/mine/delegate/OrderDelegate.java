/*
 * Builds the four order tabs and the list of order rows. The list is backed by mData, which
 * OrderActivity fills through setData, replacing it for page 1 and appending for later pages. Each
 * row shows the first item, the count and the total. Each row has cancel, pay and receive buttons
 * that show only when the server sent a label, and their clicks go to the listener set by the
 * activity. Tapping a row opens the detail screen for that order's id.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.OrderModel;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderDetaActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部/待付款/待收货/已完成 四个标签，订单列表。每行的按钮（取消、付款、确认收货）
 * 只在服务器给了按钮文字时显示，点击交给 OnOrderListener；点击一行打开订单详情。
 */
public class OrderDelegate extends BackToolbarDelegate implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The array order fixes the tab positions; position plus one is the tab number the activity
     * uses.
     */
    private static final String[] TABS = {"全部", "待付款", "待收货", "已完成"};
    /**
     * The same list object is given to the adapter and is only cleared and appended in place, so
     * the adapter keeps seeing the current rows.
     */
    private List<OrderModel> mData;
    private CommonAdapter<OrderModel> mAdapter;
    /**
     * When no listener is set, button clicks do nothing.
     */
    private OnOrderListener mListener;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("我的订单");
        TabLayout tabLayout = get(R.id.tl_order);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // Created before the adapter, which keeps this reference.
        mData = new ArrayList<>();
        RecyclerView recyclerView = get(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<OrderModel>(getActivity(), R.layout.item_order, mData) {
            @Override
            protected void convert(ViewHolder holder, final OrderModel order, int position) {
                View view = holder.getConvertView();
                ((TextView) view.findViewById(R.id.tv_itemOrder_no)).setText("订单号：" + order.order_no);
                ((TextView) view.findViewById(R.id.tv_itemOrder_status)).setText(order.status_title);
                // Only the first item is shown. With no items, the name and image are cleared so a
                // recycled row does not keep another order's picture.
                if (order.goods != null && order.goods.size() > 0) {
                    ((TextView) view.findViewById(R.id.tv_itemOrder_name)).setText(order.goods.get(0).goods_name);
                    GlideUtils.loadDefaultImage(getActivity(), order.goods.get(0).thumb, (ImageView) view.findViewById(R.id.iv_itemOrder_img));
                } else {
                    ((TextView) view.findViewById(R.id.tv_itemOrder_name)).setText("");
                    ((ImageView) view.findViewById(R.id.iv_itemOrder_img)).setImageDrawable(null);
                }
                ((TextView) view.findViewById(R.id.tv_itemOrder_total)).setText("共" + order.goods_count + "件  合计："
                        + CodeUtils.formatAmountUnit(order.total_price));
                // The listener is set again on every bind, so a recycled row acts on the order it
                // now shows.
                setButton((TextView) view.findViewById(R.id.tv_itemOrder_cancel), order.button_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onCancel(order);
                    }
                });
                setButton((TextView) view.findViewById(R.id.tv_itemOrder_pay), order.button_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onPay(order);
                    }
                });
                setButton((TextView) view.findViewById(R.id.tv_itemOrder_receive), order.button_receive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onReceive(order);
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 文字为空时隐藏按钮
     */
    public static void setButton(TextView button, String text, View.OnClickListener listener) {
        // A null or empty label hides the button, and it takes no space.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void setOnOrderListener(OnOrderListener listener) {
        mListener = listener;
    }

    /**
     * tab 从 1 开始：1 全部，2 待付款，3 待收货，4 已完成
     */
    public void selectTab(int tab) {
        TabLayout tabLayout = get(R.id.tl_order);
        // Tab 1 is index 0. A number outside 1 to 4 gets a null tab and nothing is selected.
        TabLayout.Tab item = tabLayout.getTabAt(tab - 1);
        if (item != null) item.select();
    }

    public void setData(List<OrderModel> list, boolean isFirstPage) {
        // With a null list, page 1 still clears the rows and shows the empty view.
        if (isFirstPage) mData.clear();
        if (list != null) mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        get(R.id.tv_order_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes mData, so it points at the order drawn in that row.
        OrderDetaActivity.start(getActivity(), mData.get(position).id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Implemented by OrderActivity, which sends the request or opens payment.
     */
    public interface OnOrderListener {
        void onCancel(OrderModel order);

        void onPay(OrderModel order);

        void onReceive(OrderModel order);
    }
}
