/*
 * Wires Register3Activity's views to its fields and routes clicks on the two eye icons, the
 * complete button and the back arrow to its onClick. The two-argument constructor looks up each
 * view under source. The one-argument form uses the activity window's decor view as that root.
 * Each clickable view is kept in a field so unbind can detach its listener, and unbind also nulls
 * the activity's view fields and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class Register3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private Register3Activity target;

  /**
   * These four fields each hold one clickable view, so unbind can remove its listener.
   */
  private View view2131296998;

  private View view2131296999;

  private View view2131296446;

  private View view2131296966;

  @UiThread
  public Register3Activity_ViewBinding(Register3Activity target) {
    // Uses the whole window content as the lookup root, so it needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register3Activity_ViewBinding(final Register3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is missing from the
    // layout, so a layout without any of these views stops binding.
    target.mEdtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'mEdtNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye2, "field 'mIvEye2' and method 'onClick'");
    target.mIvEye2 = Utils.castView(view, R.id.iv_eye2, "field 'mIvEye2'", ImageView.class);
    view2131296998 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, which damps quick double taps on every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtNewPswAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_psw_again, "field 'mEdtNewPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye3, "field 'mIvEye3' and method 'onClick'");
    target.mIvEye3 = Utils.castView(view, R.id.iv_eye3, "field 'mIvEye3'", ImageView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inviter field is bound for reading only and gets no listener.
    target.mEdtTuiJianMa = Utils.findRequiredViewAsType(source, R.id.edt_tui_jian_ma, "field 'mEdtTuiJianMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is kept as go_back so onCreate can widen its touch area, and also routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.iv_back, "field 'go_back'", ImageView.class);
    view2131296966 = view;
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
    Register3Activity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the activity copy taken above, since this.target is already null.
    target.mEdtNewPsw = null;
    target.mIvEye2 = null;
    target.mEdtNewPswAgain = null;
    target.mIvEye3 = null;
    target.mEdtTuiJianMa = null;
    target.mBtnComplete = null;
    target.go_back = null;

    // Listeners are removed through the stored views, because the activity fields holding them
    // were nulled just above.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
