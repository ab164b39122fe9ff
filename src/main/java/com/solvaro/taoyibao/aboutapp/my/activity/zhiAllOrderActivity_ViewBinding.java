/*
 * Connects the six @BindView fields of a zhiAllOrderActivity to its layout and wires six views to
 * its onClick through debounced listeners. Lookups use the given root view and fail immediately if
 * an id is missing or a view has the wrong type, so layout mistakes surface when the activity
 * binds. unbind reverses every assignment and listener, and a second call throws.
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

public class zhiAllOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private zhiAllOrderActivity target;

  /**
   * The view* fields exist only so unbind can remove the listeners it set; the four filter views
   * are reachable only through viewAll, viewPu, viewYi and viewZhi.
   */
  private View viewGoBack;

  private View viewSave;

  private View viewAll;

  private View viewPu;

  private View viewYi;

  private View viewZhi;

  @UiThread
  public zhiAllOrderActivity_ViewBinding(zhiAllOrderActivity target) {
    // Falls back to the window's decor view as the root, which only works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zhiAllOrderActivity_ViewBinding(final zhiAllOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This lookup fills the field and also provides the view for the click listener, so the id
    // needs to exist just once in the layout.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // The debouncing listener drops clicks that come in before it re-enables itself on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhiallorder_tab = Utils.findRequiredViewAsType(source, R.id.zhiallorder_tab, "field 'zhiallorder_tab'", TabLayout.class);
    target.zhiallorder_viewpager = Utils.findRequiredViewAsType(source, R.id.zhiallorder_viewpager, "field 'zhiallorder_viewpager'", CustomViewPager.class);
    target.ly_zhiallorder_screen = Utils.findRequiredViewAsType(source, R.id.ly_zhiallorder_screen, "field 'ly_zhiallorder_screen'", LinearLayout.class);
    // Bound for clicks only; the activity has no field for this view or the three that follow.
    view = Utils.findRequiredView(source, R.id.tv_zhiallorder_all, "method 'onClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiallorder_pu, "method 'onClick'");
    viewPu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiallorder_yi, "method 'onClick'");
    viewYi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiallorder_zhi, "method 'onClick'");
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
    zhiAllOrderActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared first, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter, but every field and listener set in the constructor
    // has to be cleared here, or the view tree keeps a reference to the activity.
    target.title = null;
    target.go_back = null;
    target.save = null;
    target.zhiallorder_tab = null;
    target.zhiallorder_viewpager = null;
    target.ly_zhiallorder_screen = null;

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
