/*
 * Connects OriginRefundsActivity's bound fields to views found under a root view and sends
 * back-button clicks to onclick; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root, so it needs setContentView to have run first. Every lookup is
 * required, so a layout missing one of the ids fails at bind time.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class OriginRefundsActivity_ViewBinding implements Unbinder {
  private OriginRefundsActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view2131296823;

  @UiThread
  public OriginRefundsActivity_ViewBinding(OriginRefundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginRefundsActivity_ViewBinding(final OriginRefundsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onclick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // Clicks go through ButterKnife's debouncing listener and then call target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.pull_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_to_recyclerview, "field 'pull_to_recyclerview'", PullToRefreshRecyclerView.class);
    target.no_original_goods_layout = Utils.findRequiredViewAsType(source, R.id.no_original_goods_layout, "field 'no_original_goods_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginRefundsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.pull_to_recyclerview = null;
    target.no_original_goods_layout = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
