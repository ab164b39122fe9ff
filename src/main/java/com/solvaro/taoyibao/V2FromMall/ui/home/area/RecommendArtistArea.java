/*
 * Displays artists in a horizontally scrolling list (avatar, name, slogan) and opens an artist's
 * detail page on tap. initView builds the RecyclerView and its adapter once, over an empty mData.
 * setData later refills that same list and notifies the adapter. Item clicks index into the same
 * list, so rows and click positions always refer to the same artists.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistModel;
import com.solvaro.taoyibao.V2FromMall.ui.artist.activity.ArtistDetailActivity;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“推荐艺术家”：横向列表（头像、名字、简介），点击打开艺术家详情。
 */
public class RecommendArtistArea extends BaseRelativeLayout<List<ArtistModel>> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * This is the list instance handed to the adapter. After initView it is never reassigned, only
     * cleared and refilled.
     */
    private List<ArtistModel> mData;
    private CommonAdapter<ArtistModel> mAdapter;

    public RecommendArtistArea(Context context) {
        super(context);
    }

    public RecommendArtistArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendArtistArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_recommend_artist;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mData = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_homeArtist_list);
        // HORIZONTAL and not reversed, so the first artist appears at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter = new CommonAdapter<ArtistModel>(context, R.layout.item_recommend_artist, mData) {
            @Override
            protected void convert(ViewHolder holder, ArtistModel artistModel, int position) {
                // convert runs for every bind, including recycled rows. Because of that, all three
                // fields are written each time, so no stale data from a previous artist is left
                // behind.
                View view = holder.getConvertView();
                ((TextView) view.findViewById(R.id.tv_homeArtist_name)).setText(artistModel.name);
                ((TextView) view.findViewById(R.id.tv_homeArtist_slogan)).setText(artistModel.slogan);
                GlideUtils.loadCircleImage(getContext(), artistModel.picture, (ImageView) view.findViewById(R.id.iv_homeArtist_icon));
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(List<ArtistModel> data) {
        // Clearing before addAll replaces the list instead of appending to it. A null data throws
        // at addAll.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The adapter position matches mData because the adapter renders this exact list.
        ArtistDetailActivity.open(getContext(), mData.get(position).id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
