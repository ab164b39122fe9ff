/*
 * Connects WalletDateilActivity's annotated view fields and its onClick handler to the views in
 * the activity's layout. The constructor looks up each view, casts it into the matching target
 * field, and attaches a click listener to each view that has a click binding. Those clicked views
 * are also kept here so that unbind can later remove their listeners and null out every target
 * field. unbind may be called only once; a second call throws.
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

public class WalletDateilActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private WalletDateilActivity target;

    /**
     * These fields hold only the views that received click listeners, so unbind can detach them.
     */
    private View view2131296823;
    private View view2131299001;
    private View view2131297983;
    private View view2131297454;
    private View view2131297455;
    private View view2131297456;

    @UiThread
    public WalletDateilActivity_ViewBinding(WalletDateilActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDateilActivity_ViewBinding(final WalletDateilActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or of the wrong type. The
        // description string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // For a view that is both a field and a click target, it is found once, cast into the
        // field, remembered here, and then given its listener.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view2131297983 = view;
        // DebouncingOnClickListener ignores a second click that comes before the first one has
        // been handled. It then forwards the view to target.onClick, whose switch on the view id
        // picks the action.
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
        target.ly_walide_null = Utils.findRequiredViewAsType(source, R.id.ly_walide_null, "field 'ly_walide_null'", LinearLayout.class);
        target.ly_walide_list = Utils.findRequiredViewAsType(source, R.id.ly_walide_list, "field 'ly_walide_list'", PullToRefreshScrollView.class);
        target.ly_walide_screen = Utils.findRequiredViewAsType(source, R.id.ly_walide_screen, "field 'ly_walide_screen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_walidescreen_all, "field 'ly_walidescreen_all' and method 'onClick'");
        target.ly_walidescreen_all = Utils.castView(view, R.id.ly_walidescreen_all, "field 'ly_walidescreen_all'", LinearLayout.class);
        view2131297454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_walidescreen_all = Utils.findRequiredViewAsType(source, R.id.tv_walidescreen_all, "field 'tv_walidescreen_all'", TextView.class);
        target.iv_walidescreen_all = Utils.findRequiredViewAsType(source, R.id.iv_walidescreen_all, "field 'iv_walidescreen_all'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_walidescreen_out, "field 'ly_walidescreen_out' and method 'onClick'");
        target.ly_walidescreen_out = Utils.castView(view, R.id.ly_walidescreen_out, "field 'ly_walidescreen_out'", LinearLayout.class);
        view2131297456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_walidescreen_out = Utils.findRequiredViewAsType(source, R.id.tv_walidescreen_out, "field 'tv_walidescreen_out'", TextView.class);
        target.iv_walidescreen_out = Utils.findRequiredViewAsType(source, R.id.iv_walidescreen_out, "field 'iv_walidescreen_out'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_walidescreen_in, "field 'ly_walidescreen_in' and method 'onClick'");
        target.ly_walidescreen_in = Utils.castView(view, R.id.ly_walidescreen_in, "field 'ly_walidescreen_in'", LinearLayout.class);
        view2131297455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_walidescreen_in = Utils.findRequiredViewAsType(source, R.id.tv_walidescreen_in, "field 'tv_walidescreen_in'", TextView.class);
        target.iv_walidescreen_in = Utils.findRequiredViewAsType(source, R.id.iv_walidescreen_in, "field 'iv_walidescreen_in'", ImageView.class);
        target.sy_walide_fl = Utils.findRequiredViewAsType(source, R.id.sy_walide_fl, "field 'sy_walide_fl'", RecyclerView.class);
        // view_wallet1 has only a click binding and no field, so it is stored here but never
        // assigned on the target.
        view = Utils.findRequiredView(source, R.id.view_wallet1, "method 'onClick'");
        view2131299001 = view;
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
        WalletDateilActivity target = this.target;
        // Calling unbind twice fails here instead of reaching the null listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard above catches any later call.
        this.target = null;

        // Nulling the target's fields drops this object's references to the layout's views.
        target.title = null;
        target.save = null;
        target.go_back = null;
        target.ly_walide_null = null;
        target.ly_walide_list = null;
        target.ly_walide_screen = null;
        target.ly_walidescreen_all = null;
        target.tv_walidescreen_all = null;
        target.iv_walidescreen_all = null;
        target.ly_walidescreen_out = null;
        target.tv_walidescreen_out = null;
        target.iv_walidescreen_out = null;
        target.ly_walidescreen_in = null;
        target.tv_walidescreen_in = null;
        target.iv_walidescreen_in = null;
        target.sy_walide_fl = null;

        // Each listener is removed so these views no longer call back into the activity.
        view2131297983.setOnClickListener(null);
        view2131297983 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131297455.setOnClickListener(null);
        view2131297455 = null;
        view2131299001.setOnClickListener(null);
        view2131299001 = null;
    }
}
