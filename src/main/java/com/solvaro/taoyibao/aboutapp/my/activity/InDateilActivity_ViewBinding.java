/*
 * Binds InDateilActivity's title, scroll view, recycler, empty layout and back button from a root
 * view, and sends back-button clicks to the activity's onClick. The back button's view is also
 * kept in goBackView so unbind can detach its listener after clearing the fields.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class InDateilActivity_ViewBinding implements Unbinder {
  private InDateilActivity target;

  /**
   * Kept only so unbind can remove the click listener, because target.go_back is cleared first.
   */
  private View goBackView;

  @UiThread
  public InDateilActivity_ViewBinding(InDateilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InDateilActivity_ViewBinding(final InDateilActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scroll_intde_list = Utils.findRequiredViewAsType(source, R.id.scroll_intde_list, "field 'scroll_intde_list'", PullToRefreshScrollView.class);
    target.ly_intde_list = Utils.findRequiredViewAsType(source, R.id.ly_intde_list, "field 'ly_intde_list'", RecyclerView.class);
    target.ly_intde_null = Utils.findRequiredViewAsType(source, R.id.ly_intde_null, "field 'ly_intde_null'", LinearLayout.class);
    View view;
    // A required lookup throws if the id is missing. The description string names both the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InDateilActivity target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.scroll_intde_list = null;
    target.ly_intde_list = null;
    target.ly_intde_null = null;
    target.go_back = null;

    // Removing the listener drops its reference to the activity held by the view.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
