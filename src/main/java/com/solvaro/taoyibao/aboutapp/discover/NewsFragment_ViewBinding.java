/*
 * Assigns the fragment's four view fields by id when it is constructed, and sets them back to null
 * in unbind. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.artist_circle_recycler = Utils.findRequiredViewAsType(source, R.id.artist_circle_recycler, "field 'artist_circle_recycler'", MaxRecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", PullToRefreshScrollView.class);
    target.horizontal_recycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontal_recycler'", RecyclerView.class);
    target.artist_circle = Utils.findRequiredViewAsType(source, R.id.artist_circle, "field 'artist_circle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // unbind may run only once per binding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.artist_circle_recycler = null;
    target.scroll_view = null;
    target.horizontal_recycler = null;
    target.artist_circle = null;
  }
}
