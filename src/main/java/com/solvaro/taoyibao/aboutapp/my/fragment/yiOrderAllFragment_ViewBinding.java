/*
 * Assigns the fragment's two view fields from views found by id in the inflated layout, and nulls
 * them again on unbind. The constructor throws if either id is missing or has the wrong view type;
 * a second unbind throws.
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

public class yiOrderAllFragment_ViewBinding implements Unbinder {
  private yiOrderAllFragment target;

  @UiThread
  public yiOrderAllFragment_ViewBinding(yiOrderAllFragment target, View source) {
    this.target = target;

    target.recycler_all_order = Utils.findRequiredViewAsType(source, R.id.recycler_all_order, "field 'recycler_all_order'", MaxRecyclerView.class);
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yiOrderAllFragment target = this.target;
    // Clearing target first is what makes any later unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_all_order = null;
    target.mrefresh = null;
  }
}
