/*
 * Connects SalesmanActivity's annotated view fields and its onClick handler to views found under a
 * root view. The constructor fills title, go_back, salesman_tab and salesman_viewpager. It gives
 * go_back, salesman_customer, salesman_order and mine_joiner debounced listeners that forward to
 * target.onClick. Each listened view is kept in a field so that unbind can detach it, and unbind
 * also nulls the activity's fields.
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

public class SalesmanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SalesmanActivity target;

  private View view2131296823;

  private View view2131297979;

  private View view2131297980;

  private View view2131297524;

  @UiThread
  public SalesmanActivity_ViewBinding(SalesmanActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesmanActivity_ViewBinding(final SalesmanActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back serves as both a field and a click source, so one required lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.salesman_tab = Utils.findRequiredViewAsType(source, R.id.salesman_tab, "field 'salesman_tab'", TabLayout.class);
    target.salesman_viewpager = Utils.findRequiredViewAsType(source, R.id.salesman_viewpager, "field 'salesman_viewpager'", CustomViewPager.class);
    // This view has no field on the activity, yet it is still stored here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.salesman_customer, "method 'onClick'");
    view2131297979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesman_order, "method 'onClick'");
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_joiner, "method 'onClick'");
    view2131297524 = view;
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
    SalesmanActivity target = this.target;
    // A second unbind throws here rather than silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.salesman_tab = null;
    target.salesman_viewpager = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297979.setOnClickListener(null);
    view2131297979 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
  }
}
