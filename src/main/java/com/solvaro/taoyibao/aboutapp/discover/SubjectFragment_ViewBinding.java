/*
 * Binds the subject fragment's recycler and pull-to-refresh scroll view to their ids and clears
 * both fields on unbind. The constructor requires both views to be found in source. unbind can run
 * only once per binding and throws on a second call, because target is set to null before the
 * fields are cleared.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  @UiThread
  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;
    target.subject_recycler = Utils.findRequiredViewAsType(source, R.id.subject_recycler, "field 'subject_recycler'", MaxRecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_recycler = null;
    target.scroll_view = null;
  }
}
