/*
 * Connects OutAccountActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow and the add button to its onClick. The two-argument constructor does every lookup
 * under a given source view, and the one-argument form passes the window's decor view. unbind
 * reverses all of it and can run only once.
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

import com.solvaro.taoyibao.R;

public class OutAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as released.
   */
  private OutAccountActivity target;

  /**
   * Kept so unbind can remove the back arrow's click listener; the next field does the same for
   * the add button.
   */
  private View view2131296823;

  private View view2131297983;

  @UiThread
  public OutAccountActivity_ViewBinding(OutAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutAccountActivity_ViewBinding(final OutAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.ly_outlist_null = Utils.findRequiredViewAsType(source, R.id.ly_outlist_null, "field 'ly_outlist_null'", LinearLayout.class);
    target.ly_outlist_pay = Utils.findRequiredViewAsType(source, R.id.ly_outlist_pay, "field 'ly_outlist_pay'", LinearLayout.class);
    target.ly_outlist_back = Utils.findRequiredViewAsType(source, R.id.ly_outlist_back, "field 'ly_outlist_back'", LinearLayout.class);
    target.recy_outlist_pay = Utils.findRequiredViewAsType(source, R.id.recy_outlist_pay, "field 'recy_outlist_pay'", RecyclerView.class);
    target.recy_outlist_back = Utils.findRequiredViewAsType(source, R.id.recy_outlist_back, "field 'recy_outlist_back'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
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
    OutAccountActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_outlist_null = null;
    target.ly_outlist_pay = null;
    target.ly_outlist_back = null;
    target.recy_outlist_pay = null;
    target.recy_outlist_back = null;
    target.title = null;
    target.go_back = null;
    target.save = null;

    // Clearing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
  }
}
