/*
 * Looks up the order-filling screen's views under a root view, stores them in the activity's
 * fields and wires six of them to the activity's single onClick. The constructor must run after
 * the layout is in place. Each click listener forwards the clicked view, so the activity tells the
 * sources apart by view id. unbind reverses all of this once: it clears the stored fields, then
 * detaches the listeners held in this object's own fields.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

/**
 * Holds the activity while bound. Also holds every view that got a listener, so unbind can detach
 * those listeners later.
 */
public class FillinOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means unbind has already run.
   */
  private FillinOrderActivity target;

  /**
   * Kept only to detach its listener in unbind. The other five view fields below serve the same
   * purpose.
   */
  private View lyFillinorderQuanView;

  private View goBackView;

  private View ivAddressChooseView;

  private View lyFillinorderFahuotrueView;

  private View lyFillinorderFahuofalseView;

  private View tvFilliniorderOkView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public FillinOrderActivity_ViewBinding(FillinOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillinOrderActivity_ViewBinding(final FillinOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // description string names the field in that failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Found once and used twice: cast into the activity's field, and given a click listener. The
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    // The debouncing listener filters rapid repeat clicks before the activity's onClick is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_fillinorder_liuyan = Utils.findRequiredViewAsType(source, R.id.ed_fillinorder_liuyan, "field 'ed_fillinorder_liuyan'", EditText.class);
    target.tv_fillinorder_name = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_name, "field 'tv_fillinorder_name'", TextView.class);
    target.tv_fillinorder_address = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_address, "field 'tv_fillinorder_address'", TextView.class);
    target.tv_fillinorder_type = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_type, "field 'tv_fillinorder_type'", TextView.class);
    // Same pattern as go_back: the view both fills a field and forwards clicks.
    view = Utils.findRequiredView(source, R.id.ly_fillinorder_quan, "field 'ly_fillinorder_quan' and method 'onClick'");
    target.ly_fillinorder_quan = Utils.castView(view, R.id.ly_fillinorder_quan, "field 'ly_fillinorder_quan'", LinearLayout.class);
    lyFillinorderQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_fillinorder_fahuo = Utils.findRequiredViewAsType(source, R.id.ly_fillinorder_fahuo, "field 'ly_fillinorder_fahuo'", LinearLayout.class);
    target.tv_fillinorder_youhui = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_youhui, "field 'tv_fillinorder_youhui'", TextView.class);
    target.iv_fillinorder_image = Utils.findRequiredViewAsType(source, R.id.iv_fillinorder_image, "field 'iv_fillinorder_image'", ImageView.class);
    target.tv_fillinorder_title = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_title, "field 'tv_fillinorder_title'", TextView.class);
    target.tv_fillinorder_autho = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_autho, "field 'tv_fillinorder_autho'", TextView.class);
    target.tv_fillinorder_size = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_size, "field 'tv_fillinorder_size'", TextView.class);
    target.tv_fillinorder_price = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_price, "field 'tv_fillinorder_price'", TextView.class);
    target.iv_fillinorder_fahuotrue = Utils.findRequiredViewAsType(source, R.id.iv_fillinorder_fahuotrue, "field 'iv_fillinorder_fahuotrue'", ImageView.class);
    target.iv_fillinorder_fahuofalse = Utils.findRequiredViewAsType(source, R.id.iv_fillinorder_fahuofalse, "field 'iv_fillinorder_fahuofalse'", ImageView.class);
    target.tv_fillinorder_goodsprice = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_goodsprice, "field 'tv_fillinorder_goodsprice'", TextView.class);
    target.tv_fillinorder_youhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_youhuijuan, "field 'tv_fillinorder_youhuijuan'", TextView.class);
    target.tv_filliinorder_shifumoney = Utils.findRequiredViewAsType(source, R.id.tv_filliinorder_shifumoney, "field 'tv_filliinorder_shifumoney'", TextView.class);
    target.tv_fillinorder_juan = Utils.findRequiredViewAsType(source, R.id.tv_fillinorder_juan, "field 'tv_fillinorder_juan'", TextView.class);
    target.ly_fillinorder_juan = Utils.findRequiredViewAsType(source, R.id.ly_fillinorder_juan, "field 'ly_fillinorder_juan'", LinearLayout.class);
    // The address-choose icon gets no field on the activity, only a click listener. Its sole
    // reference lives in ivAddressChooseView.
    view = Utils.findRequiredView(source, R.id.iv_address_choose, "method 'onClick'");
    ivAddressChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two delivery-option rows forward clicks too. Their check images, bound above as
    // iv_fillinorder_fahuotrue and iv_fillinorder_fahuofalse, are separate views.
    view = Utils.findRequiredView(source, R.id.ly_fillinorder_fahuotrue, "method 'onClick'");
    lyFillinorderFahuotrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fillinorder_fahuofalse, "method 'onClick'");
    lyFillinorderFahuofalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is also listener-only and shares the same onClick as every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_filliniorder_ok, "method 'onClick'");
    tvFilliniorderOkView = view;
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
    // The local copy keeps the activity reachable for clearing after the field is nulled.
    FillinOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree.
    target.title = null;
    target.go_back = null;
    target.ed_fillinorder_liuyan = null;
    target.tv_fillinorder_name = null;
    target.tv_fillinorder_address = null;
    target.tv_fillinorder_type = null;
    target.ly_fillinorder_quan = null;
    target.ly_fillinorder_fahuo = null;
    target.tv_fillinorder_youhui = null;
    target.iv_fillinorder_image = null;
    target.tv_fillinorder_title = null;
    target.tv_fillinorder_autho = null;
    target.tv_fillinorder_size = null;
    target.tv_fillinorder_price = null;
    target.iv_fillinorder_fahuotrue = null;
    target.iv_fillinorder_fahuofalse = null;
    target.tv_fillinorder_goodsprice = null;
    target.tv_fillinorder_youhuijuan = null;
    target.tv_filliinorder_shifumoney = null;
    target.tv_fillinorder_juan = null;
    target.ly_fillinorder_juan = null;

    // The listener views are nulled only after their listeners are removed. Otherwise the views
    // would keep anonymous listeners that still reference the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    lyFillinorderQuanView.setOnClickListener(null);
    lyFillinorderQuanView = null;
    ivAddressChooseView.setOnClickListener(null);
    ivAddressChooseView = null;
    lyFillinorderFahuotrueView.setOnClickListener(null);
    lyFillinorderFahuotrueView = null;
    lyFillinorderFahuofalseView.setOnClickListener(null);
    lyFillinorderFahuofalseView = null;
    tvFilliniorderOkView.setOnClickListener(null);
    tvFilliniorderOkView = null;
  }
}
