/*
 * Connects yiOrderCheckFragment's refresh scroll view and order list to the inflated layout, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails if a view is missing or has the
 * wrong type.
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

public class yiOrderCheckFragment_ViewBinding implements Unbinder {
  private yiOrderCheckFragment target;

  @UiThread
  public yiOrderCheckFragment_ViewBinding(yiOrderCheckFragment target, View source) {
    this.target = target;

    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_recipient = Utils.findRequiredViewAsType(source, R.id.recycler_wait_recipient, "field 'recycler_wait_recipient'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yiOrderCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_recipient = null;
  }
}
