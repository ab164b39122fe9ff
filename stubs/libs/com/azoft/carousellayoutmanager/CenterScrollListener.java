/* Stand-in for CarouselLayoutManager's CenterScrollListener (com.azoft.carousellayoutmanager, not served
 * by Maven Central): when a scroll stops, it moves the item nearest the centre into the centre. */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Centres the nearest child of any LinearLayoutManager once scrolling stops, whereas the library's
 * listener acts only on a CarouselLayoutManager.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /** 居中滚动是自己发起的：它停下时不再居中一次 */
    private boolean mAutoSet;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        if (mAutoSet) {
            mAutoSet = false;
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        boolean horizontal = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        float parentCenter = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2f;
        int delta = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float center = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            int d = Math.round(center - parentCenter);
            if (i == 0 || Math.abs(d) < Math.abs(delta)) delta = d;
        }
        if (delta != 0) {
            mAutoSet = true;
            if (horizontal) recyclerView.smoothScrollBy(delta, 0);
            else recyclerView.smoothScrollBy(0, delta);
        }
    }
}
