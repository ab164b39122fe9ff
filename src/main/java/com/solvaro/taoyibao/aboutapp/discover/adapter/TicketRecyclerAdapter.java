/*
 * Lists the ticket types as a title and a price label. Both texts of the ticket at selectIndex use
 * price_color, and all other tickets use black_light. A tap passes the row's current adapter
 * position to the listener. Selection changes only when the caller calls setSelectIndex and
 * rebinds the rows.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ExhDetail;

import java.util.List;

/**
 * 画展票种选择，选中的票种高亮
 */
public class TicketRecyclerAdapter extends RecyclerView.Adapter<TicketRecyclerAdapter.TicketHolder> {
    private Context context;
    private List<ExhDetail.Ticket> list;
    /**
     * Defaults to the first ticket, so index 0 looks chosen before the user taps anything.
     */
    private int selectIndex = 0;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public TicketRecyclerAdapter(Context context, List<ExhDetail.Ticket> list) {
        this.context = context;
        this.list = list;
    }

    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public TicketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketHolder(LayoutInflater.from(context).inflate(R.layout.ticket_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final TicketHolder holder, int position) {
        ExhDetail.Ticket ticket = list.get(position);
        holder.ticket_title.setText(ticket.getTitle());
        // If getPrice gives 80, the label reads "¥ 80". The space after the sign is part of the
        // text.
        holder.ticket_price.setText("¥ " + ticket.getPrice());
        // The colour is worked out once and applied to both texts, so a row's title and price
        // always match.
        int color = context.getResources().getColor(position == selectIndex ? R.color.price_color : R.color.black_light);
        holder.ticket_title.setTextColor(color);
        holder.ticket_price.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The adapter position is read at tap time so it stays correct after rows
                    // move. It can be NO_POSITION (-1) while a row is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tickets.
        return list == null ? 0 : list.size();
    }

    static class TicketHolder extends RecyclerView.ViewHolder {
        TextView ticket_title;
        TextView ticket_price;

        TicketHolder(View itemView) {
            super(itemView);
            ticket_title = (TextView) itemView.findViewById(R.id.ticket_title);
            ticket_price = (TextView) itemView.findViewById(R.id.ticket_price);
        }
    }
}
