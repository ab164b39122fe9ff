/*
 * Binds GiveActivity's ten view fields and routes taps on four views to its single onClick.
 * go_back and tv_give_sendcode are bound both as fields and as click targets. iv_give_diqu and
 * tv_give are found only to attach listeners. Each clickable view is stored so unbind can detach
 * its listener after clearing the activity's fields. All lookups are required, so a layout missing
 * any of these ids fails when the binding is built, and unbind may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class GiveActivity_ViewBinding implements Unbinder {
  private GiveActivity target;

  /**
   * Each of these four stored views is a click target whose listener unbind removes.
   */
  private View view2131296823;

  private View view2131298465;

  private View view2131297021;

  private View view2131298462;

  @UiThread
  public GiveActivity_ViewBinding(GiveActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveActivity_ViewBinding(final GiveActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // Every click listener here forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy_give = Utils.findRequiredViewAsType(source, R.id.recy_give, "field 'recy_give'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_give_sendcode, "field 'tv_give_sendcode' and method 'onClick'");
    target.tv_give_sendcode = Utils.castView(view, R.id.tv_give_sendcode, "field 'tv_give_sendcode'", TextView.class);
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_give_phone = Utils.findRequiredViewAsType(source, R.id.tv_give_phone, "field 'tv_give_phone'", TextView.class);
    target.tv_give_diqu = Utils.findRequiredViewAsType(source, R.id.tv_give_diqu, "field 'tv_give_diqu'", TextView.class);
    target.edt_give_name = Utils.findRequiredViewAsType(source, R.id.edt_give_name, "field 'edt_give_name'", EditText.class);
    target.edt_give_phone = Utils.findRequiredViewAsType(source, R.id.edt_give_phone, "field 'edt_give_phone'", EditText.class);
    target.edt_give_diass = Utils.findRequiredViewAsType(source, R.id.edt_give_diass, "field 'edt_give_diass'", EditText.class);
    target.edt_give_code = Utils.findRequiredViewAsType(source, R.id.edt_give_code, "field 'edt_give_code'", EditText.class);
    // No field is kept for iv_give_diqu; it is looked up only to take a click listener.
    view = Utils.findRequiredView(source, R.id.iv_give_diqu, "method 'onClick'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_give, the submit control, likewise has no field and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_give, "method 'onClick'");
    view2131298462 = view;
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
    GiveActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.recy_give = null;
    target.tv_give_sendcode = null;
    target.tv_give_phone = null;
    target.tv_give_diqu = null;
    target.edt_give_name = null;
    target.edt_give_phone = null;
    target.edt_give_diass = null;
    target.edt_give_code = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298465.setOnClickListener(null);
    view2131298465 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
