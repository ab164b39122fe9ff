/*
 * Binds the views of a MyTuiJianActivity layout to its fields, and sends clicks on its two image
 * views to the activity's onClick. unbind undoes all of it. The constructor looks up each view by
 * id in the source view and keeps the two clickable views, so unbind can detach their listeners.
 * unbind may run only once per binding, because it clears target first and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class MyTuiJianActivity_ViewBinding implements Unbinder {
  private MyTuiJianActivity target;

  private View erWeiMaView;
  private View shareView;

  @UiThread
  public MyTuiJianActivity_ViewBinding(MyTuiJianActivity target) {
    // With no source given, views are searched in the activity's window decor view, so
    // setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiJianActivity_ViewBinding(final MyTuiJianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_er_wei_ma, "field 'mIvErWeiMa' and method 'onClick'");
    target.mIvErWeiMa = Utils.castView(view, R.id.iv_er_wei_ma, "field 'mIvErWeiMa'", ImageView.class);
    erWeiMaView = view;
    // The debouncing listener drops a second click that arrives before the first has been handed
    // on, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the activity's one onClick must tell the two
        // images apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvYiJiNum = Utils.findRequiredViewAsType(source, R.id.tv_yi_ji_num, "field 'mTvYiJiNum'", TextView.class);
    target.mTvErJiNum = Utils.findRequiredViewAsType(source, R.id.tv_er_ji_num, "field 'mTvErJiNum'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvTuiJianMa = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian_ma, "field 'mTvTuiJianMa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTuiJianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call fail at the null
    // check above.
    this.target = null;

    target.mIvErWeiMa = null;
    target.mIvShare = null;
    target.mTvYiJiNum = null;
    target.mTvErJiNum = null;
    target.mTvDes = null;
    target.mTvTuiJianMa = null;

    erWeiMaView.setOnClickListener(null);
    erWeiMaView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
