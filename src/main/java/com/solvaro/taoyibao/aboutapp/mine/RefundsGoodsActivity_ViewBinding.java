/*
 * Attaches the views of a RefundsGoodsActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onclick method, using Butter Knife's helper calls. The
 * constructor finds each view by id, checks its type, and stores the three clickable views so that
 * unbind can later remove their listeners. unbind can run only once after binding: it nulls every
 * field it set, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CustomListview;

/**
 * target holds the bound activity until unbind, and its null value is how a repeated unbind is
 * detected.
 */
public class RefundsGoodsActivity_ViewBinding implements Unbinder {
  private RefundsGoodsActivity target;

  /**
   * This field exists only so unbind can remove the back button's listener; the next two fields do
   * the same for the phone text and the commit button.
   */
  private View view2131296823;

  private View view2131298510;

  private View view2131296555;

  /**
   * The decor view is the search root, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public RefundsGoodsActivity_ViewBinding(RefundsGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundsGoodsActivity_ViewBinding(final RefundsGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onclick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener ignores a click that comes too soon after one it accepted, so a fast
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.multiplegoods_layout = Utils.findRequiredViewAsType(source, R.id.multiplegoods_layout, "field 'multiplegoods_layout'", LinearLayout.class);
    target.singlegoods_layout = Utils.findRequiredViewAsType(source, R.id.singlegoods_layout, "field 'singlegoods_layout'", LinearLayout.class);
    target.single_goods_name = Utils.findRequiredViewAsType(source, R.id.single_goods_name, "field 'single_goods_name'", TextView.class);
    target.goods_lists = Utils.findRequiredViewAsType(source, R.id.goods_lists, "field 'goods_lists'", CustomListview.class);
    target.both_choosed = Utils.findRequiredViewAsType(source, R.id.both_choosed, "field 'both_choosed'", CheckBox.class);
    target.refunds_reason = Utils.findRequiredViewAsType(source, R.id.refunds_reason, "field 'refunds_reason'", EditText.class);
    target.refunds_money = Utils.findRequiredViewAsType(source, R.id.refunds_money, "field 'refunds_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_phone, "field 'tv_ke_fu_phone' and method 'onclick'");
    target.tv_ke_fu_phone = Utils.castView(view, R.id.tv_ke_fu_phone, "field 'tv_ke_fu_phone'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.refunds_money_agreement = Utils.findRequiredViewAsType(source, R.id.refunds_money_agreement, "field 'refunds_money_agreement'", TextView.class);
    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", PullToRefreshScrollView.class);
    target.coupon_money = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'coupon_money'", TextView.class);
    // The commit button has no field on the activity, so it is looked up only to attach the click
    // handler and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onclick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundsGoodsActivity target = this.target;
    // Copying target to a local lets the method clear this.target before it touches the fields, so
    // a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.multiplegoods_layout = null;
    target.singlegoods_layout = null;
    target.single_goods_name = null;
    target.goods_lists = null;
    target.both_choosed = null;
    target.refunds_reason = null;
    target.refunds_money = null;
    target.tv_ke_fu_phone = null;
    target.refunds_money_agreement = null;
    target.mscrollview = null;
    target.coupon_money = null;

    // Removing the listeners releases the anonymous handlers, and each of them holds the activity
    // as its captured target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
