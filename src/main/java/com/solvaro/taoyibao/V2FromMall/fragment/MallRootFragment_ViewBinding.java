/*
 * Connects a MallRootFragment to its inflated view by finding the pager and tab strip by id and
 * storing them in the fragment, failing at once if either is missing or of the wrong type. unbind
 * clears both fields and may run only once.
 */
package com.solvaro.taoyibao.V2FromMall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.widget.NoScrollViewPager;

public class MallRootFragment_ViewBinding implements Unbinder {
  private MallRootFragment target;

  @UiThread
  public MallRootFragment_ViewBinding(MallRootFragment target, View source) {
    this.target = target;

    // The view_pager view in the layout has to be a NoScrollViewPager, or this typed lookup fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallRootFragment target = this.target;
    // Guards against a second release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tl_tabs = null;
  }
}
