/*
 * Connects NewCouponActivity's title, back arrow, save text, refresh view and coupon list fields
 * to views in its layout. It also routes taps on the back arrow and on save to the activity's
 * onClick. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Every lookup is required, so a layout missing one of these ids
 * fails during binding instead of leaving a null field. unbind undoes all of this and can run only
 * once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class NewCouponActivity_ViewBinding implements Unbinder {
  private NewCouponActivity target;

  /**
   * Kept so that unbind can later detach the listener from the back arrow.
   */
  private View viewGoBack;

  private View viewSave;

  @UiThread
  public NewCouponActivity_ViewBinding(NewCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponActivity_ViewBinding(final NewCouponActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // The debouncing listener ignores a tap that arrives before the next frame after an earlier
    // one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.coupon_maxrecycler = Utils.findRequiredViewAsType(source, R.id.coupon_maxrecycler, "field 'coupon_maxrecycler'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.save = null;
    target.mrefresh = null;
    target.coupon_maxrecycler = null;

    // Detaching the listeners removes the views' references to the activity that the anonymous
    // click classes hold.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
