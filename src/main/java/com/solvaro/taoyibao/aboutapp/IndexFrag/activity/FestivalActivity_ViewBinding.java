/*
 * Connects FestivalActivity's annotated view fields to the views with matching ids, and routes
 * clicks on go_back, goTop and loadmore_toxinpin to the activity's onClick. The one-argument
 * constructor searches the whole window. unbind clears those fields and listeners, and may run
 * only once.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class FestivalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private FestivalActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View viewGoBack;

  private View viewGoTop;

  private View viewLoadMore;

  @UiThread
  public FestivalActivity_ViewBinding(FestivalActivity target) {
    // The window's decor view as source lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FestivalActivity_ViewBinding(final FestivalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.festival_img = Utils.findRequiredViewAsType(source, R.id.festival_img, "field 'festival_img'", ImageView.class);
    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", PullToRefreshScrollView.class);
    target.festival_recycler = Utils.findRequiredViewAsType(source, R.id.festival_recycler, "field 'festival_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goTop, "field 'goTop' and method 'onClick'");
    target.goTop = Utils.castView(view, R.id.goTop, "field 'goTop'", ImageView.class);
    viewGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadmore_toxinpin, "field 'loadmore_toxinpin' and method 'onClick'");
    target.loadmore_toxinpin = Utils.castView(view, R.id.loadmore_toxinpin, "field 'loadmore_toxinpin'", RelativeLayout.class);
    viewLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FestivalActivity target = this.target;
    // A second unbind call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.festival_img = null;
    target.mscrollview = null;
    target.festival_recycler = null;
    target.goTop = null;
    target.loadmore_toxinpin = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewGoTop.setOnClickListener(null);
    viewGoTop = null;
    viewLoadMore.setOnClickListener(null);
    viewLoadMore = null;
  }
}
