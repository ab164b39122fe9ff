/*
 * Fills an AllowRefundsFragment's list and pull-to-refresh fields from the given source view.
 * unbind clears them again and throws if the bindings were already cleared.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class AllowRefundsFragment_ViewBinding implements Unbinder {
  private AllowRefundsFragment target;

  @UiThread
  public AllowRefundsFragment_ViewBinding(AllowRefundsFragment target, View source) {
    this.target = target;

    target.recycler_allow_refunds = Utils.findRequiredViewAsType(source, R.id.recycler_allow_refunds, "field 'recycler_allow_refunds'", MaxRecyclerView.class);
    // The field is named mrefresh while the layout id is refresh; the description string names the
    // field, not the id.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllowRefundsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_allow_refunds = null;
    target.mrefresh = null;
  }
}
