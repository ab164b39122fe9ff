/*
 * Binds YewuOrderActivity's annotated fields to views under a root view and routes clicks from
 * seven views to the activity's onClick. The constructor looks up each view by id, casts it to the
 * field's type, and attaches a DebouncingOnClickListener that forwards the click. The views that
 * get listeners are kept in fields so unbind can detach them. unbind clears all of this and works
 * only once; a second call throws because target is already null.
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

public class YewuOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are in effect; unbind sets it to null to mark them cleared.
   */
  private YewuOrderActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the three without fields
   * (v_yewuorder, reset, ok) are reachable only through them.
   */
  private View msgView;
  private View goBackView;
  private View starttimeView;
  private View endtimeView;
  private View ywOrderView;
  private View resetView;
  private View okView;

  @UiThread
  public YewuOrderActivity_ViewBinding(YewuOrderActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // first, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YewuOrderActivity_ViewBinding(final YewuOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has a different type; the quoted string names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Lookup and cast are split so the same view can fill the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.all_yworder_tab = Utils.findRequiredViewAsType(source, R.id.all_yworder_tab, "field 'all_yworder_tab'", TabLayout.class);
    target.all_yworder_viewpager = Utils.findRequiredViewAsType(source, R.id.all_yworder_viewpager, "field 'all_yworder_viewpager'", CustomViewPager.class);
    target.ly_yewuorder_selecetime = Utils.findRequiredViewAsType(source, R.id.ly_yewuorder_selecetime, "field 'ly_yewuorder_selecetime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yewuorder_starttime, "field 'tv_yewuorder_starttime' and method 'onClick'");
    target.tv_yewuorder_starttime = Utils.castView(view, R.id.tv_yewuorder_starttime, "field 'tv_yewuorder_starttime'", TextView.class);
    starttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yewuorder_endtime, "field 'tv_yewuorder_endtime' and method 'onClick'");
    target.tv_yewuorder_endtime = Utils.castView(view, R.id.tv_yewuorder_endtime, "field 'tv_yewuorder_endtime'", TextView.class);
    endtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for their click have no activity field; the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.v_yewuorder, "method 'onClick'");
    ywOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yewuorder_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yewuorder_ok, "method 'onClick'");
    okView = view;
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
    YewuOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later step fails.
    this.target = null;

    // Nulls every field the constructor set on the activity.
    target.title = null;
    target.msg = null;
    target.go_back = null;
    target.all_yworder_tab = null;
    target.all_yworder_viewpager = null;
    target.ly_yewuorder_selecetime = null;
    target.tv_yewuorder_starttime = null;
    target.tv_yewuorder_endtime = null;

    // Removing each listener drops the view's reference to the activity through target before the
    // stored view is released.
    msgView.setOnClickListener(null);
    msgView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    starttimeView.setOnClickListener(null);
    starttimeView = null;
    endtimeView.setOnClickListener(null);
    endtimeView = null;
    ywOrderView.setOnClickListener(null);
    ywOrderView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
