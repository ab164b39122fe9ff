/*
 * Binds JabiruActivity's go_back, title, act_jz_refresh, msg and recycler_jiabao fields to layout
 * views, and sends taps on go_back and msg to the activity's one onClick(View). unbind clears all
 * five fields and both listeners, and throws if called twice.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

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

public class JabiruActivity_ViewBinding implements Unbinder {
  private JabiruActivity target;

  private View view2131296823;

  private View view2131297555;

  @UiThread
  public JabiruActivity_ViewBinding(JabiruActivity target) {
    // Looks up views under the window's decor view, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JabiruActivity_ViewBinding(final JabiruActivity target, View source) {
    this.target = target;

    View view;
    // go_back is found once, stored as an ImageView field and kept in view2131296823 so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.act_jz_refresh = Utils.findRequiredViewAsType(source, R.id.act_jz_refresh, "field 'act_jz_refresh'", PullToRefreshScrollView.class);
    // msg is handled the same way and kept in view2131297555. Both taps reach the same onClick,
    // which has to tell the two views apart.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_jiabao = Utils.findRequiredViewAsType(source, R.id.recycler_jiabao, "field 'recycler_jiabao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JabiruActivity target = this.target;
    // Once target is null the bindings are gone, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back = null;
    target.title = null;
    target.act_jz_refresh = null;
    target.msg = null;
    target.recycler_jiabao = null;

    // The listeners hold the activity, so they are detached before their views are dropped.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
