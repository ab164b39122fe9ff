/*
 * Binds DiscoverDetailsActivity's four view fields to views found by id under a source view, and
 * routes clicks on the share and back icons through DebouncingOnClickListener to the activity's
 * onClick. unbind clears those fields and listeners and can run only once.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

/**
 * DiscoverDetailsActivity 的视图绑定
 */

public class DiscoverDetailsActivity_ViewBinding implements Unbinder {
    private DiscoverDetailsActivity target;

    private View shareView;
    private View goBackView;

    @UiThread
    public DiscoverDetailsActivity_ViewBinding(DiscoverDetailsActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscoverDetailsActivity_ViewBinding(final DiscoverDetailsActivity target, View source) {
        this.target = target;

        // Fails with the given description if the id is absent or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        // Kept so unbind can remove the listener later.
        shareView = view;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.web_view = Utils.findRequiredViewAsType(source, R.id.discover_details_web, "field 'web_view'", WebView.class);
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        goBackView = view;
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.share = null;
        target.web_view = null;
        target.go_back = null;

        // Removing the listeners drops their hold on the activity they call into.
        shareView.setOnClickListener(null);
        shareView = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
