/*
 * Wires PickNumActivity's views to its fields and sends clicks on five of them (the empty area,
 * close icon, minus, plus and buy-now views) to the activity's single onClick; unbind undoes all
 * of it. The constructor looks up each view under the given root and casts it to the declared
 * widget type. The four views without click handling are only looked up. Each clickable view is
 * also kept in a field here so unbind can detach its listener. unbind nulls target first, so a
 * second call throws.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class PickNumActivity_ViewBinding implements Unbinder {
  private PickNumActivity target;

  /**
   * Clickable views are kept here as well as in the activity because unbind clears the activity's
   * fields before it removes these listeners.
   */
  private View view2131296941;

  private View view2131297017;

  private View view2131297339;

  private View view2131297343;

  private View view2131297268;

  @UiThread
  public PickNumActivity_ViewBinding(PickNumActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found;
    // binding must happen after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickNumActivity_ViewBinding(final PickNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and this
    // description, naming the field and method, goes into the error message.
    view = Utils.findRequiredView(source, R.id.rl_nothing, "field 'mRlNothing' and method 'onClick'");
    target.mRlNothing = Utils.castView(view, R.id.rl_nothing, "field 'mRlNothing'", RelativeLayout.class);
    view2131296941 = view;
    // Every click handler forwards to the same onClick, which must tell the views apart by id; the
    // debouncing base ignores repeat clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'mTvStoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'mTvReduce' and method 'onClick'");
    target.mTvReduce = Utils.castView(view, R.id.tv_reduce, "field 'mTvReduce'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickNumActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNothing = null;
    target.mTvGoodsPrice = null;
    target.mTvStoreNum = null;
    target.mIvClose = null;
    target.mTvReduce = null;
    target.mTvNum = null;
    target.mTvAdd = null;
    target.mTvBuyNow = null;
    target.mIvGoodsPic = null;

    // Removing the listeners means the anonymous handlers, which hold the activity, can no longer
    // be reached through the view tree.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
  }
}
