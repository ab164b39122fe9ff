/*
 * Binds a list of order entries to RecyclerView rows, each showing the order number, user name,
 * status, total goods price, order date and total commission. onBindViewHolder copies the entry at
 * the bound position into the accountDetail field and fills the row's text views from it. It then
 * gives the row's nested RecyclerView a vertical layout manager that refuses vertical scrolling.
 * It also stores that entry's goods list in gooslist and logs it.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.ywOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NewYwOrder1Adapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater minflater;
    private List<ywOrderBean.ResponseBean.ContentBean> flList = new ArrayList<>();
    private ywOrderBean.ResponseBean.ContentBean accountDetail;
    private CommonAdapter<ywOrderBean.ResponseBean.ContentBean.GoodsBean> adapters;
    private List<ywOrderBean.ResponseBean.ContentBean.GoodsBean> gooslist;


    /**
     * The given list is kept by reference, not copied, so later changes by the caller show up
     * after a notify; a null list gives zero rows.
     */
    public NewYwOrder1Adapter(Context pContext, List<ywOrderBean.ResponseBean.ContentBean> mList) {
        mContext = pContext;
        minflater = LayoutInflater.from(mContext);
        if (flList != null && flList.size() != 0) {
            flList.clear();
        }
        flList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so layout params on the item layout's root are not applied
        // from the RecyclerView.
        View itemlay = minflater.inflate(R.layout.yworder_item_all, null);
        return new ViewHolder(itemlay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // This field is overwritten at every bind and ends up holding the entry bound last,
            // not the one for any particular row.
            accountDetail = flList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_yeorder_id.setText(accountDetail.getOrder_sn());
            viewHolder.tv_yeorder_name.setText(accountDetail.getUsername());
            viewHolder.tv_yeorder_strat.setText(accountDetail.getStatus());
            // Only the total price and the date get a label prefix; status and commission are
            // shown as the bean returns them.
            viewHolder.tv_yeorder_totleprice.setText("商品总价：" + accountDetail.getGoods_total_price());
            viewHolder.tv_yeorder_date.setText("下单时间：" + accountDetail.getDate());
            viewHolder.tv_yeorder_allticheng.setText(accountDetail.getTicheng_total_price());
            // A new layout manager is created on every bind. canScrollVertically returning false
            // stops the inner list from scrolling by itself, so vertical drags scroll the outer
            // list.
            viewHolder.rec_yworder_allitem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            gooslist = flList.get(position).getGoods();
            // String concatenation calls the goods list's toString, and a null list logs as
            // "nullsize".
            Log.i("jsona", flList.get(position).getGoods() + "size");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return flList == null ? 0 : flList.size();
    }

    /**
     * Looks up each row's views once so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_yeorder_id;
        private final TextView tv_yeorder_name;
        private final TextView tv_yeorder_strat;
        private final RecyclerView rec_yworder_allitem;
        private final TextView tv_yeorder_totleprice;
        private final TextView tv_yeorder_date;
        private final TextView tv_yeorder_allticheng;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_yeorder_id = (TextView) itemView.findViewById(R.id.tv_yeorder_id);
            tv_yeorder_name = (TextView) itemView.findViewById(R.id.tv_yeorder_name);
            tv_yeorder_strat = (TextView) itemView.findViewById(R.id.tv_yeorder_strat);
            rec_yworder_allitem = (RecyclerView) itemView.findViewById(R.id.rec_yworder_allitem);
            tv_yeorder_totleprice = (TextView) itemView.findViewById(R.id.tv_yeorder_totleprice);
            tv_yeorder_date = (TextView) itemView.findViewById(R.id.tv_yeorder_date);
            tv_yeorder_allticheng = (TextView) itemView.findViewById(R.id.tv_yeorder_allticheng);

        }
    }
}
