/*
 * Adapts a list of refundable goods to rows, each with a check box, a name and a price prefixed
 * with "¥ ". Rows are reused through the ViewHolder stored as the view tag. Each bind sets the
 * check box from the bean's ischeck(), so the checked state lives in the beans and not in the
 * views.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.RefundsBean;

import java.util.List;

/**
 * 申请退款/退货时可勾选的订单商品列表，行的 tag 是 ViewHolder，点击行由页面切换勾选
 */
public class RefundsMoneyListAdapter extends BaseAdapter {
    private Context context;
    private List<RefundsBean> datas;

    public RefundsMoneyListAdapter(Context context, List<RefundsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, but getItem and getView still index the list directly.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.refunds_goods_item, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.refunds_checkbox);
            holder.name = (TextView) convertView.findViewById(R.id.refunds_goods_name);
            holder.price = (TextView) convertView.findViewById(R.id.refunds_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RefundsBean bean = datas.get(position);
        // Rows are recycled, so the check state is set on every bind; otherwise a reused row would
        // keep the tick of the item it showed before.
        holder.checkBox.setChecked(bean.ischeck());
        holder.name.setText(bean.getName());
        holder.price.setText("¥ " + bean.getPrice());
        return convertView;
    }

    /**
     * checkBox is public, so code outside the adapter can reach it through a row's tag.
     */
    public static class ViewHolder {
        public CheckBox checkBox;
        TextView name;
        TextView price;
    }
}
