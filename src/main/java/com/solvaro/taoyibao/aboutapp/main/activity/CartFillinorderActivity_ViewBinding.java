/*
 * Connects CartFillinorderActivity's view fields to its layout and sends taps on eight views to
 * the activity's single onClick(View), which must tell them apart by the view it receives. The
 * constructor looks up every required view; a missing view, or one of the wrong type, throws
 * there. Clickable views are kept in this class's own fields. unbind nulls the activity's fields
 * and detaches every listener, and it may run only once. The fields must not be used after that.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class CartFillinorderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, and a null here means the bindings are gone.
   */
  private CartFillinorderActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can remove its listener later;
   * view2131296823 holds go_back.
   */
  private View view2131296823;

  private View view2131299155;

  private View view2131299138;

  private View view2131299148;

  private View view2131299145;

  private View view2131299143;

  private View view2131299146;

  private View view2131299144;

  @UiThread
  public CartFillinorderActivity_ViewBinding(CartFillinorderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartFillinorderActivity_ViewBinding(final CartFillinorderActivity target, View source) {
    this.target = target;

    View view;
    // go_back is both a field and clickable, so it is found once, cast to ImageView for the field,
    // and also kept in view2131296823.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores any tap that follows one it has just handled until the
    // main thread posts its reset, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views needed only as fields are found and cast in one step. The quoted description names the
    // field in the error if the view is missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardview_cartorder_type1 = Utils.findRequiredViewAsType(source, R.id.cardview_cartorder_type1, "field 'cardview_cartorder_type1'", CardView.class);
    target.cardview_cartorder_type2 = Utils.findRequiredViewAsType(source, R.id.cardview_cartorder_type2, "field 'cardview_cartorder_type2'", CardView.class);
    target.cardview_cartorder_type3 = Utils.findRequiredViewAsType(source, R.id.cardview_cartorder_type3, "field 'cardview_cartorder_type3'", CardView.class);
    target.tv_cartorder_name = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_name, "field 'tv_cartorder_name'", TextView.class);
    target.tv_cartorder_address = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_address, "field 'tv_cartorder_address'", TextView.class);
    target.tv_cartorder_price = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_price, "field 'tv_cartorder_price'", TextView.class);
    target.ly_cartorder_juan = Utils.findRequiredViewAsType(source, R.id.ly_cartorder_juan, "field 'ly_cartorder_juan'", LinearLayout.class);
    target.tv_cartorder_youhui = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_youhui, "field 'tv_cartorder_youhui'", TextView.class);
    target.tv_cartorder_youhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_youhuijuan, "field 'tv_cartorder_youhuijuan'", TextView.class);
    target.ly_zhifahuo = Utils.findRequiredViewAsType(source, R.id.ly_zhifahuo, "field 'ly_zhifahuo'", LinearLayout.class);
    target.iv_cartorder_fahuotruetype2 = Utils.findRequiredViewAsType(source, R.id.iv_cartorder_fahuotruetype2, "field 'iv_cartorder_fahuotruetype2'", ImageView.class);
    target.iv_cartorder_fahuofalsetype2 = Utils.findRequiredViewAsType(source, R.id.iv_cartorder_fahuofalsetype2, "field 'iv_cartorder_fahuofalsetype2'", ImageView.class);
    target.iv_cartorder_fahuotruetype3 = Utils.findRequiredViewAsType(source, R.id.iv_cartorder_fahuotruetype3, "field 'iv_cartorder_fahuotruetype3'", ImageView.class);
    target.iv_cartorder_fahuofalsetype3 = Utils.findRequiredViewAsType(source, R.id.iv_cartorder_fahuofalsetype3, "field 'iv_cartorder_fahuofalsetype3'", ImageView.class);
    target.ed_cartorder_liuyan = Utils.findRequiredViewAsType(source, R.id.ed_cartorder_liuyan, "field 'ed_cartorder_liuyan'", EditText.class);
    target.tv_cartorder_shiprice = Utils.findRequiredViewAsType(source, R.id.tv_cartorder_shiprice, "field 'tv_cartorder_shiprice'", TextView.class);
    // The three recy_cartorder_type views are bound in the same order as the three
    // cardview_cartorder_type views above, one pair for each type number.
    target.recy_cartorder_type1 = Utils.findRequiredViewAsType(source, R.id.recy_cartorder_type1, "field 'recy_cartorder_type1'", RecyclerView.class);
    target.recy_cartorder_type2 = Utils.findRequiredViewAsType(source, R.id.recy_cartorder_type2, "field 'recy_cartorder_type2'", RecyclerView.class);
    target.recy_cartorder_type3 = Utils.findRequiredViewAsType(source, R.id.recy_cartorder_type3, "field 'recy_cartorder_type3'", RecyclerView.class);
    // tv_cartorder_ok has no field on the activity. It is looked up only to get the click and is
    // kept in view2131299155 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cartorder_ok, "method 'onClick'");
    view2131299155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_cartorder_address and ly_cartorder_youhui are also click-only views, kept in
    // view2131299138 and view2131299148.
    view = Utils.findRequiredView(source, R.id.iv_cartorder_address, "method 'onClick'");
    view2131299138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cartorder_youhui, "method 'onClick'");
    view2131299148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four ly_cartorder_fahuo rows for type2 and type3 all send their taps to the same
    // onClick. They are stored in view2131299145, view2131299143, view2131299146 and
    // view2131299144, in that order.
    view = Utils.findRequiredView(source, R.id.ly_cartorder_fahuotruetype2, "method 'onClick'");
    view2131299145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cartorder_fahuofalsetype2, "method 'onClick'");
    view2131299143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cartorder_fahuotruetype3, "method 'onClick'");
    view2131299146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cartorder_fahuofalsetype3, "method 'onClick'");
    view2131299144 = view;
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
    CartFillinorderActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields lets their views be released. Code that reads them after
    // unbind gets null.
    target.go_back = null;
    target.title = null;
    target.cardview_cartorder_type1 = null;
    target.cardview_cartorder_type2 = null;
    target.cardview_cartorder_type3 = null;
    target.tv_cartorder_name = null;
    target.tv_cartorder_address = null;
    target.tv_cartorder_price = null;
    target.ly_cartorder_juan = null;
    target.tv_cartorder_youhui = null;
    target.tv_cartorder_youhuijuan = null;
    target.ly_zhifahuo = null;
    target.iv_cartorder_fahuotruetype2 = null;
    target.iv_cartorder_fahuofalsetype2 = null;
    target.iv_cartorder_fahuotruetype3 = null;
    target.iv_cartorder_fahuofalsetype3 = null;
    target.ed_cartorder_liuyan = null;
    target.tv_cartorder_shiprice = null;
    target.recy_cartorder_type1 = null;
    target.recy_cartorder_type2 = null;
    target.recy_cartorder_type3 = null;

    // Each listener holds the activity, so it is removed from its view before the reference here
    // is dropped. Otherwise the view would keep the activity reachable.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131299155.setOnClickListener(null);
    view2131299155 = null;
    view2131299138.setOnClickListener(null);
    view2131299138 = null;
    view2131299148.setOnClickListener(null);
    view2131299148 = null;
    view2131299145.setOnClickListener(null);
    view2131299145 = null;
    view2131299143.setOnClickListener(null);
    view2131299143 = null;
    view2131299146.setOnClickListener(null);
    view2131299146 = null;
    view2131299144.setOnClickListener(null);
    view2131299144 = null;
  }
}
