/*
 * Connects BalancePaidActivity's annotated fields to its layout and routes clicks on three views
 * to its onClick. Each required view is looked up by id in the given root view, the window's decor
 * view by default, and cast to the field type; a failed lookup throws with the field or method
 * name in its message. The three clicked views are kept in fields so that unbind can detach their
 * listeners. unbind clears every view field, removes the listeners and refuses a second call.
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

public class BalancePaidActivity_ViewBinding implements Unbinder {
  private BalancePaidActivity target;

  /**
   * These three fields hold the clicked views, go_back, tv_ablancepaid_ok and ly_ablancepaid_if in
   * that order per the assignments below, so unbind can remove their listeners.
   */
  private View view2131296823;

  private View view2131298236;

  private View view2131297291;

  @UiThread
  public BalancePaidActivity_ViewBinding(BalancePaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePaidActivity_ViewBinding(final BalancePaidActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back is both a field and a click target, so it is looked up once as a plain view and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the rest through doClick to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ablancepaid_ordermoney = Utils.findRequiredViewAsType(source, R.id.tv_ablancepaid_ordermoney, "field 'tv_ablancepaid_ordermoney'", TextView.class);
    target.tv_ablancepaid_orderid = Utils.findRequiredViewAsType(source, R.id.tv_ablancepaid_orderid, "field 'tv_ablancepaid_orderid'", TextView.class);
    target.tv_ablancepaid_ablance = Utils.findRequiredViewAsType(source, R.id.tv_ablancepaid_ablance, "field 'tv_ablancepaid_ablance'", TextView.class);
    target.tv_ablancepaid_if = Utils.findRequiredViewAsType(source, R.id.tv_ablancepaid_if, "field 'tv_ablancepaid_if'", TextView.class);
    // Views bound only for clicks have no field on the activity; this binding is what holds them.
    view = Utils.findRequiredView(source, R.id.ly_ablancepaid_if, "method 'onClick'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ablancepaid_ok, "method 'onClick'");
    view2131298236 = view;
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
    BalancePaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.tv_ablancepaid_ordermoney = null;
    target.tv_ablancepaid_orderid = null;
    target.tv_ablancepaid_ablance = null;
    target.tv_ablancepaid_if = null;

    // Each listener is removed so the views no longer reach the activity through these listeners.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
  }
}
