/*
 * Butter Knife view binding for zhiOrderCheckFragment: the constructor finds the pull-to-refresh
 * scroll view and the order list in the inflated layout and assigns them to the fragment's fields,
 * and unbind sets both fields back to null.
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

public class zhiOrderCheckFragment_ViewBinding implements Unbinder {
  private zhiOrderCheckFragment target;

  @UiThread
  public zhiOrderCheckFragment_ViewBinding(zhiOrderCheckFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so binding fails at once rather than leaving a null field.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_recipient = Utils.findRequiredViewAsType(source, R.id.recycler_wait_recipient, "field 'recycler_wait_recipient'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zhiOrderCheckFragment target = this.target;
    // Clearing target first means a second unbind call hits this check and throws, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_recipient = null;
  }
}
