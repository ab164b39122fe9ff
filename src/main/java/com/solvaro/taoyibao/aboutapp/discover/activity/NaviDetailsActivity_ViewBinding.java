/*
 * Binds NaviDetailsActivity's back and share buttons, web view, comment input, counters and
 * comment list to views found by ID. Clicks on go_back, share and push_button all go to the
 * activity's single onClick. The three clickable views are also kept in this object so unbind can
 * remove their listeners. unbind clears every bound field and may be called once.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NaviDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private NaviDetailsActivity target;

  private View view2131296823;

  private View viewShare;

  private View view2131297741;

  @UiThread
  public NaviDetailsActivity_ViewBinding(NaviDetailsActivity target) {
    // The decor view is the search root, so this form must run after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaviDetailsActivity_ViewBinding(final NaviDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the ID is absent under source or the view has another type; the
    // quoted text names the binding in that message.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    // Debounced: rapid repeat clicks are dropped before reaching onClick, which all three buttons
    // share and which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.navi_details_web, "field 'web_view'", WebView.class);
    target.comment_num_sum = Utils.findRequiredViewAsType(source, R.id.comment_num_sum, "field 'comment_num_sum'", TextView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.prissize_num = Utils.findRequiredViewAsType(source, R.id.prissize_num, "field 'prissize_num'", TextView.class);
    target.prissize_img = Utils.findRequiredViewAsType(source, R.id.prissize_img, "field 'prissize_img'", ImageView.class);
    target.prissize_layout = Utils.findRequiredViewAsType(source, R.id.prissize_layout, "field 'prissize_layout'", RelativeLayout.class);
    target.navi_details_comment_list = Utils.findRequiredViewAsType(source, R.id.navi_details_comment_list, "field 'navi_details_comment_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // push_button has no field in the activity; only this binding keeps it, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.push_button, "method 'onClick'");
    view2131297741 = view;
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
    NaviDetailsActivity target = this.target;
    // Guards against a second unbind, which throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back = null;
    target.share = null;
    target.web_view = null;
    target.comment_num_sum = null;
    target.edit_comment = null;
    target.prissize_num = null;
    target.prissize_img = null;
    target.prissize_layout = null;
    target.navi_details_comment_list = null;
    target.title = null;

    // The anonymous listeners hold the activity, so detaching them stops the views from keeping it
    // reachable.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
