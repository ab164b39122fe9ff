/*
 * Binds a commodity detail screen: picture, name, price, sale status, artist, a web description
 * and a two-column "recommended for you" grid. The owning Activity calls initWidget first. After
 * that it pushes data in through setUIData, setWebUrl, setRecommendData, setCartCount and
 * setCollectionStatus. The collection state is not stored in a field; it exists only as the
 * collection label's text, which getCollectionText returns. Tapping a recommended item opens
 * another detail page for that item's goods_id.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityDetailModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.artist.area.ItemCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情：图片、名称价格、艺术家、H5 详情、为你推荐；底部客服、收藏、购物车、加入购物车、立即购买。
 */
public class CommodityDetailDelegate extends BackToolbarDelegate implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Backing list for the recommendation grid. It is refilled in place by setRecommendData.
     */
    private List<CommodityModel> mRecommendData;
    private CommonAdapter<CommodityModel> mRecommendAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("作品详情");
        ((WebView) get(R.id.webView_detail)).setWebViewClient(new WebViewClient());

        // Created here, before the adapter, because the adapter keeps this list as its data.
        mRecommendData = new ArrayList<>();
        RecyclerView recyclerView = get(R.id.rv_detail_recommend);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The root view of each row must be an ItemCommodityArea, which binds itself from the
        // model.
        recyclerView.setAdapter(mRecommendAdapter = new CommonAdapter<CommodityModel>(getActivity(), R.layout.item_commodity_shells, mRecommendData) {
            @Override
            protected void convert(ViewHolder holder, CommodityModel commodityModel, int position) {
                ((ItemCommodityArea) holder.getConvertView()).setData(commodityModel);
            }
        });
        mRecommendAdapter.setOnItemClickListener(this);
    }

    /**
     * Loads the URL in the WebView set up in initWidget. Because that WebView has a plain
     * WebViewClient, pages and the links inside them open within it rather than being handed to
     * another app.
     */
    public void setWebUrl(String url) {
        ((WebView) get(R.id.webView_detail)).loadUrl(url);
    }

    public void setUIData(CommodityDetailModel data) {
        // data must not be null; every field except price is read without a check. In the string
        // concatenations for the info and count lines, a null field appears as the text null.
        // is_sell other than 1 shows 不售卖. Any is_collect other than 1, including 0, maps to
        // collection status 2.
        GlideUtils.loadDefaultImage(getActivity(), data.good_picture_thumb, (ImageView) get(R.id.iv_detail_img));
        ((TextView) get(R.id.tv_detail_name)).setText(data.good_name);
        // price 为空时不显示价格
        ((TextView) get(R.id.tv_detail_price)).setText(data.price == null ? "" : CodeUtils.formatAmountUnit(data.price));
        ((TextView) get(R.id.tv_detail_status)).setText(data.is_sell == 1 ? "在售" : "不售卖");
        ((TextView) get(R.id.tv_detail_info)).setText(data.art_name + "    " + data.size + "    " + data.type_name);
        ((TextView) get(R.id.tv_detail_count)).setText("收藏 " + data.collections + "    浏览 " + data.page_view);
        // The artist avatar is loaded as a circle.
        GlideUtils.loadCircleImage(getActivity(), data.art_picture, (ImageView) get(R.id.iv_detail_artistIcon));
        ((TextView) get(R.id.tv_detail_artistName)).setText(data.art_name);
        ((TextView) get(R.id.tv_detail_artistDesc)).setText(data.art_desc);
        // is_collect：1 已收藏
        setCollectionStatus(data.is_collect == 1 ? 1 : 2);
    }

    public void setRecommendData(List<CommodityModel> list) {
        mRecommendData.clear();
        // A null list leaves the grid empty instead of throwing.
        if (list != null) mRecommendData.addAll(list);
        mRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * 购物车角标，0 时隐藏
     */
    public void setCartCount(int count) {
        // The number is written on every call, so it is current whenever the badge is shown.
        TextView tvCount = get(R.id.tv_detail_cartCount);
        tvCount.setText(String.valueOf(count));
        // Zero and negative counts both hide the badge.
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 1：已收藏（显示“取消收藏”）；2：未收藏（显示“收藏”）
     */
    public void setCollectionStatus(int status) {
        ((TextView) get(R.id.tv_detail_collection)).setText(UIUtils.getIdString(status == 1
                ? R.string.commodityDetail_collectionCancel : R.string.commodityDetail_collection));
    }

    /**
     * Returns the label set by setCollectionStatus. It equals the commodityDetail_collectionCancel
     * string exactly when the last status was 1.
     */
    public String getCollectionText() {
        return ((TextView) get(R.id.tv_detail_collection)).getText().toString();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Opens a detail page for the tapped recommendation's goods_id, looked up in the list the
        // adapter renders.
        CommodityDetailActivity.open(getActivity(), mRecommendData.get(position).goods_id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
