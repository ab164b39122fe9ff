/*
 * Connects NewTakeCashActivity's annotated fields to views found under a root view and routes six
 * views' clicks to its onClick. The constructor looks up each required view by id and casts it to
 * the declared type. For the clickable views it also keeps the view in a field so unbind can
 * detach the listener. unbind nulls the activity's fields and the listeners; it may run once, and
 * a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NewTakeCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as already cleared.
   */
  private NewTakeCashActivity target;

  /**
   * Each of these fields holds one clickable view, named after its resource id, and is kept only
   * so unbind can remove its listener.
   */
  private View view2131296823;

  private View view2131298793;

  private View view2131298577;

  private View view2131297983;

  private View view2131298580;

  private View view2131297355;

  @UiThread
  public NewTakeCashActivity_ViewBinding(NewTakeCashActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTakeCashActivity_ViewBinding(final NewTakeCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has a different type; the message names the field
    // involved.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores clicks on any such listener until a re-enable posted on
    // the clicked view runs, so a rapid double tap reaches onClick once.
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
    target.iv_newtack_img = Utils.findRequiredViewAsType(source, R.id.iv_newtack_img, "field 'iv_newtack_img'", ImageView.class);
    target.tv_newtack_name = Utils.findRequiredViewAsType(source, R.id.tv_newtack_name, "field 'tv_newtack_name'", TextView.class);
    target.tv_newtack_number = Utils.findRequiredViewAsType(source, R.id.tv_newtack_number, "field 'tv_newtack_number'", TextView.class);
    target.ed_newtack_balance = Utils.findRequiredViewAsType(source, R.id.ed_newtack_balance, "field 'ed_newtack_balance'", EditText.class);
    target.tv_newtack_yue = Utils.findRequiredViewAsType(source, R.id.tv_newtack_yue, "field 'tv_newtack_yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_newtack_allout, "field 'tv_newtack_allout' and method 'onClick'");
    target.tv_newtack_allout = Utils.castView(view, R.id.tv_newtack_allout, "field 'tv_newtack_allout'", TextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newtack_okout, "field 'tv_newtack_okout' and method 'onClick'");
    target.tv_newtack_okout = Utils.castView(view, R.id.tv_newtack_okout, "field 'tv_newtack_okout'", TextView.class);
    view2131298580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_newtack_zhanghu, "field 'ly_newtack_zhanghu' and method 'onClick'");
    target.ly_newtack_zhanghu = Utils.castView(view, R.id.ly_newtack_zhanghu, "field 'ly_newtack_zhanghu'", LinearLayout.class);
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_newtack_zu = Utils.findRequiredViewAsType(source, R.id.ly_newtack_zu, "field 'ly_newtack_zu'", LinearLayout.class);
    target.tv_addlist = Utils.findRequiredViewAsType(source, R.id.tv_addlist, "field 'tv_addlist'", TextView.class);
    target.ed_tack_code = Utils.findRequiredViewAsType(source, R.id.ed_tack_code, "field 'ed_tack_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tack_sendcode, "field 'tv_tack_sendcode' and method 'onClick'");
    target.tv_tack_sendcode = Utils.castView(view, R.id.tv_tack_sendcode, "field 'tv_tack_sendcode'", TextView.class);
    view2131298793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ablancepaid_xiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_ablancepaid_xiaoyu, "field 'tv_ablancepaid_xiaoyu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTakeCashActivity target = this.target;
    // The guard runs before the target is cleared, so a repeated unbind fails fast instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.save = null;
    target.iv_newtack_img = null;
    target.tv_newtack_name = null;
    target.tv_newtack_number = null;
    target.ed_newtack_balance = null;
    target.tv_newtack_yue = null;
    target.tv_newtack_allout = null;
    target.tv_newtack_okout = null;
    target.ly_newtack_zhanghu = null;
    target.ly_newtack_zu = null;
    target.tv_addlist = null;
    target.ed_tack_code = null;
    target.tv_tack_sendcode = null;
    target.tv_ablancepaid_xiaoyu = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the activity reachable.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298793.setOnClickListener(null);
    view2131298793 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131298580.setOnClickListener(null);
    view2131298580 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
  }
}
