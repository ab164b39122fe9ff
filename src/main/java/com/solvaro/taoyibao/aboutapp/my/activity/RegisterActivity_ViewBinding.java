/*
 * Binds RegisterActivity's phone field, code field, next button, agreement link and countdown
 * label, and sends clicks on five views to its single onClick. The constructor that takes only the
 * activity looks views up from its window's decor view; the other takes any root view. Each
 * clickable view is stored so unbind can clear its listener. unbind also nulls the activity's
 * fields and refuses to run twice.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Five stored click targets. iv_back and tv_yingsi are held only here, because the activity has
   * no field for them.
   */
  private View view2131298802;

  private View view2131296454;

  private View view2131298861;

  private View view2131296966;

  private View view2131298886;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The phone field is bound for reading only and gets no listener.
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    // The countdown label is both a field for the timer text and a click target that starts the
    // send-code flow.
    view = Utils.findRequiredView(source, R.id.tv_time_down, "field 'tv_time_down' and method 'onClick'");
    target.tv_time_down = Utils.castView(view, R.id.tv_time_down, "field 'tv_time_down'", TextView.class);
    view2131298802 = view;
    // Clicks are debounced, so a second tap that arrives before the listener resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is read in nextMove and has no listener.
    target.edt_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edt_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_move, "field 'mBtnNextMove' and method 'onClick'");
    target.mBtnNextMove = Utils.castView(view, R.id.btn_next_move, "field 'mBtnNextMove'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xie_yi, "field 'mTvXieYi' and method 'onClick'");
    target.mTvXieYi = Utils.castView(view, R.id.tv_xie_yi, "field 'mTvXieYi'", TextView.class);
    view2131298861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the lookup text names only the method, because no activity field binds iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_yingsi, like iv_back, is a click target with no field.
    view = Utils.findRequiredView(source, R.id.tv_yingsi, "method 'onClick'");
    view2131298886 = view;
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
    RegisterActivity target = this.target;
    // A second call throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only five activity fields are nulled. The two views without fields are released through the
    // stored references below.
    target.mEdtPhoneNumber = null;
    target.tv_time_down = null;
    target.edt_phone_code = null;
    target.mBtnNextMove = null;
    target.mTvXieYi = null;

    // Listeners are cleared through the stored views, since the activity fields were already
    // nulled above.
    view2131298802.setOnClickListener(null);
    view2131298802 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131298861.setOnClickListener(null);
    view2131298861 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131298886.setOnClickListener(null);
    view2131298886 = null;
  }
}
