/*
 * Assigns TakeCashActivity's annotated fields from views found under a source view and routes
 * clicks on the account-change text, confirm button, phone text and back icon to its onClick. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every bound
 * field, detaches the four listeners, and throws if it is called a second time.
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
import com.solvaro.taoyibao.views.RoundImageView;

public class TakeCashActivity_ViewBinding implements Unbinder {
  private TakeCashActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View tvChangeZhangHaoView;
  private View btnConfirmTakeCashView;
  private View tvKeFuPhoneView;
  private View goBackView;

  @UiThread
  public TakeCashActivity_ViewBinding(TakeCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCashActivity_ViewBinding(final TakeCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_zhang_hao, "field 'mTvChangeZhangHao' and method 'onClick'");
    target.mTvChangeZhangHao = Utils.castView(view, R.id.tv_change_zhang_hao, "field 'mTvChangeZhangHao'", TextView.class);
    tvChangeZhangHaoView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not, for
    // example, open password verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdtCashNum = Utils.findRequiredViewAsType(source, R.id.edt_cash_num, "field 'mEdtCashNum'", EditText.class);
    target.mTvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'mTvYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_take_cash, "field 'mBtnConfirmTakeCash' and method 'onClick'");
    target.mBtnConfirmTakeCash = Utils.castView(view, R.id.btn_confirm_take_cash, "field 'mBtnConfirmTakeCash'", Button.class);
    btnConfirmTakeCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone' and method 'onClick'");
    target.mTvKeFuPhone = Utils.castView(view, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone'", TextView.class);
    tvKeFuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCashActivity target = this.target;
    // target is nulled below, so a second call fails here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvChangeZhangHao = null;
    target.mEdtCashNum = null;
    target.mTvYuE = null;
    target.mBtnConfirmTakeCash = null;
    target.mTvKeFuPhone = null;
    target.title = null;
    target.go_back = null;
    target.save = null;

    // Clears listeners so the views no longer hold the click handler after unbind.
    tvChangeZhangHaoView.setOnClickListener(null);
    tvChangeZhangHaoView = null;
    btnConfirmTakeCashView.setOnClickListener(null);
    btnConfirmTakeCashView = null;
    tvKeFuPhoneView.setOnClickListener(null);
    tvKeFuPhoneView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
