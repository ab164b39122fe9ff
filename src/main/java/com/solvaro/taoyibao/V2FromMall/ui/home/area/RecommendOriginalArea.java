/*
 * Reuses the two-column commodity grid with its own title and a different list type for the "more"
 * link. Only the two hook methods differ from RecommendCommodityArea.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页“原创新品”：同推荐作品，“更多”打开原创新品列表。
 */
public class RecommendOriginalArea extends RecommendCommodityArea {

    public RecommendOriginalArea(Context context) {
        super(context);
    }

    public RecommendOriginalArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOriginalArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitle() {
        return "原创新品";
    }

    @Override
    protected String getListType() {
        // The value CommodityListActivity receives when "more" is tapped here.
        return "TYPE_ORIGINAL";
    }
}
