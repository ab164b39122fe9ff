/*
 * Binds XiaoxiDetailActivity's title, back button, WebView and share icon by id and sends clicks
 * on both buttons to the activity's single onClick(View), which tells them apart by id; unbind()
 * clears the four fields and both listeners and throws if run twice.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class XiaoxiDetailActivity_ViewBinding implements Unbinder {
  private XiaoxiDetailActivity target;

  private View viewGoBack;

  private View viewShare;

  @UiThread
  public XiaoxiDetailActivity_ViewBinding(XiaoxiDetailActivity target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoxiDetailActivity_ViewBinding(final XiaoxiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // Each button gets its own debouncing listener, but both pass the clicked view to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WebView is bound between the two buttons; only the two clickable views are kept for
    // unbind.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.message_web, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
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
    XiaoxiDetailActivity target = this.target;
    // target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.web_view = null;
    target.share = null;

    // Listeners are removed so the views no longer hold the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
