/*
 * Connects pendingOrderActivity's four view fields to views found by id under a root view and
 * sends taps on the back button to the activity's onClick. unbind clears the fields and the back
 * button's listener, and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class pendingOrderActivity_ViewBinding implements Unbinder {
  private pendingOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewGoBack;

  @UiThread
  public pendingOrderActivity_ViewBinding(pendingOrderActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public pendingOrderActivity_ViewBinding(final pendingOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before calling
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ly_pending = Utils.findRequiredViewAsType(source, R.id.ly_pending, "field 'ly_pending'", PullToRefreshScrollView.class);
    target.recy_pending = Utils.findRequiredViewAsType(source, R.id.recy_pending, "field 'recy_pending'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    pendingOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.ly_pending = null;
    target.recy_pending = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
