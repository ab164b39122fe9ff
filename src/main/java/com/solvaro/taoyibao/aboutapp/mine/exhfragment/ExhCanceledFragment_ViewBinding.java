/*
 * Binds ExhCanceledFragment's refresh scroll view and recycler view fields by id, and clears them
 * again. The constructor looks up both views in the given source view and throws if either is
 * missing or of the wrong type. unbind() nulls both fields and the stored target.
 */
package com.solvaro.taoyibao.aboutapp.mine.exhfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class ExhCanceledFragment_ViewBinding implements Unbinder {
    private ExhCanceledFragment target;

    @UiThread
    public ExhCanceledFragment_ViewBinding(ExhCanceledFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshScrollView.class);
        target.all_exh_recycler = Utils.findRequiredViewAsType(source, R.id.all_exh_recycler, "field 'all_exh_recycler'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhCanceledFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.all_exh_recycler = null;
    }
}
