/*
 * Connects NewYewuStatisActivity to its layout. It finds each view by id under a root view,
 * assigns it to the matching field of the activity, and sends clicks on seven views to the
 * activity's onClick. A missing view makes construction throw. unbind reverses every step: it
 * clears the fields, detaches the listeners, and marks the binding as cleared so it cannot run
 * twice.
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

public class NewYewuStatisActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind. unbind uses null as its marker that the
   * bindings are already cleared.
   */
  private NewYewuStatisActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. The filter cancel, reset
   * and confirm views are held only here, because the activity has no fields for them.
   */
  private View msgView;
  private View goBackView;
  private View startTimeView;
  private View endTimeView;
  private View twoView;
  private View resetView;
  private View okView;

  @UiThread
  public NewYewuStatisActivity_ViewBinding(NewYewuStatisActivity target) {
    // Uses the window's decor view as the search root. The layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewYewuStatisActivity_ViewBinding(final NewYewuStatisActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView fails when the id is not under the root, and uses the description string in
    // the error it reports.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgView = view;
    // A debouncing listener filters rapid repeat clicks before they reach the activity's onClick.
    // The same wrapper is used for each of the seven clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullscr_newywstaic = Utils.findRequiredViewAsType(source, R.id.pullscr_newywstaic, "field 'pullscr_newywstaic'", PullToRefreshScrollView.class);
    target.rec_newywstaic_list = Utils.findRequiredViewAsType(source, R.id.rec_newywstaic_list, "field 'rec_newywstaic_list'", RecyclerView.class);
    target.rec_newywstaic_khcount = Utils.findRequiredViewAsType(source, R.id.rec_newywstaic_khcount, "field 'rec_newywstaic_khcount'", TextView.class);
    target.rec_newywstaic_khmoney = Utils.findRequiredViewAsType(source, R.id.rec_newywstaic_khmoney, "field 'rec_newywstaic_khmoney'", TextView.class);
    target.rec_newywstaic_shopcount = Utils.findRequiredViewAsType(source, R.id.rec_newywstaic_shopcount, "field 'rec_newywstaic_shopcount'", TextView.class);
    target.rec_newywstaic_shopmoney = Utils.findRequiredViewAsType(source, R.id.rec_newywstaic_shopmoney, "field 'rec_newywstaic_shopmoney'", TextView.class);
    target.ly_statistic_selecetime = Utils.findRequiredViewAsType(source, R.id.ly_statistic_selecetime, "field 'ly_statistic_selecetime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tatistic_starttime, "field 'tv_tatistic_starttime' and method 'onClick'");
    target.tv_tatistic_starttime = Utils.castView(view, R.id.tv_tatistic_starttime, "field 'tv_tatistic_starttime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tatistic_endtime, "field 'tv_tatistic_endtime' and method 'onClick'");
    target.tv_tatistic_endtime = Utils.castView(view, R.id.tv_tatistic_endtime, "field 'tv_tatistic_endtime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_staic_yewutype = Utils.findRequiredViewAsType(source, R.id.tv_staic_yewutype, "field 'tv_staic_yewutype'", TextView.class);
    target.tv_staic_shoptype = Utils.findRequiredViewAsType(source, R.id.tv_staic_shoptype, "field 'tv_staic_shoptype'", TextView.class);
    target.ly_staicbzd_title = Utils.findRequiredViewAsType(source, R.id.ly_staicbzd_title, "field 'ly_staicbzd_title'", LinearLayout.class);
    target.ly_staicywy_title = Utils.findRequiredViewAsType(source, R.id.ly_staicywy_title, "field 'ly_staicywy_title'", LinearLayout.class);
    // This view has a click handler but no field, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.v_tatistic_two, "method 'onClick'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tatistic_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tatistic_ok, "method 'onClick'");
    okView = view;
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
    NewYewuStatisActivity target = this.target;
    // A second call to unbind throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity no longer refers to the released views.
    target.title = null;
    target.msg = null;
    target.go_back = null;
    target.pullscr_newywstaic = null;
    target.rec_newywstaic_list = null;
    target.rec_newywstaic_khcount = null;
    target.rec_newywstaic_khmoney = null;
    target.rec_newywstaic_shopcount = null;
    target.rec_newywstaic_shopmoney = null;
    target.ly_statistic_selecetime = null;
    target.tv_tatistic_starttime = null;
    target.tv_tatistic_endtime = null;
    target.tv_staic_yewutype = null;
    target.tv_staic_shoptype = null;
    target.ly_staicbzd_title = null;
    target.ly_staicywy_title = null;

    // Removing each listener drops the reference from the view back to the target activity.
    msgView.setOnClickListener(null);
    msgView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
