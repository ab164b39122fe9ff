/*
 * Binds the message screen's title, back button and pull-to-refresh list into its activity's
 * fields, and sends debounced back-button clicks to the activity's onClick. unbind clears these
 * fields and the listener, and it throws if it is called a second time.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

/**
 * The type Themetic activity list activity view binding.
 */
public class ThemeticActivityListActivity_ViewBinding implements Unbinder {
  private ThemeticActivityListActivity target;

  /**
   * The binding keeps its own reference to the back button, because unbind nulls the activity's
   * field before it removes the listener.
   */
  private View goBackClickView;

  @UiThread
  public ThemeticActivityListActivity_ViewBinding(ThemeticActivityListActivity activity) {
    // The decor view is used as the root, so setContentView must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ThemeticActivityListActivity_ViewBinding(final ThemeticActivityListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.pull_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_to_recyclerview, "field 'pull_to_recyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeticActivityListActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.pull_to_recyclerview = null;

    // Removing the listener keeps a late click from calling onClick on the unbound activity.
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
  }
}
