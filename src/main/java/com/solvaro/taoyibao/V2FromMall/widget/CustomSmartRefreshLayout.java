/*
 * Subclass of SmartRefreshLayout that keeps its behaviour unchanged. It only offers the code and
 * XML constructors so that layouts can name it as its own type.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 购物车页的下拉刷新容器
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
