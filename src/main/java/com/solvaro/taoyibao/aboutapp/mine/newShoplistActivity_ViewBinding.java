/*
 * Connects newShoplistActivity's fields to the views of its layout and sends clicks on seven views
 * to the activity's onClick(View), where the view id decides the action; unbind undoes both. All
 * lookups happen in the constructor, so the content view must be in place before it runs. The View
 * fields here exist only so unbind can clear each listener, including those of the three clickable
 * views the activity has no field for.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

public class newShoplistActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value makes a repeated unbind throw.
   */
  private newShoplistActivity target;

  private View view2131297555;

  private View view2131296823;

  private View view2131298720;

  private View view2131298717;

  private View view2131298949;

  private View view2131298719;

  private View view2131298718;

  /**
   * Takes the decor view of the activity's window as the search root, so the layout must be set
   * beforehand or the required lookups throw.
   */
  @UiThread
  public newShoplistActivity_ViewBinding(newShoplistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public newShoplistActivity_ViewBinding(final newShoplistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the description text appears only in
    // the error raised when the view is missing or of the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup supplies both the msg field and its click listener.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131297555 = view;
    // The anonymous listener reaches the activity through the final target parameter; the
    // debouncing base class skips repeat clicks until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullscr_shoplist = Utils.findRequiredViewAsType(source, R.id.pullscr_shoplist, "field 'pullscr_shoplist'", PullToRefreshScrollView.class);
    target.rec_shoplist = Utils.findRequiredViewAsType(source, R.id.rec_shoplist, "field 'rec_shoplist'", RecyclerView.class);
    target.ly_shoplist_selecetime = Utils.findRequiredViewAsType(source, R.id.ly_shoplist_selecetime, "field 'ly_shoplist_selecetime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shoplist_starttime, "field 'tv_shoplist_starttime' and method 'onClick'");
    target.tv_shoplist_starttime = Utils.castView(view, R.id.tv_shoplist_starttime, "field 'tv_shoplist_starttime'", TextView.class);
    view2131298720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoplist_endtime, "field 'tv_shoplist_endtime' and method 'onClick'");
    target.tv_shoplist_endtime = Utils.castView(view, R.id.tv_shoplist_endtime, "field 'tv_shoplist_endtime'", TextView.class);
    view2131298717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_shoplist, tv_shoplist_reset and tv_shoplist_ok are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.v_shoplist, "method 'onClick'");
    view2131298949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoplist_reset, "method 'onClick'");
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoplist_ok, "method 'onClick'");
    view2131298718 = view;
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
    newShoplistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
    target.go_back = null;
    target.pullscr_shoplist = null;
    target.rec_shoplist = null;
    target.ly_shoplist_selecetime = null;
    target.tv_shoplist_starttime = null;
    target.tv_shoplist_endtime = null;

    // Without this, each view would keep a listener that still refers to the activity.
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298720.setOnClickListener(null);
    view2131298720 = null;
    view2131298717.setOnClickListener(null);
    view2131298717 = null;
    view2131298949.setOnClickListener(null);
    view2131298949 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
  }
}
