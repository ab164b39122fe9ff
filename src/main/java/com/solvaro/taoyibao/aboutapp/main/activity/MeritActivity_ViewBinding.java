/*
 * Binds MeritActivity's fields: the refresh scroll view, four loadmore layouts, four recyclers,
 * four pairs of title and stop_lines views, plus title, go_back and msg. Taps on six views
 * (go_back, msg and the four iv_jz views) go to the activity's single onClick(View). Views are
 * looked up in a fixed order in the constructor, and the first missing or wrongly typed view
 * throws, leaving every later field unset. unbind nulls all twenty fields, detaches the six
 * listeners, and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class MeritActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind. A null value means the bindings are
   * already cleared.
   */
  private MeritActivity target;

  /**
   * view2131296823 holds go_back and view2131297555 holds msg. The four fields below hold the
   * click-only iv_jz views.
   */
  private View view2131296823;

  private View view2131297555;

  private View view2131299419;

  private View view2131299418;

  private View view2131299420;

  private View view2131299421;

  @UiThread
  public MeritActivity_ViewBinding(MeritActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeritActivity_ViewBinding(final MeritActivity target, View source) {
    this.target = target;

    View view;
    // syjz_refresh is bound before go_back. If either is missing, the one looked up first is the
    // one reported.
    target.syjz_refresh = Utils.findRequiredViewAsType(source, R.id.syjz_refresh, "field 'syjz_refresh'", PullToRefreshScrollView.class);
    // go_back is both a field and clickable, so its single lookup is stored as an ImageView field
    // and also kept in view2131296823.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener ignores a tap that follows one it has just handled, so rapid taps
    // run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four loadmore layouts, four recyclers and four title and stop_lines pairs all follow the
    // same jiabao, zhibao, guibao, zhenbao order.
    target.loadmore_syjiabao = Utils.findRequiredViewAsType(source, R.id.loadmore_syjiabao, "field 'loadmore_syjiabao'", RelativeLayout.class);
    target.loadmore_syzhibao = Utils.findRequiredViewAsType(source, R.id.loadmore_syzhibao, "field 'loadmore_syzhibao'", RelativeLayout.class);
    target.loadmore_syguibao = Utils.findRequiredViewAsType(source, R.id.loadmore_syguibao, "field 'loadmore_syguibao'", RelativeLayout.class);
    target.loadmore_syzhenbao = Utils.findRequiredViewAsType(source, R.id.loadmore_syzhenbao, "field 'loadmore_syzhenbao'", RelativeLayout.class);
    target.recycler_syjiabao = Utils.findRequiredViewAsType(source, R.id.recycler_syjiabao, "field 'recycler_syjiabao'", RecyclerView.class);
    target.recycler_syzhibao = Utils.findRequiredViewAsType(source, R.id.recycler_syzhibao, "field 'recycler_syzhibao'", RecyclerView.class);
    target.recycler_syguibao = Utils.findRequiredViewAsType(source, R.id.recycler_syguibao, "field 'recycler_syguibao'", RecyclerView.class);
    target.recycler_syzhenbao = Utils.findRequiredViewAsType(source, R.id.recycler_syzhenbao, "field 'recycler_syzhenbao'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // msg is stored both as a field and in view2131297555, and shares the one onClick with every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.syjiabao_title = Utils.findRequiredViewAsType(source, R.id.syjiabao_title, "field 'syjiabao_title'", TextView.class);
    // stop_lines fields are typed as plain View, so any view class with that id passes the cast.
    target.syjiabao_stop_lines = Utils.findRequiredViewAsType(source, R.id.syjiabao_stop_lines, "field 'syjiabao_stop_lines'", View.class);
    target.syzhibao_title = Utils.findRequiredViewAsType(source, R.id.syzhibao_title, "field 'syzhibao_title'", TextView.class);
    target.syzhibao_stop_lines = Utils.findRequiredViewAsType(source, R.id.syzhibao_stop_lines, "field 'syzhibao_stop_lines'", View.class);
    target.syguibao_title = Utils.findRequiredViewAsType(source, R.id.syguibao_title, "field 'syguibao_title'", TextView.class);
    target.syguibao_stop_lines = Utils.findRequiredViewAsType(source, R.id.syguibao_stop_lines, "field 'syguibao_stop_lines'", View.class);
    target.syzhenbao_title = Utils.findRequiredViewAsType(source, R.id.syzhenbao_title, "field 'syzhenbao_title'", TextView.class);
    target.syzhenbao_stop_lines = Utils.findRequiredViewAsType(source, R.id.syzhenbao_stop_lines, "field 'syzhenbao_stop_lines'", View.class);
    // The four iv_jz views have no fields; they are looked up only for their clicks. They are kept
    // in view2131299419, view2131299418, view2131299420 and view2131299421, in the order jiaboa,
    // guibao, zhengbao, zhibao.
    view = Utils.findRequiredView(source, R.id.iv_jz_jiaboa, "method 'onClick'");
    view2131299419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jz_guibao, "method 'onClick'");
    view2131299418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jz_zhengbao, "method 'onClick'");
    view2131299420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jz_zhibao, "method 'onClick'");
    view2131299421 = view;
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
    MeritActivity target = this.target;
    // A repeat call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released. Any code that reads them afterwards sees null.
    target.syjz_refresh = null;
    target.go_back = null;
    target.loadmore_syjiabao = null;
    target.loadmore_syzhibao = null;
    target.loadmore_syguibao = null;
    target.loadmore_syzhenbao = null;
    target.recycler_syjiabao = null;
    target.recycler_syzhibao = null;
    target.recycler_syguibao = null;
    target.recycler_syzhenbao = null;
    target.title = null;
    target.msg = null;
    target.syjiabao_title = null;
    target.syjiabao_stop_lines = null;
    target.syzhibao_title = null;
    target.syzhibao_stop_lines = null;
    target.syguibao_title = null;
    target.syguibao_stop_lines = null;
    target.syzhenbao_title = null;
    target.syzhenbao_stop_lines = null;

    // Each listener holds the activity, so it is detached before its view reference is dropped.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131299419.setOnClickListener(null);
    view2131299419 = null;
    view2131299418.setOnClickListener(null);
    view2131299418 = null;
    view2131299420.setOnClickListener(null);
    view2131299420 = null;
    view2131299421.setOnClickListener(null);
    view2131299421 = null;
  }
}
