/*
 * Connects MineIncomeActivity's view fields to the views with matching ids, sends go_back clicks
 * to its onClick, and reverses this in unbind. The single-argument constructor uses the activity's
 * decor view as the search root. The two-argument one assigns title, totle_income,
 * income_details_recyclerview and go_back, then stores the go_back view in view2131296823 and
 * attaches a debouncing click listener. unbind may succeed only once: it nulls target before
 * clearing fields and throws when target is already null.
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

import com.solvaro.taoyibao.R;

public class MineIncomeActivity_ViewBinding implements Unbinder {
  private MineIncomeActivity target;

  /**
   * Kept so unbind can remove go_back's click listener even after the activity field is cleared.
   */
  private View view2131296823;

  @UiThread
  public MineIncomeActivity_ViewBinding(MineIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIncomeActivity_ViewBinding(final MineIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totle_income = Utils.findRequiredViewAsType(source, R.id.totle_income, "field 'totle_income'", TextView.class);
    target.income_details_recyclerview = Utils.findRequiredViewAsType(source, R.id.income_details_recyclerview, "field 'income_details_recyclerview'", RecyclerView.class);
    // The error text names both the field and onClick because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener ignores a click arriving too soon after another, so a rapid double
    // tap calls finish once.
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
    MineIncomeActivity target = this.target;
    // Guards against a repeated unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.totle_income = null;
    target.income_details_recyclerview = null;
    target.go_back = null;

    // Detaching the listener drops its reference to the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
