/*
 * Finds six views of the activity by id, stores them in its fields, and routes taps on the back
 * and message icons to the activity's onClick through debouncing listeners. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the fields.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.MaxRecyclerView;

public class newFamousActivity_ViewBinding implements Unbinder
{
    private newFamousActivity target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View goBackView;
    private View msgView;

    @UiThread
    public newFamousActivity_ViewBinding(newFamousActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public newFamousActivity_ViewBinding(final newFamousActivity target, View source)
    {
        this.target = target;
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // v_title is stored as a plain View, so no type check or cast is needed.
        target.v_title = Utils.findRequiredView(source, R.id.v_title, "field 'v_title'");
        // The description names both the field and the method, so a missing view is reported
        // against both bindings.
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        goBackView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding
        // them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View __p0)
            {
                target.onClick(__p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
        target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View __p0)
            {
                target.onClick(__p0);
            }
        });
        target.syarits_refresh = Utils.findRequiredViewAsType(source, R.id.syarits_refresh, "field 'syarits_refresh'", PullToRefreshScrollView.class);
        target.syarits_recyclerview = Utils.findRequiredViewAsType(source, R.id.syarits_recyclerview, "field 'syarits_recyclerview'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        newFamousActivity target = this.target;
        // Calling unbind a second time throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.v_title = null;
        target.go_back = null;
        target.msg = null;
        target.syarits_refresh = null;
        target.syarits_recyclerview = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbind.
        goBackView.setOnClickListener(null);
        goBackView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}
