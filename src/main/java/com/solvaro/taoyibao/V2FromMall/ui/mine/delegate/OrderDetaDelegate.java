/*
 * Fills the order detail screen from one OrderDateModel. setData may be called again after a
 * reload, so the logistics and goods containers are emptied before their rows are added. Each
 * amount is shown with the unit constant. The three bottom buttons use OrderDelegate.setButton, so
 * only the labelled ones show and their handlers come from the activity.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.OrderDateModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订单详情：状态、收货地址、物流、作品、金额、订单号和下单时间，底部按钮（服务器给了文字才显示）。
 */
public class OrderDetaDelegate extends BackToolbarDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_order_deta;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("订单详情");
    }

    private void setText(int id, String text) {
        ((TextView) get(id)).setText(text);
    }

    public void setData(OrderDateModel order, View.OnClickListener cancel, View.OnClickListener pay, View.OnClickListener receive) {
        setText(R.id.tv_orderDeta_status, order.status_title);
        setText(R.id.tv_orderDeta_msg, order.msg);
        // With a null address, the name and address views keep whatever text they had before.
        if (order.address != null) {
            setText(R.id.tv_orderDeta_name, order.address.name + "  " + order.address.phone);
            setText(R.id.tv_orderDeta_address, order.address.region + " " + order.address.address);
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup logistics = get(R.id.layout_orderDeta_logistics);
        // Emptied first so a reload does not add the lines twice.
        logistics.removeAllViews();
        if (order.logistics != null) {
            for (OrderDateModel.Logistics item : order.logistics) {
                // Inflated with the parent for layout params but not attached, then added
                // explicitly.
                TextView line = (TextView) inflater.inflate(R.layout.item_filter_title, logistics, false);
                line.setText(item.time + "  " + item.context);
                logistics.addView(line);
            }
        }

        ViewGroup goods = get(R.id.layout_orderDeta_goods);
        goods.removeAllViews();
        if (order.goods != null) {
            // One row per item, in the order the server sent them.
            for (OrderDateModel.GoodsModel item : order.goods) {
                View row = inflater.inflate(R.layout.item_order_goods, goods, false);
                GlideUtils.loadDefaultImage(getActivity(), item.thumb, (ImageView) row.findViewById(R.id.iv_orderGoods_img));
                ((TextView) row.findViewById(R.id.tv_orderGoods_name)).setText(item.goods_name);
                ((TextView) row.findViewById(R.id.tv_orderGoods_info)).setText(item.artist_name + "  " + item.size
                        + "  " + item.type_name + "  " + (item.box_name == null ? "" : item.box_name));
                ((TextView) row.findViewById(R.id.tv_orderGoods_price)).setText(item.goods_price == null ? ""
                        : CodeUtils.formatAmountUnit(item.goods_price));
                goods.addView(row);
            }
        }

        // These amounts are the unit constant plus the raw value. Only the goods price goes
        // through formatAmountUnit.
        setText(R.id.tv_orderDeta_totalPrice, "商品总额：" + CodeUtils.AMOUNT_UNIT + order.total_price);
        setText(R.id.tv_orderDeta_freight, "运费：" + CodeUtils.AMOUNT_UNIT + order.freight);
        setText(R.id.tv_orderDeta_discount, "优惠：-" + CodeUtils.AMOUNT_UNIT + order.discount);
        setText(R.id.tv_orderDeta_actualPayment, "实付：" + CodeUtils.AMOUNT_UNIT + order.actual_payment);
        // The order time after this line is multiplied by 1000 to give Date milliseconds. It is
        // formatted in the device time zone; for example, 60 becomes 60000 ms.
        setText(R.id.tv_orderDeta_orderNo, "订单号：" + order.order_no);
        // add_time 是秒
        setText(R.id.tv_orderDeta_addTime, "下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(order.add_time * 1000)));

        // Each button shows only when the server sent its label.
        OrderDelegate.setButton((TextView) get(R.id.tv_orderDeta_cancel), order.button_cancel, cancel);
        OrderDelegate.setButton((TextView) get(R.id.tv_orderDeta_pay), order.button_pay, pay);
        OrderDelegate.setButton((TextView) get(R.id.tv_orderDeta_receive), order.button_receive, receive);
    }
}
