/*
 * Connects the fragment's two annotated fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class zhiOrderWaitRecipientFragment_ViewBinding implements Unbinder {
  private zhiOrderWaitRecipientFragment target;

  @UiThread
  public zhiOrderWaitRecipientFragment_ViewBinding(zhiOrderWaitRecipientFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
    target.recycler_wait_recipient = Utils.findRequiredViewAsType(source, R.id.recycler_wait_recipient, "field 'recycler_wait_recipient'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zhiOrderWaitRecipientFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrefresh = null;
    target.recycler_wait_recipient = null;
  }
}
