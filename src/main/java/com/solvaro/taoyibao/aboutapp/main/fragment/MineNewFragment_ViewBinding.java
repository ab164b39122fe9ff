/*
 * Connects the views of a fragment's inflated layout to that fragment's fields and click handler,
 * and later tears those connections down. The constructor looks up each required view inside the
 * given source view, casts it to the field's type and stores it on the target. Twenty-six of those
 * views also get a debouncing click listener that hands the clicked view to target.onClick. Each
 * clickable view is also kept in a private field of this class, because seventeen of them have no
 * field on the target. unbind may succeed only once after construction: it nulls the twenty-three
 * target fields, detaches every listener and drops the stored views, and a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;

/**
 * Implementing Unbinder lets the fragment hold this object only through that interface and still
 * call unbind without knowing the concrete class.
 */
public class MineNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeated
     * call.
     */
    private MineNewFragment target;
    /**
     * One field per view that received a click listener, in the order the constructor binds them;
     * unbind dereferences each one to remove its listener, so none may be null between a finished
     * constructor and unbind.
     */
    private View view2131297058;
    private View view2131297688;
    private View view2131297690;
    private View view2131297083;
    private View view2131297689;
    private View view2131297541;
    private View view2131297523;
    private View view2131297546;
    private View view2131297536;
    private View view2131297507;
    private View view2131297511;
    private View view2131297539;
    private View view2131296560;
    private View view2131297878;
    private View view2131296301;
    private View view2131298043;
    private View view2131296579;
    private View view2131297547;
    private View view2131297515;
    private View view2131297887;
    private View view2131297514;
    private View view2131297530;
    private View view2131297531;
    private View view2131297534;
    private View view2131297533;
    private View view2131297532;

    /**
     * Must run on the main thread, as the UiThread annotation declares, since it touches views.
     * Any listed ID that the source hierarchy lacks makes the lookup throw, so a layout missing
     * one of these views fails here instead of leaving a null field in the fragment.
     */
    @UiThread
    public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
        this.target = target;

        // Reused for every clickable view: it holds the lookup result just long enough to cast it,
        // store it and attach a listener.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only
        // feeds the exception message when the view is absent or of the wrong type.
        target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
        // For views that are both fields and click targets, the lookup and the cast are split so
        // the uncast View can be kept and given a listener; the message names both uses, so a
        // failure reports which binding needed the view.
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onClick'");
        // castView throws here if the found view is not an ImageView, rather than letting a wrong
        // type surface later inside the fragment.
        target.iv_notice = Utils.castView(view, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
        view2131297058 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click from any
        // such listener has finished and been re-enabled on the main thread, so a fast double tap
        // reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter captured by the anonymous class, not
                // this.target. Every listener calls this same method, so the view passed in is
                // what tells the handler which control was tapped.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_icon, "field 'personal_icon' and method 'onClick'");
        target.personal_icon = Utils.castView(view, R.id.personal_icon, "field 'personal_icon'", ImageView.class);
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_name, "field 'personal_name' and method 'onClick'");
        target.personal_name = Utils.castView(view, R.id.personal_name, "field 'personal_name'", TextView.class);
        view2131297690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The container is looked up under R.id.refresh but stored in mrefresh; the message names
        // the field, not the ID, so a failure points at the fragment member.
        target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mrefresh'", PullToRefreshScrollView.class);
        target.saleman_img = Utils.findRequiredViewAsType(source, R.id.saleman_img, "field 'saleman_img'", ImageView.class);
        target.personal_bg_image = Utils.findRequiredViewAsType(source, R.id.personal_bg_image, "field 'personal_bg_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_info, "field 'personal_info' and method 'onClick'");
        target.personal_info = Utils.castView(view, R.id.personal_info, "field 'personal_info'", TextView.class);
        view2131297689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sex_icon = Utils.findRequiredViewAsType(source, R.id.sex_icon, "field 'sex_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_salesman_layout, "field 'mine_salesman_layout' and method 'onClick'");
        target.mine_salesman_layout = Utils.castView(view, R.id.mine_salesman_layout, "field 'mine_salesman_layout'", RelativeLayout.class);
        view2131297541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_invitecode_layout, "field 'mine_invitecode_layout' and method 'onClick'");
        target.mine_invitecode_layout = Utils.castView(view, R.id.mine_invitecode_layout, "field 'mine_invitecode_layout'", RelativeLayout.class);
        view2131297523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_wantshop_layout, "field 'mine_wantshop_layout' and method 'onClick'");
        target.mine_wantshop_layout = Utils.castView(view, R.id.mine_wantshop_layout, "field 'mine_wantshop_layout'", RelativeLayout.class);
        view2131297546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Stored uncast, with no type argument, so the target field receives the plain View found
        // under this ID.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tv_mine_month = Utils.findRequiredViewAsType(source, R.id.tv_mine_month, "field 'tv_mine_month'", TextView.class);
        target.tv_mine_allrecord = Utils.findRequiredViewAsType(source, R.id.tv_mine_allrecord, "field 'tv_mine_allrecord'", TextView.class);
        target.mine_invitecede_yv = Utils.findRequiredViewAsType(source, R.id.mine_invitecede_yv, "field 'mine_invitecede_yv'", TextView.class);
        target.ly_shouyi = Utils.findRequiredViewAsType(source, R.id.ly_shouyi, "field 'ly_shouyi'", LinearLayout.class);
        target.ly_vip = Utils.findRequiredViewAsType(source, R.id.ly_vip, "field 'ly_vip'", LinearLayout.class);
        target.tv_hld_class_name = Utils.findRequiredViewAsType(source, R.id.tv_hld_class_name, "field 'tv_hld_class_name'", TextView.class);
        target.hld_class_money = Utils.findRequiredViewAsType(source, R.id.hld_class_money, "field 'hld_class_money'", TextView.class);
        // Cast to LinearLayout, while the three layouts above are RelativeLayouts; changing the
        // element type of any of these in the layout without changing the field type makes the
        // cast throw here.
        view = Utils.findRequiredView(source, R.id.mine_pendingorder_layout, "field 'mine_pendingorder_layout' and method 'onClick'");
        target.mine_pendingorder_layout = Utils.castView(view, R.id.mine_pendingorder_layout, "field 'mine_pendingorder_layout'", LinearLayout.class);
        view2131297536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_pendingorder_count = Utils.findRequiredViewAsType(source, R.id.tv_pendingorder_count, "field 'tv_pendingorder_count'", TextView.class);
        // From here on each view gets only a listener: the fragment has no field for it, so the
        // binding's own reference is the sole handle unbind has to remove the listener, and the
        // message mentions only the method.
        view = Utils.findRequiredView(source, R.id.mine_all_order_layout, "method 'onClick'");
        view2131297507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collection_layout, "method 'onClick'");
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_recommend_layout, "method 'onClick'");
        view2131297539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These click-only lookups still fail fast, so removing one of these IDs from the layout
        // also requires removing its binding here.
        view = Utils.findRequiredView(source, R.id.contact_Us_layout, "method 'onClick'");
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refunds_huanglang, "method 'onClick'");
        view2131297878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abount_Us_layout, "method 'onClick'");
        view2131296301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_car, "method 'onClick'");
        view2131298043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ming_wallet, "method 'onClick'");
        view2131297547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_footmark, "method 'onClick'");
        view2131297515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refunds_originprice, "method 'onClick'");
        view2131297887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_exh_order_layout, "method 'onClick'");
        view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The order-status entries below forward to the same onClick as the rest; they differ only
        // in the view passed along.
        view = Utils.findRequiredView(source, R.id.mine_ordera, "method 'onClick'");
        view2131297530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_orderall, "method 'onClick'");
        view2131297531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_orderwaitpayment, "method 'onClick'");
        view2131297534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_orderwaitgoods, "method 'onClick'");
        view2131297533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding; once the constructor returns normally, all twenty-six listener holders are
        // non-null, which unbind relies on.
        view = Utils.findRequiredView(source, R.id.mine_ordercompleted, "method 'onClick'");
        view2131297532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * CallSuper asks overriding code, through lint, to call this implementation so the clearing
     * below is not skipped.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the fragment's fields can
        // still be nulled through it after this.target is gone.
        MineNewFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing, so
        // callers must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, a retry reports the
        // bindings as cleared rather than running again.
        this.target = null;

        // Nulls the twenty-three fields set in the constructor so the fragment holds no view
        // references after unbinding; the fourteen fields that never got a listener need nothing
        // further.
        target.app_version = null;
        target.iv_notice = null;
        target.personal_icon = null;
        target.personal_name = null;
        target.mrefresh = null;
        target.saleman_img = null;
        target.personal_bg_image = null;
        target.iv_setting = null;
        target.personal_info = null;
        target.sex_icon = null;
        target.mine_salesman_layout = null;
        target.mine_invitecode_layout = null;
        target.mine_wantshop_layout = null;
        target.view2 = null;
        target.tv_mine_month = null;
        target.tv_mine_allrecord = null;
        target.mine_invitecede_yv = null;
        target.ly_shouyi = null;
        target.ly_vip = null;
        target.tv_hld_class_name = null;
        target.hld_class_money = null;
        target.mine_pendingorder_layout = null;
        target.tv_pendingorder_count = null;

        // Listener removal comes after the field clearing and uses this class's own references,
        // which is why they were kept: the target fields are already null here and seventeen of
        // these views never had one. Each setOnClickListener(null) drops an anonymous listener
        // that holds the fragment through the captured target.
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297690.setOnClickListener(null);
        view2131297690 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297689.setOnClickListener(null);
        view2131297689 = null;
        view2131297541.setOnClickListener(null);
        view2131297541 = null;
        view2131297523.setOnClickListener(null);
        view2131297523 = null;
        view2131297546.setOnClickListener(null);
        view2131297546 = null;
        view2131297536.setOnClickListener(null);
        view2131297536 = null;
        view2131297507.setOnClickListener(null);
        view2131297507 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
        view2131297539.setOnClickListener(null);
        view2131297539 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
        view2131297878.setOnClickListener(null);
        view2131297878 = null;
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131298043.setOnClickListener(null);
        view2131298043 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131297547.setOnClickListener(null);
        view2131297547 = null;
        view2131297515.setOnClickListener(null);
        view2131297515 = null;
        view2131297887.setOnClickListener(null);
        view2131297887 = null;
        view2131297514.setOnClickListener(null);
        view2131297514 = null;
        view2131297530.setOnClickListener(null);
        view2131297530 = null;
        view2131297531.setOnClickListener(null);
        view2131297531 = null;
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
        // Last of the twenty-six; after it the binding holds no views and no target, so a retained
        // Unbinder no longer keeps the fragment or its layout reachable.
        view2131297532.setOnClickListener(null);
        view2131297532 = null;
    }
}
