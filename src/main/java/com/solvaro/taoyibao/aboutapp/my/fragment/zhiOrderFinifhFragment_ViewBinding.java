/*
 * Connects the fragment's two @BindView fields to their views and clears them again. The
 * constructor looks up R.id.refresh and R.id.recycler_wait_payment in the inflated layout, and
 * findRequiredViewAsType throws if a view is missing or of another type.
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

public class zhiOrderFinifhFragment_ViewBinding implements Unbinder {
  private zhiOrderFinifhFragment target;

  @UiThread
  public zhiOrderFinifhFragment_ViewBinding(zhiOrderFinifhFragment target, View source) {
    this.target = target;

    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_payment = Utils.findRequiredViewAsType(source, R.id.recycler_wait_payment, "field 'recycler_wait_payment'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zhiOrderFinifhFragment target = this.target;
    // unbind drops its target on the first call, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_payment = null;
  }
}
