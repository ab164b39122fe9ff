/*
 * Wires TuiHuoFragment's annotated views and its click handler to a layout, and undoes that wiring
 * on unbind. The constructor looks up each view by id, failing fast when a required view is
 * missing or of the wrong type. It routes clicks on the phone and submit views to target.onClick
 * through a debouncing listener. unbind clears the fields and detaches both listeners, and may run
 * only once.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class TuiHuoFragment_ViewBinding implements Unbinder {
  private TuiHuoFragment target;

  private View keFuPhoneView;
  private View tiJiaoView;

  @UiThread
  public TuiHuoFragment_ViewBinding(final TuiHuoFragment target, View source) {
    this.target = target;

    View view;
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mEdtReason'", EditText.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone' and method 'onClick'");
    target.mTvKeFuPhone = Utils.castView(view, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    keFuPhoneView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_jiao, "field 'mTvTiJiao' and method 'onClick'");
    target.mTvTiJiao = Utils.castView(view, R.id.tv_ti_jiao, "field 'mTvTiJiao'", TextView.class);
    tiJiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZuiDuo = Utils.findRequiredViewAsType(source, R.id.tv_zui_duo, "field 'mTvZuiDuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiHuoFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtReason = null;
    target.mEdtMoney = null;
    target.mTvKeFuPhone = null;
    target.mTvTiJiao = null;
    target.mTvZuiDuo = null;

    keFuPhoneView.setOnClickListener(null);
    keFuPhoneView = null;
    tiJiaoView.setOnClickListener(null);
    tiJiaoView = null;
  }
}
