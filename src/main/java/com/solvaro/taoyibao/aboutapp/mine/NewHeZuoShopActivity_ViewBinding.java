/*
 * Connects a NewHeZuoShopActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and attaches click listeners. Every listener
 * forwards to the activity's single onClick(View), which must tell the buttons apart by id. The
 * clicked views are also kept in this object's own fields, so unbind() can detach their listeners
 * later. unbind() may run only once; it clears the activity's view fields and the listeners, so
 * the activity no longer holds the views after teardown.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class NewHeZuoShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value marks the bindings as
   * already released.
   */
  private NewHeZuoShopActivity target;

  /**
   * Each holds a view that was given a click listener, including three with no matching field on
   * the activity, so unbind() can remove every listener it added.
   */
  private View msgClickView;
  private View goBackClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View hezuoShopClickView;
  private View resetClickView;
  private View okClickView;

  @UiThread
  public NewHeZuoShopActivity_ViewBinding(NewHeZuoShopActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content view; the activity must have called setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHeZuoShopActivity_ViewBinding(final NewHeZuoShopActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent under source, so a layout that lacks any of these
    // views fails at bind time rather than later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgClickView = view;
    // The debouncing listener drops rapid repeat clicks that arrive before it re-enables itself,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullscr_newhezuoshop = Utils.findRequiredViewAsType(source, R.id.pullscr_newhezuoshop, "field 'pullscr_newhezuoshop'", PullToRefreshScrollView.class);
    target.rec_hezuoshop_list = Utils.findRequiredViewAsType(source, R.id.rec_hezuoshop_list, "field 'rec_hezuoshop_list'", RecyclerView.class);
    target.rec_hezuoshop_khcount = Utils.findRequiredViewAsType(source, R.id.rec_hezuoshop_khcount, "field 'rec_hezuoshop_khcount'", TextView.class);
    target.rec_hezuoshop_khmoney = Utils.findRequiredViewAsType(source, R.id.rec_hezuoshop_khmoney, "field 'rec_hezuoshop_khmoney'", TextView.class);
    target.ly_hezuoshop_selecetime1 = Utils.findRequiredViewAsType(source, R.id.ly_hezuoshop_selecetime1, "field 'ly_hezuoshop_selecetime1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hezuoshop_starttime, "field 'tv_hezuoshop_starttime' and method 'onClick'");
    target.tv_hezuoshop_starttime = Utils.castView(view, R.id.tv_hezuoshop_starttime, "field 'tv_hezuoshop_starttime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hezuoshop_endtime, "field 'tv_hezuoshop_endtime' and method 'onClick'");
    target.tv_hezuoshop_endtime = Utils.castView(view, R.id.tv_hezuoshop_endtime, "field 'tv_hezuoshop_endtime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_newhezuoshop_title = Utils.findRequiredViewAsType(source, R.id.tv_newhezuoshop_title, "field 'tv_newhezuoshop_title'", TextView.class);
    // These three views only get a click handler and the activity keeps no reference to them, so
    // the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.v_hezuoshop, "method 'onClick'");
    hezuoShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hezuoshop_reset, "method 'onClick'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hezuoshop_ok, "method 'onClick'");
    okClickView = view;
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
    NewHeZuoShopActivity target = this.target;
    // Checking and nulling target before anything else makes a second call fail fast, instead of
    // dereferencing click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view tree be released while the activity object
    // lives on.
    target.title = null;
    target.msg = null;
    target.go_back = null;
    target.pullscr_newhezuoshop = null;
    target.rec_hezuoshop_list = null;
    target.rec_hezuoshop_khcount = null;
    target.rec_hezuoshop_khmoney = null;
    target.ly_hezuoshop_selecetime1 = null;
    target.tv_hezuoshop_starttime = null;
    target.tv_hezuoshop_endtime = null;
    target.tv_newhezuoshop_title = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise keep forwarding clicks to the activity.
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    hezuoShopClickView.setOnClickListener(null);
    hezuoShopClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
