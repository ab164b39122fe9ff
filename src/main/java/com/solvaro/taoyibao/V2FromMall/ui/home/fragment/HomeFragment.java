/*
 * Builds the home screen through HomeDelegate and feeds it from two requests. The banner list
 * loads once when listeners are bound. The recommend bundle of categories, recommended goods, new
 * goods and artists loads whenever the fragment becomes visible to the user. Pull-to-refresh
 * repeats both requests, and only the recommend request ends the refresh animation, on success, on
 * a failing code and on error alike.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.fragment.BaseFragmentPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BannerModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.HomeRecommendModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.HomeDelegate;

import java.util.List;

public class HomeFragment extends BaseFragmentPresenter<HomeDelegate> implements OnRefreshListener {


    private boolean isRefresh = true;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected Class<HomeDelegate> getDelegateClass() {
        return HomeDelegate.class;
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // mSmartRefreshLayout is assigned here, before getBanner starts, and the recommend
        // callbacks rely on it being set. Load-more is turned off since neither request here takes
        // a page.
        mSmartRefreshLayout = viewDelegate.get(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        getBanner();
    }

    @Override
    protected void onUserVisibleLoadData() {
        super.onUserVisibleLoadData();
        getRecommendData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests are started together without waiting on each other. The banner result does
        // not touch the refresh state, so the indicator stops only when the recommend response or
        // error arrives.
        getBanner();
        getRecommendData();
    }

    public void getBanner() {
        ApiWrapper.getApiService().banner().compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<List<BannerModel>>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<List<BannerModel>> baseModel) {
                        // A non-200 banner response is dropped without being forwarded to the base
                        // handling, and setBannerData is not called.
                        if (baseModel.code == 200) {
                            viewDelegate.setBannerData(baseModel.data);
                        }
                    }
                });
    }


    public void getRecommendData() {
        ApiWrapper.getApiService().homeRecommend().compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<HomeRecommendModel>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<HomeRecommendModel> baseModel) {
                        // The null check on data guards the four setters; a 200 response with no
                        // data is treated like a failure and sent to the base handling.
                        if (baseModel.code == 200&&baseModel.data!=null) {
                            viewDelegate.setCategoryData(baseModel.data.category);
                            viewDelegate.setCommodityData(baseModel.data.recommend_goods);
                            viewDelegate.setOriginalData(baseModel.data.new_goods);
                            viewDelegate.setArtisData(baseModel.data.artists);
                        } else {
                            super.onNext(baseModel);
                        }
                        // Runs after both branches so the refresh indicator stops after any
                        // response.
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }


}
