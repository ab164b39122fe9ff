/*
 * Finds QiuGouDetailActivity's WebView and its two support-contact rows under the given layout
 * root, and sends clicks on both rows to the activity's onClick. Only the two clickable rows are
 * also kept in fields here, so that unbind can remove their listeners after it clears the
 * activity's references. A second unbind call throws.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class QiuGouDetailActivity_ViewBinding implements Unbinder {
  private QiuGouDetailActivity target;

  private View view2131297228;

  private View view2131297229;

  @UiThread
  public QiuGouDetailActivity_ViewBinding(QiuGouDetailActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuGouDetailActivity_ViewBinding(final QiuGouDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_phone, "field 'mLlKeFuPhone' and method 'onClick'");
    target.mLlKeFuPhone = Utils.castView(view, R.id.ll_ke_fu_phone, "field 'mLlKeFuPhone'", LinearLayout.class);
    view2131297228 = view;
    // Both rows share one onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_qq, "field 'mLlKeFuQq' and method 'onClick'");
    target.mLlKeFuQq = Utils.castView(view, R.id.ll_ke_fu_qq, "field 'mLlKeFuQq'", LinearLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouDetailActivity target = this.target;
    // target doubles as the bound flag; clearing it first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLlKeFuPhone = null;
    target.mLlKeFuQq = null;

    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
