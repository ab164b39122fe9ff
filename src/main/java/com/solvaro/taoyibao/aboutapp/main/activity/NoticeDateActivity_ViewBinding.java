/*
 * Binds NoticeDateActivity's views by id: the constructor assigns title and tv_noticedate and
 * sends clicks on go_back to the activity's onClick through a debouncing listener. unbind clears
 * those references and removes the listener, and only the first call succeeds.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NoticeDateActivity_ViewBinding implements Unbinder {
  private NoticeDateActivity target;

  /**
   * Kept only so unbind can detach the click listener from go_back.
   */
  private View view7f090237;

  @UiThread
  public NoticeDateActivity_ViewBinding(NoticeDateActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDateActivity_ViewBinding(final NoticeDateActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_noticedate = Utils.findRequiredViewAsType(source, R.id.tv_noticedate, "field 'tv_noticedate'", TextView.class);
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
    NoticeDateActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_noticedate = null;

    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
