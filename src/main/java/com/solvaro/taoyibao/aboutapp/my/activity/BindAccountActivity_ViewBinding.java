/*
 * Binds views in a BindAccountActivity's layout to that activity's fields and sends taps on three
 * of them to its single onClick method. The constructor looks up each view by id under a root view
 * and stores it on the activity. For each clickable view it also keeps its own reference, so
 * unbind can detach the listener later. Each lookup throws an exception naming the field if the
 * view is missing or has the wrong type.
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

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * These references exist so unbind can still remove the listeners after it has nulled the
   * matching fields on the activity.
   */
  private View tvBindYiYouView;

  private View tvBindNewAccountView;

  private View goBackView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_yi_you, "field 'mTvBindYiYou' and method 'onClick'");
    target.mTvBindYiYou = Utils.castView(view, R.id.tv_bind_yi_you, "field 'mTvBindYiYou'", TextView.class);
    tvBindYiYouView = view;
    // All three listeners forward to the same onClick, which has to tell the views apart by id.
    // The debouncing wrapper drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_new_account, "field 'mTvBindNewAccount' and method 'onClick'");
    target.mTvBindNewAccount = Utils.castView(view, R.id.tv_bind_new_account, "field 'mTvBindNewAccount'", TextView.class);
    tvBindNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is only assigned and gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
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
    BindAccountActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBindYiYou = null;
    target.mTvBindNewAccount = null;
    target.title = null;
    target.go_back = null;

    tvBindYiYouView.setOnClickListener(null);
    tvBindYiYouView = null;
    tvBindNewAccountView.setOnClickListener(null);
    tvBindNewAccountView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
