/*
 * Wires CertificationActivity's views to its fields and to its click handling. The two-argument
 * constructor looks up each view under the source root and stores into the activity the views that
 * have fields. It gives seven clickable views a debouncing listener that passes the tapped View to
 * target.onClick, so the activity must tell them apart by the view it receives. Each clickable
 * view is also kept in a field here so that unbind can later remove its listener. unbind runs
 * once, after binding, and clears both the activity's fields and these references.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null here means unbind has already run.
   */
  private CertificationActivity target;

  /**
   * Holds the go_back view so unbind can remove its click listener. The six View fields below do
   * the same for the other clickable views.
   */
  private View view2131296823;

  private View view2131296574;

  private View view2131297609;

  private View view2131296858;

  private View view2131298041;

  private View view2131296435;

  private View view2131296555;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches the window's decor view, so a view anywhere in the activity can be found. The
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", EditText.class);
    target.borth = Utils.findRequiredViewAsType(source, R.id.borth, "field 'borth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.correct_side, "field 'correct_side' and method 'onClick'");
    target.correct_side = Utils.castView(view, R.id.correct_side, "field 'correct_side'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.opposite_side, "field 'opposite_side' and method 'onClick'");
    target.opposite_side = Utils.castView(view, R.id.opposite_side, "field 'opposite_side'", ImageView.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_correct_side, "field 'hand_correct_side' and method 'onClick'");
    target.hand_correct_side = Utils.castView(view, R.id.hand_correct_side, "field 'hand_correct_side'", ImageView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", EditText.class);
    target.nation = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nation'", EditText.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    // sex_layout, brith_layout and commit have no field in the activity. They are looked up only
    // to attach a click listener.
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brith_layout, "method 'onClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // The first call clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.sex = null;
    target.borth = null;
    target.correct_side = null;
    target.opposite_side = null;
    target.hand_correct_side = null;
    target.real_name = null;
    target.nation = null;
    target.id_card = null;
    target.location = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
