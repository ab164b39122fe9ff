/*
 * Adds nothing to FixedListView: both constructors pass straight through.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solvaro.taoyibao.views.fixed.FixedListView;

/**
 * 显示全部条目、自身不滚动的 ListView（放在 ScrollView 里），测量方式同 FixedListView
 */
public class CustomListview extends FixedListView {

    public CustomListview(Context context) {
        super(context);
    }

    public CustomListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
