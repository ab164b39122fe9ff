/*
 * Assigns the fragment's two view fields from views found by id in the inflated layout, and nulls
 * them again on unbind. The constructor throws if either id is missing or its view has a different
 * type; unbind may run only once.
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

public class yiOrderAftermaketFragment_ViewBinding implements Unbinder {
  private yiOrderAftermaketFragment target;

  @UiThread
  public yiOrderAftermaketFragment_ViewBinding(yiOrderAftermaketFragment target, View source) {
    this.target = target;

    target.recycler_wait_payment = Utils.findRequiredViewAsType(source, R.id.recycler_wait_payment, "field 'recycler_wait_payment'", MaxRecyclerView.class);
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yiOrderAftermaketFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_wait_payment = null;
    target.mrefresh = null;
  }
}
