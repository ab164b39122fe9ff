/*
 * Connects a VerifyPayActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's field. Clicks on four views are routed to the activity's single
 * onClick method through debouncing listeners. The four clickable views are also kept here so
 * unbind can detach their listeners later. unbind may run once after construction; it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class VerifyPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VerifyPayActivity target;

  /**
   * Clickable views are held only so unbind can remove the listeners attached in the constructor,
   * one field per view. This one is go_back; the next three follow the same pattern.
   */
  private View view2131296823;

  private View view2131298837;

  private View view2131298835;

  private View view2131297122;

  @UiThread
  public VerifyPayActivity_ViewBinding(VerifyPayActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPayActivity_ViewBinding(final VerifyPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description rather than returning null when the id is
    // absent, so a layout missing any of these ids breaks binding at once.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verifypay_senzms, "field 'tv_verifypay_senzm' and method 'onClick'");
    target.tv_verifypay_senzm = Utils.castView(view, R.id.tv_verifypay_senzms, "field 'tv_verifypay_senzm'", TextView.class);
    view2131298837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_verifypay_icon = Utils.findRequiredViewAsType(source, R.id.iv_verifypay_icon, "field 'iv_verifypay_icon'", ImageView.class);
    target.tv_verifypay_bankname = Utils.findRequiredViewAsType(source, R.id.tv_verifypay_bankname, "field 'tv_verifypay_bankname'", TextView.class);
    target.ed_verifypay_yam = Utils.findRequiredViewAsType(source, R.id.ed_verifypay_yam, "field 'ed_verifypay_yam'", EditText.class);
    target.tv_verify_limitB = Utils.findRequiredViewAsType(source, R.id.tv_verify_limitB, "field 'tv_verify_limitB'", TextView.class);
    target.tv_verify_limitD = Utils.findRequiredViewAsType(source, R.id.tv_verify_limitD, "field 'tv_verify_limitD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verifypay_ok, "field 'tv_verifypay_ok' and method 'onClick'");
    target.tv_verifypay_ok = Utils.castView(view, R.id.tv_verifypay_ok, "field 'tv_verifypay_ok'", TextView.class);
    view2131298835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_verifypay_count = Utils.findRequiredViewAsType(source, R.id.tv_verifypay_count, "field 'tv_verifypay_count'", TextView.class);
    target.tv_verifypay_order = Utils.findRequiredViewAsType(source, R.id.tv_verifypay_order, "field 'tv_verifypay_order'", TextView.class);
    // The bank-list icon is clickable but has no field in the activity; it is stored here only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_verifypay_banklist, "method 'onClick'");
    view2131297122 = view;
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
    VerifyPayActivity target = this.target;
    // Guards against a second unbind. this.target is nulled right after, so this check passes only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back = null;
    target.title = null;
    target.tv_verifypay_senzm = null;
    target.iv_verifypay_icon = null;
    target.tv_verifypay_bankname = null;
    target.ed_verifypay_yam = null;
    target.tv_verify_limitB = null;
    target.tv_verify_limitD = null;
    target.tv_verifypay_ok = null;
    target.tv_verifypay_count = null;
    target.tv_verifypay_order = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298837.setOnClickListener(null);
    view2131298837 = null;
    view2131298835.setOnClickListener(null);
    view2131298835 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
