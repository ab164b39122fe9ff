/*
 * Fills the order confirmation screen. It shows either the shipping address or an "add address"
 * prompt, a list of goods rendered by ItemCartAreaOrderConfirm, the amount breakdown from
 * ExtraModel, and the buyer's message. The owning Activity calls initWidget before any setter. The
 * only state kept here is the goods list shared with the adapter. The address and amount setters
 * just write views, and getMessage reads the message field back.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.AddressModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.ExtraModel;
import com.solvaro.taoyibao.V2FromMall.ui.cart.area.ItemCartAreaOrderConfirm;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：收货地址、作品（含装裱费）、金额明细、留言，底部实付金额和提交订单。
 */
public class FillOrderDelegate extends BackToolbarDelegate {
    /**
     * The list the adapter renders, refilled by setGoodsData.
     */
    private List<CommodityModel> mData;
    private CommonAdapter<CommodityModel> mAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fill_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("确认订单");
        mData = new ArrayList<>();
        RecyclerView recyclerView = get(R.id.rv_fillOrder_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<CommodityModel>(getActivity(), R.layout.item_order_confirm, mData) {
            @Override
            protected void convert(ViewHolder holder, CommodityModel commodityModel, int position) {
                // The root view of item_order_confirm must be an ItemCartAreaOrderConfirm, or this
                // cast throws.
                ItemCartAreaOrderConfirm item = (ItemCartAreaOrderConfirm) holder.getConvertView();
                item.setData(commodityModel);
                // Set on every bind, because recycled rows move to new positions.
                item.setPosition(position);
                // The checkbox is hidden on every row of this list.
                item.isShowCheckbox(false);
            }
        });
    }

    /**
     * 没有地址（null）时显示“添加收货地址”
     */
    public void setAddress(AddressModel address) {
        get(R.id.tv_fillOrder_addAddress).setVisibility(address == null ? View.VISIBLE : View.GONE);
        get(R.id.layout_fillOrder_addressInfo).setVisibility(address == null ? View.GONE : View.VISIBLE);
        // The two visibility calls above show exactly one of the prompt or the details. Address
        // fields are read only on the non-null path.
        if (address != null) {
            ((TextView) get(R.id.tv_fillOrder_name)).setText(address.name);
            ((TextView) get(R.id.tv_fillOrder_phone)).setText(address.phone);
            ((TextView) get(R.id.tv_fillOrder_address)).setText(address.region + " " + address.address);
        }
    }

    public void setGoodsData(List<CommodityModel> list) {
        mData.clear();
        // A null list clears the goods instead of throwing.
        if (list != null) mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * extra must not be null. The activity fee is shown with a leading "-" as a deduction, and the
     * total is shown after the 实付： label. All four amounts pass through
     * CodeUtils.formatAmountUnit.
     */
    public void setExtraData(ExtraModel extra) {
        ((TextView) get(R.id.tv_fillOrder_goodsPrice)).setText(CodeUtils.formatAmountUnit(extra.total_price_before));
        ((TextView) get(R.id.tv_fillOrder_transFee)).setText(CodeUtils.formatAmountUnit(extra.trans_fee));
        ((TextView) get(R.id.tv_fillOrder_activityFee)).setText("-" + CodeUtils.formatAmountUnit(extra.activity_fee));
        ((TextView) get(R.id.tv_fillOrder_totalPrice)).setText("实付：" + CodeUtils.formatAmountUnit(extra.total_price));
    }

    public String getMessage() {
        // Trimmed, so a message of only spaces comes back as an empty string.
        return ((EditText) get(R.id.et_fillOrder_msg)).getText().toString().trim();
    }
}
