/*
 * Binds the person-information screen's views to fields of a PersonInformationActivity and sends
 * clicks from ten views to its single onClick(View) method. The constructor finds every view under
 * a root view and assigns typed references to the activity's fields. It also keeps each clickable
 * view in a private field. unbind() later nulls those activity fields and detaches each listener,
 * so the constructor must run first and unbind() may run only once.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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
import com.solvaro.taoyibao.views.RoundImageView;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value here means the bindings were already cleared.
   */
  private PersonInformationActivity target;

  /**
   * Each of these keeps a view that got a click listener, so unbind() can detach it; the five
   * views bound only for clicks (head picture, nickname, sex, location, address management) have
   * no matching field on the activity.
   */
  private View saveView;
  private View llBindOtherqqView;
  private View llBindOtherView;
  private View goBackView;
  private View llCertificationView;
  private View llHeadPicView;
  private View llNiChengView;
  private View llSexyView;
  private View llLocationView;
  private View tvAddressManageView;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(final PersonInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description text, when the id
    // is missing under source; a view of the wrong type also fails, so a layout change can break
    // binding when the screen opens.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once and used both as the typed field and as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // Every listener passes the clicked view to target.onClick, which tells the views apart by id;
    // the debouncing base ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field name and id differ here: iv_head_pic is filled from R.id.iv_head_pics.
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pics, "field 'iv_head_pic'", RoundImageView.class);
    target.tv_ni_cheng = Utils.findRequiredViewAsType(source, R.id.tv_ni_cheng, "field 'tv_ni_cheng'", TextView.class);
    target.tv_sexy = Utils.findRequiredViewAsType(source, R.id.tv_sexy, "field 'tv_sexy'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.mailbox_loaction = Utils.findRequiredViewAsType(source, R.id.mailbox_loaction, "field 'mailbox_loaction'", EditText.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.bind_img = Utils.findRequiredViewAsType(source, R.id.bind_img, "field 'bind_img'", ImageView.class);
    target.bind_imgqq = Utils.findRequiredViewAsType(source, R.id.bind_imgqq, "field 'bind_imgqq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_otherqq, "field 'll_bind_otherqq' and method 'onClick'");
    target.ll_bind_otherqq = Utils.castView(view, R.id.ll_bind_otherqq, "field 'll_bind_otherqq'", LinearLayout.class);
    llBindOtherqqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_other, "field 'll_bind_other' and method 'onClick'");
    target.ll_bind_other = Utils.castView(view, R.id.ll_bind_other, "field 'll_bind_other'", LinearLayout.class);
    llBindOtherView = view;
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
    target.certification_state = Utils.findRequiredViewAsType(source, R.id.certification_state, "field 'certification_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'll_certification' and method 'onClick'");
    target.ll_certification = Utils.castView(view, R.id.ll_certification, "field 'll_certification'", LinearLayout.class);
    llCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.certification_toright = Utils.findRequiredViewAsType(source, R.id.certification_toright, "field 'certification_toright'", ImageView.class);
    target.bind_account = Utils.findRequiredViewAsType(source, R.id.bind_account, "field 'bind_account'", TextView.class);
    target.bind_accountqq = Utils.findRequiredViewAsType(source, R.id.bind_accountqq, "field 'bind_accountqq'", TextView.class);
    // From here on, views are bound only for clicks and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_head_pic, "method 'onClick'");
    llHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ni_cheng, "method 'onClick'");
    llNiChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sexy, "method 'onClick'");
    llSexyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manage, "method 'onClick'");
    tvAddressManageView = view;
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
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call finds null and throws instead of clearing twice.
    PersonInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected even while the activity object
    // is still alive.
    target.title = null;
    target.save = null;
    target.iv_head_pic = null;
    target.tv_ni_cheng = null;
    target.tv_sexy = null;
    target.tv_place = null;
    target.mailbox_loaction = null;
    target.tv_real_name = null;
    target.bind_img = null;
    target.bind_imgqq = null;
    target.ll_bind_otherqq = null;
    target.ll_bind_other = null;
    target.go_back = null;
    target.certification_state = null;
    target.ll_certification = null;
    target.certification_toright = null;
    target.bind_account = null;
    target.bind_accountqq = null;

    // Listeners are removed as well as the fields nulled, because each anonymous listener holds
    // the activity and would keep it reachable from its view.
    saveView.setOnClickListener(null);
    saveView = null;
    llBindOtherqqView.setOnClickListener(null);
    llBindOtherqqView = null;
    llBindOtherView.setOnClickListener(null);
    llBindOtherView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    llCertificationView.setOnClickListener(null);
    llCertificationView = null;
    llHeadPicView.setOnClickListener(null);
    llHeadPicView = null;
    llNiChengView.setOnClickListener(null);
    llNiChengView = null;
    llSexyView.setOnClickListener(null);
    llSexyView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvAddressManageView.setOnClickListener(null);
    tvAddressManageView = null;
  }
}
