/*
 * Looks up the views of a fragment's layout by resource id, stores them on that fragment's fields,
 * and routes clicks from 24 of them to the fragment's single onClick method. The constructor does
 * all the lookups and listener wiring against a root View in one pass. unbind undoes it by nulling
 * the fragment's fields and detaching every listener. The binding keeps its own reference to the
 * fragment and to each clickable view so that unbind can reach them later, including three views
 * the fragment itself never stores. A binding is meant to be unbound once: after the first unbind
 * it has no target, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

/**
 * Implements Unbinder so the owner can hold this object and later release every binding it made
 * through one unbind call.
 */
public class newFindFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null from construction until the first
   * unbind, and unbind treats a null here as proof that it has already run.
   */
  private newFindFragment target;

  /**
   * One field per view that gets a click listener, 24 in all. unbind needs them to call
   * setOnClickListener(null), and the last three (the sort, screen and view3 views) can only be
   * reached through here because the fragment has no field for them.
   */
  private View lyNewfindSort1View;
  private View lyNewfindSort2View;
  private View lyNewfindSort3View;
  private View lyNewfindSort4View;
  private View lyNewfindSort5View;
  private View tvCehuaComfirmView;
  private View tvCehuaResetView;
  private View tvCehuaGuohuaView;
  private View tvCehuaGhshanshuiView;
  private View tvCehuaGhrenwuView;
  private View tvCehuaGhhuaniaoView;
  private View tvCehuaYouhuaView;
  private View tvCehuaYhfengjingView;
  private View tvCehuaYhrenwuView;
  private View tvCehuaYhjingwuView;
  private View tvCehuaShuicaiView;
  private View tvCehuaScfengjingView;
  private View tvCehuaScrenwuView;
  private View tvCehuaScjingwuView;
  private View tvCehuaShufaView;
  private View viewFindView;
  private View tvNewfindSortView;
  private View tvNewfindScreenView;
  private View view3NewfindView;

  /**
   * Must be called on the UI thread with a source that already contains every id looked up below.
   * Any id missing from the hierarchy makes the required-view lookups throw, so a layout change
   * that drops or renames one of these views fails here rather than later with a null field.
   */
  @UiThread
  public newFindFragment_ViewBinding(final newFindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts. The quoted description is used only in the
    // exception message when the view is absent or has another class, for example if R.id.drawer
    // were not a DrawerLayout.
    target.dl = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'dl'", DrawerLayout.class);
    target.et_newfind_search = Utils.findRequiredViewAsType(source, R.id.et_newfind_search, "field 'et_newfind_search'", EditText.class);
    target.rl_cehua = Utils.findRequiredViewAsType(source, R.id.rl_cehua, "field 'rl_cehua'", LinearLayout.class);
    target.recy_newfind = Utils.findRequiredViewAsType(source, R.id.recy_newfind, "field 'recy_newfind'", RecyclerView.class);
    target.recy_newfind_item = Utils.findRequiredViewAsType(source, R.id.recy_newfind_item, "field 'recy_newfind_item'", RecyclerView.class);
    target.ly_newfind_sort = Utils.findRequiredViewAsType(source, R.id.ly_newfind_sort, "field 'ly_newfind_sort'", LinearLayout.class);
    target.pullscroll_newfind = Utils.findRequiredViewAsType(source, R.id.pullscroll_newfind, "field 'pullscroll_newfind'", PullToRefreshScrollView.class);
    // Reused for every clickable view. Each one is looked up as a plain View first, so the same
    // reference can be cast for the fragment's field, saved in this binding and given a listener.
    View view;
    // The description names both the field and the method because this view serves both. It only
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ly_newfind_sort1, "field 'ly_newfind_sort1' and method 'onClick'");
    // castView checks the already found view against LinearLayout, so the lookup is not repeated
    // just to get a typed reference.
    target.ly_newfind_sort1 = Utils.castView(view, R.id.ly_newfind_sort1, "field 'ly_newfind_sort1'", LinearLayout.class);
    // Saved here so unbind can detach the listener even though the fragment's field is cleared
    // first.
    lyNewfindSort1View = view;
    // The debouncing listener drops a second tap that comes in before the first one has been
    // handled, so a quick double tap reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 24 listeners call the same method with the clicked view, so that View is the only
        // argument onClick has to tell which one was tapped. The anonymous class captures the
        // final target parameter, which keeps the fragment reachable from the view until unbind
        // removes the listener.
        target.onClick(p0);
      }
    });
    // The sort icons are bound for the fragment's use only and get no listener. Taps in that area
    // are handled by the enclosing LinearLayout bound just before.
    target.iv_newfind_sort1 = Utils.findRequiredViewAsType(source, R.id.iv_newfind_sort1, "field 'iv_newfind_sort1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_newfind_sort2, "field 'ly_newfind_sort2' and method 'onClick'");
    target.ly_newfind_sort2 = Utils.castView(view, R.id.ly_newfind_sort2, "field 'ly_newfind_sort2'", LinearLayout.class);
    lyNewfindSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_newfind_sort2 = Utils.findRequiredViewAsType(source, R.id.iv_newfind_sort2, "field 'iv_newfind_sort2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_newfind_sort3, "field 'ly_newfind_sort3' and method 'onClick'");
    target.ly_newfind_sort3 = Utils.castView(view, R.id.ly_newfind_sort3, "field 'ly_newfind_sort3'", LinearLayout.class);
    lyNewfindSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_newfind_sort3 = Utils.findRequiredViewAsType(source, R.id.iv_newfind_sort3, "field 'iv_newfind_sort3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_newfind_sort4, "field 'ly_newfind_sort4' and method 'onClick'");
    target.ly_newfind_sort4 = Utils.castView(view, R.id.ly_newfind_sort4, "field 'ly_newfind_sort4'", LinearLayout.class);
    lyNewfindSort4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_newfind_sort4 = Utils.findRequiredViewAsType(source, R.id.iv_newfind_sort4, "field 'iv_newfind_sort4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_newfind_sort5, "field 'ly_newfind_sort5' and method 'onClick'");
    target.ly_newfind_sort5 = Utils.castView(view, R.id.ly_newfind_sort5, "field 'ly_newfind_sort5'", LinearLayout.class);
    lyNewfindSort5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_newfind_sort5 = Utils.findRequiredViewAsType(source, R.id.iv_newfind_sort5, "field 'iv_newfind_sort5'", ImageView.class);
    // From here through tv_cehua_shufa, fifteen TextViews are bound the same way as the sort rows:
    // each is found, cast to TextView, kept in this binding for unbind and wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_cehua_comfirm, "field 'tv_cehua_comfirm' and method 'onClick'");
    target.tv_cehua_comfirm = Utils.castView(view, R.id.tv_cehua_comfirm, "field 'tv_cehua_comfirm'", TextView.class);
    tvCehuaComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_reset, "field 'tv_cehua_reset' and method 'onClick'");
    target.tv_cehua_reset = Utils.castView(view, R.id.tv_cehua_reset, "field 'tv_cehua_reset'", TextView.class);
    tvCehuaResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_guohua, "field 'tv_cehua_guohua' and method 'onClick'");
    target.tv_cehua_guohua = Utils.castView(view, R.id.tv_cehua_guohua, "field 'tv_cehua_guohua'", TextView.class);
    tvCehuaGuohuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_ghshanshui, "field 'tv_cehua_ghshanshui' and method 'onClick'");
    target.tv_cehua_ghshanshui = Utils.castView(view, R.id.tv_cehua_ghshanshui, "field 'tv_cehua_ghshanshui'", TextView.class);
    tvCehuaGhshanshuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_ghrenwu, "field 'tv_cehua_ghrenwu' and method 'onClick'");
    target.tv_cehua_ghrenwu = Utils.castView(view, R.id.tv_cehua_ghrenwu, "field 'tv_cehua_ghrenwu'", TextView.class);
    tvCehuaGhrenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_ghhuaniao, "field 'tv_cehua_ghhuaniao' and method 'onClick'");
    target.tv_cehua_ghhuaniao = Utils.castView(view, R.id.tv_cehua_ghhuaniao, "field 'tv_cehua_ghhuaniao'", TextView.class);
    tvCehuaGhhuaniaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_youhua, "field 'tv_cehua_youhua' and method 'onClick'");
    target.tv_cehua_youhua = Utils.castView(view, R.id.tv_cehua_youhua, "field 'tv_cehua_youhua'", TextView.class);
    tvCehuaYouhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_yhfengjing, "field 'tv_cehua_yhfengjing' and method 'onClick'");
    target.tv_cehua_yhfengjing = Utils.castView(view, R.id.tv_cehua_yhfengjing, "field 'tv_cehua_yhfengjing'", TextView.class);
    tvCehuaYhfengjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_yhrenwu, "field 'tv_cehua_yhrenwu' and method 'onClick'");
    target.tv_cehua_yhrenwu = Utils.castView(view, R.id.tv_cehua_yhrenwu, "field 'tv_cehua_yhrenwu'", TextView.class);
    tvCehuaYhrenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_yhjingwu, "field 'tv_cehua_yhjingwu' and method 'onClick'");
    target.tv_cehua_yhjingwu = Utils.castView(view, R.id.tv_cehua_yhjingwu, "field 'tv_cehua_yhjingwu'", TextView.class);
    tvCehuaYhjingwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_shuicai, "field 'tv_cehua_shuicai' and method 'onClick'");
    target.tv_cehua_shuicai = Utils.castView(view, R.id.tv_cehua_shuicai, "field 'tv_cehua_shuicai'", TextView.class);
    tvCehuaShuicaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_scfengjing, "field 'tv_cehua_scfengjing' and method 'onClick'");
    target.tv_cehua_scfengjing = Utils.castView(view, R.id.tv_cehua_scfengjing, "field 'tv_cehua_scfengjing'", TextView.class);
    tvCehuaScfengjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_screnwu, "field 'tv_cehua_screnwu' and method 'onClick'");
    target.tv_cehua_screnwu = Utils.castView(view, R.id.tv_cehua_screnwu, "field 'tv_cehua_screnwu'", TextView.class);
    tvCehuaScrenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_scjingwu, "field 'tv_cehua_scjingwu' and method 'onClick'");
    target.tv_cehua_scjingwu = Utils.castView(view, R.id.tv_cehua_scjingwu, "field 'tv_cehua_scjingwu'", TextView.class);
    tvCehuaScjingwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehua_shufa, "field 'tv_cehua_shufa' and method 'onClick'");
    target.tv_cehua_shufa = Utils.castView(view, R.id.tv_cehua_shufa, "field 'tv_cehua_shufa'", TextView.class);
    tvCehuaShufaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, like the views before the first click binding, so it is stored on
    // the fragment but not in this binding.
    target.re_newfind = Utils.findRequiredViewAsType(source, R.id.re_newfind, "field 're_newfind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_find, "field 'view_find' and method 'onClick'");
    // view_find is stored as the found View with no castView step, so no class check is made for
    // it.
    target.view_find = view;
    viewFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_newfind_sort, tv_newfind_screen and view3_newfind are only click sources. The fragment
    // gets no field for them, which is why the description mentions just the method, and this
    // binding's own fields are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.tv_newfind_sort, "method 'onClick'");
    tvNewfindSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newfind_screen, "method 'onClick'");
    tvNewfindScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3_newfind, "method 'onClick'");
    view3NewfindView = view;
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
    newFindFragment target = this.target;
    // On a second call the target is already null, so the sequence unbind, unbind fails at once on
    // the second call instead of calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding stops referencing the fragment while the local
    // copy is used to null its fields below.
    this.target = null;

    // Nulls all 34 view fields the constructor filled on the fragment, so the fragment no longer
    // keeps the old hierarchy alive. Fragment code that reads these fields after unbind sees null.
    target.dl = null;
    target.et_newfind_search = null;
    target.rl_cehua = null;
    target.recy_newfind = null;
    target.recy_newfind_item = null;
    target.ly_newfind_sort = null;
    target.pullscroll_newfind = null;
    target.ly_newfind_sort1 = null;
    target.iv_newfind_sort1 = null;
    target.ly_newfind_sort2 = null;
    target.iv_newfind_sort2 = null;
    target.ly_newfind_sort3 = null;
    target.iv_newfind_sort3 = null;
    target.ly_newfind_sort4 = null;
    target.iv_newfind_sort4 = null;
    target.ly_newfind_sort5 = null;
    target.iv_newfind_sort5 = null;
    target.tv_cehua_comfirm = null;
    target.tv_cehua_reset = null;
    target.tv_cehua_guohua = null;
    target.tv_cehua_ghshanshui = null;
    target.tv_cehua_ghrenwu = null;
    target.tv_cehua_ghhuaniao = null;
    target.tv_cehua_youhua = null;
    target.tv_cehua_yhfengjing = null;
    target.tv_cehua_yhrenwu = null;
    target.tv_cehua_yhjingwu = null;
    target.tv_cehua_shuicai = null;
    target.tv_cehua_scfengjing = null;
    target.tv_cehua_screnwu = null;
    target.tv_cehua_scjingwu = null;
    target.tv_cehua_shufa = null;
    target.re_newfind = null;
    target.view_find = null;

    // Detaching each listener also drops the fragment reference that the anonymous listener
    // captured. The views are reached through this binding's fields because the fragment's
    // matching fields were nulled above, and three of them never existed there.
    lyNewfindSort1View.setOnClickListener(null);
    lyNewfindSort1View = null;
    lyNewfindSort2View.setOnClickListener(null);
    lyNewfindSort2View = null;
    lyNewfindSort3View.setOnClickListener(null);
    lyNewfindSort3View = null;
    lyNewfindSort4View.setOnClickListener(null);
    lyNewfindSort4View = null;
    lyNewfindSort5View.setOnClickListener(null);
    lyNewfindSort5View = null;
    tvCehuaComfirmView.setOnClickListener(null);
    tvCehuaComfirmView = null;
    tvCehuaResetView.setOnClickListener(null);
    tvCehuaResetView = null;
    tvCehuaGuohuaView.setOnClickListener(null);
    tvCehuaGuohuaView = null;
    tvCehuaGhshanshuiView.setOnClickListener(null);
    tvCehuaGhshanshuiView = null;
    tvCehuaGhrenwuView.setOnClickListener(null);
    tvCehuaGhrenwuView = null;
    tvCehuaGhhuaniaoView.setOnClickListener(null);
    tvCehuaGhhuaniaoView = null;
    tvCehuaYouhuaView.setOnClickListener(null);
    tvCehuaYouhuaView = null;
    tvCehuaYhfengjingView.setOnClickListener(null);
    tvCehuaYhfengjingView = null;
    tvCehuaYhrenwuView.setOnClickListener(null);
    tvCehuaYhrenwuView = null;
    tvCehuaYhjingwuView.setOnClickListener(null);
    tvCehuaYhjingwuView = null;
    tvCehuaShuicaiView.setOnClickListener(null);
    tvCehuaShuicaiView = null;
    tvCehuaScfengjingView.setOnClickListener(null);
    tvCehuaScfengjingView = null;
    tvCehuaScrenwuView.setOnClickListener(null);
    tvCehuaScrenwuView = null;
    tvCehuaScjingwuView.setOnClickListener(null);
    tvCehuaScjingwuView = null;
    tvCehuaShufaView.setOnClickListener(null);
    tvCehuaShufaView = null;
    viewFindView.setOnClickListener(null);
    viewFindView = null;
    // These three views have no fragment field, so this pair and the two after it are the only
    // cleanup they get.
    tvNewfindSortView.setOnClickListener(null);
    tvNewfindSortView = null;
    tvNewfindScreenView.setOnClickListener(null);
    tvNewfindScreenView = null;
    // After this last pair, the binding holds no view reference and no fragment reference.
    view3NewfindView.setOnClickListener(null);
    view3NewfindView = null;
  }
}
