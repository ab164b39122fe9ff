/*
 * Wires CorrectMallFragment's views. The constructor finds each required view in the source
 * layout, stores it in the fragment's fields, and routes clicks on six of them to the fragment's
 * onClick; unbind undoes all of it. The six clicked views are also kept here in the view fields,
 * because unbind needs them to remove the listeners after the fragment's own fields are cleared.
 * The constructor must run before the fragment reads any bound field, and unbind may run only
 * once.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class CorrectMallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private CorrectMallFragment target;

  /**
   * Each of these six fields keeps one clicked view so unbind can detach its listener; for the
   * search view this is the only reference kept, since the fragment has no field for it.
   */
  private View view2131296812;

  private View view2131297149;

  private View view2131297705;

  private View view2131298019;

  private View view2131298026;

  private View view2131298009;

  @UiThread
  public CorrectMallFragment_ViewBinding(final CorrectMallFragment target, View source) {
    this.target = target;

    // Reused for each clicked view in turn: the view is found, cast into the fragment's field
    // where there is one, stored here, and given its listener.
    View view;
    target.pull_to_recyclerview = Utils.findRequiredViewAsType(source, R.id.pull_to_recyclerview, "field 'pull_to_recyclerview'", PullToRefreshRecyclerView.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
    target.goTop = Utils.findRequiredViewAsType(source, R.id.goTop, "field 'goTop'", ImageView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.general, "field 'tv_general' and method 'onClick'");
    target.tv_general = Utils.castView(view, R.id.general, "field 'tv_general'", TextView.class);
    view2131296812 = view;
    // Every listener calls the same target.onClick with the clicked view, so the fragment tells
    // the six apart by the view it receives. DebouncingOnClickListener ignores further clicks
    // until it resets after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest, "field 'tv_latest' and method 'onClick'");
    target.tv_latest = Utils.castView(view, R.id.latest, "field 'tv_latest'", TextView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.price, "field 'tv_price'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.select, "field 'tv_select'", TextView.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time_img_desc = Utils.findRequiredViewAsType(source, R.id.time_img_desc, "field 'time_img_desc'", ImageView.class);
    target.time_img_asc = Utils.findRequiredViewAsType(source, R.id.time_img_asc, "field 'time_img_asc'", ImageView.class);
    target.price_img_desc = Utils.findRequiredViewAsType(source, R.id.price_img_desc, "field 'price_img_desc'", ImageView.class);
    target.price_img_asc = Utils.findRequiredViewAsType(source, R.id.price_img_asc, "field 'price_img_asc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sell_status, "field 'sell_status' and method 'onClick'");
    target.sell_status = Utils.castView(view, R.id.sell_status, "field 'sell_status'", TextView.class);
    view2131298026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sell_down = Utils.findRequiredViewAsType(source, R.id.sell_down, "field 'sell_down'", ImageView.class);
    target.sell_up = Utils.findRequiredViewAsType(source, R.id.sell_up, "field 'sell_up'", ImageView.class);
    // search_edit is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onClick'");
    view2131298009 = view;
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
    CorrectMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; the stored views below still hold the listeners.
    target.pull_to_recyclerview = null;
    target.sort_layout = null;
    target.goTop = null;
    target.tv_general = null;
    target.tv_latest = null;
    target.tv_price = null;
    target.tv_select = null;
    target.time_img_desc = null;
    target.time_img_asc = null;
    target.price_img_desc = null;
    target.price_img_asc = null;
    target.sell_status = null;
    target.sell_down = null;
    target.sell_up = null;

    // Removing each listener keeps a view that outlives the fragment from calling onClick on it
    // after unbinding.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131298026.setOnClickListener(null);
    view2131298026 = null;
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
  }
}
