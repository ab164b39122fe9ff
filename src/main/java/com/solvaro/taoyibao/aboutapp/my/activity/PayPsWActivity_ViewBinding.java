/*
 * Binds PayPsWActivity's two option rows, its title and its back icon to their views. Clicks on
 * the rows and the icon all go to the activity's single onClick, which switches on the view id.
 * Each clickable view is also kept in its own field so unbind can remove its listener. unbind
 * clears the activity's fields first and throws if it is called again.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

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

public class PayPsWActivity_ViewBinding implements Unbinder {
  private PayPsWActivity target;

  private View view7f09036f;

  private View view7f090389;

  private View view7f0901e8;

  @UiThread
  public PayPsWActivity_ViewBinding(PayPsWActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPsWActivity_ViewBinding(final PayPsWActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view identifies everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_change_pay_psw, "field 'mRlChangePayPsw' and method 'onClick'");
    target.mRlChangePayPsw = Utils.castView(view, R.id.rl_change_pay_psw, "field 'mRlChangePayPsw'", RelativeLayout.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_psw, "field 'mRlForgetPayPsw' and method 'onClick'");
    target.mRlForgetPayPsw = Utils.castView(view, R.id.rl_forget_pay_psw, "field 'mRlForgetPayPsw'", RelativeLayout.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is looked up by id only and gets no click handling.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view7f0901e8 = view;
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
    PayPsWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChangePayPsw = null;
    target.mRlForgetPayPsw = null;
    target.title = null;
    target.go_back = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // set to null above.
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
