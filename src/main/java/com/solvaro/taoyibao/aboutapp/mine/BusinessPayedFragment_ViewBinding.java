/*
 * Binds BusinessPayedFragment's pull-to-refresh scroll view and list by id, casting each to its
 * expected type, and unbind nulls both fields. A second unbind finds target already null and
 * throws IllegalStateException.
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

public class BusinessPayedFragment_ViewBinding implements Unbinder {
  private BusinessPayedFragment target;

  @UiThread
  public BusinessPayedFragment_ViewBinding(BusinessPayedFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id fails here rather than later in initview.
    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", PullToRefreshScrollView.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPayedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mscrollview = null;
    target.refreshableView = null;
  }
}
