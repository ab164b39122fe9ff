/*
 * Connects the order-detail activity's layout views to its fields by resource id, and sends clicks
 * on the transport-status text, the three action buttons and the back arrow to the activity's one
 * onClick method. The constructor runs every lookup at once, and each lookup is required: a
 * missing id or a view of the wrong class throws at bind time, not later. unbind undoes this
 * exactly once. It drops the link to the activity, nulls every bound field and detaches the five
 * click listeners, and a second call throws.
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

public class DingDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here is how unbind knows the bindings were already
   * cleared.
   */
  private DingDanDetailActivity target;

  /**
   * The clickable views are also kept in this class, so unbind can still reach them to remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View transportStatusView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View goBackView;

  @UiThread
  public DingDanDetailActivity_ViewBinding(DingDanDetailActivity target) {
    // This overload searches the window's decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanDetailActivity_ViewBinding(final DingDanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the exception text that is thrown when the id
    // is absent or the view is not a TextView.
    target.mTvJiaoYiStatus = Utils.findRequiredViewAsType(source, R.id.tv_jiao_yi_status, "field 'mTvJiaoYiStatus'", TextView.class);
    // For clickable views, the lookup and the cast are separate steps so the same View object can
    // be cast into the field and also kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_transport_status, "field 'mTvTransportStatus' and method 'onClick'");
    target.mTvTransportStatus = Utils.castView(view, R.id.tv_transport_status, "field 'mTvTransportStatus'", TextView.class);
    transportStatusView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click here goes to the same onClick with the tapped view, so the activity must
        // tell the status text, buttons and back arrow apart by view id.
        target.onClick(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLiuYan = Utils.findRequiredViewAsType(source, R.id.tv_liu_yan, "field 'mTvLiuYan'", TextView.class);
    target.mRecyclerDingDanDetailGoods = Utils.findRequiredViewAsType(source, R.id.recycler_ding_dan_detail_goods, "field 'mRecyclerDingDanDetailGoods'", RecyclerView.class);
    target.mDingDanMoney = Utils.findRequiredViewAsType(source, R.id.ding_dan_money, "field 'mDingDanMoney'", TextView.class);
    target.order_bottom_layout = Utils.findRequiredViewAsType(source, R.id.order_bottom_layout, "field 'order_bottom_layout'", LinearLayout.class);
    target.mTvYouHuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_money, "field 'mTvYouHuiMoney'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRecyclerDingDanStauts = Utils.findRequiredViewAsType(source, R.id.recycler_ding_dan_stauts, "field 'mRecyclerDingDanStauts'", RecyclerView.class);
    // The three action buttons are bound the same way as the status text, each with its own kept
    // reference and listener.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'mTvBtn1' and method 'onClick'");
    target.mTvBtn1 = Utils.castView(view, R.id.tv_btn1, "field 'mTvBtn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'mTvBtn2' and method 'onClick'");
    target.mTvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'mTvBtn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'mTvBtn3' and method 'onClick'");
    target.mTvBtn3 = Utils.castView(view, R.id.tv_btn3, "field 'mTvBtn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount_txt = Utils.findRequiredViewAsType(source, R.id.discount_txt, "field 'discount_txt'", TextView.class);
    target.tv_dingdan_juan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_juan, "field 'tv_dingdan_juan'", TextView.class);
    target.ly_youhuijuan = Utils.findRequiredViewAsType(source, R.id.ly_youhuijuan, "field 'ly_youhuijuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.mTvJiaoYiStatus = null;
    target.mTvTransportStatus = null;
    target.mImage = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddress = null;
    target.mTvLiuYan = null;
    target.mRecyclerDingDanDetailGoods = null;
    target.mDingDanMoney = null;
    target.order_bottom_layout = null;
    target.mTvYouHuiMoney = null;
    target.mTvTotalMoney = null;
    target.mRecyclerDingDanStauts = null;
    target.mTvBtn1 = null;
    target.mTvBtn2 = null;
    target.mTvBtn3 = null;
    target.title = null;
    target.go_back = null;
    target.discount_txt = null;
    target.tv_dingdan_juan = null;
    target.ly_youhuijuan = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and it
    // would keep the activity reachable while the views live.
    transportStatusView.setOnClickListener(null);
    transportStatusView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
