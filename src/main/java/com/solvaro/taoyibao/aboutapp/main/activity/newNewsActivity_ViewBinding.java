/*
 * Connects the activity's annotated view fields to views found by id and later clears them. The
 * constructor looks up each view as the required type and stores it in the activity; unbind nulls
 * the same fields and can be run only once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class newNewsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null to mark the bindings as cleared.
   */
  private newNewsActivity target;

  @UiThread
  public newNewsActivity_ViewBinding(newNewsActivity target) {
    // Looks the views up in the window's decor view, which holds the whole content layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public newNewsActivity_ViewBinding(newNewsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // used in the error when it does not.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.go_back = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.synews_recycler = Utils.findRequiredViewAsType(source, R.id.synews_recycler, "field 'synews_recycler'", RecyclerView.class);
    target.synews_circle_recycler = Utils.findRequiredViewAsType(source, R.id.synews_circle_recycler, "field 'synews_circle_recycler'", MaxRecyclerView.class);
    target.scroll_synewsview = Utils.findRequiredViewAsType(source, R.id.scroll_synewsview, "field 'scroll_synewsview'", PullToRefreshScrollView.class);
    target.synews_circle = Utils.findRequiredViewAsType(source, R.id.synews_circle, "field 'synews_circle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    newNewsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, so the activity no longer keeps references to these views.
    target.title = null;
    target.go_back = null;
    target.msg = null;
    target.synews_recycler = null;
    target.synews_circle_recycler = null;
    target.scroll_synewsview = null;
    target.synews_circle = null;
  }
}
