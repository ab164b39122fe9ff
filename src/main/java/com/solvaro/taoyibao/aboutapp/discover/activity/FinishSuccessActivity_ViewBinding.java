/*
 * Connects FinishSuccessActivity's back button, title, recommendation header and list to views in
 * its layout. The back button also gets a debouncing listener that calls the activity's onClick.
 * unbind nulls these four fields, removes that listener, and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class FinishSuccessActivity_ViewBinding implements Unbinder {
  private FinishSuccessActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view7f090099;

  @UiThread
  public FinishSuccessActivity_ViewBinding(FinishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishSuccessActivity_ViewBinding(final FinishSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if go_back is missing or is not an ImageView; the view is then stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommend_recycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommend_recycler'", MaxRecyclerView.class);
    target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FinishSuccessActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.recommend_recycler = null;
    target.recommend_tv = null;

    // The listener captures the activity; removing it drops that reference from the view.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
