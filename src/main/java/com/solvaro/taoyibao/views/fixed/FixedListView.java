package com.solvaro.taoyibao.views.fixed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FixedListView extends ListView {
    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measure with an unbounded AT_MOST height so all items are laid out (e.g. inside a ScrollView)
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 equals Integer.MAX_VALUE >> 2, the same largest MeasureSpec size FixedGridView
        // uses. A larger value would overflow into the mode bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
