/*
 * Connects NewSettingActivity's layout to its fields and click handler. The constructor finds each
 * required view by id, fills five fields on the activity, and sends clicks on eight views to
 * target.onClick through debouncing listeners. Each clickable view is kept in its own field so
 * unbind can detach its listener and drop the reference. unbind clears the target's fields and can
 * succeed only once.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NewSettingActivity_ViewBinding implements Unbinder {
  private NewSettingActivity target;

  private View goBackView;
  private View jpushSwitchView;
  private View duanxinSwitchView;
  private View accountSecurityView;
  private View accountZiliaoView;
  private View cleanCacheView;
  private View yiJianFanKuiView;
  private View loginOutView;

  @UiThread
  public NewSettingActivity_ViewBinding(NewSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSettingActivity_ViewBinding(final NewSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the description text names the
    // field in that error.
    target.mTvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mTvCacheNum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // go_back is both a field and a click source, so it is found once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // NewSettingActivity.initview later sets its own listener on this view, which replaces the one
    // attached here.
    view = Utils.findRequiredView(source, R.id.jpush_switch, "field 'jpush_switch' and method 'onClick'");
    target.jpush_switch = Utils.castView(view, R.id.jpush_switch, "field 'jpush_switch'", ImageView.class);
    jpushSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duanxin_switch, "field 'duanxin_switch' and method 'onClick'");
    target.duanxin_switch = Utils.castView(view, R.id.duanxin_switch, "field 'duanxin_switch'", ImageView.class);
    duanxinSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound only for clicks; no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.account_security, "method 'onClick'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_ziliao, "method 'onClick'");
    accountZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onClick'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yi_jian_fan_kui, "method 'onClick'");
    yiJianFanKuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling this.target first means a repeat call throws IllegalStateException instead of working
   * on fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheNum = null;
    target.title = null;
    target.go_back = null;
    target.jpush_switch = null;
    target.duanxin_switch = null;

    // Detaching each listener removes the views' references back to the target through the
    // anonymous listeners.
    goBackView.setOnClickListener(null);
    goBackView = null;
    jpushSwitchView.setOnClickListener(null);
    jpushSwitchView = null;
    duanxinSwitchView.setOnClickListener(null);
    duanxinSwitchView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    accountZiliaoView.setOnClickListener(null);
    accountZiliaoView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    yiJianFanKuiView.setOnClickListener(null);
    yiJianFanKuiView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
