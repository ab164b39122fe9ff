/*
 * Connects ExhOrderDetailsActivity's annotated fields and its onClick handler to views in a
 * layout, and undoes both in unbind. The constructor finds each field's view by id, failing if the
 * view is missing or of the wrong type. It gives the five clickable views debouncing listeners
 * that all forward to target.onClick, so a single switch handles every tap. It keeps those five
 * views in fields so unbind can remove their listeners after clearing the target's fields.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class ExhOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which makes a second unbind throw.
   */
  private ExhOrderDetailsActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296823;

  private View view2131296480;

  private View view2131296788;

  private View view2131296715;

  private View view2131296562;

  @UiThread
  public ExhOrderDetailsActivity_ViewBinding(ExhOrderDetailsActivity target) {
    // Searches the window's decor view, so the activity's content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhOrderDetailsActivity_ViewBinding(final ExhOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back is both a field and a click target, so one lookup serves both: the view is cast to
    // ImageView and also given a listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops taps that arrive too soon after one it has just handled, then
    // passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.order_sn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'order_sn'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", ImageView.class);
    target.exh_title = Utils.findRequiredViewAsType(source, R.id.exh_title, "field 'exh_title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.enroller = Utils.findRequiredViewAsType(source, R.id.enroller, "field 'enroller'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.order_status_1 = Utils.findRequiredViewAsType(source, R.id.order_status_1, "field 'order_status_1'", TextView.class);
    target.click_layout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'click_layout'", LinearLayout.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", TextView.class);
    target.real_price = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'real_price'", TextView.class);
    target.enroller_name = Utils.findRequiredViewAsType(source, R.id.enroller_name, "field 'enroller_name'", TextView.class);
    target.mobile_1 = Utils.findRequiredViewAsType(source, R.id.mobile_1, "field 'mobile_1'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshScrollView.class);
    // The remaining four clickable views have no field on the activity. If one is missing, the
    // message passed here names the onClick method in the thrown error.
    view = Utils.findRequiredView(source, R.id.cancel_enroll, "method 'onClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_enroll, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enroller_info_layout, "method 'onClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onClick'");
    view2131296562 = view;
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
    ExhOrderDetailsActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a layout that is going away.
    target.title = null;
    target.go_back = null;
    target.order_status = null;
    target.order_sn = null;
    target.order_time = null;
    target.order_img = null;
    target.exh_title = null;
    target.location = null;
    target.date = null;
    target.time = null;
    target.price = null;
    target.enroller = null;
    target.mobile = null;
    target.order_status_1 = null;
    target.click_layout = null;
    target.total_price = null;
    target.coupon_price = null;
    target.real_price = null;
    target.enroller_name = null;
    target.mobile_1 = null;
    target.refresh = null;

    // Removing each listener drops the view's reference to the target before the stored view
    // itself is cleared.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
