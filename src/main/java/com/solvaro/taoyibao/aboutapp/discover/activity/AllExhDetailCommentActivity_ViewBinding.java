/*
 * Finds AllExhDetailCommentActivity's five annotated views under a root view and assigns them to
 * its fields. It routes clicks on go_back and push_button to the activity's single onClick through
 * debouncing listeners, and unbind clears the fields and removes both listeners.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomListview;

public class AllExhDetailCommentActivity_ViewBinding implements Unbinder {
  private AllExhDetailCommentActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296823;

  /**
   * Kept for the send button, which has no field on the activity and is bound for its click method
   * only.
   */
  private View view2131297741;

  @UiThread
  public AllExhDetailCommentActivity_ViewBinding(AllExhDetailCommentActivity target) {
    // Uses the window's decor view as the root, so all five ids are searched through the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllExhDetailCommentActivity_ViewBinding(final AllExhDetailCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws when the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exh_comment_recycler = Utils.findRequiredViewAsType(source, R.id.exh_comment_recycler, "field 'exh_comment_recycler'", CustomListview.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshScrollView.class);
    // Only the click is bound here, so the activity never gets a reference to the send button
    // itself.
    view = Utils.findRequiredView(source, R.id.push_button, "method 'onClick'");
    view2131297741 = view;
    // Debouncing drops repeated rapid taps, which stops one quick double tap from posting the same
    // comment twice.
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
    AllExhDetailCommentActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.exh_comment_recycler = null;
    target.edit_comment = null;
    target.refresh = null;

    // Removing both listeners keeps the views from holding on to the activity through their
    // anonymous listeners.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
