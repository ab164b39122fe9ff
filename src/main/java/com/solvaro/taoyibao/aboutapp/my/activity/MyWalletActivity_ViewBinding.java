/*
 * Binds ten view fields of a MyWalletActivity from its layout. It sends clicks on six of them,
 * three text views, two rows and the cash-out button, to the activity's onClick. unbind clears
 * everything again. Each clickable view is kept in its own field so unbind can remove its
 * listener, while the other views are only assigned. onClick switches on the view id, so a click
 * on a bound view whose id has no case there does nothing.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View shouYiView;
  private View shouRuView;
  private View zhiChuView;
  private View qianBaoMingXiView;
  private View zhiFuBaoView;
  private View takeCashView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the activity's window decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A layout change that drops or retypes a view therefore fails here, at bind time.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The same view is looked up once as a plain View for the listener, then cast for the field;
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_shou_yi, "field 'mTvShouYi' and method 'onClick'");
    target.mTvShouYi = Utils.castView(view, R.id.tv_shou_yi, "field 'mTvShouYi'", TextView.class);
    shouYiView = view;
    // Each listener forwards the clicked view itself, so the activity's single onClick must tell
    // the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shou_ru, "field 'mTvShouRu' and method 'onClick'");
    target.mTvShouRu = Utils.castView(view, R.id.tv_shou_ru, "field 'mTvShouRu'", TextView.class);
    shouRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhi_chu, "field 'mTvZhiChu' and method 'onClick'");
    target.mTvZhiChu = Utils.castView(view, R.id.tv_zhi_chu, "field 'mTvZhiChu'", TextView.class);
    zhiChuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.image_view1, "field 'mImageView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qian_bao_ming_xi, "field 'mRlQianBaoMingXi' and method 'onClick'");
    target.mRlQianBaoMingXi = Utils.castView(view, R.id.rl_qian_bao_ming_xi, "field 'mRlQianBaoMingXi'", RelativeLayout.class);
    qianBaoMingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvZhiFuBaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_bao_num, "field 'mTvZhiFuBaoNum'", TextView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'mImageView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhi_fu_bao, "field 'mRlZhiFuBao' and method 'onClick'");
    target.mRlZhiFuBao = Utils.castView(view, R.id.rl_zhi_fu_bao, "field 'mRlZhiFuBao'", RelativeLayout.class);
    zhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_cash, "field 'mBtnTakeCash' and method 'onClick'");
    target.mBtnTakeCash = Utils.castView(view, R.id.btn_take_cash, "field 'mBtnTakeCash'", Button.class);
    takeCashView = view;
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
    MyWalletActivity target = this.target;
    // target is cleared next, so a second unbind fails at this check instead of reaching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvShouYi = null;
    target.mTvShouRu = null;
    target.mTvZhiChu = null;
    target.mImageView1 = null;
    target.mRlQianBaoMingXi = null;
    target.mTvZhiFuBaoNum = null;
    target.mImageView2 = null;
    target.mRlZhiFuBao = null;
    target.mBtnTakeCash = null;

    // Removing each listener drops the anonymous class, which holds the activity through the final
    // target parameter, so the views no longer reference it.
    shouYiView.setOnClickListener(null);
    shouYiView = null;
    shouRuView.setOnClickListener(null);
    shouRuView = null;
    zhiChuView.setOnClickListener(null);
    zhiChuView = null;
    qianBaoMingXiView.setOnClickListener(null);
    qianBaoMingXiView = null;
    zhiFuBaoView.setOnClickListener(null);
    zhiFuBaoView = null;
    takeCashView.setOnClickListener(null);
    takeCashView = null;
  }
}
