/*
 * Shows one date group of browsing history: a date header over a vertical nested list whose rows
 * are ItemCollectArea views inflated from item_collect_shell. setData copies the group's
 * commodities into mData and refreshes the adapter. Each row is switched to browse mode, so its
 * delete button removes a browse record. Tapping a row opens the commodity detail page for that
 * item's goods_id. setData and the click handler rely on initView having created mData and
 * mAdapter first.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.area;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.BrowseModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class ItemBrowseArea extends BaseRelativeLayout<BrowseModel> implements MultiItemTypeAdapter.OnItemClickListener {

    private TextView mTvTime;
    private RecyclerView mRecyclerView;
    private CommonAdapter mAdapter;
    /**
     * Backing rows for the nested list, in display order; click positions index into it directly.
     */
    private List<CommodityModel> mData;
    public ItemBrowseArea(Context context) {
        super(context);
    }

    public ItemBrowseArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBrowseArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mData = new ArrayList<>();
        mTvTime = findViewById(R.id.tv_itemBrowse_time);
        mRecyclerView = findViewById(R.id.rv_itemBrowse_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<CommodityModel>(getContext(), R.layout.item_collect_shell, mData) {
            @Override
            protected void convert(ViewHolder holder, CommodityModel bean, int position) {
                // The cast holds only while item_collect_shell's root view is an ItemCollectArea.
                ItemCollectArea convertView = (ItemCollectArea) holder.getConvertView();
                convertView.setData(bean);
                // Position 0 hides the row's divider, so lines appear only between rows.
                convertView.setPosition(position);
                // Browse mode makes the row's delete button call deleteBrowse instead of the
                // favourites request.
                convertView.setType(convertView.TYPE_BROWSE);
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(BrowseModel data) {
        // A null or empty date leaves whatever text the header already shows.
        if (!TextUtils.isEmpty(data.date)) mTvTime.setText(data.date);
        // Null items leave the current rows untouched. Otherwise mData, the list given to the
        // adapter in initView, is refilled in place and the adapter is told to redraw.
        if (data.items != null) {
            mData.clear();
            mData.addAll(data.items);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_browse;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position maps straight to mData, so row 2 opens mData.get(2).goods_id.
        CommodityDetailActivity.open(getContext(), mData.get(position).goods_id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
