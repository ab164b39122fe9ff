/*
 * RecyclerView adapter that lists AlipayBean accounts, one row per bean, showing the real name,
 * the account number and a default marker. The type is fixed in the constructor and decides
 * whether the marker can ever show. setMessage swaps in a new list and redraws everything. Every
 * row uses one item layout and one holder class.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.AccountListBean;

import java.util.ArrayList;
import java.util.List;

public class MessageTwoAdapter extends RecyclerView.Adapter{

    /**
     * Can become null after setMessage(null); getItemCount then treats it as empty.
     */
    private List<AccountListBean.ResponseBean.AlipayBean> listBean = new ArrayList<>();
    private Context context;
    private LayoutInflater  minflater;

    /**
     * 1 hides the default marker on every row; any other value shows it according to each bean's
     * is_default.
     */
    private int type;

    public MessageTwoAdapter(Context context,int type){
        this.context = context;
        minflater = LayoutInflater.from(context);
        this.type = type;
    }

    public void setMessage(List<AccountListBean.ResponseBean.AlipayBean> listBean){
        // A different list object empties the old one in place before it is replaced, so any other
        // holder of the old list also sees it emptied. Passing the current list again skips the
        // clear, which would otherwise wipe the new data too.
        if(this.listBean!=null && this.listBean!=listBean){
            this.listBean.clear();
        }
        this.listBean =listBean;
        // Full refresh: every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout_* attributes
        // are kept.
        View view = minflater.inflate(R.layout.account_item_paylist, parent, false);
        return new entrepreneurViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only creates entrepreneurViewHolder, so this check passes for
            // every holder.
            if(holder instanceof entrepreneurViewHolder) {
                AccountListBean.ResponseBean.AlipayBean bean = listBean.get(position);
                ((entrepreneurViewHolder) holder).tv_paylisitem_name.setText(bean.getRealname());
                ((entrepreneurViewHolder) holder).tv_paylisitem_number.setText(bean.getAccount());

                // type 1: selection mode, the default marker is always hidden
                if(type != 1){
                    ((entrepreneurViewHolder) holder).iv_paylistitem_imag.setVisibility(View.VISIBLE);
                    // Visibility is reset to VISIBLE first because holders are recycled. "0" hides
                    // the marker and "1" shows it; any other value keeps the reset, so is_default
                    // "2" still shows the marker.
                    if(bean.getIs_default().equals("0")){
                        ((entrepreneurViewHolder) holder).iv_paylistitem_imag.setVisibility(View.INVISIBLE);
                    }else if(bean.getIs_default().equals("1")){
                        ((entrepreneurViewHolder) holder).iv_paylistitem_imag.setVisibility(View.VISIBLE);
                    }
                }else{
                    ((entrepreneurViewHolder) holder).iv_paylistitem_imag.setVisibility(View.INVISIBLE);
                }
            }
    }

    @Override
    public int getItemCount() {
        return listBean==null? 0 : listBean.size();
    }

    /**
     * Looks up the row's views once per inflated item so binding doesn't search the tree again.
     */
    public class entrepreneurViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout ly_paylisitem;
        public TextView tv_delete;
        private TextView tv_paylisitem_name;
        private ImageView iv_paylistitem_imag;
        private final LinearLayout ly_payltem;
        private TextView tv_paylisitem_number;

        public entrepreneurViewHolder(View view) {
            super(view);
            ly_payltem = (LinearLayout) view.findViewById(R.id.ly_payltem);
            ly_paylisitem = (LinearLayout) view.findViewById(R.id.ly_paylisitem);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_paylisitem_name = (TextView) view.findViewById(R.id.tv_paylisitem_name);
            tv_paylisitem_number = (TextView) view.findViewById(R.id.tv_paylisitem_number);
            iv_paylistitem_imag = (ImageView) view.findViewById(R.id.iv_paylistitem_imag);
        }
    }
}
