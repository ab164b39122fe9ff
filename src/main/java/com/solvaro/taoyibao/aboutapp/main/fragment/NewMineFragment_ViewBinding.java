/*
 * Binds a NewMineFragment to the views of an inflated layout. The constructor looks up each view
 * by id under the given source view, casts it to the field's type and stores it on the fragment.
 * It also gives eleven of those views debounced click listeners, and every listener calls the
 * fragment's one onClick. The views carrying listeners are also held here, so unbind can detach
 * the listeners after it has nulled the fragment's fields. unbind is meant to run once; it sets
 * the stored target to null, so a second call throws IllegalStateException.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendOriginalArea;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.youth.banner.Banner;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private NewMineFragment target;

  /**
   * Raw references to each view given a click listener, kept only so unbind can remove those
   * listeners; the last two have no matching fragment field, so this is their only reference.
   */
  private View lySySousuoView;
  private View syMsgView;
  private View lvSyLookflView;
  private View lvSyLookjzView;
  private View lvSyLooknpView;
  private View lvSyLookxbView;
  private View lvSyLookztView;
  private View lvSyLookhzView;
  private View lvSyLookzxView;
  private View lvSyLookartistsView;
  private View tvNoticeGenduoView;

  /**
   * Runs on the UI thread, because it touches views and sets listeners; any required id missing
   * under source, or a view of the wrong class, makes the Butter Knife lookup throw, so the layout
   * and the fragment fields must stay in step.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener, so the view is
    // looked up only once.
    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails.
    target.sy_banner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'sy_banner'", Banner.class);
    // Views with a listener take two steps: look the view up once, cast it for the typed fragment
    // field, then keep the uncast view for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.ly_sy_sousuo, "field 'ly_sy_sousuo' and method 'onClick'");
    target.ly_sy_sousuo = Utils.castView(view, R.id.ly_sy_sousuo, "field 'ly_sy_sousuo'", LinearLayout.class);
    lySySousuoView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched and re-enabled, so fast repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onClick, so the fragment must tell them apart by the
        // id of the passed view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sy_msg, "field 'sy_msg' and method 'onClick'");
    target.sy_msg = Utils.castView(view, R.id.sy_msg, "field 'sy_msg'", ImageView.class);
    syMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views below with no listener are only looked up and cast; none of them keep a reference in
    // this class.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.ly_viewFlipper = Utils.findRequiredViewAsType(source, R.id.ly_viewFlipper, "field 'ly_viewFlipper'", LinearLayout.class);
    // Plain findRequiredView with no class argument, so the fragment field only has to accept a
    // View.
    target.v_viewFlipper = Utils.findRequiredView(source, R.id.v_viewFlipper, "field 'v_viewFlipper'");
    target.sy_rcview_zq = Utils.findRequiredViewAsType(source, R.id.sy_rcview_zq, "field 'sy_rcview_zq'", RecyclerView.class);
    target.ly_sy_zq = Utils.findRequiredViewAsType(source, R.id.ly_sy_zq, "field 'ly_sy_zq'", LinearLayout.class);
    target.tv_sy_fl = Utils.findRequiredViewAsType(source, R.id.tv_sy_fl, "field 'tv_sy_fl'", TextView.class);
    target.tv_lookfl = Utils.findRequiredViewAsType(source, R.id.tv_lookfl, "field 'tv_lookfl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookfl, "field 'lv_sy_lookfl' and method 'onClick'");
    target.lv_sy_lookfl = Utils.castView(view, R.id.lv_sy_lookfl, "field 'lv_sy_lookfl'", LinearLayout.class);
    lvSyLookflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_fl = Utils.findRequiredViewAsType(source, R.id.sy_rcview_fl, "field 'sy_rcview_fl'", RecyclerView.class);
    target.tv_sy_jz = Utils.findRequiredViewAsType(source, R.id.tv_sy_jz, "field 'tv_sy_jz'", TextView.class);
    target.tv_lookjz = Utils.findRequiredViewAsType(source, R.id.tv_lookjz, "field 'tv_lookjz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookjz, "field 'lv_sy_lookjz' and method 'onClick'");
    target.lv_sy_lookjz = Utils.castView(view, R.id.lv_sy_lookjz, "field 'lv_sy_lookjz'", LinearLayout.class);
    lvSyLookjzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as MaxRecyclerView, so the fragment field must be that type or a supertype, and the
    // layout must declare that class at this id.
    target.sy_rcview_jz = Utils.findRequiredViewAsType(source, R.id.sy_rcview_jz, "field 'sy_rcview_jz'", MaxRecyclerView.class);
    target.tv_sy_newp = Utils.findRequiredViewAsType(source, R.id.tv_sy_newp, "field 'tv_sy_newp'", TextView.class);
    target.tv_looknewp = Utils.findRequiredViewAsType(source, R.id.tv_looknewp, "field 'tv_looknewp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_looknp, "field 'lv_sy_looknp' and method 'onClick'");
    target.lv_sy_looknp = Utils.castView(view, R.id.lv_sy_looknp, "field 'lv_sy_looknp'", LinearLayout.class);
    lvSyLooknpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_newp = Utils.findRequiredViewAsType(source, R.id.sy_rcview_newp, "field 'sy_rcview_newp'", MaxRecyclerView.class);
    target.tv_sy_xb = Utils.findRequiredViewAsType(source, R.id.tv_sy_xb, "field 'tv_sy_xb'", TextView.class);
    target.tv_lookxb = Utils.findRequiredViewAsType(source, R.id.tv_lookxb, "field 'tv_lookxb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookxb, "field 'lv_sy_lookxb' and method 'onClick'");
    target.lv_sy_lookxb = Utils.castView(view, R.id.lv_sy_lookxb, "field 'lv_sy_lookxb'", LinearLayout.class);
    lvSyLookxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_xb = Utils.findRequiredViewAsType(source, R.id.sy_rcview_xb, "field 'sy_rcview_xb'", RecyclerView.class);
    // This section binds its title and list but no header view with a click listener, unlike the
    // sections around it.
    target.tv_sy_tjhz = Utils.findRequiredViewAsType(source, R.id.tv_sy_tjhz, "field 'tv_sy_tjhz'", TextView.class);
    target.sy_rcview_tjhz = Utils.findRequiredViewAsType(source, R.id.sy_rcview_tjhz, "field 'sy_rcview_tjhz'", RecyclerView.class);
    target.tv_sy_zt = Utils.findRequiredViewAsType(source, R.id.tv_sy_zt, "field 'tv_sy_zt'", TextView.class);
    target.tv_lookzt = Utils.findRequiredViewAsType(source, R.id.tv_lookzt, "field 'tv_lookzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookzt, "field 'lv_sy_lookzt' and method 'onClick'");
    target.lv_sy_lookzt = Utils.castView(view, R.id.lv_sy_lookzt, "field 'lv_sy_lookzt'", LinearLayout.class);
    lvSyLookztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_zt = Utils.findRequiredViewAsType(source, R.id.sy_rcview_zt, "field 'sy_rcview_zt'", RecyclerView.class);
    target.tv_sy_hz = Utils.findRequiredViewAsType(source, R.id.tv_sy_hz, "field 'tv_sy_hz'", TextView.class);
    target.tv_lookhz = Utils.findRequiredViewAsType(source, R.id.tv_lookhz, "field 'tv_lookhz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookhz, "field 'lv_sy_lookhz' and method 'onClick'");
    target.lv_sy_lookhz = Utils.castView(view, R.id.lv_sy_lookhz, "field 'lv_sy_lookhz'", LinearLayout.class);
    lvSyLookhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_hz = Utils.findRequiredViewAsType(source, R.id.sy_rcview_hz, "field 'sy_rcview_hz'", RecyclerView.class);
    target.tv_sy_zx = Utils.findRequiredViewAsType(source, R.id.tv_sy_zx, "field 'tv_sy_zx'", TextView.class);
    target.tv_lookzx = Utils.findRequiredViewAsType(source, R.id.tv_lookzx, "field 'tv_lookzx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_sy_lookzx, "field 'lv_sy_lookzx' and method 'onClick'");
    target.lv_sy_lookzx = Utils.castView(view, R.id.lv_sy_lookzx, "field 'lv_sy_lookzx'", LinearLayout.class);
    lvSyLookzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_rcview_zx = Utils.findRequiredViewAsType(source, R.id.sy_rcview_zx, "field 'sy_rcview_zx'", RecyclerView.class);
    // The pull-to-refresh container is bound like any other field; setting up refresh listeners is
    // left to the fragment.
    target.sy_scroll = Utils.findRequiredViewAsType(source, R.id.sy_scroll, "field 'sy_scroll'", PullToRefreshScrollView.class);
    target.sy_rc_hl = Utils.findRequiredViewAsType(source, R.id.sy_rc_hl, "field 'sy_rc_hl'", RecyclerView.class);
    target.iv_synull = Utils.findRequiredViewAsType(source, R.id.iv_synull, "field 'iv_synull'", ImageView.class);
    target.ly_syresult = Utils.findRequiredViewAsType(source, R.id.ly_syresult, "field 'ly_syresult'", LinearLayout.class);
    target.ly_sy_gdtop = Utils.findRequiredViewAsType(source, R.id.ly_sy_gdtop, "field 'ly_sy_gdtop'", LinearLayout.class);
    target.v_sy_tob = Utils.findRequiredView(source, R.id.v_sy_tob, "field 'v_sy_tob'");
    // Here the field names differ from the layout ids: home_commodity fills mCommodityArea and
    // home_original fills mOriginalArea.
    target.mCommodityArea = Utils.findRequiredViewAsType(source, R.id.home_commodity, "field 'mCommodityArea'", RecommendCommodityArea.class);
    target.mOriginalArea = Utils.findRequiredViewAsType(source, R.id.home_original, "field 'mOriginalArea'", RecommendOriginalArea.class);
    target.view_home_commodity = Utils.findRequiredView(source, R.id.view_home_commodity, "field 'view_home_commodity'");
    target.view_home_original = Utils.findRequiredView(source, R.id.view_home_original, "field 'view_home_original'");
    target.ll_good_prod = Utils.findRequiredViewAsType(source, R.id.ll_good_prod, "field 'll_good_prod'", LinearLayout.class);
    target.ll_new_prod = Utils.findRequiredViewAsType(source, R.id.ll_new_prod, "field 'll_new_prod'", LinearLayout.class);
    target.view_good_prod = Utils.findRequiredView(source, R.id.view_good_prod, "field 'view_good_prod'");
    target.view_new_prod = Utils.findRequiredView(source, R.id.view_new_prod, "field 'view_new_prod'");
    // Bound only for its click listener; the description names just the method because the
    // fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.lv_sy_lookartists, "method 'onClick'");
    lvSyLookartistsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as above: a listener-only binding whose view is reachable afterwards only through
    // tvNoticeGenduoView.
    view = Utils.findRequiredView(source, R.id.tv_notice_genduo, "method 'onClick'");
    tvNoticeGenduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any subclass that overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the fragment into a local first, so the null check and the clearing below act on one
    // value.
    NewMineFragment target = this.target;
    // The target is set to null right after this check, which is why a second unbind call fails
    // here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the view tree, so the fragment
    // can outlive its views without keeping them alive.
    target.sy_banner = null;
    target.ly_sy_sousuo = null;
    target.sy_msg = null;
    target.viewFlipper = null;
    target.ly_viewFlipper = null;
    target.v_viewFlipper = null;
    target.sy_rcview_zq = null;
    target.ly_sy_zq = null;
    target.tv_sy_fl = null;
    target.tv_lookfl = null;
    target.lv_sy_lookfl = null;
    target.sy_rcview_fl = null;
    target.tv_sy_jz = null;
    target.tv_lookjz = null;
    target.lv_sy_lookjz = null;
    target.sy_rcview_jz = null;
    target.tv_sy_newp = null;
    target.tv_looknewp = null;
    target.lv_sy_looknp = null;
    target.sy_rcview_newp = null;
    target.tv_sy_xb = null;
    target.tv_lookxb = null;
    target.lv_sy_lookxb = null;
    target.sy_rcview_xb = null;
    target.tv_sy_tjhz = null;
    target.sy_rcview_tjhz = null;
    target.tv_sy_zt = null;
    target.tv_lookzt = null;
    target.lv_sy_lookzt = null;
    target.sy_rcview_zt = null;
    target.tv_sy_hz = null;
    target.tv_lookhz = null;
    target.lv_sy_lookhz = null;
    target.sy_rcview_hz = null;
    target.tv_sy_zx = null;
    target.tv_lookzx = null;
    target.lv_sy_lookzx = null;
    target.sy_rcview_zx = null;
    target.sy_scroll = null;
    target.sy_rc_hl = null;
    target.iv_synull = null;
    target.ly_syresult = null;
    target.ly_sy_gdtop = null;
    target.v_sy_tob = null;
    target.mCommodityArea = null;
    target.mOriginalArea = null;
    target.view_home_commodity = null;
    target.view_home_original = null;
    target.ll_good_prod = null;
    target.ll_new_prod = null;
    target.view_good_prod = null;
    target.view_new_prod = null;

    // Nulling the fragment field above did not detach the listener, which still refers to the
    // fragment; setOnClickListener(null) removes it, then the held reference is dropped as well.
    lySySousuoView.setOnClickListener(null);
    lySySousuoView = null;
    syMsgView.setOnClickListener(null);
    syMsgView = null;
    lvSyLookflView.setOnClickListener(null);
    lvSyLookflView = null;
    lvSyLookjzView.setOnClickListener(null);
    lvSyLookjzView = null;
    lvSyLooknpView.setOnClickListener(null);
    lvSyLooknpView = null;
    lvSyLookxbView.setOnClickListener(null);
    lvSyLookxbView = null;
    lvSyLookztView.setOnClickListener(null);
    lvSyLookztView = null;
    lvSyLookhzView.setOnClickListener(null);
    lvSyLookhzView = null;
    lvSyLookzxView.setOnClickListener(null);
    lvSyLookzxView = null;
    // These two views have no fragment field, so this cleanup is the only place their listeners
    // are removed.
    lvSyLookartistsView.setOnClickListener(null);
    lvSyLookartistsView = null;
    tvNoticeGenduoView.setOnClickListener(null);
    tvNoticeGenduoView = null;
  }
}
