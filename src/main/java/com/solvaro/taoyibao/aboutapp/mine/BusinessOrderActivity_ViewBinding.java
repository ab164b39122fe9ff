/*
 * Wires BusinessOrderActivity's views and its back-button click. The single-argument constructor
 * looks views up from the window's decor view. The two-argument constructor finds the title, back
 * button, tab bar and pager by id, and routes back-button clicks through a debouncing listener to
 * onClick. The clicked view is kept in a field so unbind can remove its listener; unbind also
 * nulls the four view fields and throws if called a second time.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class BusinessOrderActivity_ViewBinding implements Unbinder {
  private BusinessOrderActivity target;

  private View view2131296823;

  @UiThread
  public BusinessOrderActivity_ViewBinding(BusinessOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderActivity_ViewBinding(final BusinessOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button is fetched once and serves both as the go_back field and as the click
    // source, so its lookup message names both.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls onClick, and
    // therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.business_tab = Utils.findRequiredViewAsType(source, R.id.business_tab, "field 'business_tab'", TabLayout.class);
    target.business_viewpager = Utils.findRequiredViewAsType(source, R.id.business_viewpager, "field 'business_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.business_tab = null;
    target.business_viewpager = null;

    // The listener captures target, so detaching it stops the view from holding the activity after
    // unbind.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
