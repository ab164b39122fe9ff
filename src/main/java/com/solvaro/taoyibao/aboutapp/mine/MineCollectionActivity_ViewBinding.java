/*
 * Binds the collection screen's title, goods list, refresh view and back button from the layout
 * into the activity's fields, and routes back-button clicks to the activity's onClick. unbind
 * clears those fields and the click listener. A second unbind throws, because target is already
 * null.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  private View goBackView;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler_goods_store = Utils.findRequiredViewAsType(source, R.id.recycler_goods_store, "field 'recycler_goods_store'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PullToRefreshScrollView.class);
    // The back button is looked up once, kept in goBackView so unbind can detach its listener, and
    // cast into the field. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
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
    MineCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler_goods_store = null;
    target.mRefresh = null;
    target.go_back = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
