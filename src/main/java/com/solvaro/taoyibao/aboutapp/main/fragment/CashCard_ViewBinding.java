/*
 * Connects CashCard's five view fields to views found in a layout and clears them again. The
 * constructor looks up each required view by id and type, and unbind nulls the fields and drops
 * its own reference to the fragment.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class CashCard_ViewBinding implements Unbinder {
  private CashCard target;

  @UiThread
  public CashCard_ViewBinding(CashCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all five.
    target.ly_fragback_null = Utils.findRequiredViewAsType(source, R.id.ly_fragback_null, "field 'ly_fragback_null'", LinearLayout.class);
    target.ly_fragback_pay = Utils.findRequiredViewAsType(source, R.id.ly_fragback_pay, "field 'ly_fragback_pay'", LinearLayout.class);
    target.ly_fragback_back = Utils.findRequiredViewAsType(source, R.id.ly_fragback_back, "field 'ly_fragback_back'", LinearLayout.class);
    target.recy_fragback_pay = Utils.findRequiredViewAsType(source, R.id.recy_fragback_pay, "field 'recy_fragback_pay'", RecyclerView.class);
    target.recy_fragback_back = Utils.findRequiredViewAsType(source, R.id.recy_fragback_back, "field 'recy_fragback_back'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCard target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_fragback_null = null;
    target.ly_fragback_pay = null;
    target.ly_fragback_back = null;
    target.recy_fragback_pay = null;
    target.recy_fragback_back = null;
  }
}
