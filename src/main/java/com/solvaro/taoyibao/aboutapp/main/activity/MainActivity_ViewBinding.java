/*
 * Binds MainActivity's RadioGroup and its four RadioButtons from a root view, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * has another type.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.controll = Utils.findRequiredViewAsType(source, R.id.controll, "field 'controll'", RadioGroup.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", RadioButton.class);
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", RadioButton.class);
    target.mall = Utils.findRequiredViewAsType(source, R.id.mall, "field 'mall'", RadioButton.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.discover, "field 'discover'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controll = null;
    target.wode = null;
    target.shouye = null;
    target.mall = null;
    target.discover = null;
  }
}
