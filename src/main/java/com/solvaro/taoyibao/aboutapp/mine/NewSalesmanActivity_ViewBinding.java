/*
 * Connects the views of a NewSalesmanActivity layout to that activity's fields and sends their
 * clicks to its onClick method. The two-argument constructor finds each view under a root view and
 * checks its type. It stores the view in the matching target field and, for clickable views,
 * installs a debouncing listener and keeps the view in a private field. unbind reverses this: it
 * clears every target field it set, detaches every listener it installed and drops its own
 * references, and it may succeed only once per instance.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class NewSalesmanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and cleared to null by
   * unbind, which uses that null to tell that bindings are already gone.
   */
  private NewSalesmanActivity target;

  /**
   * Holds a view that received a click listener so unbind can remove the listener later. Each
   * view-typed field below follows the same pattern: it is set once in the constructor and nulled
   * in unbind.
   */
  private View view2131297388;

  private View view2131297389;

  private View view2131298660;

  private View view2131298677;

  private View view2131298674;

  private View view2131298672;

  private View view2131298946;

  private View view2131298661;

  private View view2131298678;

  private View view2131298675;

  private View view2131298673;

  private View view2131298947;

  private View view2131298567;

  private View view2131297390;

  private View view2131297135;

  private View view2131297381;

  private View view2131297383;

  private View view2131297384;

  private View view2131297382;

  /**
   * Binds against the activity's window decor view, so it must run after the activity's content
   * view is set. Otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public NewSalesmanActivity_ViewBinding(NewSalesmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in a fixed sequence. The first missing or mistyped view
   * throws IllegalStateException, which leaves the fields already assigned in place and returns no
   * Unbinder.
   */
  @UiThread
  public NewSalesmanActivity_ViewBinding(final NewSalesmanActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the same view is used twice: once as a typed target field
    // and once, untyped, as the holder of the click listener. The description names both the field
    // and the method, so a failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.ly_sales_time1, "field 'ly_sales_time1' and method 'onClick'");
    target.ly_sales_time1 = Utils.castView(view, R.id.ly_sales_time1, "field 'ly_sales_time1'", LinearLayout.class);
    view2131297388 = view;
    // Every listener in this constructor forwards the clicked view to the same target.onClick, so
    // that method must tell the sources apart from the view it receives. The debouncing base class
    // drops a click that arrives before the main thread re-enables clicks after the previous one,
    // so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sales_time2, "field 'ly_sales_time2' and method 'onClick'");
    target.ly_sales_time2 = Utils.castView(view, R.id.ly_sales_time2, "field 'ly_sales_time2'", LinearLayout.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener. They are not kept in
    // this object, and unbind only nulls their target field.
    target.ly_sales_selecetime1 = Utils.findRequiredViewAsType(source, R.id.ly_sales_selecetime1, "field 'ly_sales_selecetime1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sales_endtime, "field 'tv_sales_endtime' and method 'onClick'");
    target.tv_sales_endtime = Utils.castView(view, R.id.tv_sales_endtime, "field 'tv_sales_endtime'", TextView.class);
    view2131298660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_starttime, "field 'tv_sales_starttime' and method 'onClick'");
    target.tv_sales_starttime = Utils.castView(view, R.id.tv_sales_starttime, "field 'tv_sales_starttime'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_reset, "field 'tv_sales_reset' and method 'onClick'");
    target.tv_sales_reset = Utils.castView(view, R.id.tv_sales_reset, "field 'tv_sales_reset'", TextView.class);
    view2131298674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_ok, "field 'tv_sales_ok' and method 'onClick'");
    target.tv_sales_ok = Utils.castView(view, R.id.tv_sales_ok, "field 'tv_sales_ok'", TextView.class);
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_sales1 is stored as a plain View, so no cast is done and only its presence is checked.
    view = Utils.findRequiredView(source, R.id.v_sales1, "field 'v_sales1' and method 'onClick'");
    target.v_sales1 = view;
    view2131298946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second time-selection group mirrors the first: a container, end and start time views,
    // reset and ok views, and a plain View. Each clickable one uses the same listener pattern.
    target.ly_sales_selecetime2 = Utils.findRequiredViewAsType(source, R.id.ly_sales_selecetime2, "field 'ly_sales_selecetime2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sales_endtime2, "field 'tv_sales_endtime2' and method 'onClick'");
    target.tv_sales_endtime2 = Utils.castView(view, R.id.tv_sales_endtime2, "field 'tv_sales_endtime2'", TextView.class);
    view2131298661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_starttime2, "field 'tv_sales_starttime2' and method 'onClick'");
    target.tv_sales_starttime2 = Utils.castView(view, R.id.tv_sales_starttime2, "field 'tv_sales_starttime2'", TextView.class);
    view2131298678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_reset2, "field 'tv_sales_reset2' and method 'onClick'");
    target.tv_sales_reset2 = Utils.castView(view, R.id.tv_sales_reset2, "field 'tv_sales_reset2'", TextView.class);
    view2131298675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_ok2, "field 'tv_sales_ok2' and method 'onClick'");
    target.tv_sales_ok2 = Utils.castView(view, R.id.tv_sales_ok2, "field 'tv_sales_ok2'", TextView.class);
    view2131298673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_sales2, "field 'v_sales2' and method 'onClick'");
    target.v_sales2 = view;
    view2131298947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and never given listeners. A failed lookup here still aborts
    // the whole binding, including the listeners already installed above.
    target.tv_sales_code = Utils.findRequiredViewAsType(source, R.id.tv_sales_code, "field 'tv_sales_code'", TextView.class);
    target.tv_sales_rolename = Utils.findRequiredViewAsType(source, R.id.tv_sales_rolename, "field 'tv_sales_rolename'", TextView.class);
    target.tv_sales_username = Utils.findRequiredViewAsType(source, R.id.tv_sales_username, "field 'tv_sales_username'", TextView.class);
    target.iv_sales_iamg = Utils.findRequiredViewAsType(source, R.id.iv_sales_iamg, "field 'iv_sales_iamg'", ImageView.class);
    // The cast target is TextView, so the layout element with this id must be a TextView or a
    // subclass of it, or castView throws.
    target.ly_sales_ticheng = Utils.findRequiredViewAsType(source, R.id.ly_sales_ticheng, "field 'ly_sales_ticheng'", TextView.class);
    target.re_sales_kehu = Utils.findRequiredViewAsType(source, R.id.re_sales_kehu, "field 're_sales_kehu'", RelativeLayout.class);
    target.re_sales_mengdian = Utils.findRequiredViewAsType(source, R.id.re_sales_mengdian, "field 're_sales_mengdian'", RelativeLayout.class);
    target.tv_sales_khtjtime = Utils.findRequiredViewAsType(source, R.id.tv_sales_khtjtime, "field 'tv_sales_khtjtime'", TextView.class);
    target.tv_sales_khtjnum = Utils.findRequiredViewAsType(source, R.id.tv_sales_khtjnum, "field 'tv_sales_khtjnum'", TextView.class);
    target.tv_sales_khtjorder = Utils.findRequiredViewAsType(source, R.id.tv_sales_khtjorder, "field 'tv_sales_khtjorder'", TextView.class);
    target.tv_sales_khtjmoney = Utils.findRequiredViewAsType(source, R.id.tv_sales_khtjmoney, "field 'tv_sales_khtjmoney'", TextView.class);
    target.tv_sales_khtjtc = Utils.findRequiredViewAsType(source, R.id.tv_sales_khtjtc, "field 'tv_sales_khtjtc'", TextView.class);
    target.tv_sales_mdtjtime = Utils.findRequiredViewAsType(source, R.id.tv_sales_mdtjtime, "field 'tv_sales_mdtjtime'", TextView.class);
    target.tv_sales_mdnum = Utils.findRequiredViewAsType(source, R.id.tv_sales_mdnum, "field 'tv_sales_mdnum'", TextView.class);
    target.tv_sales_mdorder = Utils.findRequiredViewAsType(source, R.id.tv_sales_mdorder, "field 'tv_sales_mdorder'", TextView.class);
    target.tv_sales_mdmoney = Utils.findRequiredViewAsType(source, R.id.tv_sales_mdmoney, "field 'tv_sales_mdmoney'", TextView.class);
    target.tv_sales_mdtc = Utils.findRequiredViewAsType(source, R.id.tv_sales_mdtc, "field 'tv_sales_mdtc'", TextView.class);
    // This view is bound as both a field and a click source, so it takes the split lookup-and-cast
    // path used by the time controls above.
    view = Utils.findRequiredView(source, R.id.tv_newsales_tj, "field 'tv_newsales_tj' and method 'onClick'");
    target.tv_newsales_tj = Utils.castView(view, R.id.tv_newsales_tj, "field 'tv_newsales_tj'", TextView.class);
    view2131298567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two containers are bound for the activity to use directly, with no click handling of their
    // own.
    target.ly_sales_yihuotc1 = Utils.findRequiredViewAsType(source, R.id.ly_sales_yihuotc1, "field 'ly_sales_yihuotc1'", LinearLayout.class);
    target.ly_sales_yihuotc2 = Utils.findRequiredViewAsType(source, R.id.ly_sales_yihuotc2, "field 'ly_sales_yihuotc2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_sales_yaoqing, "field 'ly_sales_yaoqing' and method 'onClick'");
    target.ly_sales_yaoqing = Utils.castView(view, R.id.ly_sales_yaoqing, "field 'ly_sales_yaoqing'", LinearLayout.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views get no target field. The private field is the only reference, kept so
    // unbind can detach the listener, and the description names only the method because no field
    // depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_ywback, "method 'onClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count and order rows below follow the same click-only pattern, and all of them route to
    // the shared onClick.
    view = Utils.findRequiredView(source, R.id.ly_sales_khcount, "method 'onClick'");
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sales_mdcount, "method 'onClick'");
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sales_mdorder, "method 'onClick'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sales_khorder, "method 'onClick'");
    view2131297382 = view;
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
    // Reads the target into a local and nulls the field before any clearing. A second call then
    // fails the null check and throws instead of clearing twice.
    NewSalesmanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it release its view references. After this point,
    // activity code that reads these fields sees null.
    target.ly_sales_time1 = null;
    target.ly_sales_time2 = null;
    target.ly_sales_selecetime1 = null;
    target.tv_sales_endtime = null;
    target.tv_sales_starttime = null;
    target.tv_sales_reset = null;
    target.tv_sales_ok = null;
    target.v_sales1 = null;
    target.ly_sales_selecetime2 = null;
    target.tv_sales_endtime2 = null;
    target.tv_sales_starttime2 = null;
    target.tv_sales_reset2 = null;
    target.tv_sales_ok2 = null;
    target.v_sales2 = null;
    target.tv_sales_code = null;
    target.tv_sales_rolename = null;
    target.tv_sales_username = null;
    target.iv_sales_iamg = null;
    target.ly_sales_ticheng = null;
    target.re_sales_kehu = null;
    target.re_sales_mengdian = null;
    target.tv_sales_khtjtime = null;
    target.tv_sales_khtjnum = null;
    target.tv_sales_khtjorder = null;
    target.tv_sales_khtjmoney = null;
    target.tv_sales_khtjtc = null;
    target.tv_sales_mdtjtime = null;
    target.tv_sales_mdnum = null;
    target.tv_sales_mdorder = null;
    target.tv_sales_mdmoney = null;
    target.tv_sales_mdtc = null;
    target.tv_newsales_tj = null;
    target.ly_sales_yihuotc1 = null;
    target.ly_sales_yihuotc2 = null;
    target.ly_sales_yaoqing = null;

    // Listeners are removed because each anonymous listener captures target. Left attached, they
    // would keep the activity reachable from any view that outlives it.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131298660.setOnClickListener(null);
    view2131298660 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298674.setOnClickListener(null);
    view2131298674 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
    view2131298661.setOnClickListener(null);
    view2131298661 = null;
    view2131298678.setOnClickListener(null);
    view2131298678 = null;
    view2131298675.setOnClickListener(null);
    view2131298675 = null;
    view2131298673.setOnClickListener(null);
    view2131298673 = null;
    view2131298947.setOnClickListener(null);
    view2131298947 = null;
    view2131298567.setOnClickListener(null);
    view2131298567 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    // Click-only views are detached the same way, even though the activity never had fields for
    // them.
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    // This is the last listener removal. Once unbind returns, this object holds no view or
    // activity reference, and calling unbind again throws.
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
