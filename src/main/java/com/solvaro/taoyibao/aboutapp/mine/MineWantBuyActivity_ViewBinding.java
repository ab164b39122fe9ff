/*
 * Connects MineWantBuyActivity's annotated fields to views found under a root view, and sends
 * back-button clicks to the activity's onClick. unbind undoes this by clearing those fields and
 * detaching the click listener.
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

public class MineWantBuyActivity_ViewBinding implements Unbinder {
  private MineWantBuyActivity target;

  private View view2131296823;

  @UiThread
  public MineWantBuyActivity_ViewBinding(MineWantBuyActivity target) {
    // Uses the window's decor view as the root, so every view inflated by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWantBuyActivity_ViewBinding(final MineWantBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type. The layout must
    // therefore contain all four views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PullToRefreshScrollView.class);
    target.recycler_my_qiu_gou = Utils.findRequiredViewAsType(source, R.id.recycler_my_qiu_gou, "field 'recycler_my_qiu_gou'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    // Keeps the back-button view so unbind can remove its listener later.
    view2131296823 = view;
    // The debouncing listener drops extra clicks that come in right after one that was handled.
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
    MineWantBuyActivity target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRefresh = null;
    target.recycler_my_qiu_gou = null;
    target.go_back = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
