/*
 * Looks up QiuGouListActivity's RecyclerView and refresh layout under the given root and assigns
 * them to the activity's fields, failing at once if either id is missing. unbind clears both
 * fields and throws if called a second time. No click listeners are attached, so there is nothing
 * more to undo.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvaro.taoyibao.R;

public class QiuGouListActivity_ViewBinding implements Unbinder {
  private QiuGouListActivity target;

  @UiThread
  public QiuGouListActivity_ViewBinding(QiuGouListActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuGouListActivity_ViewBinding(QiuGouListActivity target, View source) {
    this.target = target;

    target.mRecyclerQiuGou = Utils.findRequiredViewAsType(source, R.id.recycler_qiu_gou, "field 'mRecyclerQiuGou'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerQiuGou = null;
    target.mRefresh = null;
  }
}
