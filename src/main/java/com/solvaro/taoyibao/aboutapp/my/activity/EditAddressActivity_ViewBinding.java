/*
 * Binds the address-editing screen's form fields, region row, confirm button and back arrow to the
 * activity's fields. Clicks on the region row, the confirm button and the back arrow are routed to
 * the activity's single onClick, behind a debouncing listener. unbind may run only once: it nulls
 * the fields and removes the three listeners, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These three clickable views are kept here so their listeners can be removed after the
   * activity's fields are cleared.
   */
  private View rlChooseCityView;

  private View addSureView;

  private View goBackView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // This overload looks up views under the window's decor view, so it only works after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or its view has a different
    // class, which stops binding at the first mismatch.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_city, "field 'mRlChooseCity' and method 'onClick'");
    target.mRlChooseCity = Utils.castView(view, R.id.rl_choose_city, "field 'mRlChooseCity'", RelativeLayout.class);
    rlChooseCityView = view;
    // The debounce drops a second click that comes right after the first, so a double tap on the
    // row opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sure, "field 'mTvAddSure' and method 'onClick'");
    target.mTvAddSure = Utils.castView(view, R.id.tv_add_sure, "field 'mTvAddSure'", Button.class);
    addSureView = view;
    // The confirm button goes through the same debounce, which keeps a quick double tap from
    // sending the edit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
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
    EditAddressActivity target = this.target;
    // Nulling the target is what marks the bindings as cleared, so this guard makes a repeated
    // unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtPhoneNumber = null;
    target.mTvAddress = null;
    target.mRlChooseCity = null;
    target.mEdtAddressDetail = null;
    target.mTvAddSure = null;
    target.title = null;
    target.go_back = null;

    // Each listener captures the activity, so it is detached here to stop the views from holding
    // the activity after unbind.
    rlChooseCityView.setOnClickListener(null);
    rlChooseCityView = null;
    addSureView.setOnClickListener(null);
    addSureView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
