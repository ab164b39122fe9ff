/*
 * Connects five of BindYiYouActivity's fields to views in its layout and sends taps on the bind
 * button and the back arrow to its onClick. Lookups start from the decor view or a given root and
 * throw if an id is missing or has the wrong type. unbind nulls the fields, removes both
 * listeners, and succeeds only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class BindYiYouActivity_ViewBinding implements Unbinder {
  private BindYiYouActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's matching fields are already null.
   */
  private View btnBindNowView;

  private View goBackView;

  @UiThread
  public BindYiYouActivity_ViewBinding(BindYiYouActivity target) {
    // The content view must already be set, because lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindYiYouActivity_ViewBinding(final BindYiYouActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mEdtPassWord = Utils.findRequiredViewAsType(source, R.id.edt_pass_word, "field 'mEdtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'onClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", Button.class);
    btnBindNowView = view;
    // The debouncing listener drops a tap that comes before an earlier one has been handled, then
    // forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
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
    BindYiYouActivity target = this.target;
    // A second call finds target null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhoneNumber = null;
    target.mEdtPassWord = null;
    target.mBtnBindNow = null;
    target.title = null;
    target.go_back = null;

    btnBindNowView.setOnClickListener(null);
    btnBindNowView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
