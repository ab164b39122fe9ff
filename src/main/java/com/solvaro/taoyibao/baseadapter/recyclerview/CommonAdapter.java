/*
 * Single-layout RecyclerView adapter: inflates mLayoutId per row, wraps it in the shared
 * ViewHolder and passes each item to the subclass's convert. Click and long-click listeners go on
 * the row root once per holder and look up the item at tap time. updateRes refills the same list
 * object in place, so the caller's original list changes too.
 */
package com.solvaro.taoyibao.baseadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvaro.taoyibao.baseadapter.ViewHolder;

import java.util.List;

/**
 * RecyclerView 通用单布局适配器：子类实现 convert 填充每一条数据。
 * 构造时传入的列表按引用保存，调用方改动列表后调用 notifyDataSetChanged 即可刷新。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    private final int mLayoutId;
    /**
     * Final because updateRes refills it in place; a null list shows zero rows.
     */
    private final List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Set once per holder here rather than on every bind; the position is resolved when
        // tapped, not captured now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) occurs while a row is being removed or before layout; such taps
                // are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The returned value tells the view whether the long press was consumed.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Lets convert implementations read the bind index through getItemPosition.
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 换成新一页的数据：列表内容整体替换为 newData（不追加），再刷新。
     * 调用方在点击回调里用 position 取的是最近一次返回的列表，替换后两者一致。
     */
    public void updateRes(List<T> newData) {
        // If newData is the held list itself, clearing would empty both, so only the refresh runs.
        // Example: held [a,b] with newData [c] becomes [c]; newData null becomes [].
        if (newData != mDatas) {
            mDatas.clear();
            if (newData != null) {
                mDatas.addAll(newData);
            }
        }
        notifyDataSetChanged();
    }
}
