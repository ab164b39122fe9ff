/*
 * Connects a NewCorrectMallFragment to the views of its inflated layout. The constructor finds
 * each view under source by resource id, stores it in a field of the fragment, and for the
 * clickable ones attaches a debouncing click listener that forwards to the fragment's single
 * onClick method. The clickable views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners and three of them have no fragment field. Construction
 * happens once per layout, and unbind may be called at most once afterwards, since a second call
 * throws. Between the two, the fragment can read its view fields and receive clicks.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

/**
 * Holds the one fragment it binds plus a reference to every view it gave a click listener;
 * implementing Unbinder lets the owner release everything through a single unbind call.
 */
public class NewCorrectMallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null here is what marks the binding
   * as already released.
   */
  private NewCorrectMallFragment target;

  /**
   * Each of the 21 fields below keeps a view that has a listener attached, one per
   * setOnClickListener call in the constructor, so unbind can clear exactly those listeners.
   */
  private View shopSearchClickView;
  private View ivShopmsgClickView;
  private View lyShopTabztClickView;
  private View lyShopTabjgClickView;
  private View lyShopTabflClickView;
  private View lyShopZtoffClickView;
  private View lyShopZtonClickView;
  private View lyShopZzlvClickView;
  private View tvShopPrice1ClickView;
  private View tvShopPrice2ClickView;
  private View tvShopPrice3ClickView;
  private View tvShopPrice4ClickView;
  private View tvShopPrice5ClickView;
  private View tvShopResetClickView;
  private View tvShopOkClickView;
  private View viewSy3ClickView;
  private View viewSy2ClickView;
  private View viewSy1ClickView;
  private View viewSy4ClickView;
  private View lyShopZzlv01ClickView;
  private View lyShopZzlv02ClickView;

  /**
   * Runs on the main thread because it reads the view tree and installs listeners. Every lookup is
   * required: if an id is missing from source, or the found view has a different type, the library
   * throws, and the quoted description string names the field or method in the message. Lookups
   * run in order, so a failure partway leaves the earlier fields of target already assigned and
   * their listeners attached.
   */
  @UiThread
  public NewCorrectMallFragment_ViewBinding(final NewCorrectMallFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that gets a listener, so one lookup serves the cast,
    // the stored reference and the listener.
    View view;
    // Views without a click binding take the single-step lookup that finds and casts at once.
    target.shop_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.shop_to_recyclerview, "field 'shop_to_recyclerview'", PullToRefreshRecyclerView.class);
    // Found untyped first because the same view must be cast for the fragment field and also kept
    // as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.shop_search, "field 'shop_search' and method 'onClick'");
    target.shop_search = Utils.castView(view, R.id.shop_search, "field 'shop_search'", TextView.class);
    shopSearchClickView = view;
    // The library's debouncing listener drops a click on any debounced view that arrives before
    // the main thread has run the re-enable it posts after the previous click, so two taps in the
    // same frame reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the one onClick shared by all 21 listeners can tell
        // them apart only through that argument, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopmsg, "field 'iv_shopmsg' and method 'onClick'");
    target.iv_shopmsg = Utils.castView(view, R.id.iv_shopmsg, "field 'iv_shopmsg'", ImageView.class);
    ivShopmsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_tabzt, "field 'ly_shop_tabzt' and method 'onClick'");
    target.ly_shop_tabzt = Utils.castView(view, R.id.ly_shop_tabzt, "field 'ly_shop_tabzt'", LinearLayout.class);
    lyShopTabztClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_tabjg, "field 'ly_shop_tabjg' and method 'onClick'");
    target.ly_shop_tabjg = Utils.castView(view, R.id.ly_shop_tabjg, "field 'ly_shop_tabjg'", LinearLayout.class);
    lyShopTabjgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_tabfl, "field 'ly_shop_tabfl' and method 'onClick'");
    target.ly_shop_tabfl = Utils.castView(view, R.id.ly_shop_tabfl, "field 'ly_shop_tabfl'", LinearLayout.class);
    lyShopTabflClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three containers, like the other plain lookups, get no listener and so have no
    // matching ClickView field; unbind clears only their fragment fields.
    target.ly_shop_zt = Utils.findRequiredViewAsType(source, R.id.ly_shop_zt, "field 'ly_shop_zt'", LinearLayout.class);
    target.ly_shop_jg = Utils.findRequiredViewAsType(source, R.id.ly_shop_jg, "field 'ly_shop_jg'", LinearLayout.class);
    target.ly_shop_fl = Utils.findRequiredViewAsType(source, R.id.ly_shop_fl, "field 'ly_shop_fl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_ztoff, "field 'ly_shop_ztoff' and method 'onClick'");
    target.ly_shop_ztoff = Utils.castView(view, R.id.ly_shop_ztoff, "field 'ly_shop_ztoff'", LinearLayout.class);
    lyShopZtoffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_ztoff = Utils.findRequiredViewAsType(source, R.id.tv_shop_ztoff, "field 'tv_shop_ztoff'", TextView.class);
    target.iv_shop_ztoff = Utils.findRequiredViewAsType(source, R.id.iv_shop_ztoff, "field 'iv_shop_ztoff'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_zton, "field 'ly_shop_zton' and method 'onClick'");
    target.ly_shop_zton = Utils.castView(view, R.id.ly_shop_zton, "field 'ly_shop_zton'", LinearLayout.class);
    lyShopZtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_zton = Utils.findRequiredViewAsType(source, R.id.tv_shop_zton, "field 'tv_shop_zton'", TextView.class);
    target.iv_shop_zton = Utils.findRequiredViewAsType(source, R.id.iv_shop_zton, "field 'iv_shop_zton'", ImageView.class);
    target.rec_shop_flsx = Utils.findRequiredViewAsType(source, R.id.rec_shop_flsx, "field 'rec_shop_flsx'", RecyclerView.class);
    target.ly_shop_zzlvs = Utils.findRequiredViewAsType(source, R.id.ly_shop_zzlvs, "field 'ly_shop_zzlvs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_zzlv, "field 'ly_shop_zzlv' and method 'onClick'");
    target.ly_shop_zzlv = Utils.castView(view, R.id.ly_shop_zzlv, "field 'ly_shop_zzlv'", LinearLayout.class);
    lyShopZzlvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shop_zzlv01 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zzlv01, "field 'iv_shop_zzlv01'", ImageView.class);
    target.iv_shop_zzlv02 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zzlv02, "field 'iv_shop_zzlv02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_price1, "field 'tv_shop_price1' and method 'onClick'");
    target.tv_shop_price1 = Utils.castView(view, R.id.tv_shop_price1, "field 'tv_shop_price1'", TextView.class);
    tvShopPrice1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_price2, "field 'tv_shop_price2' and method 'onClick'");
    target.tv_shop_price2 = Utils.castView(view, R.id.tv_shop_price2, "field 'tv_shop_price2'", TextView.class);
    tvShopPrice2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_price3, "field 'tv_shop_price3' and method 'onClick'");
    target.tv_shop_price3 = Utils.castView(view, R.id.tv_shop_price3, "field 'tv_shop_price3'", TextView.class);
    tvShopPrice3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_price4, "field 'tv_shop_price4' and method 'onClick'");
    target.tv_shop_price4 = Utils.castView(view, R.id.tv_shop_price4, "field 'tv_shop_price4'", TextView.class);
    tvShopPrice4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_price5, "field 'tv_shop_price5' and method 'onClick'");
    target.tv_shop_price5 = Utils.castView(view, R.id.tv_shop_price5, "field 'tv_shop_price5'", TextView.class);
    tvShopPrice5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_reset, "field 'tv_shop_reset' and method 'onClick'");
    target.tv_shop_reset = Utils.castView(view, R.id.tv_shop_reset, "field 'tv_shop_reset'", TextView.class);
    tvShopResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_ok, "field 'tv_shop_ok' and method 'onClick'");
    target.tv_shop_ok = Utils.castView(view, R.id.tv_shop_ok, "field 'tv_shop_ok'", TextView.class);
    tvShopOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditText fields are only stored here; nothing in this binding listens to their text.
    target.ed_shop_pricemin = Utils.findRequiredViewAsType(source, R.id.ed_shop_pricemin, "field 'ed_shop_pricemin'", EditText.class);
    target.ed_shop_pricemax = Utils.findRequiredViewAsType(source, R.id.ed_shop_pricemax, "field 'ed_shop_pricemax'", EditText.class);
    target.shop_zp_recyclerview = Utils.findRequiredViewAsType(source, R.id.shop_zp_recyclerview, "field 'shop_zp_recyclerview'", RecyclerView.class);
    // view_sy3, view_sy2 and view_sy1 go into fields of type View, so the found view is assigned
    // directly without castView.
    view = Utils.findRequiredView(source, R.id.view_sy3, "field 'view_sy3' and method 'onClick'");
    target.view_sy3 = view;
    viewSy3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sy2, "field 'view_sy2' and method 'onClick'");
    target.view_sy2 = view;
    viewSy2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sy1, "field 'view_sy1' and method 'onClick'");
    target.view_sy1 = view;
    viewSy1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_sy4, ly_shop_zzlv01 and ly_shop_zzlv02 bind only the click method and have no fragment
    // field, so their ClickView fields are the only references that let unbind reach them.
    view = Utils.findRequiredView(source, R.id.view_sy4, "method 'onClick'");
    viewSy4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_zzlv01, "method 'onClick'");
    lyShopZzlv01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_zzlv02, "method 'onClick'");
    lyShopZzlv02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fragment fields and listeners
   * are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    NewCorrectMallFragment target = this.target;
    // Makes a repeat call fail loudly: after the first unbind target is null, so a second call
    // throws instead of touching views of a layout that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call; the local copy
    // keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Nulls all 33 fragment fields the constructor assigned, so the fragment stops holding views
    // of the released layout; reading one afterwards gives null.
    target.shop_to_recyclerview = null;
    target.shop_search = null;
    target.iv_shopmsg = null;
    target.ly_shop_tabzt = null;
    target.ly_shop_tabjg = null;
    target.ly_shop_tabfl = null;
    target.ly_shop_zt = null;
    target.ly_shop_jg = null;
    target.ly_shop_fl = null;
    target.ly_shop_ztoff = null;
    target.tv_shop_ztoff = null;
    target.iv_shop_ztoff = null;
    target.ly_shop_zton = null;
    target.tv_shop_zton = null;
    target.iv_shop_zton = null;
    target.rec_shop_flsx = null;
    target.ly_shop_zzlvs = null;
    target.ly_shop_zzlv = null;
    target.iv_shop_zzlv01 = null;
    target.iv_shop_zzlv02 = null;
    target.tv_shop_price1 = null;
    target.tv_shop_price2 = null;
    target.tv_shop_price3 = null;
    target.tv_shop_price4 = null;
    target.tv_shop_price5 = null;
    target.tv_shop_reset = null;
    target.tv_shop_ok = null;
    target.ed_shop_pricemin = null;
    target.ed_shop_pricemax = null;
    target.shop_zp_recyclerview = null;
    target.view_sy3 = null;
    target.view_sy2 = null;
    target.view_sy1 = null;

    // Removing each listener drops the anonymous listener's reference to target; each
    // setOnClickListener(null) must come before its ClickView field is nulled, since after that
    // the view can no longer be reached from here.
    shopSearchClickView.setOnClickListener(null);
    shopSearchClickView = null;
    ivShopmsgClickView.setOnClickListener(null);
    ivShopmsgClickView = null;
    lyShopTabztClickView.setOnClickListener(null);
    lyShopTabztClickView = null;
    lyShopTabjgClickView.setOnClickListener(null);
    lyShopTabjgClickView = null;
    lyShopTabflClickView.setOnClickListener(null);
    lyShopTabflClickView = null;
    lyShopZtoffClickView.setOnClickListener(null);
    lyShopZtoffClickView = null;
    lyShopZtonClickView.setOnClickListener(null);
    lyShopZtonClickView = null;
    lyShopZzlvClickView.setOnClickListener(null);
    lyShopZzlvClickView = null;
    tvShopPrice1ClickView.setOnClickListener(null);
    tvShopPrice1ClickView = null;
    tvShopPrice2ClickView.setOnClickListener(null);
    tvShopPrice2ClickView = null;
    tvShopPrice3ClickView.setOnClickListener(null);
    tvShopPrice3ClickView = null;
    tvShopPrice4ClickView.setOnClickListener(null);
    tvShopPrice4ClickView = null;
    tvShopPrice5ClickView.setOnClickListener(null);
    tvShopPrice5ClickView = null;
    tvShopResetClickView.setOnClickListener(null);
    tvShopResetClickView = null;
    tvShopOkClickView.setOnClickListener(null);
    tvShopOkClickView = null;
    viewSy3ClickView.setOnClickListener(null);
    viewSy3ClickView = null;
    viewSy2ClickView.setOnClickListener(null);
    viewSy2ClickView = null;
    viewSy1ClickView.setOnClickListener(null);
    viewSy1ClickView = null;
    // These last three views have no fragment field, so this is the only place their listeners are
    // removed.
    viewSy4ClickView.setOnClickListener(null);
    viewSy4ClickView = null;
    lyShopZzlv01ClickView.setOnClickListener(null);
    lyShopZzlv01ClickView = null;
    lyShopZzlv02ClickView.setOnClickListener(null);
    lyShopZzlv02ClickView = null;
  }
}
