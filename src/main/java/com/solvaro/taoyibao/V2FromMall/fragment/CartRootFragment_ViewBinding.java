/*
 * Connects a CartRootFragment to its inflated view: the constructor looks up the pager and tab
 * strip by id and stores them in the fragment's fields, failing at once if either is missing or of
 * the wrong type. unbind clears both fields.
 */
package com.solvaro.taoyibao.V2FromMall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class CartRootFragment_ViewBinding implements Unbinder {
  private CartRootFragment target;

  @UiThread
  public CartRootFragment_ViewBinding(CartRootFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartRootFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tl_tabs = null;
  }
}
