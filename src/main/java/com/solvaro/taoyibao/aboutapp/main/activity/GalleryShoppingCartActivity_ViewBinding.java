/*
 * Wires a GalleryShoppingCartActivity to its layout. The constructor looks up each required view
 * by ID, stores most of them in the activity's fields, and routes clicks on go_back,
 * tv_galleryshoppingcart_ok and iv_galleryshoppingcart_address to the activity's single onClick.
 * The three clicked views are kept in fields so unbind can detach their listeners later. unbind
 * may run only once after construction; it clears both the activity's view fields and those
 * listeners.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class GalleryShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private GalleryShoppingCartActivity target;

  private View view2131296823;

  private View view2131298457;

  /**
   * iv_galleryshoppingcart_address has no activity field, so view2131297020 is the only reference
   * kept to it for removing its listener.
   */
  private View view2131297020;

  @UiThread
  public GalleryShoppingCartActivity_ViewBinding(GalleryShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so IDs are found anywhere in the window;
    // the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryShoppingCartActivity_ViewBinding(final GalleryShoppingCartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // ID is absent or the view has another type, so a layout missing one of these views fails at
    // bind time instead of later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a re-enable
    // posted to the view runs, so a quick double tap calls onClick once; the clicked view is
    // passed on so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_galleryshoppingcart_name = Utils.findRequiredViewAsType(source, R.id.tv_galleryshoppingcart_name, "field 'tv_galleryshoppingcart_name'", TextView.class);
    target.tv_galleryshoppingcart_address = Utils.findRequiredViewAsType(source, R.id.tv_galleryshoppingcart_address, "field 'tv_galleryshoppingcart_address'", TextView.class);
    target.recy_galleryshoppingcart_goods = Utils.findRequiredViewAsType(source, R.id.recy_galleryshoppingcart_goods, "field 'recy_galleryshoppingcart_goods'", RecyclerView.class);
    target.ed_galleryshoppingcart = Utils.findRequiredViewAsType(source, R.id.ed_galleryshoppingcart, "field 'ed_galleryshoppingcart'", EditText.class);
    target.tv_galleryshoppingcart_price = Utils.findRequiredViewAsType(source, R.id.tv_galleryshoppingcart_price, "field 'tv_galleryshoppingcart_price'", TextView.class);
    target.tv_galleryshoppingcart_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_galleryshoppingcart_zhekou, "field 'tv_galleryshoppingcart_zhekou'", TextView.class);
    target.tv_galleryshoppingcart_totleprice = Utils.findRequiredViewAsType(source, R.id.tv_galleryshoppingcart_totleprice, "field 'tv_galleryshoppingcart_totleprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_galleryshoppingcart_ok, "field 'tv_galleryshoppingcart_ok' and method 'onClick'");
    target.tv_galleryshoppingcart_ok = Utils.castView(view, R.id.tv_galleryshoppingcart_ok, "field 'tv_galleryshoppingcart_ok'", TextView.class);
    view2131298457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_galleryshoppingcart_address, "method 'onClick'");
    view2131297020 = view;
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
    GalleryShoppingCartActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on the view fields already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.tv_galleryshoppingcart_name = null;
    target.tv_galleryshoppingcart_address = null;
    target.recy_galleryshoppingcart_goods = null;
    target.ed_galleryshoppingcart = null;
    target.tv_galleryshoppingcart_price = null;
    target.tv_galleryshoppingcart_zhekou = null;
    target.tv_galleryshoppingcart_totleprice = null;
    target.tv_galleryshoppingcart_ok = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298457.setOnClickListener(null);
    view2131298457 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
