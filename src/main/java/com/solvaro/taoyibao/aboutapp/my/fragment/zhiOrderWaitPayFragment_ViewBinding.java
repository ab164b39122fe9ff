/*
 * Connects the fragment to its layout. The constructor finds the refresh view and the order list
 * by id in the inflated view and assigns them to the fragment's fields; a view that is missing or
 * of the wrong type throws. unbind clears those fields.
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

public class zhiOrderWaitPayFragment_ViewBinding implements Unbinder {
  private zhiOrderWaitPayFragment target;

  @UiThread
  public zhiOrderWaitPayFragment_ViewBinding(zhiOrderWaitPayFragment target, View source) {
    this.target = target;

    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_payment = Utils.findRequiredViewAsType(source, R.id.recycler_wait_payment, "field 'recycler_wait_payment'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zhiOrderWaitPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call throw the exception above.
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_payment = null;
  }
}
