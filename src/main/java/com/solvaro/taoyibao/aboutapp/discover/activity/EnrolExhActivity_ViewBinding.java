/*
 * Binds EnrolExhActivity's title, back button, price and form fields by ID, and routes clicks on
 * the back button and on the to_enroll view to the activity's onClick. The clickable views are
 * also kept here so unbind can detach their listeners; unbind may run only once.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class EnrolExhActivity_ViewBinding implements Unbinder {
  private EnrolExhActivity target;

  private View view2131296823;

  private View viewToEnroll;

  @UiThread
  public EnrolExhActivity_ViewBinding(EnrolExhActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolExhActivity_ViewBinding(final EnrolExhActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price field is bound to the total_price ID.
    target.price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.identity_ragroup = Utils.findRequiredViewAsType(source, R.id.identity_group, "field 'identity_ragroup'", RadioGroup.class);
    // to_enroll is bound for its click only; no activity field receives it, so viewToEnroll is the
    // only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.to_enroll, "method 'onClick'");
    viewToEnroll = view;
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
    EnrolExhActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.price = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.identity_ragroup = null;

    // Each listener captures the activity, so clearing them stops the views from keeping it
    // reachable after unbind.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    viewToEnroll.setOnClickListener(null);
    viewToEnroll = null;
  }
}
