/*
 * Connects the fragment's two view fields to views in the given layout and clears them later. The
 * constructor looks up the pull-to-refresh scroll view and the order list by resource id, and each
 * must exist with the stated type. unbind sets both fields back to null.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class yiOrderFinifhFragment_ViewBinding implements Unbinder {
    private yiOrderFinifhFragment target;

    @UiThread
    public yiOrderFinifhFragment_ViewBinding(yiOrderFinifhFragment target, View source) {
        this.target = target;

        target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
        target.recycler_wait_payment = Utils.findRequiredViewAsType(source, R.id.recycler_wait_payment, "field 'recycler_wait_payment'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        yiOrderFinifhFragment target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrefresh = null;
        target.recycler_wait_payment = null;
    }
}
