/*
 * Connects MenShopActivity's annotated fields and its click handler to views in the given layout,
 * and later clears them. The one-argument constructor uses the activity window's decor view as the
 * source. Each required lookup fails if its id is missing or has the wrong type. unbind nulls the
 * fields and detaches the listener, and it can succeed only once.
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

import com.solvaro.taoyibao.R;

public class MenShopActivity_ViewBinding implements Unbinder {
  private MenShopActivity target;

  private View view2131296823;

  @UiThread
  public MenShopActivity_ViewBinding(MenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenShopActivity_ViewBinding(final MenShopActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    // The view is kept so that unbind can remove the listener from the same view.
    view2131296823 = view;
    // The debouncing listener forwards a tap to target.onClick and ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rec_menorder = Utils.findRequiredViewAsType(source, R.id.rec_menorder, "field 'rec_menorder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenShopActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.rec_menorder = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
