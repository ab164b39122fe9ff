/*
 * Connects the web view in HuiGouXieYiActivity's layout to the activity's mWebView field, and
 * clears it again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class HuiGouXieYiActivity_ViewBinding implements Unbinder {
  private HuiGouXieYiActivity target;

  @UiThread
  public HuiGouXieYiActivity_ViewBinding(HuiGouXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiGouXieYiActivity_ViewBinding(HuiGouXieYiActivity target, View source) {
    this.target = target;

    // Throws at bind time if R.id.web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiGouXieYiActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
