/*
 * Connects MineWalletActivity's annotated fields to views in its layout, and forwards clicks from
 * seven views to the activity's onClick method. The constructor looks up each view by id, casts it
 * where a field needs a specific type, and attaches a debouncing listener to every clickable view.
 * unbind later undoes this by clearing the fields and removing the listeners.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineWalletActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View choiceView;
  private View goBackView;
  private View withdrawsCashView;
  private View bankView;
  private View bindAliView;
  private View incomeView;
  private View rechargeView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method, for use in the error raised when a
    // required view is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The save view is bound both as the choice field and as a click source.
    view = Utils.findRequiredView(source, R.id.save, "field 'choice' and method 'onClick'");
    target.choice = Utils.castView(view, R.id.save, "field 'choice'", TextView.class);
    choiceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.account_recyclerview = Utils.findRequiredViewAsType(source, R.id.account_recyclerview, "field 'account_recyclerview'", RecyclerView.class);
    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawsCash, "field 'withdrawsCash' and method 'onClick'");
    target.withdrawsCash = Utils.castView(view, R.id.withdrawsCash, "field 'withdrawsCash'", TextView.class);
    withdrawsCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bank, bind_ali, income and recharge are bound only for clicks; no field holds them.
    view = Utils.findRequiredView(source, R.id.bank, "method 'onClick'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_ali, "method 'onClick'");
    bindAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income, "method 'onClick'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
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
    MineWalletActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding onto views after unbind.
    target.title = null;
    target.choice = null;
    target.account = null;
    target.account_recyclerview = null;
    target.mscrollview = null;
    target.go_back = null;
    target.withdrawsCash = null;

    // Each listener is removed so the views no longer refer back to the activity.
    choiceView.setOnClickListener(null);
    choiceView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    withdrawsCashView.setOnClickListener(null);
    withdrawsCashView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    bindAliView.setOnClickListener(null);
    bindAliView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
