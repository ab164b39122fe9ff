/*
 * Binds the customers screen's title, back button and pull-to-refresh list from the layout into
 * the activity's fields, and back-button clicks call the activity's no-argument onClick. unbind
 * nulls the fields and detaches the listener; calling it twice throws IllegalStateException.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class MineCostomersActivity_ViewBinding implements Unbinder {
  private MineCostomersActivity target;

  private View goBackView;

  @UiThread
  public MineCostomersActivity_ViewBinding(MineCostomersActivity target) {
    // The activity's window decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCostomersActivity_ViewBinding(final MineCostomersActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button view is kept in goBackView so unbind can remove its listener. Its debouncing
    // listener ignores quick repeat taps.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.pull_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_to_recyclerview, "field 'pull_to_recyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCostomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.pull_to_recyclerview = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
