/*
 * Connects TuiKuanFragment's annotated fields to views in its inflated layout and routes clicks on
 * four of them to the fragment's onClick. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. It keeps the four clickable views so unbind can detach their
 * listeners. unbind reverses this work once: it nulls every bound field and listener, and a second
 * call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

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

public class TuiKuanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it so that a repeated call can be detected.
   */
  private TuiKuanFragment target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View weiShouHuoView;
  private View yiShouHuoView;
  private View keFuPhoneView;
  private View tiJiaoView;

  @UiThread
  public TuiKuanFragment_ViewBinding(final TuiKuanFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up, cast into the fragment field, stored,
    // and then given its click listener.
    View view;
    target.mTvWeiShouHuo = Utils.findRequiredViewAsType(source, R.id.tv_wei_shou_huo, "field 'mTvWeiShouHuo'", TextView.class);
    target.mIvWeiShouHuo = Utils.findRequiredViewAsType(source, R.id.iv_wei_shou_huo, "field 'mIvWeiShouHuo'", ImageView.class);
    // The description names both the field and the onClick method, so a missing view fails with a
    // message citing both.
    view = Utils.findRequiredView(source, R.id.ll_wei_shou_huo, "field 'mLlWeiShouHuo' and method 'onClick'");
    target.mLlWeiShouHuo = Utils.castView(view, R.id.ll_wei_shou_huo, "field 'mLlWeiShouHuo'", LinearLayout.class);
    weiShouHuoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to target.onClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvYiShouHuo = Utils.findRequiredViewAsType(source, R.id.tv_yi_shou_huo, "field 'mTvYiShouHuo'", TextView.class);
    target.mIvYiShouHuo = Utils.findRequiredViewAsType(source, R.id.iv_yi_shou_huo, "field 'mIvYiShouHuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yi_shou_huo, "field 'mLlYiShouHuo' and method 'onClick'");
    target.mLlYiShouHuo = Utils.castView(view, R.id.ll_yi_shou_huo, "field 'mLlYiShouHuo'", LinearLayout.class);
    yiShouHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mEdtReason'", EditText.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone' and method 'onClick'");
    target.mTvKeFuPhone = Utils.castView(view, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone'", TextView.class);
    keFuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_jiao, "field 'mTvTiJiao' and method 'onClick'");
    target.mTvTiJiao = Utils.castView(view, R.id.tv_ti_jiao, "field 'mTvTiJiao'", TextView.class);
    tiJiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZuiDuo = Utils.findRequiredViewAsType(source, R.id.tv_zui_duo, "field 'mTvZuiDuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiKuanFragment target = this.target;
    // Guards against unbinding twice; target is cleared before anything else, so the binding
    // counts as released from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeiShouHuo = null;
    target.mIvWeiShouHuo = null;
    target.mLlWeiShouHuo = null;
    target.mTvYiShouHuo = null;
    target.mIvYiShouHuo = null;
    target.mLlYiShouHuo = null;
    target.mEdtReason = null;
    target.mEdtMoney = null;
    target.mTvKeFuPhone = null;
    target.mTvTiJiao = null;
    target.mTvZuiDuo = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep calling into the fragment.
    weiShouHuoView.setOnClickListener(null);
    weiShouHuoView = null;
    yiShouHuoView.setOnClickListener(null);
    yiShouHuoView = null;
    keFuPhoneView.setOnClickListener(null);
    keFuPhoneView = null;
    tiJiaoView.setOnClickListener(null);
    tiJiaoView = null;
  }
}
