/*
 * Drives a CategoryDelegate. It keeps the current search criteria in nullable fields, fetches
 * paged results through homeSearch and passes them to the delegate, and loads the category tree
 * used by the filter page. Sort taps and pull-to-refresh reload from page one, while load-more
 * requests the next page. Search and filter results come back as EventBus events. isWaitResult,
 * set when this fragment opens one of those pages, decides whether it applies them. The preset
 * price list and the category list are handed to the filter page, and their check flags are
 * rewritten when a filter result comes back.
 */
package com.solvaro.taoyibao.V2FromMall.ui.category.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.fragment.BaseFragmentPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryCommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryTypeModel;
import com.solvaro.taoyibao.V2FromMall.bean.PriceModel;
import com.solvaro.taoyibao.V2FromMall.event.EventFilter;
import com.solvaro.taoyibao.V2FromMall.event.EventSearch;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.category.activity.CategoryFilterActivity;
import com.solvaro.taoyibao.V2FromMall.ui.category.delegate.CategoryDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.SearchActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.SearchArea;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类作品（商城标签 TYPE_TAB，或 CategoryActivity 里的 TYPE_CATEGORY：按搜索词或分类打开）。
 * 作品来自 index/search（关键词、价格区间、分类、排序，分页）；筛选页的分类来自 index/type_node。
 * 点搜索框打开 SearchActivity（TYPE_SEARCH_CATEGORY），点筛选打开 CategoryFilterActivity，
 * 它们用 EventSearch / EventFilter 送回结果；只有打开它们的那个 CategoryFragment 处理结果。
 */
public class CategoryFragment extends BaseFragmentPresenter<CategoryDelegate> implements View.OnClickListener,
        SearchArea.OnEditTextListener, OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Filled by getCategoryData, with children normalized to non-null lists. isChecked flags are
     * rewritten on each filter result.
     */
    private List<CategoryModel> mCategoryData = new ArrayList<>();
    /**
     * Four fixed price presets, built once. onFilterMessage updates their isCheck flags.
     */
    private List<PriceModel> mPriceData = new ArrayList<>();
    //筛选页里输入的价格，-1 未输入
    private long mInputMin = -1;
    private long mInputMax = -1;

    //搜索条件，null 的不发送
    private String mKeyWord;
    /**
     * The first-level id the page was opened with. The filter falls back to it when no
     * second-level type is selected.
     */
    private Integer mBaseTypeId;
    /**
     * The id actually sent. It starts equal to mBaseTypeId and is replaced by a selected
     * second-level id.
     */
    private Integer mTypeId;
    private Long mMinPrice;
    private Long mMaxPrice;
    private Integer mSaleStatus;
    private Integer mViews;
    private Integer mThePrice;

    /**
     * Pages start at 1. mTotalPage comes from the last successful response and limits load-more.
     */
    private int mCurrentPage = 1;
    private int mTotalPage;
    //打开了搜索页或筛选页，等它送回结果
    private boolean isWaitResult;

    public static CategoryFragment getInstance(String type) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        // Only "TYPE_CATEGORY" changes behavior here, by showing the back button.
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CategoryFragment getInstance(String type, String searchText) {
        CategoryFragment fragment = getInstance(type);
        // getArguments() is the Bundle just set by getInstance(type), so it is non-null here.
        fragment.getArguments().putString("SEARCH_TEXT", searchText);
        return fragment;
    }

    public static CategoryFragment getInstance(String type, CategoryModel model) {
        CategoryFragment fragment = getInstance(type);
        // The model's id becomes both the base type id and the current type id when the view is
        // bound.
        fragment.getArguments().putSerializable("MODEL", model);
        return fragment;
    }

    @Override
    protected Class<CategoryDelegate> getDelegateClass() {
        return CategoryDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // 页面的 View 重建时这里会再次执行
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (TextUtils.equals(getArguments().getString("TYPE"), "TYPE_CATEGORY")) {
            viewDelegate.showBack();
        }
        // The keyword is null when the page was opened without search text, and then no keyword is
        // sent.
        mKeyWord = getArguments().getString("SEARCH_TEXT");
        viewDelegate.getSearchArea().setEditTextText(mKeyWord);
        CategoryModel model = (CategoryModel) getArguments().getSerializable("MODEL");
        if (model != null) {
            mBaseTypeId = model.id;
            mTypeId = model.id;
        }
        viewDelegate.getSearchArea().setOnLayoutListener(this);
        viewDelegate.get(R.id.tv_category_filter).setOnClickListener(this);
        viewDelegate.get(R.id.tv_category_sortDefault).setOnClickListener(this);
        viewDelegate.get(R.id.tv_category_sortViews).setOnClickListener(this);
        viewDelegate.get(R.id.tv_category_sortPrice).setOnClickListener(this);
        viewDelegate.get(R.id.tv_category_sortSale).setOnClickListener(this);
        mRefreshLayout = viewDelegate.get(R.id.refreshLayout_category);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // This guard stops the presets being added again when this method reruns, so ids 1 to 4
        // stay unique.
        if (mPriceData.isEmpty()) {
            mPriceData.add(price(1, "1000元以下", 0, 1000));
            mPriceData.add(price(2, "1000-5000元", 1000, 5000));
            mPriceData.add(price(3, "5000-10000元", 5000, 10000));
            // -1 as max means no upper bound; bound() turns it into null so no maximum is sent.
            mPriceData.add(price(4, "10000元以上", 10000, -1));
        }

        // Both requests start together; the category data is used only when the filter page is
        // opened or answered.
        getCategoryData();
        refresh();
    }

    private PriceModel price(int id, String text, long min, long max) {
        PriceModel model = new PriceModel();
        model.id = id;
        model.showText = text;
        model.minPrice = min;
        model.maxPrice = max;
        return model;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 搜索页、筛选页在关闭前已发出结果；没有结果就返回的，不再等
        isWaitResult = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the fragment rather than the view, matching the isRegistered guard in
        // bindEvenListener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category_filter:
                EventFilter filter = new EventFilter();
                // The current lists and typed prices go to the filter page so it opens with the
                // last selections.
                filter.categoryData = mCategoryData;
                filter.priceData = mPriceData;
                filter.inputMinPrice = mInputMin;
                filter.inputMaxPrice = mInputMax;
                isWaitResult = true;
                CategoryFilterActivity.open(getActivity(), filter);
                // return, not break: opening the filter neither changes the sort highlight nor
                // reloads the list.
                return;
            case R.id.tv_category_sortDefault:
                // Each sort case clears the other two sort fields, so at most one is sent; the
                // default sort sends none.
                mViews = null;
                mThePrice = null;
                mSaleStatus = null;
                viewDelegate.setSortPriceText("价格");
                break;
            case R.id.tv_category_sortViews:
                mViews = 1;
                mThePrice = null;
                mSaleStatus = null;
                viewDelegate.setSortPriceText("价格");
                break;
            case R.id.tv_category_sortPrice:
                //再点一次换方向：1 从低到高，2 从高到低
                mThePrice = mThePrice != null && mThePrice == 1 ? 2 : 1;
                mViews = null;
                mSaleStatus = null;
                // For example, the first tap goes from null to 1 and shows "价格↑", the second goes
                // to 2 and shows "价格↓", and the third goes back to 1.
                viewDelegate.setSortPriceText(mThePrice == 1 ? "价格↑" : "价格↓");
                break;
            case R.id.tv_category_sortSale:
                mSaleStatus = 1;
                mViews = null;
                mThePrice = null;
                viewDelegate.setSortPriceText("价格");
                break;
        }
        // Any sort tap re-highlights the tabs and reloads from page one.
        viewDelegate.setSortSelected(v.getId());
        refresh();
    }

    @Override
    public void editTextClick() {
        isWaitResult = true;
        // The flag is set before opening the page so the returned EventSearch is accepted.
        SearchActivity.open(getActivity(), "TYPE_SEARCH_CATEGORY");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchMessage(EventSearch eventSearch) {
        // A fragment that did not open the search page ignores the event. Clearing the flag means
        // a second event is ignored too.
        if (!isWaitResult) return;
        isWaitResult = false;
        // The result replaces only the keyword; type, price and sort are kept.
        mKeyWord = eventSearch.searchText;
        viewDelegate.getSearchArea().setEditTextText(mKeyWord);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterMessage(EventFilter eventFilter) {
        if (!isWaitResult) return;
        isWaitResult = false;
        mInputMin = eventFilter.inputMinPrice;
        mInputMax = eventFilter.inputMaxPrice;
        PriceModel priceModel = eventFilter.mPriceModel;
        for (PriceModel model : mPriceData) {
            // Only the preset whose id matches is marked. priceModel must be non-null, since its
            // id is read.
            model.isCheck = model.id == priceModel.id;
        }
        CategoryTypeModel typeModel = eventFilter.mCategoryTypeModel;
        for (CategoryModel category : mCategoryData) {
            for (CategoryTypeModel type : category.children) {
                // With no second-level selection every type is unchecked; typeModel is only read
                // when isSelectSecondType is true, because && short-circuits.
                type.isChecked = eventFilter.isSelectSecondType && type.id == typeModel.id;
            }
        }
        // 输入的价格优先，其次是选中的预设区间；-1 表示这一端不限
        mMinPrice = mInputMin != -1 ? Long.valueOf(mInputMin) : bound(priceModel.minPrice);
        // Example: min 200 typed, max left empty, preset "1000-5000元" selected gives min 200 and
        // max 5000. With nothing typed and preset "10000元以上", it gives min 10000 and max null.
        mMaxPrice = mInputMax != -1 ? Long.valueOf(mInputMax) : bound(priceModel.maxPrice);
        // With no second-level type, the id falls back to mBaseTypeId, which is null for pages not
        // opened with a category.
        mTypeId = eventFilter.isSelectSecondType ? Integer.valueOf(typeModel.id) : mBaseTypeId;
        refresh();
    }

    private Long bound(Long price) {
        // Null or -1 both become null, so that end of the range is not sent.
        return price == null || price == -1 ? null : price;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with mTotalPage 3, pages 2 and 3 load, then the footer just closes. Before the
        // first response mTotalPage is 0, so load-more fetches nothing.
        if (mCurrentPage < mTotalPage) {
            mCurrentPage++;
            getCommodityData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void refresh() {
        // Page 1 makes the result replace the list, since setCommodityData clears the list on the
        // first page.
        mCurrentPage = 1;
        getCommodityData();
    }

    public void getCategoryData() {
        ApiWrapper.getApiService().typeNode().compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<List<CategoryModel>>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<List<CategoryModel>> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            mCategoryData.clear();
                            for (CategoryModel category : baseMode.data) {
                                // 筛选页逐个读 children，不能为 null
                                if (category.children == null) category.children = new ArrayList<>();
                                mCategoryData.add(category);
                            }
                        } else {
                            // A failed response gets the default toast, and the existing category
                            // list is kept.
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    public void getCommodityData() {
        // page is captured so the callbacks know which page the response belongs to, even if
        // mCurrentPage has moved meanwhile.
        final int page = mCurrentPage;
        ApiWrapper.getApiService().homeSearch(page, mMinPrice, mMaxPrice, mTypeId, mKeyWord, mSaleStatus, mViews, mThePrice)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<CategoryCommodityModel>>(getContext(), page == 1) {
                    @Override
                    public void onNext(BaseMode<CategoryCommodityModel> baseMode) {
                        if (baseMode.code == 200 && baseMode.data != null) {
                            mTotalPage = baseMode.data.total_page;
                            viewDelegate.setCommodityData(baseMode.data.goods, page == 1);
                        } else {
                            super.onNext(baseMode);
                            // A failed next page rolls the counter back so the next load-more
                            // retries the same page, unless another request has already changed
                            // mCurrentPage. For example, page 2 becomes 3, the request fails, and
                            // the counter goes back to 2.
                            if (page > 1 && mCurrentPage == page) mCurrentPage--;
                        }
                        // Both indicators are closed, whichever gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super dismisses the dialog and shows the network error toast.
                        super.onError(e);
                        if (page > 1 && mCurrentPage == page) mCurrentPage--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
