/*
 * View holder for the category and search results page. It wires the search bar, the back button
 * and a two-column staggered list bound to a list it owns. The fragment calls its setters to
 * highlight the sort tab, relabel the price tab, and replace or append results. Tapping an item
 * opens the commodity detail page for that item's goods_id.
 */
package com.solvaro.taoyibao.V2FromMall.ui.category.delegate;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.artist.area.ItemCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.SearchArea;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类/搜索结果：搜索框、筛选、排序，两列作品列表（下拉刷新、上拉加载）。
 */
public class CategoryDelegate extends BaseDelegate implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The four sort tabs that setSortSelected recolors; a new tab has to be added here to be
     * recolored.
     */
    private static final int[] SORT_IDS = {R.id.tv_category_sortDefault, R.id.tv_category_sortViews,
            R.id.tv_category_sortPrice, R.id.tv_category_sortSale};
    private List<CommodityModel> mData;
    private CommonAdapter<CommodityModel> mAdapter;
    private SearchArea mSearchArea;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mSearchArea = get(R.id.search_category);
        mSearchArea.isInput(false);
        mSearchArea.setEditTextBg(R.drawable.shape_search_f6_bg);
        get(R.id.iv_category_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // mData is shared with the adapter, so setCommodityData changes it in place instead of
        // replacing it.
        mData = new ArrayList<>();
        RecyclerView recyclerView = get(R.id.rv_category_list);
        // Two spans, vertical: items of different heights stack into two columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<CommodityModel>(getActivity(), R.layout.item_commodity_shells, mData) {
            @Override
            protected void convert(ViewHolder holder, CommodityModel commodityModel, int position) {
                ((ItemCommodityArea) holder.getConvertView()).setData(commodityModel);
            }
        });
        mAdapter.setOnItemClickListener(this);
        // Default sort is highlighted at creation, matching the fragment's initially null sort
        // fields.
        setSortSelected(R.id.tv_category_sortDefault);
    }

    public SearchArea getSearchArea() {
        return mSearchArea;
    }

    /**
     * 从页面打开（不是商城标签）时显示返回按钮
     */
    public void showBack() {
        get(R.id.iv_category_back).setVisibility(View.VISIBLE);
    }

    public void setSortSelected(int sortId) {
        for (int id : SORT_IDS) {
            TextView textView = get(id);
            // Every tab is recolored on each call: the matching id gets colorPrimary and the
            // others black_light. An id not in SORT_IDS leaves all four grey.
            textView.setTextColor(ContextCompat.getColor(getActivity(), id == sortId ? R.color.colorPrimary : R.color.black_light));
        }
    }

    public void setSortPriceText(String text) {
        ((TextView) get(R.id.tv_category_sortPrice)).setText(text);
    }

    /**
     * isFirstPage 为 true 时替换列表，否则追加
     */
    public void setCommodityData(List<CommodityModel> list, boolean isFirstPage) {
        // For example, page 1 with 10 items replaces the list with those 10, and page 2 with 10
        // more appends them for 20. A null list on the first page still clears the list and shows
        // the empty hint.
        if (isFirstPage) mData.clear();
        if (list != null) mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        get(R.id.tv_category_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position is used directly as an index into mData.
        CommodityDetailActivity.open(getActivity(), mData.get(position).goods_id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
