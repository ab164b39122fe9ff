/*
 * Connects ShopCarActivity's view fields and its single onClick handler to views found under a
 * root view. The constructor looks up twelve required views. Five of them (save, check_box,
 * tv_cart_move_favorite, tv_cart_buy_or_del, go_back) also get debounced click listeners that
 * forward to target.onClick, which tells them apart by view id. unbind must follow the constructor
 * and may run only once. It nulls every field on the activity and detaches each of the five
 * listeners through the stored view references.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private ShopCarActivity target;

  private View view2131297983;

  private View view2131296517;

  private View view2131298302;

  private View view2131298299;

  private View view2131296823;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view with id save fills the field mSubtitle and is also a click source, so inside
    // onClick this view reports R.id.save as its id.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSubtitle' and method 'onClick'");
    target.mSubtitle = Utils.castView(view, R.id.save, "field 'mSubtitle'", TextView.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A CheckBox flips its checked state before its click listener runs, so onClick reads the new
    // state. The listener is a click listener, not a checked-change listener, so code that changes
    // the state with setChecked does not reach onClick.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views and the next three lookups are bound only as fields and have no listeners,
    // so taps on them never reach onClick.
    target.mTvCartAllprice = Utils.findRequiredViewAsType(source, R.id.tv_cart_Allprice, "field 'mTvCartAllprice'", TextView.class);
    target.mTvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'mTvCartTotal'", TextView.class);
    target.mCartRlAllprieTotal = Utils.findRequiredViewAsType(source, R.id.cart_rl_allprie_total, "field 'mCartRlAllprieTotal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_move_favorite, "field 'mTvCartMoveFavorite' and method 'onClick'");
    target.mTvCartMoveFavorite = Utils.castView(view, R.id.tv_cart_move_favorite, "field 'mTvCartMoveFavorite'", TextView.class);
    view2131298302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_buy_or_del, "field 'mTvCartBuyOrDel' and method 'onClick'");
    target.mTvCartBuyOrDel = Utils.castView(view, R.id.tv_cart_buy_or_del, "field 'mTvCartBuyOrDel'", TextView.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
    target.mRecyclerShopCar = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car, "field 'mRecyclerShopCar'", RecyclerView.class);
    // If any required id is missing from the layout, the lookup throws and names the field in its
    // message, so the whole binding fails instead of leaving one field null.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mrefresh is a PullToRefreshScrollView from the pull-to-refresh library; only the field is
    // bound here, and its refresh callbacks are not set.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are cleared, including those without listeners, so the activity keeps no
    // reference to the released views.
    target.title = null;
    target.mSubtitle = null;
    target.mCheckBox = null;
    target.mTvCartAllprice = null;
    target.mTvCartTotal = null;
    target.mCartRlAllprieTotal = null;
    target.mTvCartMoveFavorite = null;
    target.mTvCartBuyOrDel = null;
    target.mBottomBar = null;
    target.mRecyclerShopCar = null;
    target.go_back = null;
    target.mrefresh = null;

    // Each of the five listener views is detached and then dropped; the order among them does not
    // matter because they are independent.
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131298302.setOnClickListener(null);
    view2131298302 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
