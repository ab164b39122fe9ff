/*
 * Binds CompetitiveProductsFrag's view fields to views found by ID under a source view, and routes
 * clicks on three of them to the fragment's onClick. The constructor looks up each view, checks
 * its type and stores it in the target. The three clickable views are also kept in this object's
 * own fields so that unbind can remove their listeners later. unbind is the only teardown and may
 * run just once per binding.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.banner.Banner;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class CompetitiveProductsFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CompetitiveProductsFrag target;

  /**
   * Holds the loadmore_toxinpin view so unbind can remove its click listener; the next two view
   * fields hold jingxuan_all and taoxinpin_all for the same reason.
   */
  private View view2131299235;

  private View view2131300016;

  private View view2131300021;

  @UiThread
  public CompetitiveProductsFrag_ViewBinding(final CompetitiveProductsFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mbanner'", Banner.class);
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.txp_gridview = Utils.findRequiredViewAsType(source, R.id.txp_gridview, "field 'txp_gridview'", MaxRecyclerView.class);
    target.recycler_jingxuan = Utils.findRequiredViewAsType(source, R.id.recycler_jingxuan, "field 'recycler_jingxuan'", MaxRecyclerView.class);
    target.iv_specialitem = Utils.findRequiredViewAsType(source, R.id.iv_specialitem, "field 'iv_specialitem'", ImageView.class);
    target.special_item_goodsname = Utils.findRequiredViewAsType(source, R.id.special_item_goodsname, "field 'special_item_goodsname'", TextView.class);
    target.special_item_goodssize = Utils.findRequiredViewAsType(source, R.id.special_item_goodssize, "field 'special_item_goodssize'", TextView.class);
    target.special_item_goodsauthor = Utils.findRequiredViewAsType(source, R.id.special_item_goodsauthor, "field 'special_item_goodsauthor'", TextView.class);
    // One lookup serves both the field and the click handler: findRequiredView gets the plain
    // View, then castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.loadmore_toxinpin, "field 'loadmore_taoxinpin' and method 'onClick'");
    target.loadmore_taoxinpin = Utils.castView(view, R.id.loadmore_toxinpin, "field 'loadmore_taoxinpin'", RelativeLayout.class);
    view2131299235 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to the
    // fragment's single onClick, which all three buttons share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_all, "field 'jingxuan_all' and method 'onClick'");
    target.jingxuan_all = Utils.castView(view, R.id.jingxuan_all, "field 'jingxuan_all'", ImageView.class);
    view2131300016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taoxinpin_all, "field 'taoxinpin_all' and method 'onClick'");
    target.taoxinpin_all = Utils.castView(view, R.id.taoxinpin_all, "field 'taoxinpin_all'", ImageView.class);
    view2131300021 = view;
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
    CompetitiveProductsFrag target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbanner = null;
    target.mrefresh = null;
    target.txp_gridview = null;
    target.recycler_jingxuan = null;
    target.iv_specialitem = null;
    target.special_item_goodsname = null;
    target.special_item_goodssize = null;
    target.special_item_goodsauthor = null;
    target.loadmore_taoxinpin = null;
    target.jingxuan_all = null;
    target.taoxinpin_all = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    view2131299235.setOnClickListener(null);
    view2131299235 = null;
    view2131300016.setOnClickListener(null);
    view2131300016 = null;
    view2131300021.setOnClickListener(null);
    view2131300021 = null;
  }
}
