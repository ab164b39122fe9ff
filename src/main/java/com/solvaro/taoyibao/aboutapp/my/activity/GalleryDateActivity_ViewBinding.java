/*
 * Wires a GalleryDateActivity's views into its fields and sends taps on the back button to the
 * activity's onClick. The constructor that takes a source view looks up each view under that root
 * and fails fast if a view is missing or has the wrong type. It keeps the back button so unbind
 * can detach its listener. unbind clears the activity's view fields and that listener, and a
 * second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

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

public class GalleryDateActivity_ViewBinding implements Unbinder {
  private GalleryDateActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the back button.
   */
  private View view2131296823;

  @UiThread
  public GalleryDateActivity_ViewBinding(GalleryDateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryDateActivity_ViewBinding(final GalleryDateActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_gallerydate = Utils.findRequiredViewAsType(source, R.id.ly_gallerydate, "field 'ly_gallerydate'", PullToRefreshScrollView.class);
    target.recy_gallerydate = Utils.findRequiredViewAsType(source, R.id.recy_gallerydate, "field 'recy_gallerydate'", RecyclerView.class);
    target.tv_gallerydate_null = Utils.findRequiredViewAsType(source, R.id.tv_gallerydate_null, "field 'tv_gallerydate_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDateActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.ly_gallerydate = null;
    target.recy_gallerydate = null;
    target.tv_gallerydate_null = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
