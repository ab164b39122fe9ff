/*
 * Connects CommentActivity's fields to views found by id under a root view and routes taps on the
 * back and save views to the activity's onClick; unbind undoes both. The one-argument constructor
 * uses the window's decor view as that root. Each required lookup fails when the id is absent or
 * the view has another type.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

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

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.mRecyclerCheckComment = Utils.findRequiredViewAsType(source, R.id.recycler_check_comment, "field 'mRecyclerCheckComment'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    view2131296823 = view;
    // Taps arrive at target.onClick with the tapped view, whose id onClick switches on; the
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.save, "field 'commit'", TextView.class);
    view2131297983 = view;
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
    CommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCheckComment = null;
    target.title = null;
    target.go_back = null;
    target.commit = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
  }

  private View view2131296823;

  private View view2131297983;
}
