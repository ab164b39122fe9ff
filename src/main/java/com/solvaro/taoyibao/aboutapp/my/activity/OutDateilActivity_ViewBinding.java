/*
 * Connects OutDateilActivity's annotated fields to the views in its layout and routes the back
 * icon's clicks to its onClick. The constructor looks up each view by id under a root view and
 * assigns it to the activity. unbind later clears those fields and the listener, and it may be
 * called only once.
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

public class OutDateilActivity_ViewBinding implements Unbinder {
  private OutDateilActivity target;

  private View view7f0901e8;

  @UiThread
  public OutDateilActivity_ViewBinding(OutDateilActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutDateilActivity_ViewBinding(final OutDateilActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup names its field in the message, so a missing or mistyped view points at
    // the field that needs it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ly_outde_list = Utils.findRequiredViewAsType(source, R.id.ly_outde_list, "field 'ly_outde_list'", PullToRefreshScrollView.class);
    target.ly_outde_null = Utils.findRequiredViewAsType(source, R.id.ly_outde_null, "field 'ly_outde_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    // Kept so that unbind can detach the listener after the activity's go_back field has been
    // cleared.
    view7f0901e8 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_outde_fl = Utils.findRequiredViewAsType(source, R.id.sy_outde_fl, "field 'sy_outde_fl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutDateilActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ly_outde_list = null;
    target.ly_outde_null = null;
    target.go_back = null;
    target.sy_outde_fl = null;

    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
