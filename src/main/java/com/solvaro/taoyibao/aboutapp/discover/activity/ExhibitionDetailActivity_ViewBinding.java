/*
 * Connects ExhibitionDetailActivity's view fields to views in its layout and routes clicks on nine
 * views to the activity's single onClick method. The constructor looks up each id under a root
 * view and casts it to the field's type, then assigns it to the activity. For each clickable id it
 * also keeps the view in a private field and attaches a debouncing listener. unbind reverses this:
 * it nulls the activity's fields and removes every listener it attached. The constructor must run
 * after the activity's layout is in place, and unbind may run only once per instance.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomListview;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.NoScrollGridview;

public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private ExhibitionDetailActivity target;

  /**
   * Each view7f field holds one view that got a click listener, so that unbind can detach that
   * listener.
   */
  private View view7f090099;

  private View view7f0900c5;

  private View view7f0900e1;

  private View view7f0901a7;

  private View view7f0901aa;

  private View view7f0901ab;

  private View view7f090164;

  private View view7f09019a;

  private View view7f09068a;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be in the content the
   * activity has already set.
   */
  @UiThread
  public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(final ExhibitionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type. The quoted text only names the member in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back is both a field and a click target: it is found once, cast for the field, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view7f090099 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap
    // triggers only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so the activity must tell the views
        // apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    // The views from here on are only assigned to fields and get no listener.
    target.details_big_image = Utils.findRequiredViewAsType(source, R.id.details_big_image, "field 'details_big_image'", ImageView.class);
    target.exh_title = Utils.findRequiredViewAsType(source, R.id.exh_title, "field 'exh_title'", TextView.class);
    target.push_time = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'push_time'", TextView.class);
    target.pageview = Utils.findRequiredViewAsType(source, R.id.pageview, "field 'pageview'", TextView.class);
    target.location_city = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'location_city'", TextView.class);
    target.limit_date = Utils.findRequiredViewAsType(source, R.id.limit_date, "field 'limit_date'", TextView.class);
    target.limit_time = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'limit_time'", TextView.class);
    target.enroll_num_rl = Utils.findRequiredViewAsType(source, R.id.enroll_num_rl, "field 'enroll_num_rl'", RelativeLayout.class);
    target.enroll_personnum = Utils.findRequiredViewAsType(source, R.id.enroll_personnum, "field 'enroll_personnum'", TextView.class);
    target.enroll_max_personnum = Utils.findRequiredViewAsType(source, R.id.enroll_max_personnum, "field 'enroll_max_personnum'", TextView.class);
    target.enroll_person_num = Utils.findRequiredViewAsType(source, R.id.enroll_person_num, "field 'enroll_person_num'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", MerchantWebView.class);
    target.comment_num_sum = Utils.findRequiredViewAsType(source, R.id.comment_num_sum, "field 'comment_num_sum'", TextView.class);
    target.exh_details_comment_list = Utils.findRequiredViewAsType(source, R.id.exh_details_comment_list, "field 'exh_details_comment_list'", CustomListview.class);
    target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
    target.exh_details_recommend = Utils.findRequiredViewAsType(source, R.id.exh_details_recommend, "field 'exh_details_recommend'", RecyclerView.class);
    target.enroll_grid = Utils.findRequiredViewAsType(source, R.id.enroll_grid, "field 'enroll_grid'", NoScrollGridview.class);
    // no_enroller_img follows the same field-plus-click pattern as go_back.
    view = Utils.findRequiredView(source, R.id.no_enroller_img, "field 'no_enroller_img' and method 'onClick'");
    target.no_enroller_img = Utils.castView(view, R.id.no_enroller_img, "field 'no_enroller_img'", ImageView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_enrolling, "field 'want_enrolling' and method 'onClick'");
    target.want_enrolling = Utils.castView(view, R.id.want_enrolling, "field 'want_enrolling'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For layout containers such as price_layout, a tap anywhere inside that is not taken by a
    // clickable child reaches this listener.
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'price_layout' and method 'onClick'");
    target.price_layout = Utils.castView(view, R.id.price_layout, "field 'price_layout'", RelativeLayout.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'coupon_layout' and method 'onClick'");
    target.coupon_layout = Utils.castView(view, R.id.coupon_layout, "field 'coupon_layout'", RelativeLayout.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_comment_iv = Utils.findRequiredViewAsType(source, R.id.no_comment_iv, "field 'no_comment_iv'", ImageView.class);
    target.no_comment_tv = Utils.findRequiredViewAsType(source, R.id.no_comment_tv, "field 'no_comment_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshScrollView.class);
    // contact_layout and enroll_layout are also both fields and click targets.
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contact_layout' and method 'onClick'");
    target.contact_layout = Utils.castView(view, R.id.contact_layout, "field 'contact_layout'", LinearLayout.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enroll_layout, "field 'enroll_layout' and method 'onClick'");
    target.enroll_layout = Utils.castView(view, R.id.enroll_layout, "field 'enroll_layout'", LinearLayout.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // all_comment and rl_location get a listener but no activity field, so only this binding holds
    // a reference to them.
    view = Utils.findRequiredView(source, R.id.all_comment, "method 'onClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExhibitionDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so that a repeated call is detected by the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind; the activity must
    // not use them from then on.
    target.title = null;
    target.go_back = null;
    target.details_big_image = null;
    target.exh_title = null;
    target.push_time = null;
    target.pageview = null;
    target.location_city = null;
    target.limit_date = null;
    target.limit_time = null;
    target.enroll_num_rl = null;
    target.enroll_personnum = null;
    target.enroll_max_personnum = null;
    target.enroll_person_num = null;
    target.pay = null;
    target.web_view = null;
    target.comment_num_sum = null;
    target.exh_details_comment_list = null;
    target.recommend_tv = null;
    target.exh_details_recommend = null;
    target.enroll_grid = null;
    target.no_enroller_img = null;
    target.want_enrolling = null;
    target.price_layout = null;
    target.coupon_layout = null;
    target.no_comment_iv = null;
    target.no_comment_tv = null;
    target.refresh = null;
    target.contact_layout = null;
    target.enroll_layout = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
  }
}
