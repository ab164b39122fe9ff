/*
 * Binds ArtistDetailActivity's mWebView to the WebView with id web_view, searching the window's
 * decor view when no root is given. unbind nulls that field and throws if it is called a second
 * time.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class ArtistDetailActivity_ViewBinding implements Unbinder {
  private ArtistDetailActivity target;

  @UiThread
  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
