/*
 * Finds the two views that WaitCommentFragment needs in the inflated layout and assigns them to
 * its fields. findRequiredViewAsType fails if either view is missing or has the wrong type. unbind
 * sets both fields back to null.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class WaitCommentFragment_ViewBinding implements Unbinder {
  private WaitCommentFragment target;

  @UiThread
  public WaitCommentFragment_ViewBinding(WaitCommentFragment target, View source) {
    this.target = target;

    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_comment = Utils.findRequiredViewAsType(source, R.id.recycler_wait_comment, "field 'recycler_wait_comment'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCommentFragment target = this.target;
    // unbind works only once. target is cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_comment = null;
  }
}
