/*
 * Connects yiAllOrderActivity's six view fields to views found by id and sends taps on six views
 * to the activity's single onClick. The four filter options are bound only for clicks, so no field
 * is filled for them. unbind clears the fields and all six listeners, and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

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

public class yiAllOrderActivity_ViewBinding implements Unbinder {
  private yiAllOrderActivity target;

  /**
   * The six stored views let unbind remove each click listener it added.
   */
  private View viewGoBack;

  private View viewSave;

  private View viewAll;

  private View viewPu;

  private View viewYi;

  private View viewZhi;

  @UiThread
  public yiAllOrderActivity_ViewBinding(yiAllOrderActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yiAllOrderActivity_ViewBinding(final yiAllOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // every bound id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // Debouncing drops repeated taps that arrive in quick succession before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save view is both stored in the activity and routed to onClick, where it toggles the
    // filter panel.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yiallorder_tab = Utils.findRequiredViewAsType(source, R.id.yiallorder_tab, "field 'yiallorder_tab'", TabLayout.class);
    target.yiallorder_viewpager = Utils.findRequiredViewAsType(source, R.id.yiallorder_viewpager, "field 'yiallorder_viewpager'", CustomViewPager.class);
    target.ly_yiallorder_screen = Utils.findRequiredViewAsType(source, R.id.ly_yiallorder_screen, "field 'ly_yiallorder_screen'", LinearLayout.class);
    // Bound for clicks only, so the view is not copied into any activity field.
    view = Utils.findRequiredView(source, R.id.tv_yiallorder_all, "method 'onClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiallorder_pu, "method 'onClick'");
    viewPu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiallorder_yi, "method 'onClick'");
    viewYi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiallorder_zhi, "method 'onClick'");
    viewZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    yiAllOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.save = null;
    target.yiallorder_tab = null;
    target.yiallorder_viewpager = null;
    target.ly_yiallorder_screen = null;

    // Each listener is removed so the views no longer call back into the unbound activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewPu.setOnClickListener(null);
    viewPu = null;
    viewYi.setOnClickListener(null);
    viewYi = null;
    viewZhi.setOnClickListener(null);
    viewZhi = null;
  }
}
