/*
 * Shows category titles in a horizontal RecyclerView. The title at selectIndex is coloured
 * price_color and every other title black_light. A tap reports the row's current adapter position
 * to the listener set through setmOnItemClickListener. The adapter never changes selectIndex
 * itself, so the caller must call setSelectIndex and then rebind (for example with
 * notifyDataSetChanged) before the highlight moves.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.CircleNaviBean;

import java.util.List;

/**
 * 资讯分类横向标签，选中的标签高亮
 */
public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.NaviHolder> {
    private Context context;
    private List<CircleNaviBean.CircleNavi> list;
    /**
     * Starts at 0, so the first title is highlighted before any call to setSelectIndex. An index
     * outside the list highlights nothing.
     */
    private int selectIndex = 0;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public HorizontalRecyclerAdapter(Context context, List<CircleNaviBean.CircleNavi> list) {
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
    public NaviHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NaviHolder(LayoutInflater.from(context).inflate(R.layout.horizontal_navi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NaviHolder holder, int position) {
        holder.navi_title.setText(list.get(position).getTitle());
        // The colour is set on every bind, not only on selection changes. A recycled holder that
        // was highlighted therefore goes back to black_light.
        holder.navi_title.setTextColor(context.getResources().getColor(position == selectIndex ? R.color.price_color : R.color.black_light));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder when the tap happens, not taken from
                    // the bind. It stays correct after items shift, but it can be
                    // RecyclerView.NO_POSITION (-1) while the item is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    static class NaviHolder extends RecyclerView.ViewHolder {
        TextView navi_title;

        NaviHolder(View itemView) {
            super(itemView);
            navi_title = (TextView) itemView.findViewById(R.id.navi_title);
        }
    }
}
