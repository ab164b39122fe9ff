/*
 * Binds NoticeActivity's mRecyclerTuiJian field to the recycler_tui_jian view and clears it in
 * unbind. There are no click listeners to detach.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Throws if recycler_tui_jian is missing from the layout or is not a RecyclerView.
    target.mRecyclerTuiJian = Utils.findRequiredViewAsType(source, R.id.recycler_tui_jian, "field 'mRecyclerTuiJian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTuiJian = null;
  }
}
