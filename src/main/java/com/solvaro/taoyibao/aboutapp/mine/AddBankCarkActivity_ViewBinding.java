/*
 * Connects AddBankCarkActivity's annotated fields to views under a given root and routes clicks on
 * go_back and commit to its onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and both click listeners, and throws if it is called a
 * second time.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class AddBankCarkActivity_ViewBinding implements Unbinder {
  private AddBankCarkActivity target;

  /**
   * Holds the go_back view so unbind can remove its listener.
   */
  private View view2131296823;

  /**
   * Holds the commit view, which has no field on the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131296555;

  @UiThread
  public AddBankCarkActivity_ViewBinding(AddBankCarkActivity target) {
    // The decor view covers the whole window, so the views set by setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCarkActivity_ViewBinding(final AddBankCarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails at bind time, not later as a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.card_user_edit = Utils.findRequiredViewAsType(source, R.id.card_user_edit, "field 'card_user_edit'", EditText.class);
    target.card_account = Utils.findRequiredViewAsType(source, R.id.card_account, "field 'card_account'", EditText.class);
    target.card_type = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'card_type'", TextView.class);
    target.card_deposit = Utils.findRequiredViewAsType(source, R.id.card_deposit, "field 'card_deposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on commit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view2131296555 = view;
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
    AddBankCarkActivity target = this.target;
    // target also acts as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.card_user_edit = null;
    target.card_account = null;
    target.card_type = null;
    target.card_deposit = null;
    target.go_back = null;

    // The listeners are removed so the views no longer reach the activity through their click
    // handlers.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
