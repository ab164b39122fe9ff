/*
 * The view side of the cart page. A vertical RecyclerView shows ItemCartCheckout rows from the
 * shared mData list, and a select-all checkbox, an empty placeholder, a bottom total and count,
 * and a toolbar button switch between the settlement and manage panels. setData replaces mData in
 * place and derives the select-all and empty states from it. The getChoose* methods scan the same
 * list in order to join the fields of selected rows with commas. initWidget must run first,
 * because it creates mData and the adapter that every other method uses.
 */
package com.solvaro.taoyibao.V2FromMall.ui.cart.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.ToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.cart.area.ItemCartCheckout;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CartDelegate extends ToolbarDelegate implements
        ToolbarDelegate.ToolbarRightInterface,
        MultiItemTypeAdapter.OnItemClickListener{
    private RecyclerView mRecyclerView;
    private CommonAdapter mAdapter;

    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<CommodityModel> mData;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("购物车");
        // The button starts with the manage label, which is the state onClickRightListener expects
        // to find first.
        setRightText(UIUtils.getIdString(R.string.cart_manager),this);

        mRecyclerView = (RecyclerView) get(R.id.rv_cart_list);
        mData = new ArrayList<>();

        // 设置RecyclerView管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Row tap and long press are routed to this delegate through setOnItemClickListener below.
        mAdapter = new CommonAdapter<CommodityModel>(getActivity(), R.layout.item_cart_list, mData) {
            @Override
            protected void convert(ViewHolder holder, CommodityModel commoodity, int position) {
                // The cast requires the root view of item_cart_list to be an ItemCartCheckout.
                // Passing the position hides the divider on row 0.
                ItemCartCheckout item = (ItemCartCheckout) holder.getConvertView();
                item.setData(commoodity);
                item.setPosition(position);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void setData(List<CommodityModel> model_products) {
        // A null list keeps the old rows, but the empty-state and select-all checks below still
        // run on them.
        if (model_products != null) {
            mData.clear();
            mData.addAll(model_products);
            mAdapter.notifyDataSetChanged();
        }
        if (mData.size() > 0) {//如果数据大于零则隐藏布局，如果小于则显示布局
            setEmptyView(false);

            // Select-all is checked only when every row has is_selected == 1. The loop stops at the
            // first unselected row.
            boolean is_all_select = true;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).is_selected != 1) {
                    is_all_select = false;
                    break;
                }
            }

            ((CheckBox) get(R.id.cb_cart_chooseAll)).setChecked(is_all_select);
        } else {
            // An empty cart forces settlement mode and the manage label, so the toggle is in a
            // known state when rows return.
            setEmptyView(true);

            get(R.id.layout_settlement).setVisibility(View.VISIBLE);
            get(R.id.layout_manage).setVisibility(View.GONE);
            setRightText(UIUtils.getIdString(R.string.cart_manager));
        }
    }

    @Override
    public void onClickRightListener() {
        // Does nothing on an empty cart, so manage mode can't open with nothing to manage.
        if (mData == null || mData.size() <= 0) return;

        // The mode is read back from the button's text. The manage label switches to the manage
        // panel and the complete label, the complete label switches back, and any other text does
        // nothing.
        if (TextUtils.equals(UIUtils.getIdString(R.string.cart_manager), getRightText())) {
            get(R.id.layout_settlement).setVisibility(View.GONE);
            get(R.id.layout_manage).setVisibility(View.VISIBLE);
            setRightText(UIUtils.getIdString(R.string.cart_complete));
        } else if (TextUtils.equals(UIUtils.getIdString(R.string.cart_complete), getRightText())) {
            get(R.id.layout_settlement).setVisibility(View.VISIBLE);
            get(R.id.layout_manage).setVisibility(View.GONE);
            setRightText(UIUtils.getIdString(R.string.cart_manager));
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Opens the product by its goods_id, not by the cart entry id.
        CommodityDetailActivity.open(getActivity(), mData.get(position).goods_id);
    }



    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }

    /**
     * With count_text "3", the pay button reads "结算(3)", and the total is "合计：" followed by
     * formatAmountUnit(total_price).
     */
    public void setBottomData(String count_text, double total_price) {
        ((TextView) get(R.id.tv_cart_totalAmount)).setText("合计：" + CodeUtils.formatAmountUnit(total_price));
        ((TextView) get(R.id.tv_cart_pay)).setText("结算(" + count_text + ")");
    }

    /**
     * 返回已勾选商品的id（逗号分隔），没有勾选时提示并返回null
     */
    public String getChooseId() {
        // The first selected row creates the buffer and each later selected row appends a comma
        // and its id, in mData order.
        StringBuffer temp = null;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).is_selected == 1) {
                    temp = temp == null ? new StringBuffer(mData.get(i).id) : temp.append("," + mData.get(i).id);
                }
            }
        }
        if (temp == null) {
            ToastUtil.toastShort(UIUtils.getIdString(R.string.cart_chooseCommodity));
            return null;
        }
        return temp.toString();
    }
    /**
     * Uses the same selection rule as getChooseId but joins box_id and returns null without a
     * toast. Two selected rows with box_id "0" and "12" give "0,12", so unmounted rows keep their
     * position.
     */
    public String getChooseBoxId() {
        StringBuffer temp = null;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).is_selected == 1) {
                    temp = temp == null ? new StringBuffer(mData.get(i).box_id) : temp.append("," + mData.get(i).box_id);
                }
            }
        }
        if (temp == null) {
            return null;
        }
        return temp.toString();
    }
    /**
     * Joins goods_id of selected rows in mData order and returns null, without a toast, when none
     * is selected.
     */
    public String getChooseGoodId() {
        StringBuffer temp = null;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).is_selected == 1) {
                    temp = temp == null ? new StringBuffer(mData.get(i).goods_id) : temp.append("," + mData.get(i).goods_id);
                }
            }
        }
        if (temp == null) {
            return null;
        }
        return temp.toString();
    }

    public void setPayText(String text) {

    }

    /**
     * Sets the placeholder and the list to opposite visibility, so only one of them is ever
     * visible.
     */
    public void setEmptyView(boolean is_show) {
        get(R.id.emptyView).setVisibility(is_show ? View.VISIBLE : View.GONE);
        get(R.id.rv_cart_list).setVisibility(is_show ? View.GONE : View.VISIBLE);
    }
}
