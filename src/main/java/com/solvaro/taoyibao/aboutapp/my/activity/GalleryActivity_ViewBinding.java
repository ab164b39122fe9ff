/*
 * Connects GalleryActivity's annotated fields to the views in its layout, and its onClick handler
 * to the back arrow and the avatar. The constructor looks up each required view by id, casts it to
 * the field's type, and installs debouncing click listeners that forward to target.onClick. unbind
 * later nulls every field and removes those listeners, and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CardiImageView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Keeps the avatar view so unbind can detach its click listener.
   */
  private View view2131296498;

  /**
   * Keeps the back-arrow view for the same reason.
   */
  private View view2131296823;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent; the message names both the field and the method
    // so a missing view can be traced.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then doClick forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_gallery = Utils.findRequiredViewAsType(source, R.id.ly_gallery, "field 'ly_gallery'", PullToRefreshScrollView.class);
    target.recy_gallery = Utils.findRequiredViewAsType(source, R.id.recy_gallery, "field 'recy_gallery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cardimage_dallery, "field 'cardimage_dallery' and method 'onClick'");
    target.cardimage_dallery = Utils.castView(view, R.id.cardimage_dallery, "field 'cardimage_dallery'", CardiImageView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dallery_name = Utils.findRequiredViewAsType(source, R.id.tv_dallery_name, "field 'tv_dallery_name'", TextView.class);
    target.tv_dallery_goodssum = Utils.findRequiredViewAsType(source, R.id.tv_dallery_goodssum, "field 'tv_dallery_goodssum'", TextView.class);
    target.tv_dallery_goodstotalprice = Utils.findRequiredViewAsType(source, R.id.tv_dallery_goodstotalprice, "field 'tv_dallery_goodstotalprice'", TextView.class);
    target.tv_dallery_profittotal = Utils.findRequiredViewAsType(source, R.id.tv_dallery_profittotal, "field 'tv_dallery_profittotal'", TextView.class);
    target.tv_dallery_profitweek = Utils.findRequiredViewAsType(source, R.id.tv_dallery_profitweek, "field 'tv_dallery_profitweek'", TextView.class);
    target.tv_dallery_profitquarter = Utils.findRequiredViewAsType(source, R.id.tv_dallery_profitquarter, "field 'tv_dallery_profitquarter'", TextView.class);
    target.tv_dallery_profityear = Utils.findRequiredViewAsType(source, R.id.tv_dallery_profityear, "field 'tv_dallery_profityear'", TextView.class);
    target.tv_gallery_null = Utils.findRequiredViewAsType(source, R.id.tv_gallery_null, "field 'tv_gallery_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.ly_gallery = null;
    target.recy_gallery = null;
    target.cardimage_dallery = null;
    target.tv_dallery_name = null;
    target.tv_dallery_goodssum = null;
    target.tv_dallery_goodstotalprice = null;
    target.tv_dallery_profittotal = null;
    target.tv_dallery_profitweek = null;
    target.tv_dallery_profitquarter = null;
    target.tv_dallery_profityear = null;
    target.tv_gallery_null = null;

    // Removing the listeners drops their reference to target, so these views no longer reach the
    // activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
