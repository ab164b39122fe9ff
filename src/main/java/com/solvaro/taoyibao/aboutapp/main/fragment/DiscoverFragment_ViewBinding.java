/*
 * Looks up a DiscoverFragment's tab bar and view pager in the given source view and stores them in
 * the fragment's fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomViewPager;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.discover_tab = Utils.findRequiredViewAsType(source, R.id.discover_tab, "field 'discover_tab'", TabLayout.class);
    target.discover_viewpager = Utils.findRequiredViewAsType(source, R.id.discover_viewpager, "field 'discover_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discover_tab = null;
    target.discover_viewpager = null;
  }
}
