/*
 * Looks up WeiShiYongFragment's list and refresh layout by id and fails on a missing or wrongly
 * typed view. unbind nulls both fields, and a second unbind throws because the first one clears
 * target.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvaro.taoyibao.R;

public class WeiShiYongFragment_ViewBinding implements Unbinder {
  private WeiShiYongFragment target;

  @UiThread
  public WeiShiYongFragment_ViewBinding(WeiShiYongFragment target, View source) {
    this.target = target;

    // Both views are required; no click listeners are set, so unbind has only these two fields to
    // clear.
    target.mRecyclerYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.recycler_you_hui_quan, "field 'mRecyclerYouHuiQuan'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiShiYongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerYouHuiQuan = null;
    target.mRefresh = null;
  }
}
