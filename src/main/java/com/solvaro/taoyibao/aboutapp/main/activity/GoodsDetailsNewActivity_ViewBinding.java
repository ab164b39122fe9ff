/*
 * Connects a GoodsDetailsNewActivity to the views of its layout and routes taps on ten of those
 * views to the activity's single onClick(View). The constructor looks up each view by resource id
 * under a root view and casts it into the matching activity field. For each clickable view it
 * installs a debouncing listener and also keeps the view in one of this class's own fields.
 * unbind() reverses this work: it nulls every activity field it filled, then detaches each stored
 * listener, and it may run only once per binding.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomListview;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView1;

public class GoodsDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is also the marker that the
   * bindings were already cleared.
   */
  private GoodsDetailsNewActivity target;

  /**
   * Views that received click listeners, held here so unbind() can detach them. Four of them (the
   * artist, contact, collect and push-comment layouts) have no activity field, so these fields are
   * their only references.
   */
  private View viewIvShare;
  private View viewGoodsRate;
  private View viewGwcIcon;
  private View viewGoBack;
  private View viewTvAddToShopCar;
  private View viewTvBuyNow;
  private View viewArtistLayout;
  private View viewContactLayout;
  private View viewCollectLayout;
  private View viewPushComment;

  @UiThread
  public GoodsDetailsNewActivity_ViewBinding(GoodsDetailsNewActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's content. Call it only after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsNewActivity_ViewBinding(final GoodsDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups find and cast in one step; the quoted description is used only in the error
    // message.
    target.qianggou_layout = Utils.findRequiredViewAsType(source, R.id.qianggou_layout, "field 'qianggou_layout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views with a field follow one pattern: find the raw view, cast it into the field,
    // keep the raw view for unbind(), then attach the listener. Because the cast uses the same
    // view, the field and the stored view are the same object.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the listener is re-enabled, then calls doClick. Every listener here forwards to the same
    // target.onClick and passes the tapped view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names do not always match ids: mrefresh is bound from R.id.refresh here, web_view from
    // R.id.goods_web and mTvStore from R.id.tv_store below.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.goods_details_big_imageview = Utils.findRequiredViewAsType(source, R.id.goods_details_big_imageview, "field 'goods_details_big_imageview'", ImageView.class);
    target.qianggou_price = Utils.findRequiredViewAsType(source, R.id.qianggou_price, "field 'qianggou_price'", TextView.class);
    target.qianggou_rush_price = Utils.findRequiredViewAsType(source, R.id.qianggou_rush_price, "field 'qianggou_rush_price'", TextView.class);
    target.time_count_down = Utils.findRequiredViewAsType(source, R.id.time_count_down, "field 'time_count_down'", RushBuyCountDownTimerView1.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_artist = Utils.findRequiredViewAsType(source, R.id.goods_artist, "field 'goods_artist'", TextView.class);
    target.goods_size = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goods_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_rate, "field 'goods_rate' and method 'onClick'");
    target.goods_rate = Utils.castView(view, R.id.goods_rate, "field 'goods_rate'", TextView.class);
    viewGoodsRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pagerview_num = Utils.findRequiredViewAsType(source, R.id.pagerview_num, "field 'pagerview_num'", TextView.class);
    target.collect_num = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collect_num'", TextView.class);
    target.goods_describe_tv = Utils.findRequiredViewAsType(source, R.id.goods_describe_tv, "field 'goods_describe_tv'", TextView.class);
    target.artist_icon = Utils.findRequiredViewAsType(source, R.id.artist_icon, "field 'artist_icon'", RoundImageView.class);
    target.artist_name = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artist_name'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.goods_web, "field 'web_view'", MerchantWebView.class);
    // goods_comment_recycler is bound as a CustomListview, not a RecyclerView.
    target.goods_comment_recycler = Utils.findRequiredViewAsType(source, R.id.goods_comment_recycler, "field 'goods_comment_recycler'", CustomListview.class);
    target.bottom_radiogroup = Utils.findRequiredViewAsType(source, R.id.bottom_radiogroup, "field 'bottom_radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.gwc_icon, "field 'gwc_icon' and method 'onClick'");
    target.gwc_icon = Utils.castView(view, R.id.gwc_icon, "field 'gwc_icon'", ImageView.class);
    viewGwcIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_shop_car, "field 'tv_add_to_shop_car' and method 'onClick'");
    target.tv_add_to_shop_car = Utils.castView(view, R.id.tv_add_to_shop_car, "field 'tv_add_to_shop_car'", TextView.class);
    viewTvAddToShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onClick'");
    target.tv_buy_now = Utils.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.artist_introduce = Utils.findRequiredViewAsType(source, R.id.artist_introduce, "field 'artist_introduce'", TextView.class);
    target.goods_describe_layout = Utils.findRequiredViewAsType(source, R.id.goods_describe_layout, "field 'goods_describe_layout'", RelativeLayout.class);
    target.recommend_recycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommend_recycler'", RecyclerView.class);
    target.rate_layout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rate_layout'", RelativeLayout.class);
    target.no_comment_iv = Utils.findRequiredViewAsType(source, R.id.no_comment_iv, "field 'no_comment_iv'", ImageView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.every_week_profit = Utils.findRequiredViewAsType(source, R.id.every_week_profit, "field 'every_week_profit'", RadioButton.class);
    target.every_week_ic = Utils.findRequiredViewAsType(source, R.id.every_week_ic, "field 'every_week_ic'", RadioButton.class);
    target.goods_web_button = Utils.findRequiredViewAsType(source, R.id.goods_web_button, "field 'goods_web_button'", RadioButton.class);
    target.no_comment_tv = Utils.findRequiredViewAsType(source, R.id.no_comment_tv, "field 'no_comment_tv'", TextView.class);
    target.has_zhengshu = Utils.findRequiredViewAsType(source, R.id.has_zhengshu, "field 'has_zhengshu'", TextView.class);
    target.imagespread_lay = Utils.findRequiredViewAsType(source, R.id.imagespread_lay, "field 'imagespread_lay'", ImageView.class);
    target.discount_layout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discount_layout'", RelativeLayout.class);
    target.discount_img = Utils.findRequiredViewAsType(source, R.id.discount_img, "field 'discount_img'", ImageView.class);
    target.discount_txt = Utils.findRequiredViewAsType(source, R.id.discount_txt, "field 'discount_txt'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tv_ratingbar = Utils.findRequiredViewAsType(source, R.id.tv_ratingbar, "field 'tv_ratingbar'", TextView.class);
    // From here on only listeners are installed: these four views are bound for clicks and are
    // never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.artist_layout, "method 'onClick'");
    viewArtistLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onClick'");
    viewContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    viewCollectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_comment, "method 'onClick'");
    viewPushComment = view;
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
    GoodsDetailsNewActivity target = this.target;
    // A second unbind() call fails here instead of touching references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the rest of the method clear the activity's fields after the binding
    // itself has dropped its reference.
    this.target = null;

    // Every field assigned in the constructor is reset, so the activity no longer holds views of
    // its layout.
    target.qianggou_layout = null;
    target.title = null;
    target.iv_share = null;
    target.mrefresh = null;
    target.goods_details_big_imageview = null;
    target.qianggou_price = null;
    target.qianggou_rush_price = null;
    target.time_count_down = null;
    target.goods_name = null;
    target.goods_artist = null;
    target.goods_size = null;
    target.goods_rate = null;
    target.pagerview_num = null;
    target.collect_num = null;
    target.goods_describe_tv = null;
    target.artist_icon = null;
    target.artist_name = null;
    target.web_view = null;
    target.goods_comment_recycler = null;
    target.bottom_radiogroup = null;
    target.gwc_icon = null;
    target.mTvStore = null;
    target.ivStore = null;
    target.go_back = null;
    target.tv_add_to_shop_car = null;
    target.tv_buy_now = null;
    target.goods_price = null;
    target.discount_price = null;
    target.freight = null;
    target.artist_introduce = null;
    target.goods_describe_layout = null;
    target.recommend_recycler = null;
    target.rate_layout = null;
    target.no_comment_iv = null;
    target.comment_layout = null;
    target.every_week_profit = null;
    target.every_week_ic = null;
    target.goods_web_button = null;
    target.no_comment_tv = null;
    target.has_zhengshu = null;
    target.imagespread_lay = null;
    target.discount_layout = null;
    target.discount_img = null;
    target.discount_txt = null;
    target.ratingbar = null;
    target.tv_ratingbar = null;

    // The anonymous listeners capture the activity, so detaching them breaks the link from each
    // view back to it. This step relies on the constructor having stored all ten views, since a
    // null field here would throw.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewGoodsRate.setOnClickListener(null);
    viewGoodsRate = null;
    viewGwcIcon.setOnClickListener(null);
    viewGwcIcon = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewTvAddToShopCar.setOnClickListener(null);
    viewTvAddToShopCar = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewArtistLayout.setOnClickListener(null);
    viewArtistLayout = null;
    viewContactLayout.setOnClickListener(null);
    viewContactLayout = null;
    viewCollectLayout.setOnClickListener(null);
    viewCollectLayout = null;
    viewPushComment.setOnClickListener(null);
    viewPushComment = null;
  }
}
