/*
 * Connects a newAllOrderActivity's view fields to its layout and routes clicks on six views to the
 * activity's onClick through debounced listeners. The constructor looks each view up by id and
 * fails at once if one is missing or has the wrong type. unbind undoes all of this, and it may be
 * called once.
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

public class newAllOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private newAllOrderActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can detach its listener later.
   */
  private View viewGoBack;

  private View viewSave;

  private View viewTvNewallorderAll;

  private View viewTvNewallorderPu;

  private View viewTvNewallorderYi;

  private View viewTvNewallorderZhi;

  @UiThread
  public newAllOrderActivity_ViewBinding(newAllOrderActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public newAllOrderActivity_ViewBinding(final newAllOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent, so a layout missing any bound id fails at
    // bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_newallorder = Utils.findRequiredViewAsType(source, R.id.ly_newallorder, "field 'ly_newallorder'", PullToRefreshScrollView.class);
    target.recy_newallorder = Utils.findRequiredViewAsType(source, R.id.recy_newallorder, "field 'recy_newallorder'", RecyclerView.class);
    target.ly_newallorder_screen = Utils.findRequiredViewAsType(source, R.id.ly_newallorder_screen, "field 'ly_newallorder_screen'", LinearLayout.class);
    // The four filter views are bound only for clicks; the activity has no field for them, so
    // these references are the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_newallorder_all, "method 'onClick'");
    viewTvNewallorderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newallorder_pu, "method 'onClick'");
    viewTvNewallorderPu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newallorder_yi, "method 'onClick'");
    viewTvNewallorderYi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newallorder_zhi, "method 'onClick'");
    viewTvNewallorderZhi = view;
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
    newAllOrderActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners drops references in both directions, so
    // neither side keeps the other alive.
    target.go_back = null;
    target.title = null;
    target.save = null;
    target.ly_newallorder = null;
    target.recy_newallorder = null;
    target.ly_newallorder_screen = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewTvNewallorderAll.setOnClickListener(null);
    viewTvNewallorderAll = null;
    viewTvNewallorderPu.setOnClickListener(null);
    viewTvNewallorderPu = null;
    viewTvNewallorderYi.setOnClickListener(null);
    viewTvNewallorderYi = null;
    viewTvNewallorderZhi.setOnClickListener(null);
    viewTvNewallorderZhi = null;
  }
}
