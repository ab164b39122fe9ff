/*
 * Binds title, go_back and agreement_web in AgreementActivity and sends go_back clicks to its
 * onclick. unbind nulls the fields and detaches the listener, and throws if called a second time.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Kept so unbind can detach go_back's click listener.
   */
  private View view2131296823;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back is looked up once as a plain view, so the same instance is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onclick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // A missing agreement_web, or one that is not a WebView, throws IllegalStateException here.
    target.agreement_web = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreement_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.agreement_web = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
