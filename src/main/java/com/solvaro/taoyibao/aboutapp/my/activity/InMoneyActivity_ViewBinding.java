/*
 * Connects InMoneyActivity's @BindView fields and its @OnClick method to the inflated layout. The
 * constructor looks each id up under a root view and assigns the typed view to the activity field.
 * For the seven clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps those views in fields. unbind reverses this by nulling every bound
 * field and detaching each kept listener; it can run once, and a second call throws.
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

public class InMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private InMoneyActivity target;

  /**
   * These seven view fields exist only so unbind can remove the click listeners attached to them.
   */
  private View goBackView;
  private View saveView;
  private View okView;
  private View weixinView;
  private View payView;
  private View backView;
  private View protocolView;

  @UiThread
  public InMoneyActivity_ViewBinding(InMoneyActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InMoneyActivity_ViewBinding(final InMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description goes into that exception's message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable view is fetched once, cast separately for its field, and then reused for its
    // listener.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive while one is still being
    // handled; it does not replace the activity's isChlick lock, which lasts for the whole network
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ed_inmoney = Utils.findRequiredViewAsType(source, R.id.ed_inmoney, "field 'ed_inmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_inmoney_ok, "field 'tv_inmoney_ok' and method 'onClick'");
    target.tv_inmoney_ok = Utils.castView(view, R.id.tv_inmoney_ok, "field 'tv_inmoney_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_inmoney_weixin, "field 'ly_inmoney_weixin' and method 'onClick'");
    target.ly_inmoney_weixin = Utils.castView(view, R.id.ly_inmoney_weixin, "field 'ly_inmoney_weixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_inmoney_weixin = Utils.findRequiredViewAsType(source, R.id.iv_inmoney_weixin, "field 'iv_inmoney_weixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_inmoney_pay, "field 'ly_inmoney_pay' and method 'onClick'");
    target.ly_inmoney_pay = Utils.castView(view, R.id.ly_inmoney_pay, "field 'ly_inmoney_pay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_inmoney_pay = Utils.findRequiredViewAsType(source, R.id.iv_inmoney_pay, "field 'iv_inmoney_pay'", ImageView.class);
    target.tv_inmoney_number = Utils.findRequiredViewAsType(source, R.id.tv_inmoney_number, "field 'tv_inmoney_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_inmoney_back, "field 'ly_inmoney_back' and method 'onClick'");
    target.ly_inmoney_back = Utils.castView(view, R.id.ly_inmoney_back, "field 'ly_inmoney_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_inmoney_back = Utils.findRequiredViewAsType(source, R.id.iv_inmoney_back, "field 'iv_inmoney_back'", ImageView.class);
    target.tv_inmoney_tishi = Utils.findRequiredViewAsType(source, R.id.tv_inmoney_tishi, "field 'tv_inmoney_tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_pay_protocol, "field 'tv_user_pay_protocol' and method 'onClick'");
    target.tv_user_pay_protocol = Utils.castView(view, R.id.tv_user_pay_protocol, "field 'tv_user_pay_protocol'", TextView.class);
    protocolView = view;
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
    InMoneyActivity target = this.target;
    // Unbinding twice is refused rather than clearing fields that may belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.save = null;
    target.ed_inmoney = null;
    target.tv_inmoney_ok = null;
    target.ly_inmoney_weixin = null;
    target.iv_inmoney_weixin = null;
    target.ly_inmoney_pay = null;
    target.iv_inmoney_pay = null;
    target.tv_inmoney_number = null;
    target.ly_inmoney_back = null;
    target.iv_inmoney_back = null;
    target.tv_inmoney_tishi = null;
    target.tv_user_pay_protocol = null;

    // Removing the listeners also drops the anonymous listener objects, each of which holds a
    // reference to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    okView.setOnClickListener(null);
    okView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
