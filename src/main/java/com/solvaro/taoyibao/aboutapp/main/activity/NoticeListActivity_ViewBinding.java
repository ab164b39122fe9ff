/*
 * Binds NoticeListActivity's views by id: the constructor assigns the pull-to-refresh scroll view,
 * the RecyclerView and the title, and routes go_back clicks through a debouncing listener to the
 * activity's onClick. unbind nulls those three fields and detaches the listener, and it may run
 * once only.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private NoticeListActivity target;

  private View view7f090237;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or has a different type.
    target.notice_refresh = Utils.findRequiredViewAsType(source, R.id.notice_refresh, "field 'notice_refresh'", PullToRefreshScrollView.class);
    target.recycler_notice = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'recycler_notice'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    view7f090237 = view;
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
    NoticeListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_refresh = null;
    target.recycler_notice = null;
    target.title = null;

    // The listener is removed so the view stops calling into the activity after unbinding.
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
