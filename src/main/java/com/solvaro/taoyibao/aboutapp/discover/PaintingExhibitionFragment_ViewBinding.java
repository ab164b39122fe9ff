/*
 * Binds the exhibition fragment's pull-to-refresh list to its view by id and clears that field
 * again on unbind. The constructor requires the view to be found in source. unbind can run once
 * per binding.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class PaintingExhibitionFragment_ViewBinding implements Unbinder {
  private PaintingExhibitionFragment target;

  @UiThread
  public PaintingExhibitionFragment_ViewBinding(PaintingExhibitionFragment target, View source) {
    this.target = target;

    target.Pull_RecyclerView = Utils.findRequiredViewAsType(source, R.id.Pull_RecyclerView, "field 'Pull_RecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintingExhibitionFragment target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Pull_RecyclerView = null;
  }
}
