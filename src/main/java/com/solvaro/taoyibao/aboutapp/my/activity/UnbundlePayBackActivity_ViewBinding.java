/*
 * Connects the unbind-card screen's view fields and click handling to a view hierarchy. The
 * constructor looks up each required view by id, assigns it to the matching activity field, and
 * wires the three clickable views to the activity's single onClick. unbind reverses this by
 * clearing every field and detaching those listeners. The three stored view fields exist only so
 * unbind can reach those listeners again.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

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

public class UnbundlePayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private UnbundlePayBackActivity target;

  private View view2131296823;

  private View view2131298821;

  private View view2131298820;

  @UiThread
  public UnbundlePayBackActivity_ViewBinding(UnbundlePayBackActivity target) {
    // Uses the window's decor view as the search root, so every id looked up must be present in
    // the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbundlePayBackActivity_ViewBinding(final UnbundlePayBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // If the id is missing from source, ButterKnife's lookup throws with this description, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // Clicks pass through ButterKnife's debouncing listener and then into the shared onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_unbundle_icon = Utils.findRequiredViewAsType(source, R.id.iv_unbundle_icon, "field 'iv_unbundle_icon'", ImageView.class);
    target.tv_unbundle_backname = Utils.findRequiredViewAsType(source, R.id.tv_unbundle_backname, "field 'tv_unbundle_backname'", TextView.class);
    target.tv_unbundle_backtype = Utils.findRequiredViewAsType(source, R.id.tv_unbundle_backtype, "field 'tv_unbundle_backtype'", TextView.class);
    target.tv_unbundle_backnuber = Utils.findRequiredViewAsType(source, R.id.tv_unbundle_backnuber, "field 'tv_unbundle_backnuber'", TextView.class);
    target.tv_unbundle_number = Utils.findRequiredViewAsType(source, R.id.tv_unbundle_number, "field 'tv_unbundle_number'", TextView.class);
    target.ed_unbundle_yzm = Utils.findRequiredViewAsType(source, R.id.ed_unbundle_yzm, "field 'ed_unbundle_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_unbundle_sendyzm, "field 'tv_unbundle_sendyzm' and method 'onClick'");
    target.tv_unbundle_sendyzm = Utils.castView(view, R.id.tv_unbundle_sendyzm, "field 'tv_unbundle_sendyzm'", TextView.class);
    view2131298821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbundle_ok, "field 'tv_unbundle_ok' and method 'onClick'");
    target.tv_unbundle_ok = Utils.castView(view, R.id.tv_unbundle_ok, "field 'tv_unbundle_ok'", TextView.class);
    view2131298820 = view;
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
    UnbundlePayBackActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.iv_unbundle_icon = null;
    target.tv_unbundle_backname = null;
    target.tv_unbundle_backtype = null;
    target.tv_unbundle_backnuber = null;
    target.tv_unbundle_number = null;
    target.ed_unbundle_yzm = null;
    target.tv_unbundle_sendyzm = null;
    target.tv_unbundle_ok = null;

    // Removes the listeners from the three views kept at bind time, so those views stop calling
    // back into the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298821.setOnClickListener(null);
    view2131298821 = null;
    view2131298820.setOnClickListener(null);
    view2131298820 = null;
  }
}
