/*
 * Binds AllXianShiShopActivity's annotated fields by looking up each view id in the given root and
 * casting it to the field's type. It also routes clicks on go_back to the activity's onClick
 * through a debouncing listener. unbind clears those fields and the listener, and it can succeed
 * only once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;

public class AllXianShiShopActivity_ViewBinding implements Unbinder {
  private AllXianShiShopActivity target;

  /**
   * Keeps the go_back view so unbind can detach its click listener after the activity's field has
   * been cleared.
   */
  private View view2131296823;

  @UiThread
  public AllXianShiShopActivity_ViewBinding(AllXianShiShopActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllXianShiShopActivity_ViewBinding(final AllXianShiShopActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.all_xianshi_tablayout = Utils.findRequiredViewAsType(source, R.id.all_xianshi_tablayout, "field 'all_xianshi_tablayout'", TabLayout.class);
    target.all_xianshi_recycle = Utils.findRequiredViewAsType(source, R.id.all_xianshi_recycle, "field 'all_xianshi_recycle'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_count_down, "field 'time'", RushBuyCountDownTimerView.class);
    // The lookup fails if the layout lacks the view, and the description names both the field and
    // the click method that rely on it.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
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
    AllXianShiShopActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.all_xianshi_tablayout = null;
    target.all_xianshi_recycle = null;
    target.time = null;
    target.go_back = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
