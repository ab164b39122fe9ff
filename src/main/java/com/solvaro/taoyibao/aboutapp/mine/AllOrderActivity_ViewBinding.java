/*
 * Binds AllOrderActivity's six view fields and wires six click sources to its single onClick,
 * which branches on the view id. The four filter options are only clickable and get no field on
 * the activity. Their views are kept here so unbind can detach their listeners. unbind nulls every
 * field, removes all six listeners, and throws if called a second time.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomViewPager;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  /**
   * go_back view, kept for removing its listener in unbind.
   */
  private View view2131296823;

  /**
   * save view, kept for removing its listener in unbind.
   */
  private View view2131297983;

  /**
   * tv_allorder_all option; it exists only here, not on the activity.
   */
  private View view2131298255;

  /**
   * tv_allorder_pu option; it exists only here, not on the activity.
   */
  private View view2131298256;

  /**
   * tv_allorder_yi option; it exists only here, not on the activity.
   */
  private View view2131298257;

  /**
   * tv_allorder_zhi option; it exists only here, not on the activity.
   */
  private View view2131298258;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // The window's decor view is the root, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back and save are fetched as plain views first, so one lookup serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131297983 = view;
    // Each handler passes the clicked view on, so the switch on getId in onClick picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw IllegalStateException if the id is missing or the view has another type.
    target.all_order_tab = Utils.findRequiredViewAsType(source, R.id.all_order_tab, "field 'all_order_tab'", TabLayout.class);
    target.all_order_viewpager = Utils.findRequiredViewAsType(source, R.id.all_order_viewpager, "field 'all_order_viewpager'", CustomViewPager.class);
    target.ly_allorder_screen = Utils.findRequiredViewAsType(source, R.id.ly_allorder_screen, "field 'ly_allorder_screen'", LinearLayout.class);
    // This option has no activity field; only the listener ties it to onClick.
    view = Utils.findRequiredView(source, R.id.tv_allorder_all, "method 'onClick'");
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder_pu, "method 'onClick'");
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder_yi, "method 'onClick'");
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder_zhi, "method 'onClick'");
    view2131298258 = view;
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
    AllOrderActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.save = null;
    target.all_order_tab = null;
    target.all_order_viewpager = null;
    target.ly_allorder_screen = null;

    // Each listener is removed before its reference is dropped; otherwise the views would keep the
    // activity reachable through their handlers.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
  }
}
