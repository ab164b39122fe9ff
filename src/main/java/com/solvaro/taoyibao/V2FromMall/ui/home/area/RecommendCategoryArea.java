/*
 * Shows categories as an icon-and-name grid of four columns and opens the category page for a
 * tapped entry. It follows the same flow as the other home areas: initView wires a grid adapter
 * over an empty mData, setData refills that list in place and notifies the adapter, and clicks
 * read the tapped model from the same list. The whole CategoryModel is handed to CategoryActivity,
 * not just an id.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.ui.category.activity.CategoryActivity;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类入口：每行四个（图标 + 名称），点击打开该分类的作品。
 */
public class RecommendCategoryArea extends BaseRelativeLayout<List<CategoryModel>> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The adapter's own backing list, filled only through setData.
     */
    private List<CategoryModel> mData;
    private CommonAdapter<CategoryModel> mAdapter;

    public RecommendCategoryArea(Context context) {
        super(context);
    }

    public RecommendCategoryArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCategoryArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_recommend_category;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mData = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_homeCategory_list);
        // With nested scrolling off, the grid does not take part in nested scrolling. When it sits
        // inside a scrolling page, it moves along with that page.
        recyclerView.setNestedScrollingEnabled(false);
        // Four spans per row. For example, 10 categories fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<CategoryModel>(context, R.layout.item_recommend_category, mData) {
            @Override
            protected void convert(ViewHolder holder, CategoryModel categoryModel, int position) {
                View view = holder.getConvertView();
                ((TextView) view.findViewById(R.id.tv_homeCategory_name)).setText(categoryModel.name);
                GlideUtils.loadDefaultImage(getContext(), categoryModel.img_url, (ImageView) view.findViewById(R.id.iv_homeCategory_icon));
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(List<CategoryModel> data) {
        // Replaces the contents rather than appending. data must not be null.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The full model is passed, so the category page receives every field delivered here.
        CategoryActivity.open(getContext(), mData.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses are not consumed.
        return false;
    }
}
