/*
 * Binds CouponActivity's fields and click handlers to views, and clears them again. The
 * constructor looks up each required view in the source (the window's decor view when only the
 * activity is given), assigns the fields, and routes go_back and save clicks through debouncing
 * listeners to target.onClick. unbind nulls the fields and listeners and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomViewPager;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Kept so unbind can remove the listeners; save has no field on the activity, only this listener
   * reference.
   */
  private View goBackView;
  private View saveView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if a view is missing or has the wrong type, naming the field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.all_order_tab = Utils.findRequiredViewAsType(source, R.id.all_order_tab, "field 'all_order_tab'", TabLayout.class);
    target.all_order_viewpager = Utils.findRequiredViewAsType(source, R.id.all_order_viewpager, "field 'all_order_viewpager'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps do not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.all_order_tab = null;
    target.all_order_viewpager = null;
    target.go_back = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    goBackView.setOnClickListener(null);
    goBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
