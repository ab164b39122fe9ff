/*
 * Renders commodities in a two-column grid under a title, with a "more" link that opens a full
 * list. getTitle and getListType are the hooks a subclass overrides to reuse the same grid for
 * another section. initView reads getTitle once to set the header. onClick reads getListType on
 * every tap of "more". Item taps open the detail page by goods_id, looked up in the same list the
 * adapter renders.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.artist.area.ItemCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityListActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“推荐作品”：两列作品，点击进详情；“更多”打开推荐作品列表。
 */
public class RecommendCommodityArea extends BaseRelativeLayout<List<CommodityModel>> implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The backing list shared with the adapter. It is never reassigned, only refilled.
     */
    private List<CommodityModel> mData;
    private CommonAdapter<CommodityModel> mAdapter;

    public RecommendCommodityArea(Context context) {
        super(context);
    }

    public RecommendCommodityArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCommodityArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_recommend_commodity;
    }

    /**
     * 区块标题
     */
    protected String getTitle() {
        // Read once, in initView, to set the header text.
        return "推荐作品";
    }

    /**
     * “更多”打开的 CommodityListActivity 类型
     */
    protected String getListType() {
        // Passed to CommodityListActivity.open each time "more" is tapped.
        return "TYPE_RECOMMEND";
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mData = new ArrayList<>();
        ((TextView) findViewById(R.id.tv_recommend_title)).setText(getTitle());
        // The "more" view is the only one given this listener, so onClick needs no id check.
        findViewById(R.id.tv_recommend_more).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_recommend_list);
        recyclerView.setNestedScrollingEnabled(false);
        // Two spans, filled left to right. For example, 5 items give rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<CommodityModel>(context, R.layout.item_commodity_shells, mData) {
            // The root view of item_commodity_shells must be an ItemCommodityArea, or this cast
            // throws ClassCastException. That area then binds its own fields from the model.
            @Override
            protected void convert(ViewHolder holder, CommodityModel commodityModel, int position) {
                ((ItemCommodityArea) holder.getConvertView()).setData(commodityModel);
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(List<CommodityModel> data) {
        // Clears and then refills, so repeated calls do not duplicate items. data must not be
        // null.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        CommodityListActivity.open(getContext(), getListType());
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Uses the tapped entry's goods_id.
        CommodityDetailActivity.open(getContext(), mData.get(position).goods_id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
