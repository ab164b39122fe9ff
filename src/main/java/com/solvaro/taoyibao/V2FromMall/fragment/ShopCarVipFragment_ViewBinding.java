/*
 * Wires a ShopCarVipFragment to its layout. The constructor finds each required view by id and
 * stores it in the matching fragment field; for five of them, the save text, check box,
 * move-to-favorite text, buy-or-delete text and back image, it also registers a click listener
 * that forwards to the fragment's single onClick(View). Those five views are kept in private
 * fields so unbind can detach their listeners after it nulls every fragment field. A missing id or
 * wrong view type fails in the constructor, and a second unbind throws.
 */
package com.solvaro.taoyibao.V2FromMall.fragment;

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

public class ShopCarVipFragment_ViewBinding implements Unbinder {
  private ShopCarVipFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment reaches the same view through
   * mSubtitle.
   */
  private View viewSave;

  private View viewCheckBox;

  private View viewMoveFavorite;

  private View viewBuyOrDel;

  private View viewGoBack;

  @UiThread
  public ShopCarVipFragment_ViewBinding(final ShopCarVipFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is needed to attach the listener, the cast one
    // for the fragment field.
    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the onClick method, so a lookup failure says what
    // it was for.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSubtitle' and method 'onClick'");
    target.mSubtitle = Utils.castView(view, R.id.save, "field 'mSubtitle'", TextView.class);
    viewSave = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in the same brief window, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the fragment's onClick can tell the five sources apart by
        // id.
        target.onClick(p0);
      }
    });
    // Wired through a click listener rather than a checked-change listener, so setChecked calls
    // from code do not reach onClick.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.mTvCartAllprice = Utils.findRequiredViewAsType(source, R.id.tv_cart_Allprice, "field 'mTvCartAllprice'", TextView.class);
    target.mTvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'mTvCartTotal'", TextView.class);
    target.mCartRlAllprieTotal = Utils.findRequiredViewAsType(source, R.id.cart_rl_allprie_total, "field 'mCartRlAllprieTotal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_move_favorite, "field 'mTvCartMoveFavorite' and method 'onClick'");
    target.mTvCartMoveFavorite = Utils.castView(view, R.id.tv_cart_move_favorite, "field 'mTvCartMoveFavorite'", TextView.class);
    viewMoveFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_buy_or_del, "field 'mTvCartBuyOrDel' and method 'onClick'");
    target.mTvCartBuyOrDel = Utils.castView(view, R.id.tv_cart_buy_or_del, "field 'mTvCartBuyOrDel'", TextView.class);
    viewBuyOrDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
    target.mRecyclerShopCar = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car, "field 'mRecyclerShopCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type is accepted under this id.
    target.v_title = Utils.findRequiredView(source, R.id.v_title, "field 'v_title'");
    // Pull-to-refresh container from the handmark pulltorefresh library.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarVipFragment target = this.target;
    // A second unbind call throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after release.
    target.content = null;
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
    target.v_title = null;
    target.mrefresh = null;

    // Each listener captures the fragment through the final target, so removing them keeps the
    // views from holding the fragment after unbind.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewMoveFavorite.setOnClickListener(null);
    viewMoveFavorite = null;
    viewBuyOrDel.setOnClickListener(null);
    viewBuyOrDel = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
