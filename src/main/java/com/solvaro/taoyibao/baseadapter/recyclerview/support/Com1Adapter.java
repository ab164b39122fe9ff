/*
 * Single-layout RecyclerView adapter like CommonAdapter but without click handling; convert also
 * receives the bind position, which is stored on the holder too. The list is read by reference, so
 * callers change it and then notify the adapter.
 */
package com.solvaro.taoyibao.baseadapter.recyclerview.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvaro.taoyibao.baseadapter.ViewHolder;

import java.util.List;

/**
 * 单布局适配器，convert 同时带上条目位置。列表按引用保存。
 */
public abstract class Com1Adapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas;

    public Com1Adapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updatePosition(position);
        // position is the bind-time index and goes stale if items are inserted above without this
        // row being rebound.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
