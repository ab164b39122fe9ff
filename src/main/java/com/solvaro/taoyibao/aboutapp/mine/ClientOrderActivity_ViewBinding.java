/*
 * Binds ClientOrderActivity's title, go_back, client_tab and client_viewpager fields. It makes
 * taps on go_back call the activity's no-argument onClick through a debouncing listener. The
 * go_back view is also stored in view2131296823 so unbind can remove that listener. unbind clears
 * everything and throws on a second call.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class ClientOrderActivity_ViewBinding implements Unbinder {
  private ClientOrderActivity target;

  private View view2131296823;

  @UiThread
  public ClientOrderActivity_ViewBinding(ClientOrderActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderActivity_ViewBinding(final ClientOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is missing under source. The quoted text is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.client_tab = Utils.findRequiredViewAsType(source, R.id.client_tab, "field 'client_tab'", TabLayout.class);
    target.client_viewpager = Utils.findRequiredViewAsType(source, R.id.client_viewpager, "field 'client_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderActivity target = this.target;
    // target is cleared before the fields are, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.client_tab = null;
    target.client_viewpager = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
