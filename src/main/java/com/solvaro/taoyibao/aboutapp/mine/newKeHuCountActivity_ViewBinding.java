/*
 * Binds the views of newKeHuCountActivity's layout to the activity's fields and sends clicks on
 * seven of them to its single onClick(View), which tells them apart by view id; unbind reverses
 * both steps. Every lookup happens in the constructor, so the layout must already be set when it
 * runs. The View fields below keep each clickable view only so unbind can remove its listener
 * later. Views that take no clicks, such as the title, the list and the time panel, are assigned
 * to the activity's fields but not stored here.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class newKeHuCountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private newKeHuCountActivity target;

  private View view2131297555;

  private View view2131296823;

  private View view2131298515;

  private View view2131298512;

  private View view2131298944;

  private View view2131298514;

  private View view2131298513;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; if
   * setContentView has not run yet, the required lookups fail and throw.
   */
  @UiThread
  public newKeHuCountActivity_ViewBinding(newKeHuCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public newKeHuCountActivity_ViewBinding(final newKeHuCountActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only describes this binding in the exception thrown when the id is missing
    // or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so one
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131297555 = view;
    // Each listener reaches the activity through the captured final target parameter and passes on
    // the clicked view; the debouncing base class ignores further clicks until the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullscr_kehulist = Utils.findRequiredViewAsType(source, R.id.pullscr_kehulist, "field 'pullscr_kehulist'", PullToRefreshScrollView.class);
    target.rec_kehulist = Utils.findRequiredViewAsType(source, R.id.rec_kehulist, "field 'rec_kehulist'", RecyclerView.class);
    target.ly_kehulist_selecetime = Utils.findRequiredViewAsType(source, R.id.ly_kehulist_selecetime, "field 'ly_kehulist_selecetime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kehulist_starttime, "field 'tv_kehulist_starttime' and method 'onClick'");
    target.tv_kehulist_starttime = Utils.castView(view, R.id.tv_kehulist_starttime, "field 'tv_kehulist_starttime'", TextView.class);
    view2131298515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehulist_endtime, "field 'tv_kehulist_endtime' and method 'onClick'");
    target.tv_kehulist_endtime = Utils.castView(view, R.id.tv_kehulist_endtime, "field 'tv_kehulist_endtime'", TextView.class);
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_kehulist, tv_kehulist_reset and tv_kehulist_ok only get a click listener, because the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.v_kehulist, "method 'onClick'");
    view2131298944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehulist_reset, "method 'onClick'");
    view2131298514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehulist_ok, "method 'onClick'");
    view2131298513 = view;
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
    newKeHuCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
    target.go_back = null;
    target.pullscr_kehulist = null;
    target.rec_kehulist = null;
    target.ly_kehulist_selecetime = null;
    target.tv_kehulist_starttime = null;
    target.tv_kehulist_endtime = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target.
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298515.setOnClickListener(null);
    view2131298515 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131298944.setOnClickListener(null);
    view2131298944 = null;
    view2131298514.setOnClickListener(null);
    view2131298514 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
  }
}
