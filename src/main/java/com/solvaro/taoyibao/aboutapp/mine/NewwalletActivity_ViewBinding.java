/*
 * Connects NewwalletActivity's views to its fields and click handler. The constructor finds each
 * required view by id in a source view, stores three of them in the activity's fields and gives
 * all six a debounced listener that forwards to target.onClick. The views are also kept here so
 * unbind can later remove every listener and null the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NewwalletActivity_ViewBinding implements Unbinder {
  private NewwalletActivity target;

  private View viewIvWalletback;

  private View viewWalledateil;

  private View viewWalletAccount;

  private View viewWalletIn;

  private View viewWalletOut;

  private View viewErrer;

  @UiThread
  public NewwalletActivity_ViewBinding(NewwalletActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run, as it
    // does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewwalletActivity_ViewBinding(final NewwalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in that
    // error.
    target.tv_wallet_alance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_alance, "field 'tv_wallet_alance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_walletback, "field 'iv_walletback' and method 'onClick'");
    target.iv_walletback = Utils.castView(view, R.id.iv_walletback, "field 'iv_walletback'", ImageView.class);
    viewIvWalletback = view;
    // The debouncing listener ignores a click arriving while an earlier one is still being
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walledateil, "field 'tv_walledateil' and method 'onClick'");
    target.tv_walledateil = Utils.castView(view, R.id.tv_walledateil, "field 'tv_walledateil'", TextView.class);
    viewWalledateil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout rows have no field, only a listener, so the view is kept solely for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.ly_wallet_account, "method 'onClick'");
    viewWalletAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wallet_in, "method 'onClick'");
    viewWalletIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wallet_out, "method 'onClick'");
    viewWalletOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_errer, "method 'onClick'");
    viewErrer = view;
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
    NewwalletActivity target = this.target;
    // Because target is nulled below, any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wallet_alance = null;
    target.iv_walletback = null;
    target.tv_walledateil = null;

    // Removing each listener drops the anonymous class's hold on the activity after the bindings
    // are cleared.
    viewIvWalletback.setOnClickListener(null);
    viewIvWalletback = null;
    viewWalledateil.setOnClickListener(null);
    viewWalledateil = null;
    viewWalletAccount.setOnClickListener(null);
    viewWalletAccount = null;
    viewWalletIn.setOnClickListener(null);
    viewWalletIn = null;
    viewWalletOut.setOnClickListener(null);
    viewWalletOut = null;
    viewErrer.setOnClickListener(null);
    viewErrer = null;
  }
}
