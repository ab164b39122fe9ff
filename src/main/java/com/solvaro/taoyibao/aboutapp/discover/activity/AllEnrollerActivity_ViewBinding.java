/*
 * Finds AllEnrollerActivity's annotated views under a root view and assigns them to its fields. It
 * routes go_back clicks to the activity's onClick through a debouncing listener, and unbind undoes
 * both steps.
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
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class AllEnrollerActivity_ViewBinding implements Unbinder {
  private AllEnrollerActivity target;

  /**
   * Keeps the go_back view so unbind can still detach its click listener after the activity's
   * field has been cleared.
   */
  private View view2131296823;

  @UiThread
  public AllEnrollerActivity_ViewBinding(AllEnrollerActivity target) {
    // Uses the window's decor view as the root, so ids are searched through the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEnrollerActivity_ViewBinding(final AllEnrollerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws when the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enroller_recycler = Utils.findRequiredViewAsType(source, R.id.enroller_recycler, "field 'enroller_recycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEnrollerActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.enroller_recycler = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
