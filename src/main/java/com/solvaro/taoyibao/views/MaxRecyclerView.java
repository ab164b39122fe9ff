/*
 * Measures with the height spec swapped for a huge AT_MOST size, so the list lays out and reports
 * its full content height; the width spec passes through.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 高度撑满全部内容的 RecyclerView，可放在 ScrollView 里使用
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 用最大的 AT_MOST 高度测量，所有条目都会被布局出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits because MeasureSpec keeps the mode in the top two bits of
        // the int.
        super.onMeasure(widthSpec, expandSpec);
    }
}
