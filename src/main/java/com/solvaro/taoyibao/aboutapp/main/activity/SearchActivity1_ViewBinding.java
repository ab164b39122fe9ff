/*
 * Finds the search screen's views under a root view and stores them in the activity's fields.
 * Utils throws if a required id is missing or the view has the wrong type. Six of these views also
 * get a DebouncingOnClickListener, and all six pass their clicks to the activity's one onClick
 * method. The binding keeps its own reference to each of those six views so that unbind can take
 * the listeners off again. unbind clears the activity fields and the listeners, and it can succeed
 * only once, because it leaves target null.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.FlowLayout;
import com.solvaro.taoyibao.views.MaxRecyclerView;

/**
 * The type Search activity 1 view binding.
 */
public class SearchActivity1_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind detects that
   * and throws.
   */
  private SearchActivity1 target;

  /**
   * These references to the clickable views belong to the binding. unbind nulls the activity's
   * fields first and still needs these views afterwards to remove their listeners.
   */
  private View ivSearchClickView;
  private View delateClickView;
  private View tvSearchClickView;
  private View ivDeleteClickView;
  private View ivBackClickView;
  private View rlSearchsClickView;

  @UiThread
  public SearchActivity1_ViewBinding(SearchActivity1 activity) {
    // The root is the window's decor view, so each id may sit anywhere in the activity's window
    // hierarchy. The activity must already have set its content view, or the required lookups
    // throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity1_ViewBinding(final SearchActivity1 target, View source) {
    this.target = target;

    View view;
    // The layout id is spelled seaerch_refresh, which differs from the field name. The quoted
    // description is only used in the message of the exception thrown when the view is absent.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.seaerch_refresh, "field 'mrefresh'", PullToRefreshScrollView.class);

    target.ly_search_top2 = Utils.findRequiredViewAsType(source, R.id.ly_search_top2, "field 'ly_search_top2'", LinearLayout.class);
    target.ly_search_ye = Utils.findRequiredViewAsType(source, R.id.ly_search_ye, "field 'ly_search_ye'", LinearLayout.class);
    // Clickable views are fetched untyped and then cast, so the same View object can be stored in
    // the activity field, kept in ivSearchClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchClickView = view;
    // The Butter Knife debouncing listener filters out rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view goes to the same onClick, so the activity has to tell the views
        // apart by their ids.
        target.onClick(view);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delate, "field 'delate' and method 'onClick'");
    target.delate = Utils.castView(view, R.id.delate, "field 'delate'", ImageView.class);
    delateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.ly_search_top1 = Utils.findRequiredViewAsType(source, R.id.ly_search_top1, "field 'ly_search_top1'", LinearLayout.class);
    target.ly_search_result = Utils.findRequiredViewAsType(source, R.id.ly_search_result, "field 'ly_search_result'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_searchs, "field 'rl_searchs' and method 'onClick'");
    target.rl_searchs = Utils.castView(view, R.id.rl_searchs, "field 'rl_searchs'", RelativeLayout.class);
    rlSearchsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // et_searchs is bound as a TextView, not an EditText, so the activity field must be declared
    // as a type that TextView can be assigned to.
    target.et_searchs = Utils.findRequiredViewAsType(source, R.id.et_searchs, "field 'et_searchs'", TextView.class);
    target.search_result_pulls = Utils.findRequiredViewAsType(source, R.id.search_result_pulls, "field 'search_result_pulls'", PullToRefreshScrollView.class);
    target.rc_search_list = Utils.findRequiredViewAsType(source, R.id.rc_search_list, "field 'rc_search_list'", MaxRecyclerView.class);

    target.ly_sousuoresult_null = Utils.findRequiredViewAsType(source, R.id.ly_sousuoresult_null, "field 'ly_sousuoresult_null'", LinearLayout.class);

    target.tv_sousuoresult_null = Utils.findRequiredViewAsType(source, R.id.tv_sousuoresult_null, "field 'tv_sousuoresult_null'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the activity's fields can
    // still be nulled through the copy.
    SearchActivity1 target = this.target;
    // A second unbind, or an unbind after a failed one, ends here with IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mrefresh = null;

    target.ly_search_top2 = null;
    target.ly_search_ye = null;
    target.mIvSearch = null;
    target.mEtSearch = null;
    target.delate = null;
    target.mTvSearch = null;
    target.iv_delete = null;
    target.flowlayout = null;
    target.ly_search_top1 = null;
    target.ly_search_result = null;
    target.iv_back = null;
    target.rl_searchs = null;
    target.et_searchs = null;
    target.search_result_pulls = null;
    target.rc_search_list = null;
    target.ly_sousuoresult_null = null;
    target.tv_sousuoresult_null = null;

    // These views cannot be null after construction, since findRequiredView would have thrown.
    // Removing their listeners stops later clicks from reaching an activity whose fields are now
    // null.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    delateClickView.setOnClickListener(null);
    delateClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlSearchsClickView.setOnClickListener(null);
    rlSearchsClickView = null;
  }
}
