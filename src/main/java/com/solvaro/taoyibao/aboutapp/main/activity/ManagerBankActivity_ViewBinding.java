/*
 * Wires ManagerBankActivity's views from a root view; the one-argument constructor uses the
 * window's decor view. The back and add views are looked up, cast, stored in fields and given
 * click listeners that forward to target.onClick. The TabLayout and ViewPager are only assigned.
 * unbind nulls the target and its four view fields, then detaches both click listeners through the
 * stored view references. That is why those two views are kept in fields after construction.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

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

public class ManagerBankActivity_ViewBinding implements Unbinder {
  private ManagerBankActivity target;

  private View view2131297479;

  private View view2131297478;

  @UiThread
  public ManagerBankActivity_ViewBinding(ManagerBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerBankActivity_ViewBinding(final ManagerBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mangerbank_back, "field 'mangerbank_back' and method 'onClick'");
    target.mangerbank_back = Utils.castView(view, R.id.mangerbank_back, "field 'mangerbank_back'", ImageView.class);
    view2131297479 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread's next
    // posted task runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mangerback_add, "field 'mangerback_add' and method 'onClick'");
    target.mangerback_add = Utils.castView(view, R.id.mangerback_add, "field 'mangerback_add'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tabLy_banklist = Utils.findRequiredViewAsType(source, R.id.tabLy_banklist, "field 'tabLy_banklist'", TabLayout.class);
    target.vp_banklist = Utils.findRequiredViewAsType(source, R.id.vp_banklist, "field 'vp_banklist'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerBankActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mangerbank_back = null;
    target.mangerback_add = null;
    target.tabLy_banklist = null;
    target.vp_banklist = null;

    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
