/*
 * Looks up the title, refresh view, back button and grid in the given root and stores them in the
 * activity's fields, and forwards back-button clicks through ButterKnife's debouncing listener to
 * the activity's onClick. unbind clears the fields and the listener, after which the binding
 * cannot be unbound again.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class AllTxpActivity_ViewBinding implements Unbinder {
  private AllTxpActivity target;

  private View goBackView;

  @UiThread
  public AllTxpActivity_ViewBinding(AllTxpActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTxpActivity_ViewBinding(final AllTxpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshScrollView.class);
    // Kept untyped in view because it also gets the click listener; goBackView holds it so unbind
    // can detach that listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pull_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_to_recyclerview, "field 'pull_to_recyclerview'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTxpActivity target = this.target;
    // Calling unbind again after the fields are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.go_back = null;
    target.pull_to_recyclerview = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
