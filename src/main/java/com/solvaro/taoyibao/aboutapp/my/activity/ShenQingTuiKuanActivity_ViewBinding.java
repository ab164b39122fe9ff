/*
 * Connects ShenQingTuiKuanActivity's tab layout, pager, title and back button fields to views
 * found under a root view. The back button also gets a debounced click listener that calls
 * target.onclick. unbind nulls the four fields, removes that listener and throws if called a
 * second time.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class ShenQingTuiKuanActivity_ViewBinding implements Unbinder {
  private ShenQingTuiKuanActivity target;

  private View view2131296823;

  @UiThread
  public ShenQingTuiKuanActivity_ViewBinding(ShenQingTuiKuanActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenQingTuiKuanActivity_ViewBinding(final ShenQingTuiKuanActivity target, View source) {
    this.target = target;

    View view;
    target.mTabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'mTabGoods'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button is both a field and a click source, so it is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onclick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenQingTuiKuanActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabGoods = null;
    target.mViewPager = null;
    target.title = null;
    target.go_back = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
