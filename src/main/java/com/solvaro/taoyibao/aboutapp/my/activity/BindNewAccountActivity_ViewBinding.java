/*
 * Wires the registration layout into BindNewAccountActivity. Eight views (the phone, captcha, SMS
 * code, both password and referral inputs, the captcha WebView and the title) are only assigned.
 * Four tappable views also get a listener that forwards to the activity's onClick. The constructor
 * must run on the UI thread after the layout is set. unbind reverses the work by nulling every
 * activity field and detaching each stored listener, and it can succeed only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class BindNewAccountActivity_ViewBinding implements Unbinder {
  private BindNewAccountActivity target;

  /**
   * These four references exist so unbind can remove the listeners. The activity's own fields are
   * nulled first, so they can no longer be used for that.
   */
  private View tvGetCodeView;

  private View btnBindNowView;

  private View tvXieYiView;

  private View goBackView;

  @UiThread
  public BindNewAccountActivity_ViewBinding(BindNewAccountActivity target) {
    // The one-argument form searches from the decor view, so ButterKnife.bind(this) in onCreate
    // has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewAccountActivity_ViewBinding(final BindNewAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if the id is absent from
    // the layout or the view is not the stated class, so a layout edit that drops one of these ids
    // fails when the screen starts rather than later.
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mEdtPicCode = Utils.findRequiredViewAsType(source, R.id.edt_pic_code, "field 'mEdtPicCode'", EditText.class);
    target.mEdtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'mEdtPhoneCode'", EditText.class);
    // Clickable views are first found as plain Views so the same object can be cast into the field
    // and also kept in tvGetCodeView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The forwarded tap reaches onClick, where the tv_get_code case requests an SMS code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPassWord = Utils.findRequiredViewAsType(source, R.id.edt_pass_word, "field 'mEdtPassWord'", EditText.class);
    target.mEdtPassWordAgain = Utils.findRequiredViewAsType(source, R.id.edt_pass_word_again, "field 'mEdtPassWordAgain'", EditText.class);
    target.mEdtTuiJianMa = Utils.findRequiredViewAsType(source, R.id.edt_tui_jian_ma, "field 'mEdtTuiJianMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_now, "field 'mBtnBindNow' and method 'onClick'");
    target.mBtnBindNow = Utils.castView(view, R.id.btn_bind_now, "field 'mBtnBindNow'", Button.class);
    btnBindNowView = view;
    // Taps on the bind button land in onClick's btn_bind_now case, which validates the inputs and
    // posts the registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xie_yi, "field 'mTvXieYi' and method 'onClick'");
    target.mTvXieYi = Utils.castView(view, R.id.tv_xie_yi, "field 'mTvXieYi'", TextView.class);
    tvXieYiView = view;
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
    BindNewAccountActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops the method from dereferencing
    // the listener references, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhoneNumber = null;
    target.mWebView = null;
    target.mEdtPicCode = null;
    target.mEdtPhoneCode = null;
    target.mTvGetCode = null;
    target.mEdtPassWord = null;
    target.mEdtPassWordAgain = null;
    target.mEdtTuiJianMa = null;
    target.mBtnBindNow = null;
    target.mTvXieYi = null;
    target.title = null;
    target.go_back = null;

    // Detaching listeners drops each anonymous listener's hold on the activity, which it captured
    // through the final target parameter.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnBindNowView.setOnClickListener(null);
    btnBindNowView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
