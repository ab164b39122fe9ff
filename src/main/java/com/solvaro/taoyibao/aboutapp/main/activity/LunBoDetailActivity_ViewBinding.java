/*
 * Binds LunBoDetailActivity's views from its layout and sends clicks on the back and share views
 * to its onClick. It keeps both clicked views so unbind can detach their listeners. The
 * one-argument constructor searches from the window's decor view, and unbind clears the activity's
 * fields and can run only once.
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

public class LunBoDetailActivity_ViewBinding implements Unbinder {
  private LunBoDetailActivity target;

  private View view2131296823;
  private View view2131298042;

  @UiThread
  public LunBoDetailActivity_ViewBinding(LunBoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunBoDetailActivity_ViewBinding(final LunBoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops a click that follows another immediately, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LunBoDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.title = null;
    target.go_back = null;
    target.share = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
  }
}
