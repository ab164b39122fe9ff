/*
 * Binds LoginActivity to its layout. It finds each needed view under the given root, assigns the
 * activity's fields, and sends clicks on seven of them to target.onClick through debouncing
 * listeners. unbind undoes this once by clearing fields and listeners and dropping the target, so
 * a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated unbind.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View ivBackClickView;
  private View ivEyeClickView;
  private View btnLoginClickView;
  private View forgetPswClickView;
  private View registerNowClickView;
  private View weChatClickView;
  private View qqClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set;
    // LoginActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found in the layout; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has re-enabled
    // clicking, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mMyTopTop = Utils.findRequiredViewAsType(source, R.id.my_top_top, "field 'mMyTopTop'", RelativeLayout.class);
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mEdtPassWord = Utils.findRequiredViewAsType(source, R.id.edt_pass_word, "field 'mEdtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onClick'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    ivEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'mTvForgetPsw' and method 'onClick'");
    target.mTvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'mTvForgetPsw'", TextView.class);
    forgetPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "field 'mTvRegisterNow' and method 'onClick'");
    target.mTvRegisterNow = Utils.castView(view, R.id.tv_register_now, "field 'mTvRegisterNow'", TextView.class);
    registerNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_we_chat, "field 'mTvLoginByWeChat' and method 'onClick'");
    target.mTvLoginByWeChat = Utils.castView(view, R.id.tv_login_by_we_chat, "field 'mTvLoginByWeChat'", ImageView.class);
    weChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq' and method 'onClick'");
    target.mTvLoginByQq = Utils.castView(view, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", ImageView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mMyTopTop = null;
    target.mEdtPhoneNumber = null;
    target.mEdtPassWord = null;
    target.mIvEye = null;
    target.mBtnLogin = null;
    target.mTvForgetPsw = null;
    target.mTvRegisterNow = null;
    target.mTvLoginByWeChat = null;
    target.mTvLoginByQq = null;

    // Removing the listeners stops these anonymous classes, which capture target, from calling
    // onClick after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivEyeClickView.setOnClickListener(null);
    ivEyeClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    forgetPswClickView.setOnClickListener(null);
    forgetPswClickView = null;
    registerNowClickView.setOnClickListener(null);
    registerNowClickView = null;
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
  }
}
