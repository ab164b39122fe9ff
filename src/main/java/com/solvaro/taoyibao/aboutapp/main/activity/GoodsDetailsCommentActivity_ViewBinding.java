/*
 * Connects a GoodsDetailsCommentActivity to its layout: the constructor finds title, go_back,
 * edit_comment and comment_pulltoview by ID, stores them in the activity, and sends clicks on
 * go_back, edit_comment and push_button to the activity's onClick. The clicked views are kept here
 * so unbind can detach their listeners; unbind may run once, clearing the activity's fields and
 * those listeners.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class GoodsDetailsCommentActivity_ViewBinding implements Unbinder {
  private GoodsDetailsCommentActivity target;

  private View view2131296823;

  private View view2131296660;

  private View view2131297741;

  @UiThread
  public GoodsDetailsCommentActivity_ViewBinding(GoodsDetailsCommentActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsCommentActivity_ViewBinding(final GoodsDetailsCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debounced listener drops repeat taps until its posted re-enable runs, then hands the
    // view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'edit_comment' and method 'onClick'");
    target.edit_comment = Utils.castView(view, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws IllegalStateException naming the field if comment_pulltoview is missing or is not a
    // PullToRefreshRecyclerView.
    target.comment_pulltoview = Utils.findRequiredViewAsType(source, R.id.comment_pulltoview, "field 'comment_pulltoview'", PullToRefreshRecyclerView.class);
    // push_button is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.push_button, "method 'onClick'");
    view2131297741 = view;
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
    GoodsDetailsCommentActivity target = this.target;
    // Stops a second unbind here, before it could reach the listener fields that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.edit_comment = null;
    target.comment_pulltoview = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
