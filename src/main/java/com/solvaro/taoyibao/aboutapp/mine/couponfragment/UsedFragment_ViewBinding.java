/*
 * Finds the refresh container and the recycler view by id in the inflated layout and assigns them
 * to UsedFragment's fields. findRequiredViewAsType throws if an id is absent or the view has
 * another type. unbind nulls both fields so later callbacks can tell the view is gone.
 */
package com.solvaro.taoyibao.aboutapp.mine.couponfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class UsedFragment_ViewBinding implements Unbinder {
    private UsedFragment target;

    @UiThread
    public UsedFragment_ViewBinding(UsedFragment target, View source) {
        this.target = target;

        target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
        target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrefresh = null;
        target.coupon_recyclerview = null;
    }
}
