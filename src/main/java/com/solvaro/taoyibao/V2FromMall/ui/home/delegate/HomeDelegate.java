/*
 * Builds the home screen from five content areas plus a search bar and a scroll view, after
 * initWidget has looked them up. Each area reads from a list held here: a setter replaces that
 * list's contents and hands the same list instance to the area. A scroll listener fades the search
 * bar's white background in over the distance between the banner's height and the search bar's
 * height. Tapping the search box opens the search screen. initWidget must run before any setter,
 * because the setters read fields that are only assigned there.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistModel;
import com.solvaro.taoyibao.V2FromMall.bean.BannerModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.SearchActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.BannerArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendArtistArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendCategoryArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendOriginalArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.SearchArea;
import com.solvaro.taoyibao.V2FromMall.widget.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeDelegate extends BaseDelegate implements SearchArea.OnEditTextListener {

    private BannerArea mBannerArea;
    private List<BannerModel> mBannerData;

    private RecommendCategoryArea mCategoryArea;
    private List<CategoryModel> mCategoryData;

    private RecommendCommodityArea mCommodityArea;
    private List<CommodityModel> mCommodityData;

    private RecommendOriginalArea mOriginalArea;
    private List<CommodityModel> mOriginalData;

    private RecommendArtistArea mArtistArea;
    private List<ArtistModel> mArtisData;

    private SearchArea mSearchArea;
    private MyNestedScrollView mScrollView;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget() {
        super.initWidget();

        //分类area
        mCategoryData = new ArrayList<>();
        mCategoryArea = get(R.id.home_category);
        //推荐美品
        mCommodityData = new ArrayList<>();
        mCommodityArea = get(R.id.home_commodity);
        //原创
        mOriginalData = new ArrayList<>();
        mOriginalArea = get(R.id.home_original);
        //推荐艺术家
        mArtisData = new ArrayList<>();
        mArtistArea = get(R.id.home_artist);

        //顶部搜索框
        mSearchArea = get(R.id.search_home);
        mSearchArea.isInput(false);
        // The search area reports text-box taps to this delegate, so they arrive at editTextClick
        // below.
        mSearchArea.setOnLayoutListener(this);

        //轮播图area
        mBannerData = new ArrayList<>();
        mBannerArea = get(R.id.home_banner);

        mScrollView = get(R.id.scrollView_layout);
        mScrollView.setOnScrollChanged(new MyNestedScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                //搜索框背景随滚动距离渐变
                if (t >= 0 && t <= mBannerArea.getViewHeight() - mSearchArea.getViewHeight()) {
                    // Maps t linearly onto 0..255. For example, with a banner of 600 and a search
                    // bar of 100 the range is 500, so t = 200 gives 255*200/500 = 102.
                    int alpha = (255 * t) / (mBannerArea.getViewHeight() - mSearchArea.getViewHeight());
                    mSearchArea.getView().setBackgroundColor(Color.argb(alpha,255,255,255));

                    // An alpha up to 100 keeps the white input background. From 101 upward the f6
                    // background is used, so the example value 102 already switches to f6.
                    if (alpha >= 0 && alpha <= 100) {
                        mSearchArea.setEditTextBg(R.drawable.shape_search_white_bg);
                    } else {
                        mSearchArea.setEditTextBg(R.drawable.shape_search_f6_bg);
                    }
                }
                else if(t >= (mBannerArea.getViewHeight() - mSearchArea.getViewHeight())){
                    // This only runs when t is past the range, because t equal to the range is
                    // handled above with alpha = 255.
                    mSearchArea.getView().setBackgroundColor(Color.argb(255,255,255,255));

                    // This is called on every scroll event past the fade range, not only once.
                    mBannerArea.upDataView();
                }
            }
        });
    }

    /**
     * 设置轮播图数据
     */
    public void setBannerData(List<BannerModel> list) {
        // A null list keeps the previous banner data but still pushes it to the area. An empty
        // list clears the area.
        if (list != null) {
            mBannerData.clear();
            mBannerData.addAll(list);
        }
        mBannerArea.setData(mBannerData);
    }

    /**
     * 设置分类数据
     */
    public void setCategoryData(List<CategoryModel> list) {
        if (list != null) {
            mCategoryData.clear();
            mCategoryData.addAll(list);
        }
        // The area always receives the same mCategoryData instance. Later calls change its
        // contents rather than replacing the list object.
        mCategoryArea.setData(mCategoryData);
    }

    /**
     * 设置推荐美品数据
     */
    public void setCommodityData(List<CommodityModel> list) {
        if (list != null) {
            mCommodityData.clear();
            mCommodityData.addAll(list);
        }
        mCommodityArea.setData(mCommodityData);
    }

    /**
     * 设置原创数据
     */
    public void setOriginalData(List<CommodityModel> list) {
        if (list != null) {
            mOriginalData.clear();
            mOriginalData.addAll(list);
        }
        mOriginalArea.setData(mOriginalData);
    }

    /**
     * 设置推荐艺术家数据
     */
    public void setArtisData(List<ArtistModel> list) {
        if (list != null) {
            mArtisData.clear();
            mArtisData.addAll(list);
        }
        mArtistArea.setData(mArtisData);
    }

    @Override
    public void editTextClick() {
        // The search screen receives "TYPE_SEARCH_HOME" as its type string.
        SearchActivity.open(getActivity(), "TYPE_SEARCH_HOME");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_home;
    }
}
