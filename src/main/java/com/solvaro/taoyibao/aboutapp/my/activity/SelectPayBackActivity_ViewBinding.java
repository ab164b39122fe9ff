/*
 * Binds SelectPayBackActivity's four views and routes the back button's clicks to its onClick. The
 * constructor fills the fields, and unbind clears them and the one stored listener; unbind may be
 * called only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class SelectPayBackActivity_ViewBinding implements Unbinder {
    private SelectPayBackActivity target;

    private View view2131296823;

    /**
     * Uses the activity's decor view as the root in which every view is looked up.
     */
    @UiThread
    public SelectPayBackActivity_ViewBinding(SelectPayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayBackActivity_ViewBinding(final SelectPayBackActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both stored in a field and wired to onClick, so it is fetched as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rc_paybacklist = Utils.findRequiredViewAsType(source, R.id.rc_paybacklist, "field 'rc_paybacklist'", RecyclerView.class);
        target.tv_paybacklist = Utils.findRequiredViewAsType(source, R.id.tv_paybacklist, "field 'tv_paybacklist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayBackActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_back = null;
        target.title = null;
        target.rc_paybacklist = null;
        target.tv_paybacklist = null;

        view2131296823.setOnClickListener(null);
        view2131296823 = null;
    }
}
