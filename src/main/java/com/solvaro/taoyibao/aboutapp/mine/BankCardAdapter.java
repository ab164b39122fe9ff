/*
 * Shows a list of bank cards with name and account number. Taps and long presses are reported, by
 * adapter position, to listeners that are optional. The list is held by reference, so changes the
 * owner makes to it appear once the adapter is notified. A null list shows as empty.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.BankCardListBean;

import java.util.List;

/**
 * 我的银行卡列表：点击选卡，长按解绑
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.CardHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero.
     */
    private List<BankCardListBean.BankCard> list;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private OnRecyclerItemLongListener onItemLongClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerItemLongListener {
        void onItemLongClick(View view, int position);
    }

    public BankCardAdapter(Context context, List<BankCardListBean.BankCard> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be set or replaced at any time. Bound rows read the field when clicked, so a listener
     * set after binding still receives clicks.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.bank_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, int position) {
        // Binds by position into list. The holder is final so the listeners can ask it for its
        // current position.
        BankCardListBean.BankCard card = list.get(position);
        holder.bank_name.setText(card.getAccount_name());
        holder.bank_account.setText(card.getAccount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the click happens, so the reported index
                    // follows insertions and removals made after binding.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so a plain click is not also fired.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        TextView bank_name;
        TextView bank_account;

        CardHolder(View itemView) {
            super(itemView);
            bank_name = (TextView) itemView.findViewById(R.id.bank_name);
            bank_account = (TextView) itemView.findViewById(R.id.bank_account);
        }
    }
}
