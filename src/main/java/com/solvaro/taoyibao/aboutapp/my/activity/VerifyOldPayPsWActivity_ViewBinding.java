/*
 * Generated view binding: it looks up the password grid, next button, title and back icon in the
 * layout and assigns them to the activity's fields. Both clickable views get a debouncing listener
 * that calls the activity's onClick. unbind reverses all of this once and refuses a second call.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solvaro.taoyibao.R;

public class VerifyOldPayPsWActivity_ViewBinding implements Unbinder {
  private VerifyOldPayPsWActivity target;

  /**
   * Kept separately so unbind can detach the listeners even after the activity's fields are
   * cleared.
   */
  private View viewBtnNextMove;
  private View viewGoBack;

  @UiThread
  public VerifyOldPayPsWActivity_ViewBinding(VerifyOldPayPsWActivity target) {
    // Binds against the window's decor view, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyOldPayPsWActivity_ViewBinding(final VerifyOldPayPsWActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or has a different view
    // type, so a layout mismatch fails at bind time.
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'mPassWord'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_move, "field 'mBtnNextMove' and method 'onClick'");
    target.mBtnNextMove = Utils.castView(view, R.id.btn_next_move, "field 'mBtnNextMove'", Button.class);
    viewBtnNextMove = view;
    // DebouncingOnClickListener lets a rapid second tap be dropped, which keeps the check request
    // from being posted twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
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
    VerifyOldPayPsWActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassWord = null;
    target.mBtnNextMove = null;
    target.title = null;
    target.go_back = null;

    viewBtnNextMove.setOnClickListener(null);
    viewBtnNextMove = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
