/*
 * Connects a PaintingExhibitionActivity to its layout. The constructor looks up the title, the
 * back button, the message button and the refreshable list by id and stores them in the activity's
 * fields. Clicks on the two buttons go to the activity's onClick. unbind reverses all of this: it
 * nulls the activity fields and detaches both listeners. unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class PaintingExhibitionActivity_ViewBinding implements Unbinder {
  private PaintingExhibitionActivity target;

  /**
   * Kept so unbind can detach the click listener from the go_back view.
   */
  private View view2131296823;

  /**
   * Kept so unbind can detach the click listener from the msg view.
   */
  private View view2131297555;

  @UiThread
  public PaintingExhibitionActivity_ViewBinding(PaintingExhibitionActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaintingExhibitionActivity_ViewBinding(final PaintingExhibitionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener calls doClick, which hands the clicked view to the activity's
    // onClick; both buttons share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll_sypaint = Utils.findRequiredViewAsType(source, R.id.scroll_sypaint, "field 'scroll_sypaint'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintingExhibitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of touching
    // the views a second time.
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.msg = null;
    target.scroll_sypaint = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
