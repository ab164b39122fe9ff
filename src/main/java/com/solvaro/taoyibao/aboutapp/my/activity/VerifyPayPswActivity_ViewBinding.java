/*
 * Binds VerifyPayPswActivity's four annotated fields to views in its layout. Clicks on the next
 * button and the back icon go to the activity's onClick through debouncing listeners. Those two
 * clickable views are kept here so unbind can clear their listeners; unbind also nulls the
 * activity's fields and throws if called twice.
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

public class VerifyPayPswActivity_ViewBinding implements Unbinder {
  private VerifyPayPswActivity target;

  private View view2131296454;

  private View view2131296823;

  @UiThread
  public VerifyPayPswActivity_ViewBinding(VerifyPayPswActivity target) {
    // Looks views up from the window's decor view, so this must run after setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPayPswActivity_ViewBinding(final VerifyPayPswActivity target, View source) {
    this.target = target;

    View view;
    // The grid view is bound as a field only and gets no click listener here.
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'mPassWord'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_move, "field 'mBtnNextMove' and method 'onClick'");
    target.mBtnNextMove = Utils.castView(view, R.id.btn_next_move, "field 'mBtnNextMove'", Button.class);
    view2131296454 = view;
    // Debounced, so a fast double tap on next reaches onClick, and so the request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_bck' and method 'onClick'");
    target.go_bck = Utils.castView(view, R.id.go_back, "field 'go_bck'", ImageView.class);
    view2131296823 = view;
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
    VerifyPayPswActivity target = this.target;
    // target is null only after an earlier unbind, since both constructors set it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassWord = null;
    target.mBtnNextMove = null;
    target.title = null;
    target.go_bck = null;

    // Clearing the listeners drops their captured reference to the activity before the view
    // references are released.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
