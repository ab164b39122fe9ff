/*
 * Connects VerifyIdentityActivity's @BindView fields and its @OnClick method to views. The
 * constructor looks up each view under a root and casts it into the matching field. For five
 * clickable ids, it also sets a debouncing listener that forwards the clicked view to
 * target.onClick. Those clickable views are kept in fields, so unbind can clear the activity's
 * view fields, remove the listeners and drop every reference; unbind may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class VerifyIdentityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it and uses that to detect a second call.
   */
  private VerifyIdentityActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, so unbind can remove
   * its listener.
   */
  private View view2131296823;

  private View view2131298831;

  private View view2131297121;

  private View view2131298830;

  private View view2131298832;

  @UiThread
  public VerifyIdentityActivity_ViewBinding(VerifyIdentityActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdentityActivity_ViewBinding(final VerifyIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_senfyzm, "field 'tv_verify_senfyzm' and method 'onClick'");
    target.tv_verify_senfyzm = Utils.castView(view, R.id.tv_verify_senfyzm, "field 'tv_verify_senfyzm'", TextView.class);
    view2131298831 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_verify_icon = Utils.findRequiredViewAsType(source, R.id.iv_verify_icon, "field 'iv_verify_icon'", ImageView.class);
    target.tv_verify_bankname = Utils.findRequiredViewAsType(source, R.id.tv_verify_bankname, "field 'tv_verify_bankname'", TextView.class);
    target.tv_verify_bankcode = Utils.findRequiredViewAsType(source, R.id.tv_verify_bankcode, "field 'tv_verify_bankcode'", TextView.class);
    target.ed_verify_name = Utils.findRequiredViewAsType(source, R.id.ed_verify_name, "field 'ed_verify_name'", EditText.class);
    target.ed_verify_bianhao = Utils.findRequiredViewAsType(source, R.id.ed_verify_bianhao, "field 'ed_verify_bianhao'", EditText.class);
    target.ed_verify_phone = Utils.findRequiredViewAsType(source, R.id.ed_verify_phone, "field 'ed_verify_phone'", EditText.class);
    target.ed_verify_yam = Utils.findRequiredViewAsType(source, R.id.ed_verify_yam, "field 'ed_verify_yam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_ok, "field 'tv_verify_ok' and method 'onClick'");
    target.tv_verify_ok = Utils.castView(view, R.id.tv_verify_ok, "field 'tv_verify_ok'", TextView.class);
    view2131298830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_xieyi, "field 'iv_verify_xieyi' and method 'onClick'");
    target.iv_verify_xieyi = Utils.castView(view, R.id.iv_verify_xieyi, "field 'iv_verify_xieyi'", ImageView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_verify_xieyi = Utils.findRequiredViewAsType(source, R.id.ly_verify_xieyi, "field 'ly_verify_xieyi'", LinearLayout.class);
    target.tv_verify_limitB = Utils.findRequiredViewAsType(source, R.id.tv_verifys_limitB, "field 'tv_verify_limitB'", TextView.class);
    target.tv_verify_limitD = Utils.findRequiredViewAsType(source, R.id.tv_verifys_limitD, "field 'tv_verify_limitD'", TextView.class);
    // This id has only a click handler and no field, so only the listener's view is stored.
    view = Utils.findRequiredView(source, R.id.tv_verify_xieyi, "method 'onClick'");
    view2131298832 = view;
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
    VerifyIdentityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_verify_senfyzm = null;
    target.go_back = null;
    target.iv_verify_icon = null;
    target.tv_verify_bankname = null;
    target.tv_verify_bankcode = null;
    target.ed_verify_name = null;
    target.ed_verify_bianhao = null;
    target.ed_verify_phone = null;
    target.ed_verify_yam = null;
    target.tv_verify_ok = null;
    target.iv_verify_xieyi = null;
    target.ly_verify_xieyi = null;
    target.tv_verify_limitB = null;
    target.tv_verify_limitD = null;

    // Removing the listeners stops the views from holding the anonymous listener classes that
    // capture target.
    view2131298831.setOnClickListener(null);
    view2131298831 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131298832.setOnClickListener(null);
    view2131298832 = null;
  }
}
