/*
 * Binds MyQiuGouActivity's five view fields to their layout ids and routes clicks on iv_back and
 * tv_add to the activity's onClick. The two clickable views are kept in fields so that unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvaro.taoyibao.R;

public class MyQiuGouActivity_ViewBinding implements Unbinder {
  private MyQiuGouActivity target;

  private View ivBackView;

  private View tvAddView;

  @UiThread
  public MyQiuGouActivity_ViewBinding(MyQiuGouActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQiuGouActivity_ViewBinding(final MyQiuGouActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field, stored, and given a debouncing
    // listener that forwards the clicked view to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views take no listener, so a typed lookup is enough.
    target.mMyTopTop = Utils.findRequiredViewAsType(source, R.id.my_top_top, "field 'mMyTopTop'", LinearLayout.class);
    target.mRecyclerMyQiuGou = Utils.findRequiredViewAsType(source, R.id.recycler_my_qiu_gou, "field 'mRecyclerMyQiuGou'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQiuGouActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvAdd = null;
    target.mMyTopTop = null;
    target.mRecyclerMyQiuGou = null;
    target.mRefresh = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
