/*
 * Binds ArtistIntroduceDetailsActivity's view fields from the given root, or from the window's
 * decor view when none is given. Each lookup is required and cast to the field's type, including a
 * RecyclerView, two web views, a video player, an ExpandableTextView and a pull-to-refresh scroll
 * view. Only go_back and tv_share get debouncing click listeners, and both call the activity's
 * single onClick, which has to tell them apart by view id. unbind nulls all eighteen fields,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.ExpandableTextView;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.RoundImageView;

public class ArtistIntroduceDetailsActivity_ViewBinding implements Unbinder {
  private ArtistIntroduceDetailsActivity target;

  /**
   * Holds the go_back view so unbind can detach its click listener.
   */
  private View view2131296823;

  /**
   * Holds the tv_share view, the second click source, for the same purpose.
   */
  private View view2131298702;

  @UiThread
  public ArtistIntroduceDetailsActivity_ViewBinding(ArtistIntroduceDetailsActivity target) {
    // This constructor searches the decor view, so the activity's layout must already be set when
    // it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistIntroduceDetailsActivity_ViewBinding(final ArtistIntroduceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.artist_details_recyclerview = Utils.findRequiredViewAsType(source, R.id.artist_details_recyclerview, "field 'artist_details_recyclerview'", RecyclerView.class);
    target.artist_introduce_web_layout = Utils.findRequiredViewAsType(source, R.id.artist_introduce_web_layout, "field 'artist_introduce_web_layout'", LinearLayout.class);
    // The field web_view is bound to the id artist_introduce_web, not to an id named web_view, so
    // renaming either side means changing this line.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.artist_introduce_web, "field 'web_view'", MerchantWebView.class);
    target.artist_introduce_newweb = Utils.findRequiredViewAsType(source, R.id.artist_introduce_newweb, "field 'artist_introduce_newweb'", WebView.class);
    target.jc_video = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jc_video'", JZVideoPlayerStandard.class);
    target.radiogroup_layout = Utils.findRequiredViewAsType(source, R.id.radiogroup_layout, "field 'radiogroup_layout'", RadioGroup.class);
    // Unlike the introduction screen, artist_icon is bound here without a click listener, so
    // tapping it does not reach onClick.
    target.artist_icon = Utils.findRequiredViewAsType(source, R.id.artist_icon, "field 'artist_icon'", RoundImageView.class);
    target.artist_name = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artist_name'", TextView.class);
    target.artist_address = Utils.findRequiredViewAsType(source, R.id.artist_address, "field 'artist_address'", TextView.class);
    target.artist_sex = Utils.findRequiredViewAsType(source, R.id.artist_sex, "field 'artist_sex'", TextView.class);
    target.artist_roots = Utils.findRequiredViewAsType(source, R.id.artist_roots, "field 'artist_roots'", TextView.class);
    // artist_description must be an ExpandableTextView in the layout, or the typed lookup fails.
    target.artist_description = Utils.findRequiredViewAsType(source, R.id.artist_description, "field 'artist_description'", ExpandableTextView.class);
    target.artist_title = Utils.findRequiredViewAsType(source, R.id.artist_title, "field 'artist_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_exhibition = Utils.findRequiredViewAsType(source, R.id.no_exhibition, "field 'no_exhibition'", ImageView.class);
    // The field mrefresh is bound to the id refresh_goods, so the layout id and the field name
    // differ.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mrefresh'", PullToRefreshScrollView.class);
    // tv_share is both a bound field and a click source, so its lookup message names the field and
    // onClick together.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131298702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvno_exhibition = Utils.findRequiredViewAsType(source, R.id.tvno_exhibition, "field 'tvno_exhibition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistIntroduceDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artist_details_recyclerview = null;
    target.artist_introduce_web_layout = null;
    target.web_view = null;
    target.artist_introduce_newweb = null;
    target.jc_video = null;
    target.radiogroup_layout = null;
    target.artist_icon = null;
    target.artist_name = null;
    target.artist_address = null;
    target.artist_sex = null;
    target.artist_roots = null;
    target.artist_description = null;
    target.artist_title = null;
    target.go_back = null;
    target.no_exhibition = null;
    target.mrefresh = null;
    target.tv_share = null;
    target.tvno_exhibition = null;

    // Both listeners are removed through the stored views, since the activity fields that pointed
    // at them were nulled above.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298702.setOnClickListener(null);
    view2131298702 = null;
  }
}
