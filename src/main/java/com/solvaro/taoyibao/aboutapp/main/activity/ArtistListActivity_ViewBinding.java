/*
 * Connects ArtistListActivity's annotated fields to its layout: the recycler and the refresh
 * layout are looked up by id in the given root view, the window's decor view by default, and
 * assigned, with a lookup failing when a view is missing or of the wrong type. unbind clears both
 * fields and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvaro.taoyibao.R;

public class ArtistListActivity_ViewBinding implements Unbinder {
  private ArtistListActivity target;

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target, View source) {
    this.target = target;

    target.mRecyclerArtistList = Utils.findRequiredViewAsType(source, R.id.recycler_artist_list, "field 'mRecyclerArtistList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerArtistList = null;
    target.mRefresh = null;
  }
}
