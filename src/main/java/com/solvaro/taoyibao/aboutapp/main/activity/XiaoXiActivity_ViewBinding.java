/*
 * Binds XiaoXiActivity's list, refresh view, title and back button by id into its fields, routes
 * back-button clicks to its onClick(), and undoes all of it in unbind().
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class XiaoXiActivity_ViewBinding implements Unbinder {
  private XiaoXiActivity target;

  private View viewGoBack;

  @UiThread
  public XiaoXiActivity_ViewBinding(XiaoXiActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoXiActivity_ViewBinding(final XiaoXiActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerXiaoXi = Utils.findRequiredViewAsType(source, R.id.recycler_xiao_xi, "field 'mRecyclerXiaoXi'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PullToRefreshScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the go_back field and the click handler; the view is also kept in
    // viewGoBack so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoXiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerXiaoXi = null;
    target.mRefresh = null;
    target.title = null;
    target.go_back = null;

    // Removing the listener drops its reference to the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
