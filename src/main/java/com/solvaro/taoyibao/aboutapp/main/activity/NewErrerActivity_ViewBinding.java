/*
 * Connects NewErrerActivity's title and back-arrow fields to its layout and sends back-arrow taps
 * to the activity's onClick. Either constructor does the binding; the one-argument form searches
 * the window's decor view. unbind clears the fields and the listener so the view no longer holds
 * the activity.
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

public class NewErrerActivity_ViewBinding implements Unbinder {
  private NewErrerActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View viewGoBack;

  @UiThread
  public NewErrerActivity_ViewBinding(NewErrerActivity target) {
    // Uses the whole window as the search root, so the ids can be anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewErrerActivity_ViewBinding(final NewErrerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewErrerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;

    // Removing the listener drops the anonymous class that points back at the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
