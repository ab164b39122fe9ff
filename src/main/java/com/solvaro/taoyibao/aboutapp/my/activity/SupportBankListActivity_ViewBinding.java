/*
 * Connects SupportBankListActivity's title and back button fields to views found under a root
 * view. The back button also gets a debounced click listener that forwards the clicked view to
 * target.onClick. unbind clears both fields and the listener and throws if called twice.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class SupportBankListActivity_ViewBinding implements Unbinder {
  private SupportBankListActivity target;

  private View view2131296823;

  @UiThread
  public SupportBankListActivity_ViewBinding(SupportBankListActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportBankListActivity_ViewBinding(final SupportBankListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if go_back is absent; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // Debounced, so a quick double tap finishes the activity once.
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
    SupportBankListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;

    // Detaches the listener, which references target, then drops the stored view.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
