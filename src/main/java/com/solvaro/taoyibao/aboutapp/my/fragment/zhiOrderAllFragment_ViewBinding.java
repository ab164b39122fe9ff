/*
 * Butter Knife view binding for zhiOrderAllFragment: the constructor finds the pull-to-refresh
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

public class zhiOrderAllFragment_ViewBinding implements Unbinder {
  private zhiOrderAllFragment target;

  @UiThread
  public zhiOrderAllFragment_ViewBinding(zhiOrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so binding fails at once rather than leaving a null field.
    target.zhiorder_refresh = Utils.findRequiredViewAsType(source, R.id.zhiorder_refresh, "field 'zhiorder_refresh'", PullToRefreshScrollView.class);
    target.recycler_zhiorder = Utils.findRequiredViewAsType(source, R.id.recycler_zhiorder, "field 'recycler_zhiorder'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zhiOrderAllFragment target = this.target;
    // Clearing target first means a second unbind call hits this check and throws, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiorder_refresh = null;
    target.recycler_zhiorder = null;
  }
}
