/*
 * Binds InvoiceActivity's title, back icon, radio group and two radio buttons by id from a root
 * view, and routes back-icon clicks to the activity's onClick. unbind reverses this: it clears
 * every bound field and detaches the click listener, and it may be called only once.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Keeps the back-icon view so unbind can still remove its listener after the activity's own
   * field has been set to null.
   */
  private View view2131296823;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back icon serves both a field and a click method, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.invoice_radiogroup = Utils.findRequiredViewAsType(source, R.id.invoice_radiogroup, "field 'invoice_radiogroup'", RadioGroup.class);
    target.invoice_no_button = Utils.findRequiredViewAsType(source, R.id.invoice_no_button, "field 'invoice_no_button'", RadioButton.class);
    target.invoice_yes_button = Utils.findRequiredViewAsType(source, R.id.invoice_yes_button, "field 'invoice_yes_button'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind call fails here, because the target reference was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.invoice_radiogroup = null;
    target.invoice_no_button = null;
    target.invoice_yes_button = null;

    // Detaching the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it alive.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
