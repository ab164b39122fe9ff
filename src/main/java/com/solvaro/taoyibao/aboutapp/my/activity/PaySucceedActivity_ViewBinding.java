/*
 * Binds PaySucceedActivity's title, text views and order layout to their views, and sends clicks
 * on the confirm button and the back icon to its onClick. The back icon is bound only for its
 * click, so no activity field receives it, while the confirm button is both a field and a click
 * source. unbind clears the six fields, removes both listeners and throws if it is called again.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View view7f0906fe;

  private View view7f0901e8;

  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_paysucceed_type = Utils.findRequiredViewAsType(source, R.id.tv_paysucceed_type, "field 'tv_paysucceed_type'", TextView.class);
    target.tv_paysucceed_money = Utils.findRequiredViewAsType(source, R.id.tv_paysucceed_money, "field 'tv_paysucceed_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paysucceed_ok, "field 'tv_paysucceed_ok' and method 'onClick'");
    target.tv_paysucceed_ok = Utils.castView(view, R.id.tv_paysucceed_ok, "field 'tv_paysucceed_ok'", TextView.class);
    view7f0906fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_paysucceed_order = Utils.findRequiredViewAsType(source, R.id.tv_paysucceed_order, "field 'tv_paysucceed_order'", TextView.class);
    target.ly_paysucceed_order = Utils.findRequiredViewAsType(source, R.id.ly_paysucceed_order, "field 'ly_paysucceed_order'", LinearLayout.class);
    // No field is assigned here, because the activity uses go_back only as a click target.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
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
    PaySucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind finds null and throws.
    this.target = null;

    target.title = null;
    target.tv_paysucceed_type = null;
    target.tv_paysucceed_money = null;
    target.tv_paysucceed_ok = null;
    target.tv_paysucceed_order = null;
    target.ly_paysucceed_order = null;

    // Both saved views drop their listeners, which also releases the activity those listeners
    // hold.
    view7f0906fe.setOnClickListener(null);
    view7f0906fe = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
