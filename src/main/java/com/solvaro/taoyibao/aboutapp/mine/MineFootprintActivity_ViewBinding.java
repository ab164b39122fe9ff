/*
 * Connects MineFootprintActivity's view fields to the views with matching ids, sends go_back
 * clicks to its onClick, and undoes both in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument one assigns title, mRefresh, footprint_recyclerview and
 * go_back, keeps the go_back view in view2131296823 and installs the click listener. unbind works
 * once: it clears target first and throws on any later call.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class MineFootprintActivity_ViewBinding implements Unbinder {
  private MineFootprintActivity target;

  /**
   * Holds the go_back view so unbind can still detach its listener after the activity's go_back
   * field has been nulled.
   */
  private View view2131296823;

  @UiThread
  public MineFootprintActivity_ViewBinding(MineFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFootprintActivity_ViewBinding(final MineFootprintActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PullToRefreshScrollView.class);
    target.footprint_recyclerview = Utils.findRequiredViewAsType(source, R.id.footprint_recyclerview, "field 'footprint_recyclerview'", RecyclerView.class);
    // The view is fetched untyped first because it serves both as the go_back field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on another, so a
    // quick double tap on back reaches onClick once.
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
    MineFootprintActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRefresh = null;
    target.footprint_recyclerview = null;
    target.go_back = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
