/*
 * Gives every item the same pixel inset on all four sides. Neighbouring items therefore end up
 * twice the space apart, since each item adds its own margin.
 */
package com.solvaro.taoyibao.aboutapp.mall;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表 / 网格条目四周留出相同的间距（像素）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
