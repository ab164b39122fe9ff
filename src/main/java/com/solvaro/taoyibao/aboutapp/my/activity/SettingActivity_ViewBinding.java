/*
 * Connects SettingActivity's annotated fields to views found under a root view. The listed views
 * also get click listeners that forward to target.onClick. Each view with a listener is also kept
 * in its own field so unbind can later detach the listener. unbind nulls every bound field and
 * removes every listener, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

/**
 * One instance serves one activity; the constructor binds and unbind releases, and after that the
 * instance cannot be used again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * This and the seven fields below each hold one view that received a listener, so unbind can
   * remove that listener again.
   */
  private View view2131298895;

  private View view2131298887;

  private View view2131298333;

  private View view2131298481;

  private View view2131297214;

  private View view2131297207;

  private View view2131296453;

  private View view2131298879;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_yong_hu_xie_yi, "field 'mTvYongHuXieYi' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.mTvYongHuXieYi = Utils.castView(view, R.id.tv_yong_hu_xie_yi, "field 'mTvYongHuXieYi'", TextView.class);
    view2131298887 = view;
    // Debouncing listener: repeat clicks that arrive before it re-enables itself on the main
    // thread are dropped, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chang_jian_wen_ti, "field 'mTvChangJianWenTi' and method 'onClick'");
    target.mTvChangJianWenTi = Utils.castView(view, R.id.tv_chang_jian_wen_ti, "field 'mTvChangJianWenTi'", TextView.class);
    view2131298333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huan_ying_jie_mian, "field 'mTvHuanYingJieMian' and method 'onClick'");
    target.mTvHuanYingJieMian = Utils.castView(view, R.id.tv_huan_ying_jie_mian, "field 'mTvHuanYingJieMian'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cache label only receives a field and gets no click listener.
    target.mTvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mTvCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'mLlCleanCache' and method 'onClick'");
    target.mLlCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'mLlCleanCache'", LinearLayout.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version label, like the cache label, is field-only.
    target.mTvBanBen = Utils.findRequiredViewAsType(source, R.id.tv_ban_ben, "field 'mTvBanBen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onClick'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yi_jian_fan_kui, "field 'mTvYiJianFanKui' and method 'onClick'");
    target.mTvYiJianFanKui = Utils.castView(view, R.id.tv_yi_jian_fan_kui, "field 'mTvYiJianFanKui'", TextView.class);
    view2131298879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'mBtnLoginOut' and method 'onClick'");
    target.mBtnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'mBtnLoginOut'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_zhang_hao_guan_li, "method 'onClick'");
    view2131298895 = view;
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
    SettingActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views.
    target.mTvYongHuXieYi = null;
    target.mTvChangJianWenTi = null;
    target.mTvHuanYingJieMian = null;
    target.mTvCacheNum = null;
    target.mLlCleanCache = null;
    target.mTvBanBen = null;
    target.mLlAboutUs = null;
    target.mTvYiJianFanKui = null;
    target.mBtnLoginOut = null;

    // Listeners refer back to target, so each one is removed before its view reference is dropped.
    view2131298887.setOnClickListener(null);
    view2131298887 = null;
    view2131298333.setOnClickListener(null);
    view2131298333 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131298879.setOnClickListener(null);
    view2131298879 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131298895.setOnClickListener(null);
    view2131298895 = null;
  }
}
