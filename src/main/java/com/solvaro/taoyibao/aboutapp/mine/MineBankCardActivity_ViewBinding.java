/*
 * Binds MineBankCardActivity's title, card list, refresh view and back icon from a root view.
 * Clicks on the back icon and the add-card button both go to the activity's single onClick(View),
 * which branches on the view id. unbind clears the four fields, detaches both listeners and may
 * run only once.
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

public class MineBankCardActivity_ViewBinding implements Unbinder {
  private MineBankCardActivity target;

  /**
   * Back-icon view kept so unbind can detach its listener after the activity's field is cleared.
   */
  private View view2131296823;

  /**
   * The add-card button has no field on the activity, so this is the only reference kept for
   * detaching its listener.
   */
  private View view2131296336;

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBankCardActivity_ViewBinding(final MineBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bank_list_recyclerview = Utils.findRequiredViewAsType(source, R.id.bank_list_recyclerview, "field 'bank_list_recyclerview'", RecyclerView.class);
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    // The back icon is both a field and a click target, so it is found once as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    // Looked up only to attach the click listener; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.add_bankcard, "method 'onClick'");
    view2131296336 = view;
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
    MineBankCardActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bank_list_recyclerview = null;
    target.mrefresh = null;
    target.go_back = null;

    // Removing both listeners drops their references to the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
