/*
 * Adds nothing to FixedGridView: both constructors only hand their arguments on, so sizing and
 * scrolling are whatever FixedGridView does.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solvaro.taoyibao.views.fixed.FixedGridView;

/**
 * 显示全部条目、自身不滚动的 GridView（放在 ScrollView 里），测量方式同 FixedGridView
 */
public class NoScrollGridview extends FixedGridView {

    public NoScrollGridview(Context context) {
        super(context);
    }

    public NoScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
