/*
 * Binds ArtistIntroduceActivity's six view fields from the given root, or from the window's decor
 * view when none is given. Both artist_icon and go_back get debouncing click listeners that call
 * the activity's single onClick, which tells the two apart by view id. unbind nulls every field,
 * detaches both listeners, and throws if it is called twice.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.BottomScrollview;
import com.solvaro.taoyibao.views.RoundImageView;

public class ArtistIntroduceActivity_ViewBinding implements Unbinder {
  private ArtistIntroduceActivity target;

  /**
   * Holds the artist_icon view so unbind can remove its click listener.
   */
  private View view2131296373;

  /**
   * Holds the go_back view for the same purpose.
   */
  private View view2131296823;

  @UiThread
  public ArtistIntroduceActivity_ViewBinding(ArtistIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistIntroduceActivity_ViewBinding(final ArtistIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist_introduce_img = Utils.findRequiredViewAsType(source, R.id.artist_introduce_img, "field 'artist_introduce_img'", ImageView.class);
    // The avatar is both a bound field and a click source, so the lookup message names the field
    // and onClick together.
    view = Utils.findRequiredView(source, R.id.artist_icon, "field 'artist_icon' and method 'onClick'");
    target.artist_icon = Utils.castView(view, R.id.artist_icon, "field 'artist_icon'", RoundImageView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.artist_name = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artist_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // custome_scrollview must be a BottomScrollview, since the activity registers itself on it as
    // the scroll listener.
    target.custome_scrollview = Utils.findRequiredViewAsType(source, R.id.custome_scrollview, "field 'custome_scrollview'", BottomScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist_introduce_img = null;
    target.artist_icon = null;
    target.artist_name = null;
    target.go_back = null;
    target.custome_scrollview = null;

    // Listeners are removed through the stored views because the activity fields pointing at them
    // were nulled just above.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
