/*
 * Shows a two-column staggered grid of commodity cards, and the "TYPE" argument set by one of the
 * getInstance factories decides where the cards come from. loadData dispatches on that type to one
 * of three request methods. Each method captures the inherited mCurrentPage and asks the API for
 * that page. On a 200 code it stores last_page in mTotalPage and passes the page's items to
 * addData, while an error reports the captured page to loadFailed. Each card is an
 * ItemCommodityArea filled in bindItemData, and a tap opens the commodity detail screen for that
 * item's goods_id.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.fragment.BaseListFragment;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.artist.area.ItemCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommodityListFragment extends BaseListFragment<CommodityModel> implements BaseListFragment.OnItemListener {

    private List<CommodityModel> mData = new ArrayList<>();

    /**
     * Builds a fragment carrying both an "ID" and a "TYPE". Only the "TYPE_ARTIST" path reads the
     * ID, passing it to the artist commodity request.
     */
    public static CommodityListFragment getInstance(String data, String type) {
        CommodityListFragment commodityFragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", data);
        bundle.putString("TYPE", type);
        commodityFragment.setArguments(bundle);

        return commodityFragment;
    }

    /**
     * Builds a fragment with only a "TYPE". If that type is "TYPE_ARTIST", getArtistData reads a
     * null "ID".
     */
    public static CommodityListFragment getInstance(String type) {
        CommodityListFragment commodityFragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        commodityFragment.setArguments(bundle);
        return commodityFragment;
    }

    @Override
    protected void bindItemData(ViewHolder holder, CommodityModel data, int position) {
        // The cast requires the root view of item_commodity_shells to be an ItemCommodityArea; any
        // other root type throws ClassCastException here.
        ItemCommodityArea area = (ItemCommodityArea) holder.getConvertView();
        area.setData(data);
    }


    @Override
    public int bindItemView() {
        return R.layout.item_commodity_shells;
    }





    @Override
    public void loadData() {
        // Types are compared with TextUtils.equals, so a missing "TYPE" (null) matches no branch
        // and no request is made, but the item listener below is still set.
        String type=getArguments().getString("TYPE");
        if (TextUtils.equals(type,"TYPE_ARTIST")) {
            // Artist lists turn pull-to-refresh off before the first request; the other types keep
            // the base class's refresh setting.
            mSmartRefreshLayout.setEnableRefresh(false);
            getArtistData();
        } else if (TextUtils.equals(type, "TYPE_ORIGINAL")) {
            getOriginalData();
        }else if (TextUtils.equals(type,"TYPE_RECOMMEND")){
            getCommodityData();
        }else if (TextUtils.equals(type,"TYPE_COMMODITY_REOMMEND")){

        }

        setOnItemListener(this);
    }



    private void getArtistData() {
        String id=getArguments().getString("ID");
        // The page is copied into a final local so that the failure callback reports the page that
        // was requested, even if mCurrentPage has changed before the response arrives.
        final int page = mCurrentPage;
        ApiWrapper.getApiService().artistCommodityList(page, id)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<CommodityListModel>>(getContext(), true) {
                    @Override
                    public void onNext(BaseMode<CommodityListModel> baseModel) {
                        // A code other than 200 goes to the base subscriber's onNext and, unlike
                        // an error, does not call loadFailed here.
                        if (baseModel.code != 200) {
                            super.onNext(baseModel);
                        } else {
                            mTotalPage=baseModel.data.last_page;
                            addData(baseModel.data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadFailed(page);
                    }
                });
    }


    private  void  getCommodityData(){
        final int page = mCurrentPage;
        ApiWrapper.getApiService().recommendList(page).compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<CommodityListModel>>(getContext(),true) {
                    @Override
                    public void onNext(BaseMode<CommodityListModel> baseModel) {
                        // In this request a non-200 code is passed to the base handling and also
                        // reported through loadFailed with the requested page.
                        if (baseModel.code!=200){
                            super.onNext(baseModel);
                            loadFailed(page);
                        }else {
                            mTotalPage=baseModel.data.last_page;
                            addData(baseModel.data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadFailed(page);
                    }
                });
    }

    /**
     * Same flow as getArtistData without an ID, using the original-list endpoint; non-200 codes go
     * only to the base subscriber's onNext.
     */
    public void getOriginalData() {
        final int page = mCurrentPage;
        ApiWrapper.getApiService().originalList(page).compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<CommodityListModel>>(getContext(),true) {
                    @Override
                    public void onNext(BaseMode<CommodityListModel> baseModel) {
                        if (baseModel.code != 200) {
                            super.onNext(baseModel);
                        } else {
                            mTotalPage=baseModel.data.last_page;
                            addData(baseModel.data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadFailed(page);
                    }
                });
    }



    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Two vertical columns whose item heights can differ.
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setAnimation(null);
        // These padding values are raw pixels, not dp, so the side gap looks smaller on denser
        // screens.
        mFrameLayout.setPadding(8, 0, 8, 0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Clearing the span assignments whenever the scroll state changes makes the
                // manager lay out again and reassign items to columns, instead of keeping the
                // columns chosen when each item first appeared.
                layoutManager.invalidateSpanAssignments();
            }
        });
        return layoutManager;
    }

    @Override
    public void itemClickListener(View view, RecyclerView.ViewHolder holder, int position, Object data) {
        // The item object is cast to CommodityModel, so every item this listener receives must be
        // of that type.
        CommodityDetailActivity.open(getContext(), ((CommodityModel)data).goods_id);
    }


}
